/*
 * Keeps a paged list of work orders filtered by project, space and keyword, set before loading.
 * loadOrders either refreshes from page 1 or appends the next page. It gathers results in orders
 * and hands the whole list and the hasMore flag to attachedView. The presenter registers on the
 * event bus when constructed and unregisters in onDestroy. An evaluation event for a loaded order
 * asks attachedView for a non-forced refresh. The constructor's view only receives item actions.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.bean.WorkOrderBeanList;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateEvent;
import com.tuya.smart.community.workorder.view.activity.WorkOrderDetailActivity;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderListView;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单列表数据管理，负责工单列表展示界面的数据的拉去及存储的管理。
 * 工单列表单个业务数据处理
 */
public class WorkOrderListPresenter extends BasePresenter {
    private Context context;
    /**
     * Receives item actions only; list data goes to attachedView, which may be a different view or
     * null.
     */
    private final IWorkOrderListView view;
    /**
     * When null, load results are still stored in orders but nothing is shown or toasted.
     */
    private IWorkOrderListView attachedView;
    private WorkOrderApi repository;

    boolean forceRefresh;
    /**
     * Empty strings are sent as-is until the setters are called.
     */
    String projectId = "";
    String spaceId = "";
    String keyword = "";
    /**
     * Holds every page loaded since the last refresh; a refresh, success or failure, clears it
     * first.
     */
    List<WorkOrderBean> orders;
    /**
     * The page is 0 until the first load. A refresh sets it to 1, and each load-more adds 1 before
     * the request is made, giving 1, 2, 3 and so on. A failed load-more takes its 1 back.
     */
    int pageNo = 0;
    /**
     * Taken from the last successful response and kept unchanged by failures; starts true so the
     * first load-more is allowed.
     */
    boolean hasMore = true;
    public WorkOrderListPresenter(Context context, IWorkOrderListView view) {
        this.context = context;
        this.view = view;
        orders = new ArrayList<>();
        repository = new WorkOrderApi();
        TuyaSdk.getEventBus().register(this);
    }

    /**
     * 设置楼盘和空间id
     */
    public void setProjectAndSpace(String projectId, String spaceId) {
        this.projectId = projectId;
        this.spaceId = spaceId;
    }


    /**
     * 设置搜索关键字
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setListView(IWorkOrderListView view) {
        this.attachedView = view;
    }

    /**
     * Example: refresh requests page 1, then two load-mores request 2 and 3; if page 3 fails,
     * pageNo goes back to 2 so the next load-more asks for 3 again.
     */
    public void loadOrders(final boolean loadMore) {
        if (loadMore) {
            if (!hasMore) {
                return;
            }
            this.pageNo++;
        } else {
            pageNo = 1;
        }
        //拉去工单列表
        repository.queryOrders(projectId, spaceId, keyword, this.pageNo, new Business.ResultListener<WorkOrderBeanList>() {
            @Override
            public void onFailure(BusinessResponse response, WorkOrderBeanList orderList, String errMsg) {
                if (loadMore) {
                    pageNo--;
                }
                if (attachedView != null) {
                    // A failed refresh empties the list, so the view shows no orders next to the
                    // error toast.
                    if (!loadMore) {
                        orders.clear();
                    }
                    ToastUtils.showToast(context, response.getErrorMsg());
                    attachedView.showOrders(orders, hasMore);
                }
            }
            @Override
            public void onSuccess(BusinessResponse response, WorkOrderBeanList orderList, String errMsg) {
                // hasMore is updated even when data is null, but in that case the list is left as
                // it was and the view is not called.
                hasMore = orderList.isHasMore();
                if (orderList.getData() != null) {
                    if (!loadMore) {
                        orders.clear();
                    }
                    orders.addAll(orderList.getData());
                    refreshAdapter();
                    handleOrders(forceRefresh, orderList.getData());
                    if (attachedView != null) {
                        attachedView.showOrders(orders, hasMore);
                    }
                }
            }
        });
    }

    public void handleOrders(boolean forceRefresh, List<WorkOrderBean> list) {
        if (list == null) {
            return;
        }
        for (WorkOrderBean bean : list) {
        }
    }

    private void refreshAdapter() {
    }

    /**
     * 工单列表详情显示
     */
    public void openDetail(WorkOrderBean workOrderBean) {
        // Uses the presenter's projectId, not a value from the bean.
        WorkOrderDetailActivity.start(context, projectId, workOrderBean.getServiceOrderId(), workOrderBean.getStatus());
    }

    public void onItemAction(int position, WorkOrderBean bean, int action) {
        // Forwards to the view given to the constructor, not to attachedView.
        view.onItemAction(position, bean, action);
    }

    /**
     * 界面销毁, 向事件总数注销自身
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    /**
     * 接收工单评价导致工单状态改变，更新状态
     */
    public void onEventMainThread(WorkOrderEvaluateEvent event) {
        // Matches by service order id against the loaded orders only; orders not yet paged in
        // trigger nothing.
        if (orders == null) {
            return;
        }
        for (WorkOrderBean order : orders) {
            if (TextUtils.equals(order.getServiceOrderId(), event.getServiceNoId())) {
                // refreshOrders(false) is called once per matching order, so duplicate entries
                // with the same id cause repeated calls.
                if (attachedView != null) {
                    //非强制刷新
                    attachedView.refreshOrders(false);
                }
            }
        }
    }
}
