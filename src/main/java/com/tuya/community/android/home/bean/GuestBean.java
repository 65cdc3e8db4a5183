package com.tuya.community.android.home.bean;

/** The answer of "app.house.guest.create"; nothing reads its fields. */
public class GuestBean {
}
