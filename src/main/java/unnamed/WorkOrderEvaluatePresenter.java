/*
 * Handles evaluating one work order. setOrderIds stores the project and order ids, and
 * showEvaluateDialog builds the evaluate dialog on its first call and shows it. Choosing content
 * in the dialog calls submitEvaluate, which stamps the stored ids on the request and sends it. On
 * success it posts a WorkOrderChangedEvent before telling the view; on failure it forwards the
 * error code and message. setOrderIds must run before submitting, or the request carries null ids.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateRequestBean;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderEvaluateView;
import com.tuya.smart.sdk.TuyaSdk;

/**
 * 工单评价
 */
public class WorkOrderEvaluatePresenter extends BasePresenter {
    private Context context;
    private IWorkOrderEvaluateView view;
    private WorkOrderApi repository;
    private Dialog evaluateDialog;
    private String projectId;
    private String serviceOrderId;

    /**
     * The rating from the latest showEvaluateDialog call, kept as a public field.
     */
    public int starRating;

    public WorkOrderEvaluatePresenter(Context context, IWorkOrderEvaluateView view) {
        super(context);
        this.context = context;
        this.view = view;
        repository = new WorkOrderApi();
    }

    /**
     * 提交评价
     */
    public void submitEvaluate(WorkOrderEvaluateRequestBean bean) {
        // The stored ids overwrite any ids already on the bean.
        bean.setProjectId(projectId);
        bean.setServiceOrderId(serviceOrderId);
        repository.evaluateOrder(bean, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean data, String errMsg) {
                view.onEvaluateFailure(response.errorCode, response.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean data, String errMsg) {
                // The change event is posted before the view is told, so listeners on the bus see
                // the change at the same time the screen updates.
                TuyaSdk.getEventBus().post(new WorkOrderChangedEvent(serviceOrderId));
                view.onEvaluateSuccess();
            }
        });
    }

    /**
     * 显示评价弹框
     */
    public void showEvaluateDialog(int starRating) {
        this.starRating = starRating;
        // The dialog is built once and reused, so the callback and this presenter captured here
        // serve every later show.
        if (evaluateDialog == null) {
            // 360dp is converted to pixels because the dialog height is set in pixels.
            evaluateDialog = DataChooseDialogs.createEvaluateDialog(context, DisplayUtils.dip2px(context, 360.0f), this, new IDataChooseCallBack<WorkOrderEvaluateRequestBean>() {
                @Override
                public void onChoose(WorkOrderEvaluateRequestBean evaluateContent) {
                    // A null choice leaves the dialog open and sends nothing.
                    if (evaluateContent == null) {
                        return;
                    }
                    submitEvaluate(evaluateContent);
                    evaluateDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    evaluateDialog.dismiss();
                }
            });
        }
        evaluateDialog.show();
    }

    /**
     * 初始化工单id
     */
    public void setOrderIds(String projectId,String serviceOrderId) {
        this.projectId = projectId;
        this.serviceOrderId = serviceOrderId;
    }


}
