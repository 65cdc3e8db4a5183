/*
 * A singleton that implements the work order interface by forwarding each call to one
 * WorkOrderBusiness. Each method wraps the caller's result callback in a Business.ResultListener.
 * That listener passes a success result through unchanged and turns a failure into the response's
 * error code and message. Unlike VisualSpeakManager, it calls the callback without a null check,
 * so every caller must pass one.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrder;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.bean.WorkOrderBeanList;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateRequestBean;
import com.tuya.smart.community.workorder.bean.WorkOrderRequestBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.Map;

/**
 * 功能描述：工单
 */
public class WorkOrderManager implements ITuyaCommunityWorkOrder {

    /**
     * One business object serves the whole lifetime of the singleton, and every request goes
     * through it.
     */
    private WorkOrderBusiness business;

    /**
     * Private, so the instance held by WorkOrderSingletonHolder is the only one; it is built on
     * the first getInstance call.
     */
    private WorkOrderManager() {
        business = new WorkOrderBusiness();
    }

    static class WorkOrderSingletonHolder {
        private static final WorkOrderManager INSTANCE = new WorkOrderManager();
    }

    public static WorkOrderManager getInstance() {
        return WorkOrderSingletonHolder.INSTANCE;
    }

    @Override
    public void addWorkOrder(WorkOrderRequestBean workOrderRequestBean, final ITuyaCommunityResultCallback<Map<String,String>> resultCallback) {
        // The request bean goes straight to addOrder, which leaves out empty optional fields. On
        // success, the callback gets the server's string map.
        business.addOrder(workOrderRequestBean, new Business.ResultListener<Map<String,String>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Map<String,String> result, String apiName) {
                resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Map<String,String> result, String apiName) {
                resultCallback.onSuccess(result);
            }
        });
    }

    @Override
    public void getWorkOrderList(String projectId, String roomId, String status, int pageNo, int pageSize, final ITuyaCommunityResultCallback<WorkOrderBeanList> resultCallback) {
        // pageNo and pageSize go through unchanged, so the page numbering is whatever the server
        // applies to "pageNo".
        business.queryOrderPage(projectId, roomId, status, pageNo,pageSize,new Business.ResultListener<WorkOrderBeanList>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, WorkOrderBeanList result, String apiName) {
                resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, WorkOrderBeanList result, String apiName) {
                resultCallback.onSuccess(result);
            }
        });
    }

    @Override
    public void getWorkOrderDetail(String projectId, String serviceOrderId, final ITuyaCommunityResultCallback<WorkOrderBean> resultCallback) {
        // Resolves with the parsed WorkOrderBean for the given id, or with the error code and
        // message from the response.
        business.queryOrderDetail(projectId, serviceOrderId,new Business.ResultListener<WorkOrderBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, WorkOrderBean result, String apiName) {
                resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, WorkOrderBean result, String apiName) {
                resultCallback.onSuccess(result);
            }
        });
    }

    @Override
    public void deleteWorkOrder(String projectId, String serviceOrderId, final ITuyaCommunityResultCallback<WorkOrderBean> resultCallback) {
        // The callback type is WorkOrderBean, matching deleteOrder's parse type, while the id is
        // sent under "serviceOrderIds".
        business.deleteOrder(projectId, serviceOrderId,new Business.ResultListener<WorkOrderBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, WorkOrderBean result, String apiName) {
                resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, WorkOrderBean result, String apiName) {
                resultCallback.onSuccess(result);
            }
        });
    }

    @Override
    public void evaluateWorkOrder(WorkOrderEvaluateRequestBean workOrderEvaluateRequestBean, final ITuyaCommunityResultCallback<Map<String,String>> resultCallback) {
        // evaluateOrder posts every bean field, and success hands back the string map parsed by
        // asyncHashMap.
        business.evaluateOrder(workOrderEvaluateRequestBean, new Business.ResultListener<Map<String,String>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Map<String,String> result, String apiName) {
                resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Map<String,String> result, String apiName) {
                resultCallback.onSuccess(result);
            }
        });
    }
}
