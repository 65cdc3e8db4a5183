/*
 * Holds one family member's profile, role and flags, and implements Parcelable so it can travel in
 * an Android Parcel. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, or values land in the wrong fields. getRoleName turns the numeric role into
 * localized text through the context from ServiceLocator. isChecked is carried through the Parcel
 * like the profile fields.
 */
package com.tuya.smart.community.house.security.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.R;
import unnamed.ServiceLocator;

public class FamilyMemberBean implements Parcelable {
    // 头像
    private String mAvatarUrl;
    // 名称
    private String mName;
    // 审核状态
    private int mAuditStatus;
    // 用户类型
    private String mUserTypeCode;
    private String mUserTypeName;
    // 角色类型
    private int mRoleId;
    // 使用者id
    private String mRoomUserId;
    // 用户id
    private String mUid;
    // 所属小区id
    private long mHomeId;
    // 是否是管理员
    private boolean mAdmin;
    // 成员id
    private long mMemberId;
    // 用户账号
    private String mAccount;
    // 国家码
    private String mCountryCode;
    // 激活状态
    private int mActiveStatus;

    /**
     * Not part of the profile data above, yet it is still parceled as the last byte, so it
     * survives a write and read round trip.
     */
    private boolean isChecked;

    /**
     * Leaves strings null, numbers 0 and flags false. With mRoleId at 0, getRoleName returns the
     * normal-role text, not the none text.
     */
    public FamilyMemberBean() {

    }

    /**
     * Maps -1, 0, 1 and 2 to their own string resources. Any other id, such as 3, falls to the
     * default wait-distribute string. Each call looks the text up again through the ServiceLocator
     * context, so it follows that context's current resources.
     */
    public String getRoleName() {
        switch (mRoleId) {
            case -1:
                return ServiceLocator.getContext().getString(R.string.ty_family_intelligence_family_role_none_title);
            case 0:
                return ServiceLocator.getContext().getString(R.string.ty_family_intelligence_family_role_normal_name);
            case 1:
                return ServiceLocator.getContext().getString(R.string.ty_family_intelligence_family_role_admin_title);
            case 2:
                return ServiceLocator.getContext().getString(R.string.ty_family_intelligence_family_role_owner_title);
            default:
                return ServiceLocator.getContext().getString(R.string.ty_family_wait_distribute);
        }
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

    public void setAuditStatus(int auditStatus) {
        this.mAuditStatus = auditStatus;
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
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getAdmin() {
        return mAdmin;
    }

    /**
     * Unboxes the argument into a primitive, so passing null throws NullPointerException.
     */
    public void setAdmin(Boolean admin) {
        this.mAdmin = admin;
    }

    public long getMemberId() {
        return mMemberId;
    }

    public void setMemberId(long memberId) {
        this.mMemberId = memberId;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        this.mAccount = account;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    public int getActiveStatus() {
        return mActiveStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.mActiveStatus = activeStatus;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Writes in a fixed order that the Parcel constructor mirrors. The two booleans go as one byte
     * each, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAvatarUrl);
        dest.writeString(this.mName);
        dest.writeInt(this.mAuditStatus);
        dest.writeString(this.mUserTypeCode);
        dest.writeString(this.mUserTypeName);
        dest.writeInt(this.mRoleId);
        dest.writeString(this.mRoomUserId);
        dest.writeString(this.mUid);
        dest.writeLong(this.mHomeId);
        dest.writeByte(this.mAdmin ? (byte) 1 : (byte) 0);
        dest.writeLong(this.mMemberId);
        dest.writeString(this.mAccount);
        dest.writeString(this.mCountryCode);
        dest.writeInt(this.mActiveStatus);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Any byte other than 0 reads back
     * as true. A field added or moved in only one of the two methods shifts every later value; for
     * example, a skipped string would put the name into mAvatarUrl.
     */
    protected FamilyMemberBean(Parcel in) {
        this.mAvatarUrl = in.readString();
        this.mName = in.readString();
        this.mAuditStatus = in.readInt();
        this.mUserTypeCode = in.readString();
        this.mUserTypeName = in.readString();
        this.mRoleId = in.readInt();
        this.mRoomUserId = in.readString();
        this.mUid = in.readString();
        this.mHomeId = in.readLong();
        this.mAdmin = in.readByte() != 0;
        this.mMemberId = in.readLong();
        this.mAccount = in.readString();
        this.mCountryCode = in.readString();
        this.mActiveStatus = in.readInt();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel. newArray supplies a typed
     * array of the given size, filled with nulls.
     */
    public static final Parcelable.Creator<FamilyMemberBean> CREATOR = new Parcelable.Creator<FamilyMemberBean>() {
        @Override
        public FamilyMemberBean createFromParcel(Parcel source) {
            return new FamilyMemberBean(source);
        }

        @Override
        public FamilyMemberBean[] newArray(int size) {
            return new FamilyMemberBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor or any other special object that needs a
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
