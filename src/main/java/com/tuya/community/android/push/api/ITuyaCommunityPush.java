package com.tuya.community.android.push.api;

/** The community SDK's push; the app calls no member of it. */
public interface ITuyaCommunityPush {
}
