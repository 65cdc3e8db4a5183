/*
 * Holds a house's certification state as a room flag plus a user status code. Plain accessors read
 * and write both fields without validation.
 */
package com.tuya.community.house.certification.api.bean;

public class HouseCertificationBean {

    /*
        * 房屋的认证状态：true 表示已认证。
        * 默认false,表示未认证.
    * */
    private boolean roomIdentificationStatus;

    /**
     * An integer code whose meanings are not defined here. It defaults to 0.
     */
    private int userIdentificationStatus;

    public boolean isRoomIdentificationStatus() {
        return roomIdentificationStatus;
    }

    public void setRoomIdentificationStatus(boolean roomIdentificationStatus) {
        this.roomIdentificationStatus = roomIdentificationStatus;
    }

    public int getUserIdentificationStatus() {
        return userIdentificationStatus;
    }

    public void setUserIdentificationStatus(int userIdentificationStatus) {
        this.userIdentificationStatus = userIdentificationStatus;
    }
}
