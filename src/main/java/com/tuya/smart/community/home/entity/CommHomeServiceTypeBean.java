package com.tuya.smart.community.home.entity;

import com.tuya.comm.service.bean.CommunityServiceTypeBean;

/**
 * The home grid's name for a service type: the same bean as CommunityServiceTypeBean.
 */
public class CommHomeServiceTypeBean extends CommunityServiceTypeBean {
}
