/*
 * Callback that receives a work order state change model when an order's state changes.
 */
package com.tuya.smart.community.workorder.event;

import unnamed.WorkOrderStateChangeModel;

/**
 * 工单状态变化事件
 */
public interface IWorkOrderStateChangeEvent {


    void onEvent(WorkOrderStateChangeModel event);

}
