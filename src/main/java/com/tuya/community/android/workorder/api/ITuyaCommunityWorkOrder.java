/*
 * Declares the work-order operations: creating, evaluating, fetching one order, listing orders by
 * room and status, and deleting. Every method returns void and delivers its outcome through an
 * ITuyaCommunityResultCallback instead of a return value.
 */
package com.tuya.community.android.workorder.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.bean.WorkOrderBeanList;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateRequestBean;
import com.tuya.smart.community.workorder.bean.WorkOrderRequestBean;

import java.util.Map;

/**
 * 工单service
 *
 * @see com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderPlugin
 */
public interface ITuyaCommunityWorkOrder {

    /**
     * Creation and evaluation both report back a plain string-to-string map rather than a typed
     * bean.
     */
    void addWorkOrder(WorkOrderRequestBean requestBean, ITuyaCommunityResultCallback<Map<String, String>> callback);

    void evaluateWorkOrder(WorkOrderEvaluateRequestBean requestBean, ITuyaCommunityResultCallback<Map<String, String>> callback);

    /**
     * Detail lookup keys an order by project id plus service order id and answers with a
     * WorkOrderBean.
     */
    void getWorkOrderDetail(String projectId, String serviceOrderId, ITuyaCommunityResultCallback<WorkOrderBean> callback);

    /**
     * Lists a room's work orders of a project, filtered by status. The pageNo and pageSize values
     * are passed in as given.
     */
    void getWorkOrderList(String projectId, String roomId, String status, int pageNo, int pageSize, ITuyaCommunityResultCallback<WorkOrderBeanList> callback);

    /**
     * Deletion uses the same project and service order id pair as the detail lookup, and its
     * callback also carries a WorkOrderBean.
     */
    void deleteWorkOrder(String projectId, String serviceOrderId, ITuyaCommunityResultCallback<WorkOrderBean> callback);

}
