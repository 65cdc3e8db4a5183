package com.tuya.community.android.home.bean;

/** The answer of "owner.info"; nothing reads its fields. */
public class OwnerInfoBean {
}
