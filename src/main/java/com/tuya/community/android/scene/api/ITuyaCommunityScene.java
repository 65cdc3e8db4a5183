package com.tuya.community.android.scene.api;

/** One scene of the community SDK; the app calls no member of it. */
public interface ITuyaCommunityScene {
}
