/*
 * Renders progress rows of type "revisit" as the evaluation step of the timeline.
 * EvaluatedViewHolder.bind decides from isEvaluated and from whether the row is last. A done step
 * shows the finished icon, stars and time. The last, unevaluated row shows an evaluate button that
 * asks the evaluate presenter to open its dialog. Fold controls at index 1 follow the same expand
 * and fold steps as the other progress delegates: they write progressFoldStatus on the bean and
 * call refreshList on the progress presenter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;
import com.tuya.smart.community.workorder.weiget.StarLinearLayout;

import java.util.List;

public class RevisitProgressAdapter extends ItemDelegateBase {
    private Context context;
    /**
     * Receives the evaluate-button click.
     */
    private WorkOrderEvaluatePresenter actionListener;
    /**
     * Receives refreshList calls from the fold controls.
     */
    private WorkOrderProgressPresenter foldListener;


    @Override
    protected boolean isForViewType(Object items, int position) {
        List<WorkOrderProgressBean> list = (List<WorkOrderProgressBean>) items;
        return isRevisitType(list, position);
    }


    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payLoads) {
        List<WorkOrderProgressBean> list = (List<WorkOrderProgressBean>) items;
        bindRevisitItem(list, position, (EvaluatedViewHolder) holder, payLoads);
    }

    public RevisitProgressAdapter(Context context, WorkOrderEvaluatePresenter actionListener, WorkOrderProgressPresenter listener) {
        this.context = context;
        this.actionListener = actionListener;
        this.foldListener = listener;

    }

    protected boolean isRevisitType(List<WorkOrderProgressBean> list, int position) {
        // Exact, case-sensitive match; a null operation type throws NullPointerException.
        return list.get(position).getOperationType().equals("revisit");
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new EvaluatedViewHolder(LayoutInflater.from(context).inflate(R.layout.item_work_order_progress_evaluated, parent, false));
    }

    protected void bindRevisitItem(List<WorkOrderProgressBean> list, int position, final EvaluatedViewHolder holder, List messages) {
        holder.bind(list, position);

    }

    class EvaluatedViewHolder extends RecyclerView.ViewHolder {
        private final ImageView tipIcon;
        private final TextView statusText;
        private final TextView evaluationText;
        private final TextView descText;
        private final StarLinearLayout starLayout;
        private final TextView timeText;
        private final ImageView topLine;
        private final ImageView bottomLine;
        private final TextView foldText;
        private final LinearLayout omitLayout;
        private final TextView omitNumText;

        public EvaluatedViewHolder(View itemView) {
            super(itemView);
            tipIcon = itemView.findViewById(R.id.iv_progress_tip);
            statusText = itemView.findViewById(R.id.tv_progress_status);
            evaluationText = itemView.findViewById(R.id.tv_evaluation);
            descText = itemView.findViewById(R.id.tv_desc);
            starLayout = itemView.findViewById(R.id.sl_evaluation);
            timeText = itemView.findViewById(R.id.tv_time);
            topLine = itemView.findViewById(R.id.view_line_top);
            bottomLine = itemView.findViewById(R.id.view_line_bottom);
            foldText = itemView.findViewById(R.id.tv_fold_progress);
            omitLayout = itemView.findViewById(R.id.ll_omit);
            omitNumText = itemView.findViewById(R.id.tv_omit_num);


        }


        public void bind(List<WorkOrderProgressBean> list, int position) {
            final WorkOrderProgressBean progress = list.get(position);
            boolean isEvaluated = progress.isEvaluated();
            // A step counts as done when it is evaluated or when any later row exists. In a 4-row
            // list, rows 0 to 2 always show the finished icon, and row 3 shows it only once
            // evaluated.
            tipIcon.setImageResource(isEvaluated || position < list.size() - 1 ? R.drawable.work_order_progress_finished : R.drawable.work_order_progress_unfinished);
            tipIcon.setBackgroundResource(isEvaluated || position < list.size() - 1 ? R.drawable.bg_work_order_progress_tip_selected : R.drawable.bg_work_order_progress_tip_unselected);
            topLine.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
            bottomLine.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
            // The status colour depends only on isEvaluated, not on the row's position.
            statusText.setTextColor(isEvaluated ? context.getResources().getColor(R.color.work_order_list_normal_text_color) : context.getResources().getColor(R.color.work_order_list_hint_text_color2));
            // The evaluate button is the inverse of the done condition: visible only on the last
            // row while it is not evaluated.
            evaluationText.setVisibility(isEvaluated || position < list.size() - 1 ? View.GONE : View.VISIBLE);
            // The evaluation text is shown only when non-empty, independent of position.
            if (TextUtils.isEmpty(list.get(position).getEvaluation())) {
                descText.setVisibility(View.GONE);
            } else {
                descText.setVisibility(View.VISIBLE);
                descText.setText(list.get(position).getEvaluation());

            }


            // On the second-to-last row of a step that isn't cancelled, the line into the last row
            // is blue once evaluated and grey while pending. Otherwise it is dashed at index 1
            // while folded, and blue in every other case.
            if ((!progress.isCancled() && position == list.size() - 2)) {
                if (progress.isEvaluated()) {
                    setLineColor(0);
                } else {
                    setLineColor(1);
                }
            } else {
                if (progress.progressFoldStatus == 2 && position == 1) {
                    setDashedLine();
                } else {
                    setLineColor(0);
                }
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
            // Fold controls only at index 1 with a non-zero status. Status 1 shows the fold
            // button; status 2 shows the omitted-count bar with its count.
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

            // Stars and time appear exactly when the evaluate button is hidden, so the row shows
            // either the result or the prompt.
            starLayout.setVisibility(isEvaluated || position < list.size() - 1 ? View.VISIBLE : View.GONE);
            timeText.setVisibility(isEvaluated || position < list.size() - 1 ? View.VISIBLE : View.GONE);
            timeText.setText(WorkOrderTimeUtils.formatTime(context, progress.getOperationTime()));
            // The score is set even when the stars are hidden, so they are already filled when
            // they become visible.
            starLayout.setScore(progress.getStars());
            ClickHelper.setOnClickListener(evaluationText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // Passes -1 to showEvaluateDialog on the evaluate presenter.
                    actionListener.showEvaluateDialog(-1);

                }
            });
        }

        public void setFoldVisibility(boolean showOmit, boolean showFoldBtn) {
            omitLayout.setVisibility(showOmit ? View.VISIBLE : View.GONE);
            // INVISIBLE keeps the fold button's space while the omit bar collapses fully.
            foldText.setVisibility(showFoldBtn ? View.VISIBLE : View.INVISIBLE);

        }


        public void setLineColor(int type) {
            // Type 0 selects the blue drawable; any other value selects grey.
            bottomLine.setImageResource(type == 0 ? R.drawable.shape_line_work_order_progress_blue : R.drawable.shape_line_work_order_progress_gray);
        }

        public void setDashedLine() {
            bottomLine.setImageResource(R.drawable.shape_work_order_progress_vertical_dash);
        }
    }
}
