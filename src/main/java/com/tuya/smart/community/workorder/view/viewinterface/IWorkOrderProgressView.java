package com.tuya.smart.community.workorder.view.viewinterface;

import com.tuya.smart.community.workorder.bean.WorkOrderBean;

/**
 * Result of loading one order: the order bean, or a failure code and message.
 */
public interface IWorkOrderProgressView {
    void onLoadDetailFailed(String code, String msg);

    void showOrderDetail(WorkOrderBean bean);
}
