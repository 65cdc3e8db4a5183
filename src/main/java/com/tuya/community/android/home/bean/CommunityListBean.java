/*
 * Holds a city name, a location flag and a list of CommunityBean, each set and read through plain
 * accessors with no checks.
 */
package com.tuya.community.android.home.bean;

import java.util.List;

public class CommunityListBean {

    private String city;
    private boolean hasLocation;
    private List<CommunityBean> list;


    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
    }

    /**
     * Gives false until setHasLocation(true) is called, since boolean fields default to false.
     */
    public boolean getHasLocation() {
        return hasLocation;
    }

    public void setList(List<CommunityBean> list) {
        this.list = list;
    }

    /**
     * Returns the stored list reference itself, or null if setList was never called.
     */
    public List<CommunityBean> getList() {
        return list;
    }

}
