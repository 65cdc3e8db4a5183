/*
 * Builds and submits a new work order for the room named in the launching intent. handleIntent
 * stores the project and room ids. submitOrder has fillRequest put those ids, the source, the
 * region and the view's text and picture ids onto the caller's bean, then sends it through
 * WorkOrderApi while a loading dialog is shown. Both callbacks hide the dialog: success hands the
 * server's string result to the view, and a failure that carries a message shows it in a confirm
 * dialog. loadCategories reads the same stored project id and region.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.common.model.choose_pic.ChoosePicManager;
import com.tuya.smart.community.workorder.bean.CategoryResponseBean;
import com.tuya.smart.community.workorder.bean.WorkOrderRequestBean;
import com.tuya.smart.community.workorder.view.viewinterface.ICreateWorkOrderView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class CreateWorkOrderPresenter extends BasePresenter {

    Activity activity;
    ChoosePicManager picManager;
    WorkOrderApi api;
    ICreateWorkOrderView view;
    public String projectId="";
    public String roomId="";
    /**
     * Default region sent with orders and category queries until setRegion replaces it.
     */
    public int region = 3;
    int selectedIndex = -1;
    int previousIndex = -1;


    public CreateWorkOrderPresenter(Activity activity,ICreateWorkOrderView  view) {
        this.activity = activity;
        picManager = new ChoosePicManager(activity);
        api = new WorkOrderApi();
        this.view = view;
    }

    /**
     * getStringExtra yields null for an absent extra, so a launch without room_id leaves roomId
     * null and fillRequest will then refuse to build a request.
     */
    public void handleIntent(Intent intent){
        projectId = intent.getStringExtra("project_id");
        roomId = intent.getStringExtra("room_id");
        if(null==view){
            return;
        }
    }


    public void submitOrder(WorkOrderRequestBean bean){

        // A null result means no room is known, so nothing is sent and no dialog appears.
        WorkOrderRequestBean requestBean =fillRequest(bean);
        if(null==requestBean){
            return;
        }
        // The loading dialog and the error dialog both need a live activity, so a missing,
        // finishing or destroyed one ends the submit before any request is made.
        if(null==activity||(activity!=null&&(activity.isFinishing() || activity.isDestroyed()))){
            return;
        }
        LoadingDialogHelper.show(activity);
        api.createOrder(requestBean, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String result, String apiName) {
                handleFailure(businessResponse,result,apiName);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String result, String apiName) {
                handleSuccess(businessResponse,result,apiName);
            }

            public void handleFailure(BusinessResponse businessResponse, String result, String apiName) {
                LoadingDialogHelper.hide();
                // A null response or an empty message only hides the loading dialog and shows
                // nothing else.
                if(null!=businessResponse&&!TextUtils.isEmpty(businessResponse.getErrorMsg())){
                    FamilyDialogUtils.showConfirmAndCancelDialog(activity,"",businessResponse.getErrorMsg(),new FamilyDialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {

                        }
                    });
                }
            }

            public void handleSuccess(BusinessResponse businessResponse, String result, String apiName) {
              LoadingDialogHelper.hide();
              view.onSubmitSuccess(result);
            }
        });
    }

    /**
     * Fills in and returns the caller's own bean, or returns null without touching it when roomId
     * is null or empty. Source is fixed at 1 and region comes from the field, so setRegion must
     * run first for a non-default region.
     */
    public WorkOrderRequestBean fillRequest(WorkOrderRequestBean bean){

        if(TextUtils.isEmpty(roomId)){
            return null;
        }
        bean.setProjectId(projectId);
        bean.setRoomId(roomId);
        bean.setSource(1);
        bean.setRegion(region);
        if(view!=null){
            bean.setOrderContent(view.getContent());
            // Attachments are set only when the view reports picture ids; otherwise the bean keeps
            // its previous value, and WorkOrderApi leaves the field out when it is empty.
            String attachs = getPictures();
            if(!TextUtils.isEmpty(attachs)){
                bean.setAttachments(attachs);
            }
        }
        return  bean;
    }

    /**
     * Reads the view directly; fillRequest calls this only after checking that the view is
     * non-null.
     */
    protected String getPictures(){
        return this.view.getPicTmpFileIds();
    }

    /**
     * Categories are scoped by the stored projectId and region, so a call before handleIntent
     * sends the empty default project id.
     */
    public void loadCategories(Business.ResultListener<CategoryResponseBean> listener){
        api.getCategories(projectId,region,listener);
    }
    public void setRegion(int region){
        this.region = region;
    }
}
