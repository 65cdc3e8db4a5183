/*
 * Renders progress rows whose operation type is "complete" as timeline entries that can carry a
 * description, attached images and a charge line. isForViewType routes through isCompleteType and
 * onBindViewHolder through bindProcessItem, so a subclass can reuse the layout and binding for
 * another type and then adjust the holder. ProcessViewHolder sets up a horizontal image list once
 * per holder. bind then sets, in order, the line colour, the images, the time, the finished or
 * unfinished styling, the fold controls, the payment text and finally the status label. Fold
 * clicks update progressFoldStatus on the bean and call the presenter's refreshList.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.workorder.adapter.WorkOrderListImageAdapter;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class ProcessProgressAdapter extends ItemDelegateBase {
    /**
     * Protected so subclasses can read resources for their own status text.
     */
    protected Context context;
    private WorkOrderProgressPresenter foldListener;

    @Override
    protected boolean isForViewType(Object items, int position) {
        // Unchecked cast: every row object must be a WorkOrderProgressBean.
        List<WorkOrderProgressBean> list = (List<WorkOrderProgressBean>) items;
        return isCompleteType(list, position);
    }


    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payLoads) {
        List<WorkOrderProgressBean> list = (List<WorkOrderProgressBean>) items;
        bindProcessItem(list, position, (ProcessViewHolder) holder, payLoads);

    }

    public ProcessProgressAdapter(Context context, WorkOrderProgressPresenter listener) {
        this.context = context;
        this.foldListener = listener;
    }

    protected boolean isCompleteType(List<WorkOrderProgressBean> list, int position) {
        // Exact, case-sensitive match; a null operation type throws NullPointerException.
        // Subclasses override this method to route other types into this layout.
        return list.get(position).getOperationType().equals("complete");

    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ProcessViewHolder(LayoutInflater.from(context).inflate(R.layout.item_work_order_progress_process, parent, false));
    }

    /**
     * Extension point. The default performs the full bind and ignores payloads; overrides add
     * their changes after calling it.
     */
    protected void bindProcessItem(List<WorkOrderProgressBean> list, int position, final ProcessViewHolder holder, List messages) {
        holder.bind(list, position);

    }

    class ProcessViewHolder extends RecyclerView.ViewHolder {
        private ImageView bottomLine;
        private ImageView tipIcon;
        private TextView timeText;
        private ImageView topLine;
        private TextView descText;
        private RecyclerView imageList;
        private TextView payMethodText;
        private TextView foldText;
        private LinearLayout omitLayout;
        private TextView omitNumText;
        private TextView statusText;
        /**
         * One image adapter per holder, reused across binds; only its data and click listener
         * change per row.
         */
        private final WorkOrderListImageAdapter imageAdapter;

        public ProcessViewHolder(View itemView) {
            super(itemView);
            bottomLine = itemView.findViewById(R.id.view_line_bottom);
            tipIcon = itemView.findViewById(R.id.iv_progress_tip);
            topLine = itemView.findViewById(R.id.view_line_top);
            descText = itemView.findViewById(R.id.tv_desc);
            omitNumText = itemView.findViewById(R.id.tv_omit_num);
            payMethodText = itemView.findViewById(R.id.tv_pay_method);
            imageList = itemView.findViewById(R.id.rv_imgs);
            timeText = itemView.findViewById(R.id.tv_time);
            omitLayout = itemView.findViewById(R.id.ll_omit);
            statusText = itemView.findViewById(R.id.tv_progress_status);
            imageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            imageAdapter = new WorkOrderListImageAdapter(context, R.layout.item_work_order_detail_image);
            imageList.setAdapter(imageAdapter);
            foldText = itemView.findViewById(R.id.tv_fold_progress);
            // The 4dp spacing is converted to pixels. It is added once here because each
            // addItemDecoration call stacks another decoration, so adding it in bind would widen
            // the gaps on every rebind.
            SpaceItemDecoration space = new SpaceItemDecoration(0, DisplayUtils.dip2px(context, 4f), false);
            imageList.addItemDecoration(space);
        }

        public void bind(List<WorkOrderProgressBean> list, int position) {
            final WorkOrderProgressBean progress = list.get(position);
            // Grey bottom line for both of the last two rows, unless the step is evaluated or
            // cancelled. In a 5-row list indices 3 and 4 qualify, though index 4's line is hidden
            // further down. Otherwise the line is dashed at index 1 while folded, and blue in
            // every other case.
            if (position >= list.size() - 2 && (!progress.isEvaluated() && !list.get(position).isCancled())) {
                setLineColor(1);
            } else {
                if (progress.progressFoldStatus == 2 && position == 1) {
                    setDashedLine();
                } else {
                    setLineColor(0);
                }
            }

            imageAdapter.setData(list.get(position).getAttachments(), "");
            imageAdapter.setOnImageClickListener(new WorkOrderListImageAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int position) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("data_preview_data", progress.getAttachments());
                    bundle.putBoolean("data_show_page", true);
                    bundle.putInt("data_current_position", position);
                    Router.open(Router.buildUrl(context, "community_choose_pic_preview", bundle));
                }
            });
            timeText.setText(WorkOrderTimeUtils.formatTime(context, progress.getOperationTime()));
            // A cancelled step always keeps the finished look. Otherwise only the last row gets
            // the flag, which switches to the unfinished icon and hint colour and hides the
            // description, images and time.
            if (progress.isCancled()) {
                setCancelledStyle(false, progress);
            } else {
                setCancelledStyle(position == list.size() - 1, progress);
            }

            // fold status: 1 = expanded, 2 = folded
            ClickHelper.setOnClickListener(omitLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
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
            // The last row has no connectors and, before the service-type check below, no payment
            // line.
            bottomLine.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
            topLine.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
            payMethodText.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
            // Payment codes 1, 3 and 5 map to the cash, Alipay and WeChat labels; any other code
            // leaves the label empty.
            String payMethod = "";
            if (progress.getPayMethod() == 1) {
                payMethod = context.getResources().getString(R.string.ty_community_work_order_payment_cash);
            } else if (progress.getPayMethod() == 3) {
                payMethod = context.getResources().getString(R.string.ty_community_work_order_payment_alipay);
            } else if (progress.getPayMethod() == 5) {
                payMethod = context.getResources().getString(R.string.ty_community_work_order_payment_weixin);
            }
            // This branch runs after the position-based visibility above, so it decides the charge
            // line's visibility for every row. The %t and %m markers are swapped by plain text
            // replacement, not format specifiers: the payment label goes into %t and the amount
            // into %m.
            if (progress.getServiceType() == 3) {
                payMethodText.setVisibility(View.VISIBLE);
                String template = context.getString(R.string.ty_community_work_order_charge_template).replace("%t", payMethod);
                payMethodText.setText(template.replace("%m", String.valueOf(progress.getPayAmount())));
            } else {
                payMethodText.setVisibility(View.GONE);
            }
            // Same fold protocol as the other progress rows: controls only at index 1 with a
            // non-zero status. Status 1 shows the fold button; status 2 shows the omitted-count
            // bar.
            if (position == 1 && progress.progressFoldStatus != 0) {
                if (progress.progressFoldStatus == 1) {
                    setFoldVisibility(false, true);
                } else {
                    setFoldVisibility(true, false);
                }
                omitNumText.setText(String.format(context.getResources().getString(R.string.ty_community_work_order_detail_log_count), progress.getFlodNum()));
            } else {
                setFoldVisibility(false, false);
            }
            // The completed label is written last, so a subclass that wants another label must set
            // it after this bind returns.
            statusText.setText(context.getResources().getString(R.string.ty_community_work_order_processing_completed));
        }

        public void setStatus(String text) {
            statusText.setText(text);
        }

        public void hidePayMethod() {
            payMethodText.setVisibility(View.GONE);
        }

        public void setFoldVisibility(boolean showOmit, boolean showFoldBtn) {
            omitLayout.setVisibility(showOmit ? View.VISIBLE : View.GONE);
            // INVISIBLE keeps the fold button's space reserved while the omit bar collapses fully.
            foldText.setVisibility(showFoldBtn ? View.VISIBLE : View.INVISIBLE);

        }

        public void setLineColor(int type) {
            // Type 0 selects the blue drawable; any other value selects grey.
            bottomLine.setImageResource(type == 0 ? R.drawable.shape_line_work_order_progress_blue : R.drawable.shape_line_work_order_progress_gray);
        }

        public void setDashedLine() {
            bottomLine.setImageResource(R.drawable.shape_work_order_progress_vertical_dash);
        }

        /**
         * bind passes true only for the last row of a step that isn't cancelled. The flag swaps
         * the icon, its background and the status colour together, and hides the description when
         * it is set or when the content is empty.
         */
        public void setCancelledStyle(boolean cancelled, WorkOrderProgressBean progress) {
            tipIcon.setImageResource(cancelled ? R.drawable.work_order_progress_unfinished : R.drawable.work_order_progress_finished);
            tipIcon.setBackgroundResource(cancelled ? R.drawable.bg_work_order_progress_tip_unselected : R.drawable.bg_work_order_progress_tip_selected);
            statusText.setTextColor(cancelled ? context.getResources().getColor(R.color.work_order_list_hint_text_color2) : context.getResources().getColor(R.color.work_order_list_normal_text_color));
            descText.setVisibility(cancelled || TextUtils.isEmpty(progress.getContent()) ? View.GONE : View.VISIBLE);
            descText.setText(progress.getContent());
            imageList.setVisibility(cancelled ? View.GONE : View.VISIBLE);
            timeText.setVisibility(cancelled ? View.GONE : View.VISIBLE);
        }
    }


}
