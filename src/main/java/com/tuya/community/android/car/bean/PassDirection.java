/*
 * Pass direction, pairing an int code with a text label.
 */
package com.tuya.community.android.car.bean;

public enum PassDirection {
    ENTRY(1, "进场"), EXIT(2, "出场");
    private int value;
    private String desc;

    PassDirection(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public static PassDirection convert(int type) {
        PassDirection direction;
        switch (type) {
            case 2:
                direction = EXIT;
                break;
            // default sits before case 1 and falls through into it. Any code other than 2, such as
            // 0 or 5, becomes ENTRY.
            default:
            case 1:
                direction = ENTRY;
                break;
        }
        return direction;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
