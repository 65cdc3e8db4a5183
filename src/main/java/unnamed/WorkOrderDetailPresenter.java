/*
 * Loads a work order's details for the detail screen, opens the evaluation screen and passes
 * evaluation events on to the view. handleIntent must run first, because it stores the project and
 * service order ids that loadDetail and openEvaluation send. The constructor registers with the
 * SDK event bus and onDestroy unregisters, so onEventMainThread receives WorkOrderEvaluateEvent
 * only between the two. The view is attached later through setView and can still be null when an
 * event arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateEvent;
import com.tuya.smart.community.workorder.view.activity.MyEvaluationActivity;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderDetailView;
import com.tuya.smart.sdk.TuyaSdk;

public class WorkOrderDetailPresenter extends BasePresenter {
    Context context;
    WorkOrderApi api;
    IWorkOrderDetailView view;
    public WorkOrderDetailPresenter(Context context){
        this.context = context;
        api = new WorkOrderApi();
        // Each instance registered here must reach onDestroy, or the event bus keeps a reference
        // to it.
        TuyaSdk.getEventBus().register(this);
    }

    public void clearState(){

    }

    String projectId = "";
    String serviceNoId = "";
    /**
     * Missing extras become null and replace the empty-string defaults.
     */
    public void handleIntent(Intent intent){
        projectId = intent.getStringExtra("project_id");
        serviceNoId = intent.getStringExtra("service_no_id");
    }
    String orderId;
    public boolean canSubmitEvaluation(){
        return false;
    }

    public boolean canCancelOrder(){
        return false;
    }

    public String getTitle(){
        return "";
    }

    public void openEvaluation(){
        Intent intent = new Intent(context, MyEvaluationActivity.class);

        intent.putExtra("service_no_id",serviceNoId);
        intent.putExtra("project_id",projectId);
        // The context is cast to Activity, so this presenter must be built with an Activity to
        // open the evaluation screen; request code 0 identifies the returned result.
        ActivityStarter.startForResult((Activity)context,intent,0,false);
    }

    public void setView(IWorkOrderDetailView view){
        this.view = view;
    }

    public void loadDetail(){
        api.getOrderDetail(projectId, serviceNoId, new Business.ResultListener<WorkOrderBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, WorkOrderBean workOrderBean, String s) {
                handleFailure(businessResponse,workOrderBean,s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, WorkOrderBean workOrderBean, String s) {
                handleSuccess(businessResponse,workOrderBean,s);
            }

            public void handleFailure(BusinessResponse businessResponse, WorkOrderBean workOrderBean, String s) {

                // A toast appears only when the response and its message are non-null; any other
                // failure shows nothing.
                if(null!=businessResponse&&null!=businessResponse.getErrorMsg()){
                    ToastUtils.show(context,businessResponse.getErrorMsg());
                }
            }

            public void handleSuccess(BusinessResponse businessResponse, WorkOrderBean workOrderBean, String s) {

            }
        });
    }

    /**
     * Events for other orders are skipped by comparing service order ids; TextUtils.equals treats
     * two nulls as equal, so a presenter without an id matches an event without one.
     */
    public void onEventMainThread(WorkOrderEvaluateEvent event){
        if(TextUtils.equals(event.getServiceNoId(),serviceNoId)){
            if(null!=this.view){
                view.onOrderEvaluated();
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

}
