package com.tuya.smart.community.face.service.api.bean;

/** Receives FaceDetectionSuccessModel from the event bus. */
public interface FaceDetectionSuccessEvent {
    void onEventMainThread(FaceDetectionSuccessModel event);
}
