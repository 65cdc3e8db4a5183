package com.tuya.smart.community.home.entity;

import java.util.List;

/**
 * A service type of the home grid and the services under it.
 */
public class CommHomeServiceTypeBean {
    private List<CommHomeServiceListBean> communityServiceList;

    public List<CommHomeServiceListBean> getCommunityServiceList() {
        return communityServiceList;
    }

    public void setCommunityServiceList(List<CommHomeServiceListBean> communityServiceList) {
        this.communityServiceList = communityServiceList;
    }
}
