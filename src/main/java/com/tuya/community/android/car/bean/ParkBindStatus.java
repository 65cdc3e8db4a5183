/*
 * Parking bind states, each pairing an int value with a text id that serves as its description.
 * convert maps 0, 1 and 2 to their constants and every other int, negatives included, to OTHER.
 */
package com.tuya.community.android.car.bean;

/**
 * 车卡绑定状态
 *
 */
public enum ParkBindStatus {

    UNBIND(0, ""),
    PROPERTY_RIGHT_PARK(1, "ty_property_right_parking"),
    FREE_FLEET(2, "ty_free_fleet_bound"),
    OTHER(3, "");

    private int value;//值
    private String mTextId;//文案ID

    ParkBindStatus(int value, String textId) {
        this.value = value;
        this.mTextId = textId;
    }

    public static ParkBindStatus convert(int type) {
        if (type == 0) {
            return UNBIND;
        } else if (type == 1) {
            return PROPERTY_RIGHT_PARK;
        } else if (type == 2) {
            return FREE_FLEET;
        } else {
            return OTHER;
        }
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the text id itself. UNBIND and OTHER carry empty ids, so both give an empty string.
     */
    public String getDesc() {
        if (!"".equals(mTextId)) {
            return mTextId;
        }
        return "";
    }
}
