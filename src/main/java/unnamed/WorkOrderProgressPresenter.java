/*
 * Drives the work order progress screen: it loads the order detail, maps the order status to
 * header styling and builds the progress timeline shown by WorkOrderProgressAdapter.
 * getStatusInitBean must run before setProgressList, because it sets submitProgress and
 * progressStatus, which decide which trailing rows setProgressList appends. setProgressList edits
 * the list it is given in place, then shows it folded to four rows through refreshList when it has
 * more than four. setAdapter must be called before setProgressList or refreshList, since both
 * write to the adapter.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.bean.WorkOrderDetailInitBean;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderProgressView;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderProgressPresenter extends BasePresenter {

    private final IWorkOrderProgressView view;
    private final WorkOrderApi api;
    private final Context context;

    private WorkOrderProgressAdapter progressAdapter; //进度adapter
    private List<WorkOrderProgressBean> progressList;  // 进度数据源
    private List<WorkOrderProgressBean> displayList = new ArrayList<>();  // ui数据源
    private WorkOrderProgressBean submitProgress;   //当前状态对应、追加在列表末尾的进度项
    private int progressStatus; //该参数更新进度中的"重新造访"按钮状态


    public WorkOrderProgressPresenter(Context context,IWorkOrderProgressView view) {
        super(context);
        this.context = context;
        this.view =view;
        api = new WorkOrderApi();
    }

    public void loadOrderDetail(String projectId,String serviceOrderId){

        // Both callbacks hide the loading dialog, so it is cleared whatever the outcome.
        LoadingDialogHelper.show(context);
        api.getOrderDetail(projectId, serviceOrderId, new Business.ResultListener<WorkOrderBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, WorkOrderBean workOrderBean, String s) {
                handleFailure(businessResponse,workOrderBean,s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, WorkOrderBean workOrderBean, String s) {
                handleSuccess(businessResponse,workOrderBean,s);
            }

            public void handleFailure(BusinessResponse businessResponse, WorkOrderBean workOrderBean, String s) {
                LoadingDialogHelper.hide();
                // The error code and message are read from the response without a null check and
                // passed to the view.
                view.onLoadDetailFailed(businessResponse.errorCode,businessResponse.errorMsg);
            }

            public void handleSuccess(BusinessResponse businessResponse, WorkOrderBean workOrderBean, String s) {
                LoadingDialogHelper.hide();
                view.showOrderDetail(workOrderBean);
            }
        });

    }

    //复制到粘贴板
    public void copyOrderNo(String orderNo) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label; the toast shows for 1000 ms after the copy.
        ClipData clip = ClipData.newPlainText(null,orderNo);
        clipboard.setPrimaryClip(clip);
        LoadingDialogHelper.showToast(context, R.string.order_num_copy_success, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also calls the API object's onDestroy, so it ends together with the presenter.
        api.onDestroy();
    }

    //获取状态的对应初始化数据
    public WorkOrderDetailInitBean getStatusInitBean(String status) {
        // Each status pair shares the same styling, and showCancle is true only for the pending,
        // waiting and processing states. An unknown status returns a bean with default field
        // values and leaves submitProgress and progressStatus unchanged.
        WorkOrderDetailInitBean initBean = new WorkOrderDetailInitBean();

        switch (status){
            case "Pending":
            case "WaitingForDistribute":
                initBean.topBackground = R.color.work_order_list_undeal_normal_color;
                initBean.middleBackground = R.drawable.shape_work_order_detail_undeal_bg;
                initBean.showCancle = true;
                initBean.statusName = R.string.ty_community_work_order_category_appending;
                initBean.statusIcon = R.drawable.work_order_status_untreat;
                // Pending orders end the timeline with an unsubmit row, which
                // WorkOrderUnsubmitProgressDelegate draws in the appending state.
                submitProgress = new WorkOrderProgressBean();
                submitProgress.setOperationType("unsubmit");
                progressStatus = 1;
                break;
            case "Processing":
                initBean.topBackground = R.color.work_order_list_dealing_normal_color;
                initBean.middleBackground = R.drawable.shape_work_order_detail_dealing_bg;
                initBean.showCancle = true;
                initBean.statusName = R.string.ty_community_work_order_category_processing;
                initBean.statusIcon = R.drawable.work_order_status_dealing;
                submitProgress = new WorkOrderProgressBean();
                // Processing orders end with a complete row, which setProgressList appends after
                // its revisit checks.
                submitProgress.setOperationType("complete");
                progressStatus = 2;
                break;
            case "Completed":
            case "Closed":
                initBean.topBackground = R.color.work_order_list_finished_normal_color;
                initBean.middleBackground = R.drawable.shape_work_order_detail_finished_bg;
                initBean.showCancle = false;
                initBean.statusName = R.string.ty_community_work_order_flow_complete;
                initBean.statusIcon = R.drawable.work_order_status_finished;
                submitProgress = null;
                // progressStatus 3 makes setProgressList append a revisit row when the list does
                // not already end with one.
                progressStatus = 3;
                break;
            case "Cancelled":
            case "Discarded":
                initBean.topBackground = R.color.work_order_list_cancled_normal_color;
                initBean.middleBackground = R.drawable.shape_work_order_detail_cancled_bg;
                initBean.showCancle = false;
                initBean.statusName = R.string.ty_community_work_order_category_discard;
                initBean.statusIcon = R.drawable.work_order_status_cancled ;
                // Cancelled and discarded orders get no trailing row.
                submitProgress = null;
                progressStatus = 4;
                break;
            default:
                break;

        }
        return initBean;
    }



    /**
     * When folded, keeps the first two and the last two rows and skips the middle; for example,
     * with 7 rows indices 2 to 4 are skipped and 0, 1, 5 and 6 are shown, while 4 rows or fewer
     * lose nothing. Unfolded shows every row. displayList is cleared and reused, so the adapter
     * keeps the same list object.
     */
    public void refreshList(boolean isFolded){
        displayList.clear();
        if(isFolded){
            for (int i = 0; i < progressList.size(); i++) {
               if((i>1 && i<progressList.size()-2)){
                   continue;
               }
                displayList.add(progressList.get(i));
            }
        } else{
            displayList.addAll(progressList);
        }
        progressAdapter.setItems(displayList);
        progressAdapter.notifyDataSetChanged();
    }

    public void setAdapter(WorkOrderProgressAdapter adapter) {
        this.progressAdapter =adapter;
    }

    /**
     * get(size-1) is called below without a size check, so the list must hold at least one item.
     */
    public void setProgressList(List<WorkOrderProgressBean> list) {
        // 状态list，到底显示几条数据
        this.progressList = list;
        //显示电话图标
        for (int i = progressList.size()-1; i >= 0 ; i--) {
            // Scanning from the end gives the phone icon only to the last row that has a worker
            // phone number.
            if(!TextUtils.isEmpty(progressList.get(i).getWorkerPhoneNum())){
                progressList.get(i).setShowPhoneIcon(true);
                break;
            }
        }

        // 已经有了"重新造访"选项 直接设置true
        if(progressList.get(progressList.size()-1).getOperationType().equals("revisit")) {
            for (WorkOrderProgressBean item : progressList) {
                item.setEvaluated(true);
            }
        }

        //已经完成 显示"重新造访"选项，且状态为false
        if(!progressList.get(progressList.size()-1).getOperationType().equals("revisit")
                && progressStatus == 3){
            WorkOrderProgressBean item = new WorkOrderProgressBean();
            item.setOperationType("revisit");
            progressList.add(item);
            for (WorkOrderProgressBean progress : progressList) {
                progress.setEvaluated(false);
            }
        }


        // 待完成 显示 "重新造访"
        if(progressList.get(progressList.size()-1).getOperationType().equals("complete")){
            WorkOrderProgressBean item = new WorkOrderProgressBean();
            item.setOperationType("revisit");
            progressList.add(item);
        }
        // 追加当前状态对应的进度项
        if(submitProgress != null) {
            progressList.add(submitProgress);
        }

        // Above four rows, each item records fold status 2 and the hidden count size-4; for
        // example, 7 rows hide 3, which matches the 4 rows the folded view shows.
        if(progressList.size()>4){
            for (WorkOrderProgressBean item:progressList) {
                item.setProgressFoldStatus(2);
                item.setFlodNum(progressList.size()-4);
            }
            refreshList(true);
        }else{
            progressAdapter.setItems(progressList);
            progressAdapter.notifyDataSetChanged();
        }

    }
}
