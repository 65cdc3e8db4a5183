package com.tuya.community.android.smartcall.api;

/** The community SDK's smart call; the app calls no member of it. */
public interface ITuyaCommunitySmartCall {
}
