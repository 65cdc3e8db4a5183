package com.tuya.smart.community.workorder.bean;

/**
 * Posted on the event bus when a work order changed; carries the order's id.
 */
public class WorkOrderEvaluateEvent {
    private final String serviceNoId;

    public WorkOrderEvaluateEvent(String serviceNoId) {
        this.serviceNoId = serviceNoId;
    }

    public String getServiceNoId() { return serviceNoId; }
}
