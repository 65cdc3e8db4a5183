package com.tuya.community.android.scene.api;

/** The community SDK's scene manager; the app calls no member of it. */
public interface ITuyaCommunitySceneManager {
}
