package com.tuya.smart.community.workorder.view.viewinterface;

import com.tuya.smart.community.workorder.bean.WorkOrderBean;

import java.util.List;

/**
 * What the list presenter calls on its page: show orders with a paging flag, reload, or handle a
 * row action.
 */
public interface IWorkOrderListView {
    void showOrders(List<WorkOrderBean> orders, boolean hasMore);

    void refreshOrders(boolean force);

    void onItemAction(int position, WorkOrderBean bean, int action);
}
