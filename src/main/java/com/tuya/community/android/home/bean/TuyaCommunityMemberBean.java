/*
 * Describes one member of a home. It holds identity fields such as memberId, uid, account and
 * mobile, the house the member is bound to, the member type, the role, the audit and join-request
 * states, and the face-upload flags. ITuyaCommunityHomeMember.getMemberList and getMemberDetail
 * hand beans of this type to their callbacks. Each field is private with a matching getter and
 * setter, and neither applies checks or conversions.
 */
package com.tuya.community.android.home.bean;

import unnamed.VerifyStatus;
import unnamed.JoinRequestStatus;
import unnamed.MemberRole;

/**
 * 社区成员列表
 **/
public class TuyaCommunityMemberBean {

    /**
     * nickName : 匿名
     * roomUserId : 1233453930109894656
     * homeId : 1233453930404106240
     * userTypeName : 亲属
     * userTypeCode : qs
     * role : 2
     * audit : 1
     * dealStatus : 1
     * countryCode : 90
     * hasActive : false
     * canUpload : true
     * hasUploaded : false
     * uid : xxxxv666
     * memberId:  123742847978824  用于编辑接口
     */

    private long memberId; // 成员的id
    private String headPic; //头像
    private String nickName; //昵称
    private String account; //账号
    /**
     * Held as a String, even though homeId and memberId are longs.
     */
    private String roomUserId; // 房屋绑定的用户id
    private long homeId;  // 住宅的id
    private String userTypeName; //用户类型name
    private String userTypeCode; //用户type
    /**
     * dealStatus, role and audit are enum types rather than the numbers in the sample above, so
     * they stay null until set.
     */
    private JoinRequestStatus dealStatus; //    0 没有记录 1未处理 2通过 3拒绝 4视同意 5视拒绝
    private MemberRole role;        //角色 OPERATOR(10, "执行者"),LEADER(9,"户主"),OWNER(7,"业主")
    private VerifyStatus audit;          // 0待审核，1同意，2拒绝
    private String countryCode;       //国家码
    /**
     * These three flags start false, so an unfilled bean reads as inactive, unable to upload, and
     * with no face uploaded.
     */
    private boolean hasActive;     //是否激活
    private boolean canUpload;   //是否能上传人脸
    private boolean hasUploaded;    //是否上传过人脸
    private String mobile;     // 手机号码
    private String uid;   // 成员的编号

    /**
     * ITuyaCommunityHomeMember.updateMemberInfo takes this value as a long, while the interface's
     * other methods take memberId as a String.
     */
    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public String getRoomUserId() {
        return roomUserId;
    }

    /**
     * A long here, but the member interface methods take homeId as a String, so it must be turned
     * into text before it is passed to them.
     */
    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeCode(String userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public String getUserTypeCode() {
        return userTypeCode;
    }

    /**
     * role is the same MemberRole type that addMember, updateMemberInfo and auditMember accept, so
     * getRole's result can be passed to them directly.
     */
    public void setRole(MemberRole role) {
        this.role = role;
    }

    public MemberRole getRole() {
        return role;
    }

    /**
     * audit is a VerifyStatus, a different type from the ResidentStatus that auditMember takes.
     */
    public void setAudit(VerifyStatus audit) {
        this.audit = audit;
    }

    public VerifyStatus getAudit() {
        return audit;
    }

    public void setDealStatus(JoinRequestStatus dealStatus) {
        this.dealStatus = dealStatus;
    }

    public JoinRequestStatus getDealStatus() {
        return dealStatus;
    }

    /**
     * Stored as a String, matching the countryCode parameter of addMember.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setHasActive(boolean hasActive) {
        this.hasActive = hasActive;
    }

    public boolean getHasActive() {
        return hasActive;
    }

    public void setCanUpload(boolean canUpload) {
        this.canUpload = canUpload;
    }

    public boolean getCanUpload() {
        return canUpload;
    }

    public void setHasUploaded(boolean hasUploaded) {
        this.hasUploaded = hasUploaded;
    }

    public boolean getHasUploaded() {
        return hasUploaded;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

}
