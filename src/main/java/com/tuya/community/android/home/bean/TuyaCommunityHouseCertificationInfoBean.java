/*
 * Holds the room and user certification codes that
 * ITuyaCommunityHomeMember.getUserHouseCertificationInfo hands to its callback. It has the same
 * two int fields as CommunityHouseCertificationInfoBean.
 */
package com.tuya.community.android.home.bean;

/**
 * 根据用户id获得用户绑定住房的详情
 **/
public class TuyaCommunityHouseCertificationInfoBean {

    /**
     * roomIdentificationStatus : 2
     * userIdentificationStatus : 0
     */

    private int roomIdentificationStatus; // 0该住户未认证，1认证成功 2认证失败
    private int userIdentificationStatus; // 0该用户未认证证，1认证成功 2认证失败

    /**
     * Both ints start at 0, so an unfilled bean reads as the not-certified code in the field
     * comments.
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
