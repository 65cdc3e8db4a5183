/*
 * Renders the progress-list row whose operation type is create, as one delegate of the progress
 * adapter. isForViewType selects rows by the operation type at the given position,
 * onCreateViewHolder inflates the submit-order row layout, and bindItem passes the row's bean, the
 * list size and the position to the holder. The holder sets the colour of the connecting line, the
 * formatted time, and a tip icon that marks the last row as unfinished.
 * WorkOrderUnsubmitProgressDelegate reuses this class by overriding the type test and adding the
 * appending state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class WorkOrderCreateProgressDelegate extends ItemDelegateBase{

    private Context context;

    public WorkOrderCreateProgressDelegate(Context context) {
        this.context = context;
    }

    @Override
    protected boolean isForViewType(Object item,int  position) {
        // The adapter passes the whole list as item, so the cast and index lookup expect a List of
        // WorkOrderProgressBean, and a null operation type would throw in equals.
        return isCreateOperation((List<WorkOrderProgressBean>)item,position);
    }

    /**
     * The unsubmit delegate overrides this, and its isForViewType calls the override, so each
     * delegate matches only its own operation type.
     */
    protected boolean isCreateOperation(List<WorkOrderProgressBean> progressList,int  position){
        return progressList.get(position).getOperationType().equals("create");
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CreateProgressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_work_order_progress_submit_orders, parent, false));
    }

    @Override
    protected void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List payloads) {
        bindItem((List<WorkOrderProgressBean>)item, position, holder, payloads);
    }

    /**
     * Passing the list size and position lets the holder tell whether this row is the last one.
     */
    protected void bindItem(List<WorkOrderProgressBean> progressList, int position, RecyclerView.ViewHolder holder, List<Object> payloads){
        ((WorkOrderCreateProgressDelegate.CreateProgressViewHolder)holder).bind(progressList.get(position),progressList.size(),position);
    }






    class CreateProgressViewHolder extends RecyclerView.ViewHolder{

        private View lineTopView;
        private View lineBottomView;
        private TextView statusText;
        private TextView timeText;
        private ImageView tipIcon;

        public CreateProgressViewHolder(View itemView) {
            super(itemView);
            lineTopView = itemView.findViewById(R.id.view_line_top);
            lineBottomView =itemView.findViewById(R.id.view_line_bottom);
            statusText =itemView.findViewById(R.id.tv_progress_status);
            timeText=itemView.findViewById(R.id.tv_time);
            tipIcon =itemView.findViewById(R.id.iv_progress_tip);
        }

        public void bind(WorkOrderProgressBean data, int listSize, int position) {
            // The bottom line uses the dealing colour when there are more than two rows or the
            // order is cancelled, and the grey colour otherwise; for example, a two-row list that
            // is not cancelled gets grey.
            lineBottomView.setBackgroundColor(context.getResources().getColor((listSize>2|| data.isCancled()) ? R.color.work_order_list_dealing_normal_color :R.color.work_order_CCCDD1));
            timeText.setText(WorkOrderTimeUtils.formatTime(context,data.getOperationTime()));
            // Only the last row gets the unfinished icon and the unselected background; in a
            // three-row list that is position 2.
            tipIcon.setImageResource(position==listSize-1 ? R.drawable.work_order_progress_unfinished : R.drawable.work_order_progress_finished);
            tipIcon.setBackgroundResource(position==listSize-1 ? R.drawable.bg_work_order_progress_tip_unselected : R.drawable.bg_work_order_progress_tip_selected);
        }

        /**
         * Called after bind for unsubmit rows: it replaces the status text and its colour and
         * hides both lines and the time.
         */
        public void showAppendingState(){
            statusText.setText(context.getResources().getString(R.string.ty_community_work_order_category_appending));
            statusText.setTextColor(context.getResources().getColor(R.color.work_order_list_hint_text_color2));
            lineBottomView.setVisibility(View.GONE);
            lineTopView.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
        }


    }
}
