/*
 * Plain mutable bean for one service entry; no setter checks its input, and each getter returns
 * the stored field.
 */
package com.tuya.comm.service.bean;

/**
 * One community service: bizStatus 2 means open. The home grid shows placeholders of it until
 * the list arrives.
 */
public class CommunityServiceListBean {
    /**
     * Set through setPlaceHolder but read through getIsPlaceHolder; there is no isPlaceHolder
     * getter.
     */
    private boolean placeHolder;
    private String serviceName;
    private String serviceIcon;
    private String serviceCode;
    /**
     * Stored as given; nothing here checks its form.
     */
    private String link;
    private boolean hot;
    /**
     * An int that stays 0 until set, so an entry whose status never arrives is not counted as open
     * (2).
     */
    private int bizStatus;

    public void setPlaceHolder(boolean placeHolder) {
        this.placeHolder = placeHolder;
    }

    public boolean getIsPlaceHolder() {
        return placeHolder;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean getHot() {
        return hot;
    }

    /**
     * Reads the same field as getHot, so the two getters always agree.
     */
    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }
}
