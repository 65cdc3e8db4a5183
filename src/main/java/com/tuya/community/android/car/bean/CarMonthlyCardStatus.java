/*
 * Maps a status code to a monthly-card state: 2 is EXPIRED, 3 is FORBIDDEN, and every other int,
 * including 0, 1 and negatives, falls back to NORMAL.
 */
package com.tuya.community.android.car.bean;

public enum CarMonthlyCardStatus {
    NORMAL, EXPIRED, FORBIDDEN;

    public static CarMonthlyCardStatus convert(int type) {
        CarMonthlyCardStatus status;
        switch (type) {
            case 2:
                status = EXPIRED;
                break;
            case 3:
                status = FORBIDDEN;
                break;
            default:
                status = NORMAL;
                break;
        }
        return status;
    }
}
