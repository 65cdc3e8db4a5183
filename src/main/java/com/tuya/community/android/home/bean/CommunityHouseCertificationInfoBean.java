/*
 * Carries two certification status codes, one for the room and one for the user. Each is an int
 * that is set and read through plain accessors, with no checks on its range.
 */
package com.tuya.community.android.home.bean;

/**
 * 根据用户id获得用户认证信息
 **/
public class CommunityHouseCertificationInfoBean {
    /**
     * roomIdentificationStatus : 1
     * userIdentificationStatus : 1
     */

    private int roomIdentificationStatus; // 0该住户未认证，1认证成功 2认证失败
    private int userIdentificationStatus;// 0该用户未认证证，1认证成功 2认证失败

    /**
     * Both fields are primitive ints that start at 0. A bean that was never filled in therefore
     * reads as 0, which the field comments list as not certified.
     */
    public void setRoomIdentificationStatus(int roomIdentificationStatus) {
        this.roomIdentificationStatus = roomIdentificationStatus;
    }

    public int getRoomIdentificationStatus() {
        return roomIdentificationStatus;
    }

    public void setUserIdentificationStatus(int userIdentificationStatus) {
        this.userIdentificationStatus = userIdentificationStatus;
    }

    public int getUserIdentificationStatus() {
        return userIdentificationStatus;
    }

}
