/*
 * Shows the user's evaluation of one work order. onCreate finds the views, then fetches the order
 * detail through WorkOrderApi using the project_id and service_no_id extras. On success, each
 * "revisit" progress entry fills the evaluation text, the time and both star bars. On failure, an
 * error dialog is shown whose confirm button does nothing. Until the response arrives, the star
 * bars show fixed starting scores.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;
import com.tuya.smart.community.workorder.weiget.StarLinearLayout;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.R;
import unnamed.WorkOrderApi;
import unnamed.WorkOrderTimeUtils;
import unnamed.BaseActivity;

public class MyEvaluationActivity extends BaseActivity {

    private TextView tvNickName;
    private TextView tvOrderTime;
    private SimpleDraweeView ivHeadPic;
    private TextView tvEvaluationContent;
    private RecyclerView rvEvaluationPics;
    private RelativeLayout rlReply;
    private TextView tvEstateReplyTime;
    private TextView tvEstateReplyContent;
    StarLinearLayout rbQuality, rbSpeed;
    WorkOrderApi api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluation);
        initViews();
        loadEvaluation();
        setTitle(R.string.work_order_my_evaluation);
    }

    private void initViews() {
        initToolbar();
        setTitle(R.string.work_order_my_evaluation);
        setDisplayHomeAsUpEnabled();

        tvNickName = findViewById(R.id.tv_nick_name);
        tvOrderTime = findViewById(R.id.tv_order_time);
        ivHeadPic = findViewById(R.id.iv_head_pic);
        tvEvaluationContent = findViewById(R.id.tv_evaluation_content);
        rvEvaluationPics = findViewById(R.id.rv_evaluation_pics);
        tvEstateReplyTime = findViewById(R.id.tv_estate_reply_time);
        tvEstateReplyContent = findViewById(R.id.tv_estate_reply_content);
        rlReply = findViewById(R.id.rl_reply);
        rbQuality = findViewById(R.id.rb_quality);
        rbSpeed = findViewById(R.id.rb_speed);

        // These scores are shown until the load replaces them, and they remain if the order has no
        // "revisit" entry.
        rbSpeed.setScore(4f);
        rbQuality.setScore(3f);
    }

    private void loadEvaluation() {
        api = new WorkOrderApi();
        String projectId = getIntent().getStringExtra("project_id");
        String orderId = getIntent().getStringExtra("service_no_id");
        api.getOrderDetail(projectId,orderId, new Business.ResultListener<WorkOrderBean>(){
            @Override
            public void onFailure(BusinessResponse businessResponse, WorkOrderBean workOrderBean, String errorMessage) {
                // Shows an empty title, the response's error message and a confirm action that
                // does nothing. The activity stays open.
                FamilyDialogUtils.showConfirmAndCancelDialog(
                        MyEvaluationActivity.this,
                        "",
                        businessResponse.getErrorMsg(),
                        new FamilyDialogUtils.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {

                            }
                        });
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, WorkOrderBean workOrderBean, String errorMessage) {
                onEvaluationLoaded(workOrderBean);
            }
        });
    }

    /**
     * The progress list must not be null. Each matching entry overwrites the views, so the last
     * "revisit" entry wins, and both ratings take the same getStars value.
     */
    private void onEvaluationLoaded(WorkOrderBean evaluationDetail) {
        // The evaluation is the order's "revisit" progress entry.
        for (WorkOrderProgressBean progress : evaluationDetail.getProgressList()) {
            if ("revisit".equals(progress.getOperationType())) {
                tvEvaluationContent.setText(progress.getEvaluation());
                tvOrderTime.setText(WorkOrderTimeUtils.formatDateTime(progress.getOperationTime()));
                rbQuality.setScore(progress.getStars());
                rbSpeed.setScore(progress.getStars());
            }
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
