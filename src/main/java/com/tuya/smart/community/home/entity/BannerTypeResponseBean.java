/*
 * Plain data holder for a banner type response: an integer banner type plus request id and
 * namespace strings. Each field has a getter and a setter, with no validation and no defaults
 * beyond Java's zero and null.
 */
package com.tuya.smart.community.home.entity;

public class BannerTypeResponseBean {

    private int bannerType;
    private String requestId;
    private String namespace;

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
}
