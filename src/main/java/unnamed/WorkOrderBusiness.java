/*
 * Builds the server requests for service work orders: create, page through, read one, delete and
 * evaluate. Each method names its API at version 1.0, marks it as needing a session, and posts
 * fields from its arguments or request bean. It then passes the request and the listener to an
 * inherited async helper. Create and evaluate use asyncHashMap with String values, so their result
 * is a string map; the other three parse into a work order bean or a page bean.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.bean.WorkOrderBeanList;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateRequestBean;
import com.tuya.smart.community.workorder.bean.WorkOrderRequestBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.Map;

public class WorkOrderBusiness extends Business {

    public void addOrder(WorkOrderRequestBean requestBean, final ResultListener<Map<String,String>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.service.order.add", "1.0");
        params.setSessionRequire(true);
        // Optional fields are posted only when present. An empty projectId or attachments string
        // is left out, and each date is sent only when greater than 0, so an unset date of 0 is
        // omitted.
        if(!TextUtils.isEmpty(requestBean.getProjectId())) {
            params.putPostData("projectId", requestBean.getProjectId());
        }
        // roomId, orderContent and category are posted whatever their value, including null or
        // empty.
        params.putPostData("roomId", requestBean.getRoomId());
        params.putPostData("orderContent", requestBean.getOrderContent());
        if(!TextUtils.isEmpty(requestBean.getAttachments())) {
            params.putPostData("attachments", requestBean.getAttachments());
        }
        if (requestBean.getExpireStartDate() > 0) {
            params.putPostData("expireStartDate", requestBean.getExpireStartDate());
        }
        if (requestBean.getExpireEndDate() > 0) {
            params.putPostData("expireEndDate", requestBean.getExpireEndDate());
        }
        params.putPostData("category", requestBean.getCategory());
        asyncHashMap(params, String.class,listener);
    }

    public void queryOrderPage(String projectId, String roomId, String status, int pageNo, int pageSize, final ResultListener<WorkOrderBeanList> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.service.order.page", "1.0");
        params.setSessionRequire(true);
        params.putPostData("projectId", projectId);
        params.putPostData("roomId", roomId);
        params.putPostData("status", status);
        // pageNo and pageSize are passed through as given, with no range check here.
        params.putPostData("pageNo", pageNo);
        params.putPostData("pageSize", pageSize);
        asyncRequest(params, WorkOrderBeanList.class,listener);
    }

    public void queryOrderDetail(String projectId, String serviceOrderId, final ResultListener<WorkOrderBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.service.order.detail", "1.0");
        params.setSessionRequire(true);
        params.putPostData("projectId", projectId);
        params.putPostData("serviceOrderId", serviceOrderId);
        asyncRequest(params, WorkOrderBean.class,listener);
    }

    public void deleteOrder(String projectId, String serviceOrderId, final ResultListener<WorkOrderBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.service.order.delete", "1.0");
        params.setSessionRequire(true);
        params.putPostData("projectId", projectId);
        // The single id is posted under the plural key "serviceOrderIds".
        params.putPostData("serviceOrderIds", serviceOrderId);
        asyncRequest(params, WorkOrderBean.class,listener);
    }

    public void evaluateOrder(WorkOrderEvaluateRequestBean bean, final ResultListener<Map<String,String>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.service.order.evaluate", "1.0");
        params.setSessionRequire(true);
        params.putPostData("projectId", bean.getProjectId());
        params.putPostData("serviceOrderId", bean.getServiceOrderId());
        params.putPostData("content", bean.getContent());
        params.putPostData("serviceQuality", bean.getServiceQuality());
        params.putPostData("serviceSpeed", bean.getServiceSpeed());
        // Unlike addOrder, every evaluation field is posted, including an empty attachments value.
        params.putPostData("attachments", bean.getAttachments());
        asyncHashMap(params, String.class,listener);
    }

}
