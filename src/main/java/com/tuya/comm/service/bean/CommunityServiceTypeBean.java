/*
 * Groups services under one type name, the shape in which ITuyaCommunityServiceConfigurationList
 * delivers its result.
 */
package com.tuya.comm.service.bean;

import java.util.List;

/**
 * A service type and the services listed under it.
 */
public class CommunityServiceTypeBean {
    private String serviceTypeName;
    /**
     * Null until set; the setter keeps the caller's list itself, not a copy.
     */
    private List<CommunityServiceListBean> communityServiceList;

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public List<CommunityServiceListBean> getCommunityServiceList() {
        return communityServiceList;
    }

    public void setCommunityServiceList(List<CommunityServiceListBean> communityServiceList) {
        this.communityServiceList = communityServiceList;
    }
}
