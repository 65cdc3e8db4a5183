/*
 * Three verification states, each with a numeric code and a display label; convert maps the string
 * codes "0" and "1" and sends any other string to DENY.
 */
package unnamed;

public enum AuthState {
    WAITING(0, "认证中"),
    PASS(1, "已认证"),
    DENY(2, "审核不通过");

    AuthState(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    private int code;
    private String desc;

    /**
     * A null str also yields DENY, because equals is called on the literal and returns false for
     * null.
     */
    public static AuthState convert(String str) {
        if ("0".equals(str)) {
            return WAITING;
        } else if ("1".equals(str)) {
            return PASS;
        } else {
            return DENY;
        }
    }

    public int getValue() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
