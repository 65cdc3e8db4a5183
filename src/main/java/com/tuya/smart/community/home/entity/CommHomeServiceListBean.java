package com.tuya.smart.community.home.entity;

import com.tuya.comm.service.bean.CommunityServiceListBean;

/**
 * The home grid's name for one service: the same bean as CommunityServiceListBean.
 */
public class CommHomeServiceListBean extends CommunityServiceListBean {
}
