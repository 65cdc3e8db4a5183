/*
 * Holds one member of a home (avatar, name, audit and role codes, user type, ids, account, country
 * code and several flags) and can travel in a Parcel. getRoleName turns the numeric role into a
 * localized label through the app context. writeToParcel and the Parcel constructor must list the
 * sixteen fields in the same order, or values land in the wrong fields.
 */
package com.tuya.community.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.R;
import unnamed.ServiceLocator;

/**
 * 成员基类
 */
public class MemberBean implements Parcelable {
    /**
     * 成员头像信息
     */
    private String mAvatarUrl;
    /**
     * 成员名称
     */
    private String mName;
    /**
     * 成员认证状态
     */
    private int mAuditStatus;

    /**
     * The code form of the user type. mUserTypeName is held separately, and this class never
     * derives one from the other.
     */
    private String mUserTypeCode;
    /**
     * 用户类型名称
     */
    private String mUserTypeName;

    /**
     * 角色类型
     */
    private int mRoleId;

    private String mRoomUserId;

    /**
     * 账号UID
     */
    private String mUid;
    /**
     * 家ID
     */
    private long mHomeId;
    /**
     * 是否是管理员
     */
    private boolean mAdmin;

    /**
     * A numeric id kept apart from mUid and mRoomUserId; the class never derives one id from
     * another.
     */
    private long mMemberId;

    private String mAccount;

    private String mCountryCode;

    /**
     * This flag and the two that follow are each parcelled as a single byte, 1 for true and 0 for
     * false.
     */
    private boolean mActiveStatus;

    private boolean mUpload;

    private boolean mUploaded;

    public MemberBean() {
    }

    /**
     * Takes sixteen arguments in field order. Several neighbouring arguments share a type, such as
     * roomUserId and uid, or activeStatus, isUpload and isUploaded, so a swap compiles unnoticed.
     */
    public MemberBean(String avatarUrl, String name,
                      int auditStatus, String userTypeCode,
                      String userTypeName, int roleId,
                      String roomUserId, String uid,
                      long homeId, boolean admin, long memberId, String account,
                      String countryCode, boolean activeStatus, boolean isUpload, boolean isUploaded) {
        mAvatarUrl = avatarUrl;
        mName = name;
        mAuditStatus = auditStatus;
        mUserTypeCode = userTypeCode;
        mUserTypeName = userTypeName;
        mRoleId = roleId;
        mRoomUserId = roomUserId;
        mUid = uid;
        mHomeId = homeId;
        mAdmin = admin;
        mMemberId = memberId;
        mAccount = account;
        mCountryCode = countryCode;
        mActiveStatus = activeStatus;
        mUpload = isUpload;
        mUploaded = isUploaded;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getAuditStatus() {
        return mAuditStatus;
    }

    public void setAuditStatus(int memberStatus) {
        this.mAuditStatus = memberStatus;
    }

    public String getUserTypeCode() {
        return mUserTypeCode;
    }

    public void setUserTypeCode(String userTypeCode) {
        this.mUserTypeCode = userTypeCode;
    }

    public String getUserTypeName() {
        return mUserTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.mUserTypeName = userTypeName;
    }

    public int getRoleId() {
        return mRoleId;
    }

    /**
     * Role labels: 1 yields the admin title, 2 the owner title, 0 the normal name and -1 the none
     * title. Any other value, such as 3, falls through to the wait-distribute string. The string
     * is looked up on every call.
     */
    public String getRoleName() {
        switch (mRoleId) {
            case -1:
                return ServiceLocator.getAppContext().getString(R.string.ty_family_intelligence_family_role_none_title);
            case 0:
                return ServiceLocator.getAppContext().getString(R.string.ty_family_intelligence_family_role_normal_name);
            case 1:
                return ServiceLocator.getAppContext().getString(R.string.ty_family_intelligence_family_role_admin_title);
            case 2:
                return ServiceLocator.getAppContext().getString(R.string.ty_family_intelligence_family_role_owner_title);
            default:
                return ServiceLocator.getAppContext().getString(R.string.ty_family_wait_distribute);

        }
    }

    public void setRoleId(int roleId) {
        this.mRoleId = roleId;
    }

    public String getRoomUserId() {
        return mRoomUserId;
    }

    public void setRoomUserId(String roomUserId) {
        this.mRoomUserId = roomUserId;
    }

    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        this.mUid = uid;
    }

    public long getHomeId() {
        return mHomeId;
    }

    public void setHomeId(long homeId) {
        this.mHomeId = homeId;
    }

    /**
     * Boxes the primitive flag, so the result is never null.
     */
    public Boolean getAdmin() {
        return mAdmin;
    }

    /**
     * The Boolean is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public void setAdmin(Boolean admin) {
        this.mAdmin = admin;
    }

    public long getMemberId() {
        return mMemberId;
    }

    public void setMemberId(long memberId) {
        mMemberId = memberId;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public boolean getActiveStatus() {
        return mActiveStatus;
    }

    public boolean getUpload() {
        return mUpload;
    }

    public void setUpload(boolean upload) {
        this.mUpload = upload;
    }

    public boolean getUploaded() {
        return mUploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.mUploaded = uploaded;
    }

    public void setActiveStatus(boolean activeStatus) {
        mActiveStatus = activeStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (strings, ints, longs and flag bytes interleaved) is the contract that
        // the Parcel constructor reads back.
        dest.writeString(this.mAvatarUrl);
        dest.writeString(this.mName);
        dest.writeInt(this.mAuditStatus);
        dest.writeString(this.mUserTypeCode);
        dest.writeString(this.mUserTypeName);
        dest.writeInt(this.mRoleId);
        dest.writeString(this.mRoomUserId);
        dest.writeString(this.mUid);
        dest.writeLong(this.mHomeId);
        // The admin flag becomes byte 1 or 0, just as the last three flags do.
        dest.writeByte(this.mAdmin ? (byte) 1 : (byte) 0);
        dest.writeLong(this.mMemberId);
        dest.writeString(this.mAccount);
        dest.writeString(this.mCountryCode);
        dest.writeByte(this.mActiveStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mUpload ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mUploaded ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field by field. For example, if a new string were written before mUid
     * but not read here, mUid would receive that string and every later field would shift.
     */
    protected MemberBean(Parcel in) {
        this.mAvatarUrl = in.readString();
        this.mName = in.readString();
        this.mAuditStatus = in.readInt();
        this.mUserTypeCode = in.readString();
        this.mUserTypeName = in.readString();
        this.mRoleId = in.readInt();
        this.mRoomUserId = in.readString();
        this.mUid = in.readString();
        this.mHomeId = in.readLong();
        // Any non-zero byte reads as true.
        this.mAdmin = in.readByte() != 0;
        this.mMemberId = in.readLong();
        this.mAccount = in.readString();
        this.mCountryCode = in.readString();
        this.mActiveStatus = in.readByte() != 0;
        this.mUpload = in.readByte() != 0;
        this.mUploaded = in.readByte() != 0;
    }

    /**
     * Android's Parcelable mechanism finds this public static field by the name CREATOR in order
     * to rebuild instances.
     */
    public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel source) {
            return new MemberBean(source);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };
}
