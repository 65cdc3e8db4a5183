/*
 * Parcelable row model for a list, holding a display name, a code, a view type from ItemType and a
 * flag saying whether the item has a child list. The static factories build the four row kinds:
 * normal items, group headers with an empty code, and location-bar and divider rows with empty
 * name and code. Writing to a Parcel and reading back use one fixed field order.
 */
package com.tuya.community.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleItemBean implements Parcelable {

    /**
     * Item view types
     */
    public interface ItemType {

        int NORMAL = 16;

        int GROUP_HEADER = 17;

        int LOCATION_BAR = 18;

        int DIVIDER = 19;

    }

    private String mName;

    private String mCode;

    private int mType;

    private boolean mHasChildList;

    public SimpleItemBean() {

    }


    /**
     * Defaults to a NORMAL row whose child-list flag is true; the three-argument overload lets a
     * caller set that flag to false.
     */
    public SimpleItemBean(String name, String code) {
        mName = name;
        mCode = code;
        mHasChildList = true;
        mType = ItemType.NORMAL;
    }

    public SimpleItemBean(String name, String code, boolean hasChildList) {
        mName = name;
        mCode = code;
        mHasChildList = hasChildList;
        mType = ItemType.NORMAL;
    }

    /**
     * Every static factory goes through this constructor, so headers, location bars and dividers
     * also report isHasChildList() as true.
     */
    public SimpleItemBean(String name, String code, int type) {
        mName = name;
        mCode = code;
        mType = type;
        mHasChildList = true;
    }


    public static SimpleItemBean newItemBean(String name, String code) {
        return new SimpleItemBean(name, code, ItemType.NORMAL);
    }

    public static SimpleItemBean newHeaderBean(String name) {
        return new SimpleItemBean(name, "", ItemType.GROUP_HEADER);
    }

    public static SimpleItemBean newLocation() {
        return new SimpleItemBean("", "", ItemType.LOCATION_BAR);
    }

    public static SimpleItemBean newDivider() {
        return new SimpleItemBean("", "", ItemType.DIVIDER);
    }


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public boolean isHasChildList() {
        return mHasChildList;
    }

    public void setHasChildList(boolean hasChildList) {
        mHasChildList = hasChildList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeString(this.mCode);
        // Order is name, code, flag, type; the Parcel constructor must read the fields in this
        // same order. The boolean travels as byte 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.mHasChildList ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mType);
    }

    protected SimpleItemBean(Parcel in) {
        this.mName = in.readString();
        this.mCode = in.readString();
        this.mHasChildList = in.readByte() != 0;
        this.mType = in.readInt();
    }

    public static final Creator<SimpleItemBean> CREATOR = new Creator<SimpleItemBean>() {
        @Override
        public SimpleItemBean createFromParcel(Parcel source) {
            return new SimpleItemBean(source);
        }

        @Override
        public SimpleItemBean[] newArray(int size) {
            return new SimpleItemBean[size];
        }
    };
}
