/*
 * Holds one house record (project, community, address, home and room ids, deal and audit status
 * codes, and a guest flag) and can travel in a Parcel. Identity rests on the room id alone: equals
 * and hashCode ignore every other field. Two records for the same room therefore compare equal
 * even when their statuses differ. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.tuya.community.family.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 房屋信息基类
 */
public class HouseBean implements Parcelable {
    /**
     * 小区ID
     */
    private String mProjectId;
    /**
     * 小区名称
     */
    private String mCommunityName;
    /**
     * 多小区中区别业务的ID
     */
    private String mCommunityId;
    /**
     * 房屋地址
     */
    private String mHouseAddress;
    /**
     * 家庭id
     */
    private String mHomeId;
    /**
     * 房屋id
     */
    private String mRoomId;

    /**
     * 处理状态
     */
    private int mDealStatus;

    /**
     * 认证状态
     */
    private int mAuditStatus;
    /**
     * 是否是guest house.
     */
    private boolean mGuestHouse;

    /**
     * Leaves every string null, both ints 0 and the guest flag false.
     */
    public HouseBean() {
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        this.mProjectId = projectId;
    }

    public String getCommunityName() {
        return mCommunityName;
    }

    public void setCommunityName(String communityName) {
        this.mCommunityName = communityName;
    }

    public String getCommunityId() {
        return mCommunityId;
    }

    public void setCommunityId(String communityId) {
        this.mCommunityId = communityId;
    }

    public String getHouseAddress() {
        return mHouseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.mHouseAddress = houseAddress;
    }

    public String getHomeId() {
        return mHomeId;
    }

    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String roomId) {
        this.mRoomId = roomId;
    }

    public int getDealStatus() {
        return mDealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.mDealStatus = dealStatus;
    }

    public int getAuditStatus() {
        return mAuditStatus;
    }

    public void setAuditStatus(int authStatus) {
        this.mAuditStatus = authStatus;
    }

    public boolean isGuestHouse() {
        return mGuestHouse;
    }

    public void setGuestHouse(boolean guestHouse) {
        this.mGuestHouse = guestHouse;
    }

    /**
     * The argument order matters. authStatus fills mAuditStatus and comes right after dealStatus,
     * so swapping those two ints compiles without any warning.
     */
    public HouseBean(String projectId, String communityName,
                     String communityId, String houseAddress,
                     String homeId, String roomId,
                     int dealStatus, int authStatus,
                     boolean isGuestHouse) {
        mProjectId = projectId;
        mCommunityName = communityName;
        mCommunityId = communityId;
        mHouseAddress = houseAddress;
        mHomeId = homeId;
        mRoomId = roomId;
        mDealStatus = dealStatus;
        mAuditStatus = authStatus;
        mGuestHouse = isGuestHouse;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HouseBean)) {
            return false;
        } else {
            // TextUtils.equals treats two null room ids as equal, so two beans with no room id
            // match each other.
            return TextUtils.equals(mRoomId, ((HouseBean)obj).mRoomId);
        }
    }

    @Override
    public int hashCode() {
        // Like equals, only mRoomId counts; a null room id hashes to 0.
        return mRoomId == null ? 0 : mRoomId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine values in a fixed order: six strings, two ints, then one byte for the guest
        // flag.
        dest.writeString(this.mProjectId);
        dest.writeString(this.mCommunityName);
        dest.writeString(this.mCommunityId);
        dest.writeString(this.mHouseAddress);
        dest.writeString(this.mHomeId);
        dest.writeString(this.mRoomId);
        dest.writeInt(this.mDealStatus);
        dest.writeInt(this.mAuditStatus);
        // The flag is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.mGuestHouse ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order used by writeToParcel. A change on one side must be mirrored on
     * the other, or fields shift. For example, adding a string before mRoomId only on the writing
     * side would put that new value into mRoomId.
     */
    protected HouseBean(Parcel in) {
        this.mProjectId = in.readString();
        this.mCommunityName = in.readString();
        this.mCommunityId = in.readString();
        this.mHouseAddress = in.readString();
        this.mHomeId = in.readString();
        this.mRoomId = in.readString();
        this.mDealStatus = in.readInt();
        this.mAuditStatus = in.readInt();
        this.mGuestHouse = in.readByte() != 0;
    }

    /**
     * Android's Parcelable mechanism finds this public static field by the name CREATOR in order
     * to rebuild instances.
     */
    public static final Creator<HouseBean> CREATOR = new Creator<HouseBean>() {
        @Override
        public HouseBean createFromParcel(Parcel source) {
            return new HouseBean(source);
        }

        @Override
        public HouseBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new HouseBean[size];
        }
    };
}
