package com.tuya.community.android.workorder.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.workorder.bean.WorkOrderBean;
import com.tuya.community.android.workorder.bean.WorkOrderBeanList;
import com.tuya.community.android.workorder.bean.WorkOrderEvaluateRequestBean;
import com.tuya.community.android.workorder.bean.WorkOrderRequestBean;

import java.util.Map;

/**
 * 工单service
 *
 * @see com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderPlugin
 */
public interface ITuyaCommunityWorkOrder {

    /**
     * Adds a work order. The callback gets a string map as its result.
     */
    void addWorkOrder(WorkOrderRequestBean requestBean, ITuyaCommunityResultCallback<Map<String, String>> callback);

    void evaluateWorkOrder(WorkOrderEvaluateRequestBean requestBean, ITuyaCommunityResultCallback<Map<String, String>> callback);

    void getWorkOrderDetail(String orderId, String servType, ITuyaCommunityResultCallback<WorkOrderBean> callback);

    /**
     * Lists work orders for a project, filtered by status and msgSrc. The gid and pageSize values
     * are passed in as given.
     */
    void getWorkOrderList(String projectId, String status, String msgSrc, int gid, int pageSize, ITuyaCommunityResultCallback<WorkOrderBeanList> callback);

    void deleteWorkOrder(String orderId, String msgSrc, ITuyaCommunityResultCallback<WorkOrderBean> callback);

}
