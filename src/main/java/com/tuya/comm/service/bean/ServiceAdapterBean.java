/*
 * Immutable apart from link: the constructor fixes every other field, and only setLink can change
 * one afterwards.
 */
package com.tuya.comm.service.bean;

/**
 * One row of the service grid: type 1 is a type header, 2 a service, 3 a separator.
 */
public class ServiceAdapterBean {
    private String title;
    private String img;
    /**
     * One of 1, 2 or 3 as the class comment lists; the constructor takes any int without checking
     * it.
     */
    private int type;
    private String code;
    private String link;
    private boolean hot;
    private int bizStatus;

    /**
     * The arguments are positional: title and img, and likewise code and link, are adjacent
     * Strings, so swapping either pair still compiles.
     */
    public ServiceAdapterBean(String title, String img, int type, String code, String link, boolean hot, int bizStatus) {
        this.title = title;
        this.img = img;
        this.type = type;
        this.code = code;
        this.link = link;
        this.hot = hot;
        this.bizStatus = bizStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public boolean getHot() {
        return hot;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getBizStatus() {
        return bizStatus;
    }
}
