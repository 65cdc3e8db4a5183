/*
 * Discards a work order after the user confirms. confirmDiscard shows a confirm/cancel dialog, and
 * confirming calls discardOrder, which sends the request. On success it posts a
 * WorkOrderChangedEvent, shows a success toast and passes the response's result to the view. On
 * failure it forwards the response's error code and message to the view.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.workorder.bean.WorkOrderInvalidResponseBean;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderInvalidView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

/**
 * 工单作废
 */
public class WorkOrderInvalidPresenter extends BasePresenter {
    private Context context;
    private IWorkOrderInvalidView view;
    private WorkOrderApi repository;

    public WorkOrderInvalidPresenter(Context context, IWorkOrderInvalidView view) {
        super(context);
        this.context = context;
        this.view = view;
        repository = new WorkOrderApi();
    }

    /**
     * 作废工单
     * @param projectId 小区id
     * @param spaceId 空间id
     * @param serviceOrderId 工单id
     */
    public void discardOrder(String projectId, String spaceId, String serviceOrderId) {
        // The repository takes serviceOrderId before spaceId, the reverse of this method's own
        // parameter order, so keep the arguments in this order.
        repository.invalidOrder(projectId, serviceOrderId, spaceId,new Business.ResultListener<WorkOrderInvalidResponseBean>() {
            @Override
            public void onFailure(BusinessResponse response, WorkOrderInvalidResponseBean responseBean, String errMsg) {
                view.onInvalidFailure(response.errorCode, response.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse response, WorkOrderInvalidResponseBean responseBean, String errMsg) {
                //通知工单状态发生变化
                TuyaSdk.getEventBus().post(new WorkOrderChangedEvent(serviceOrderId));
                //弹toast提示
                ToastUtils.showToast(context, context.getResources().getString(R.string.ty_community_work_order_discard_success));
                // Only the result field of the response bean reaches the view.
                view.onInvalidSuccess(responseBean.result);
            }
        });
    }

    /**
     * 弹出确认取消的dialog
     */
    public void confirmDiscard(final String projectId, final String spaceId, String serviceOrderId) {
        //作废
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getResources().getString(R.string.work_order_confirm_delete), context.getString(R.string.ty_confirm), context.getString(R.string.ty_cancel), false, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object dialog) {
                // The ids captured from confirmDiscard are passed to discardOrder only when the
                // user confirms; cancel sends nothing.
                discardOrder(projectId, spaceId, serviceOrderId);
                return true;
            }

            @Override
            public boolean onCancel(Object dialog) {
                return true;
            }
        });
    }
}
