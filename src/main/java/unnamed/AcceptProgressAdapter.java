/*
 * Renders work-order progress rows whose operation type is "accept" as timeline entries.
 * isForViewType matches rows through isAcceptType, onCreateViewHolder inflates the received-item
 * layout, and onBindViewHolder hands binding to AcceptViewHolder.bind through bindAcceptItem. bind
 * sets the connecting lines, status, time and worker text, the fold controls and the dial button.
 * Subclasses can change which rows match by overriding isAcceptType, and can restyle a row by
 * overriding bindAcceptItem, because both entry points go through them. Fold clicks write
 * progressFoldStatus on the row's bean and ask the presenter to refresh the list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class AcceptProgressAdapter extends ItemDelegateBase {
    private Context context;
    /**
     * Receives refreshList calls from the fold controls; a subclass in this package passes null
     * here and hides those controls.
     */
    private WorkOrderProgressPresenter foldListener;

    @Override
    protected boolean isForViewType(Object items, int position) {
        // Unchecked cast: every element must be a WorkOrderProgressBean, or a ClassCastException
        // is thrown when the element is read.
        List<WorkOrderProgressBean> list = (List<WorkOrderProgressBean>) items;
        return isAcceptType(list, position);
    }


    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payLoads) {
        List<WorkOrderProgressBean> list = (List<WorkOrderProgressBean>) items;
        bindAcceptItem(list, position, (AcceptViewHolder) holder, payLoads);
    }

    public AcceptProgressAdapter(Context context, WorkOrderProgressPresenter listener) {
        this.context = context;
        this.foldListener = listener;

    }

    protected boolean isAcceptType(List<WorkOrderProgressBean> list, int position) {
        // Exact, case-sensitive match, so a null operation type throws NullPointerException.
        // Subclasses override this method to claim other types, and isForViewType picks up the
        // override through virtual dispatch.
        return list.get(position).getOperationType().equals("accept");
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AcceptViewHolder(LayoutInflater.from(context).inflate(R.layout.item_work_order_progress_received, parent, false));
    }

    /**
     * Extension point. The default only delegates to the holder and ignores payloads, so every
     * bind is a full rebind.
     */
    protected void bindAcceptItem(List<WorkOrderProgressBean> list, int position, final AcceptViewHolder holder, List messages) {
        holder.bind(list, position);

    }

    class AcceptViewHolder extends RecyclerView.ViewHolder {
        private ImageView lineTop;
        private ImageView lineBottom;
        private ImageView tipIcon;
        private TextView statusText;
        private TextView foldText;
        private LinearLayout omitLayout;
        private TextView omitNumText;
        private TextView timeText;
        private TextView descText;
        private ImageView phoneIcon;
        private List<WorkOrderProgressBean> items;
        private int position;

        public AcceptViewHolder(View itemView) {
            super(itemView);

            lineTop = itemView.findViewById(R.id.view_line_top1);
            lineBottom = itemView.findViewById(R.id.view_line_bottom1);
            tipIcon = itemView.findViewById(R.id.iv_progress_tip);
            statusText = itemView.findViewById(R.id.tv_progress_status);
            omitLayout = itemView.findViewById(R.id.ll_omit);
            omitNumText = itemView.findViewById(R.id.tv_omit_num);
            timeText = itemView.findViewById(R.id.tv_time);
            descText = itemView.findViewById(R.id.tv_desc);
            phoneIcon = itemView.findViewById(R.id.iv_phone);
            foldText = itemView.findViewById(R.id.tv_fold_progress);

        }


        public void bind(List<WorkOrderProgressBean> list, int position) {
            this.items = list;
            this.position = position;
            final WorkOrderProgressBean progress = list.get(position);
            // Bottom line colour: grey for the second-to-last row when its step isn't cancelled
            // (in a 5-row list, the row at index 3). Dashed at index 1 while folded. Blue
            // otherwise.
            if (!progress.isCancled() && position == list.size() - 2) {
                setLineColor(1);
            } else {
                if (progress.progressFoldStatus == 2 && position == 1) {
                    setDashedLine();
                } else {
                    setLineColor(0);
                }
            }

            // The last row draws no connector above or below itself.
            lineBottom.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
            lineTop.setVisibility((position == list.size() - 1) ? View.GONE : View.VISIBLE);
            statusText.setText(context.getResources().getString(R.string.ty_community_work_order_flow_accept));
            timeText.setText(WorkOrderTimeUtils.formatTime(context, progress.getOperationTime()));
            descText.setText(context.getResources().getString(R.string.ty_community_work_order_detail_workname) + " " + progress.getWorkerName());
            // fold status: 1 = expanded, 2 = folded
            ClickHelper.setOnClickListener(omitLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // Expanding stores status 1 on the bean, so the next bind at index 1 shows the
                    // fold button instead of the omitted-count bar. refreshList gets false here
                    // and true when folding.
                    progress.progressFoldStatus = 1;
                    foldListener.refreshList(false);
                }
            });

            ClickHelper.setOnClickListener(foldText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    progress.progressFoldStatus = 2;
                    foldListener.refreshList(true);

                }
            });
            ClickHelper.setOnClickListener(phoneIcon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // ACTION_DIAL only opens the dialer with the worker's number filled in from a
                    // tel: URI. The user still places the call, so no call permission is involved.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + progress.getWorkerPhoneNum());
                    intent.setData(data);
                    context.startActivity(intent);
                }
            });
            // Fold controls appear only on the row at index 1, and only when its status is
            // non-zero. Status 1 shows the fold button and hides the count bar; status 2 does the
            // reverse. Every other row gets both hidden.
            if (position == 1 && progress.progressFoldStatus != 0) {
                if (progress.progressFoldStatus == 1) {
                    setFoldVisibility(false, true);
                }else{
                    setFoldVisibility(true, false);
                }
                // The omitted count from getFlodNum is inserted with String.format into the
                // localized template.
                omitNumText.setText(String.format(context.getResources().getString(R.string.ty_community_work_order_detail_log_count), progress.getFlodNum()));
            } else {
                setFoldVisibility(false, false);
            }

            setPhoneIconVisible(progress.isShowPhoneIcon());
        }


        /**
         * Lets a subclass replace the label that bind wrote; it must be called after bind.
         */
        public void setStatusRes(int res) {
            statusText.setText(context.getResources().getString(res));
        }

        public void setPhoneIconVisible(boolean visibility) {
            phoneIcon.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }


        public void setFoldVisibility(boolean showOmit, boolean showFoldBtn) {
            omitLayout.setVisibility(showOmit ? View.VISIBLE : View.GONE);
            // The fold button goes INVISIBLE rather than GONE, so it keeps its space while the
            // omit bar collapses fully.
            foldText.setVisibility(showFoldBtn ? View.VISIBLE : View.INVISIBLE);
        }

        public void setWorkerName(String name) {
            descText.setText(name);
        }

        /**
         * Type 0 selects the blue line drawable; any other value selects grey.
         */
        public void setLineColor(int type) {
            lineBottom.setImageResource(type == 0 ? R.drawable.shape_line_work_order_progress_blue : R.drawable.shape_line_work_order_progress_gray);
        }

        public void setDashedLine() {
            lineBottom.setImageResource(R.drawable.shape_work_order_progress_vertical_dash);
        }
    }
}
