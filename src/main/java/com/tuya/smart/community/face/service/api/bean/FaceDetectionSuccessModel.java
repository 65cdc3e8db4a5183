package com.tuya.smart.community.face.service.api.bean;

/** Posted on the event bus when a face photo was taken and accepted. */
public class FaceDetectionSuccessModel {
}
