package com.tuya.smart.community.workorder.view.viewinterface;

import com.tuya.smart.community.workorder.bean.WorkOrderBean;

public interface IWorkOrderDetailView1 {
    void onLoadDetailFailed(String code, String msg);

    void showOrderDetail(WorkOrderBean bean);
}
