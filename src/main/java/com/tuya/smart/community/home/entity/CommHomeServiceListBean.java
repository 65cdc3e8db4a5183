package com.tuya.smart.community.home.entity;

/**
 * One service of the home grid; a placeholder holds the grid's shape until the list arrives.
 * bizStatus 2 means open.
 */
public class CommHomeServiceListBean {
    private boolean placeHolder;
    private String serviceName;
    private String serviceIcon;
    private String link;
    private boolean hot;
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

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
