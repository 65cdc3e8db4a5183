/*
 * Gate passage directions, each with a numeric code and a display label; convert turns a code from
 * a record into a direction.
 */
package unnamed;

public enum GateDirection {
    /** 进场 */
    ENTRY(1, "进场"),
    /** 出场 */
    EXIT(2, "出场");

    private int value;
    private String desc;

    GateDirection(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public static GateDirection convert(int value) {
        GateDirection direction = null;
        switch (value) {
            case 1:
                direction = ENTRY;
                break;
            case 2:
                direction = EXIT;
                break;
            // Unknown codes such as 0 or 3 fall back to ENTRY, so convert never returns null.
            default:
                direction = ENTRY;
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
