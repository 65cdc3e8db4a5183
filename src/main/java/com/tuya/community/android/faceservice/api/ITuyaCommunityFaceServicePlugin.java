package com.tuya.community.android.faceservice.api;

/** The face service plugin that the community SDK loads. */
public interface ITuyaCommunityFaceServicePlugin {
    ITuyaCommunityFaceService getTuyaCommunityFaceServiceInstance();
}
