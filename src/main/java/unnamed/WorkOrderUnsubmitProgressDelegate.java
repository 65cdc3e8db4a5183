/*
 * Renders the unsubmit row of the progress list with the create row's layout and binding, then
 * switches the holder to the appending state. It overrides the operation-type test to match
 * unsubmit, and the inherited isForViewType call path picks up that override.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class WorkOrderUnsubmitProgressDelegate extends WorkOrderCreateProgressDelegate {
    public WorkOrderUnsubmitProgressDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(Object item,int  position) {
        return isCreateOperation((List<WorkOrderProgressBean>)item,position);
    }

    @Override
    protected boolean isCreateOperation(List<WorkOrderProgressBean> progressList,int  position){
        // Matches only unsubmit rows, which WorkOrderProgressPresenter appends at the end of the
        // list for pending orders.
        return progressList.get(position).getOperationType().equals("unsubmit");
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    @Override
    protected void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List payloads) {
        bindItem((List<WorkOrderProgressBean>)item, position, holder, payloads);
    }

    @Override
    protected void bindItem(List<WorkOrderProgressBean> progressList, int position, RecyclerView.ViewHolder holder, List<Object> payloads){
        // The base binding runs first so that the appending text and hidden views set by
        // showAppendingState take effect over it.
        super.bindItem(progressList, position, holder, payloads);
        ((WorkOrderCreateProgressDelegate.CreateProgressViewHolder)holder).showAppendingState();
    }

}
