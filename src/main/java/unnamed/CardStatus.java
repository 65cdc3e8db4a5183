/*
 * Maps integer codes to card states: 2 is EXPIRED, 3 is FORBIDDEN, and every other code, including
 * 0 and 1, is NORMAL.
 */
package unnamed;

public enum CardStatus {
    /** 正常 */
    NORMAL,
    /** 已过期 */
    EXPIRED,
    /** 已禁用 */
    FORBIDDEN;

    public static CardStatus convert(int code) {
        CardStatus status = NORMAL;
        switch (code) {
            case 2:
                status = EXPIRED;
                break;
            case 3:
                status = FORBIDDEN;
                break;
        }
        return status;
    }
}
