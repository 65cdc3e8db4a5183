/*
 * Plain mutable holder for one household member's details, with a getter and setter for each field
 * and no other logic. Compared with MemberResponseBean, upload, uploaded and activeStatus are ints
 * here, and admin is a boxed Boolean that can be null. The ids come in mixed types: id and homeId
 * are longs, while uid and roomUserId are strings.
 */
package com.tuya.community.family.bean;

public class HouseHouldDetailBean {

    private int role;
    /**
     * upload and uploaded are two separate int fields, each with its own accessors; nothing here
     * keeps them consistent.
     */
    private int upload;
    private String mobile;
    /**
     * admin is a Boolean and may be null. Unboxing a null result of getAdmin into a boolean throws
     * a NullPointerException.
     */
    private Boolean admin;
    private String headPic;
    private String userTypeCode;
    private String uid;
    private String userDisplay;
    /**
     * Active status is an int here, whereas MemberBean stores it as a boolean, so moving a value
     * between them needs an explicit rule.
     */
    private int activeStatus;
    private String countryCode;
    /**
     * audit holds an integer code. AuditStatus.convert can map it, and treats any value outside 0
     * to 2 as WAITING.
     */
    private int audit;
    private String userTypeName;
    private int uploaded;
    /**
     * id is a numeric long, kept apart from the string uid and roomUserId fields.
     */
    private long id;
    private String roomUserId;
    private long homeId;
    private String account;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Boolean getAdmin() {
        return admin;
    }

    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }


    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getUserTypeCode() {
        return userTypeCode;
    }

    public void setUserTypeCode(String userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserDisplay() {
        return userDisplay;
    }

    public void setUserDisplay(String userDisplay) {
        this.userDisplay = userDisplay;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public int getUploaded() {
        return uploaded;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRoomUserId() {
        return roomUserId;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

}
