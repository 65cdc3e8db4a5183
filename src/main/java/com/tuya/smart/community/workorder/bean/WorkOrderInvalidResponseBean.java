package com.tuya.smart.community.workorder.bean;

/**
 * Reply of service.order.invalid.
 */
public class WorkOrderInvalidResponseBean {
    public boolean result;
}
