/*
 * Wraps the backend's work order endpoints as asynchronous calls. Each method builds ApiParams for
 * one endpoint name and version, marks the request as needing a session, adds POST fields, and
 * passes the expected result class and the caller's listener to asyncRequest. Results arrive in
 * the listener already parsed into that class.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.workorder.bean.CategoryResponseBean;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.bean.WorkOrderBeanList;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateRequestBean;
import com.tuya.smart.community.workorder.bean.WorkOrderInvalidResponseBean;
import com.tuya.smart.community.workorder.bean.WorkOrderRequestBean;

public class WorkOrderApi extends Business {




    /**
     * Optional fields are left out rather than sent empty: projectId and attachments when null or
     * empty, and each expiry date unless it is positive. roomId, orderContent, categoryId, region
     * and source are always sent; for example, a bean with expireStartDate 0 sends no
     * expireStartDate key at all.
     */
    public void createOrder(WorkOrderRequestBean bean,Business.ResultListener<String>  listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.service.order.add", "3.0");
        apiParams.setSessionRequire(true);
        if(!TextUtils.isEmpty(bean.getProjectId())){
            apiParams.putPostData("projectId",bean.getProjectId());
        }
        apiParams.putPostData("roomId",bean.getRoomId());
        apiParams.putPostData("orderContent",bean.getOrderContent());
        if(!TextUtils.isEmpty(bean.getAttachments())){
            apiParams.putPostData("attachments",bean.getAttachments());
        }
        if(bean.getExpireStartDate()>0){
            apiParams.putPostData("expireStartDate",bean.getExpireStartDate());
        }
        if(bean.getExpireEndDate()>0){
            apiParams.putPostData("expireEndDate",bean.getExpireEndDate());
        }
        apiParams.putPostData("categoryId",bean.getCategoryId());
        apiParams.putPostData("region",bean.getRegion());
        apiParams.putPostData("source",bean.getSource());
        asyncRequest(apiParams, String.class, listener);

    }

    /**
     * Pages hold a fixed 15 items, and pageNum is sent unchanged as pageNo, so the caller decides
     * where page numbering starts. type is sent under the status key.
     */
    public void queryOrders(String projectId,String roomId,String type,int pageNum, Business.ResultListener<WorkOrderBeanList>  listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.service.order.page", "3.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("roomId",roomId);
        apiParams.putPostData("status",type);
        //分页参数
        apiParams.putPostData("pageNo",pageNum);
        apiParams.putPostData("pageSize",15);
        asyncRequest(apiParams, WorkOrderBeanList.class, listener);
    }

    public void getOrderDetail(String projectId,String serviceOrderId, Business.ResultListener<WorkOrderBean>  listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.service.order.detail", "3.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("serviceOrderId",serviceOrderId);
        asyncRequest(apiParams, WorkOrderBean.class, listener);
    }

    /**
     * content is sent under the status key.
     */
    public void invalidOrder(String projectId,String serviceOrderId,String content, Business.ResultListener<WorkOrderInvalidResponseBean>  listener){

        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.service.order.invalid", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("serviceOrderId",serviceOrderId);
        apiParams.putPostData("status",content);
        asyncRequest(apiParams, WorkOrderInvalidResponseBean.class, listener);

    }

    /**
     * The listener receives the server's answer parsed as a Boolean.
     */
    public void evaluateOrder(WorkOrderEvaluateRequestBean bean, Business.ResultListener<Boolean>  listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.service.order.evaluate", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId",bean.getProjectId());
        apiParams.putPostData("serviceOrderId",bean.getServiceOrderId());
        apiParams.putPostData("content",bean.getContent());
        apiParams.putPostData("serviceEvaluate",bean.getServiceEvaluate());
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * CreateWorkOrderPresenter passes its stored project id and current region, so the categories
     * follow both.
     */
    public void getCategories(String projectId,int region, Business.ResultListener<CategoryResponseBean> listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.service.order.category.get", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("region",region);
        asyncRequest(apiParams, CategoryResponseBean.class, listener);
    }
}
