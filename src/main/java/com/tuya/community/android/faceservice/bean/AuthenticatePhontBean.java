/*
 * Face details that getUserphotoDetail hands to its callback: an image string and an upload value.
 */
package com.tuya.community.android.faceservice.bean;

public class AuthenticatePhontBean {
    String faceImg;
    /**
     * Boxed Integer, so it stays null when unset, unlike the int fields in the other face beans.
     */
    Integer upload;

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public Integer getUpload() {
        return upload;
    }

    public void setUpload(Integer upload) {
        this.upload = upload;
    }
}
