package com.tuya.community.android.home.bean;

/** A house owner's details as ITuyaCommunityHomeMember answers them; nothing reads its fields. */
public class TuyaCommunityHouseOwnerInfoBean {
}
