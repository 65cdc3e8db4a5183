package com.tuya.smart.community.home.entity;

/**
 * One home-page banner: its title, cropped image and the link it opens (an http URL or a route
 * key).
 */
public class BannerListResponseBean {
    private String title;
    private String cropImageUrl;
    private String contentUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCropImageUrl() {
        return cropImageUrl;
    }

    public void setCropImageUrl(String cropImageUrl) {
        this.cropImageUrl = cropImageUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
