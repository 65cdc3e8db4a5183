/*
 * Describes one home that a user belongs to in a community. It covers the house identity and
 * address, the owning community and project, the user's role, audit and join-request states, map
 * coordinates, and display settings such as the background and order. Every field is private and
 * is reached only through a matching getter and setter, with no validation or derived values.
 * Status and role fields use enum types, so they are null until set, while numeric and boolean
 * fields start at zero or false.
 */
package com.tuya.community.android.home.bean;

import unnamed.ResidentStatus;
import unnamed.JoinRequestStatus;
import unnamed.MemberRole;

/**
 * 社区家庭管理
 **/
public class TuyaCommunityHomeBean {


    private String houseAddress;  //住户地址
    private String houseId;  //住户Id
    private String houseName;  //住户名称
    private ResidentStatus auditStatus;  //审核状态    AUDITING(0, "待审核"),APPROVED(1, "通过"),REJECTED(2, "拒绝")
    private String communityId;  //社区id
    private String communityName;  //  社区名称
    private  String   projectId;   //  项目id
    private boolean guestHouse;  // 是否是临时住户
    private long homeId; // 家庭id
    private MemberRole role;//是否是户主 OPERATOR(10, "执行者"),LEADER(9,"户主"),OWNER(7,"业主")
    /**
     * Both coordinates start at 0.0 when unset, which is itself a valid position, so 0,0 cannot be
     * told apart from a missing location.
     */
    private double latitude; //纬度
    private double longitude; //经度
    private String backgroundUrl; //住户背景
    /**
     * Only stored here; nothing in this class sorts or compares by it.
     */
    private int displayOrder; //显示顺序
    private JoinRequestStatus dealStatus;     //    0 没有记录 1未处理 2通过 3拒绝 4视同意 5视拒绝
    /**
     * Kept apart from houseName and name; the setter stores it unchanged.
     */
    private String nickName ;
    /**
     * Has the same field comment as houseName but is a separate field with its own accessors, so
     * setting one leaves the other unchanged.
     */
    private String name;  //住户名称
    private String geoName;  //街道名称

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setAuditStatus(ResidentStatus auditStatus) {
        this.auditStatus = auditStatus;
    }

    public ResidentStatus getAuditStatus() {
        return auditStatus;
    }

    public void setGuestHouse(boolean guestHouse) {
        this.guestHouse = guestHouse;
    }

    /**
     * The boolean accessor is named getGuestHouse, not isGuestHouse, so callers must use this
     * name.
     */
    public boolean getGuestHouse() {
        return guestHouse;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    /**
     * A long, matching the homeId parameter of ITuyaCommunityHomePlugin.newCommunityHomeInstance.
     */
    public long getHomeId() {
        return homeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setRole(MemberRole role) {
        this.role = role;
    }

    public MemberRole getRole() {
        return role;
    }

    public void setDealStatus(JoinRequestStatus dealStatus) {
        this.dealStatus = dealStatus;
    }

    public JoinRequestStatus getDealStatus() {
        return dealStatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

}
