/*
 * Shows one work order. start() puts the project, order id and status into the intent, and
 * onCreate reads the ids and wires four presenters. progressPresenter.loadOrderDetail then fetches
 * the order and answers through showOrderDetail or onLoadDetailFailed. showOrderDetail fills the
 * status header, the texts and the pictures, then hands the progress list to the presenter that
 * owns the timeline adapter. Copy, cancel and evaluation clicks go to the progress, invalid and
 * detail presenters, and each reload reuses the two stored ids.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.workorder.adapter.WorkOrderListImageAdapter;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.bean.WorkOrderDetailInitBean;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderDetailView;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderProgressView;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderEvaluateView;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderInvalidView;


import unnamed.BaseActivity;
import unnamed.R;
import unnamed.ToastUtils;
import unnamed.WorkOrderDetailPresenter;
import unnamed.WorkOrderEvaluatePresenter;
import unnamed.WorkOrderInvalidPresenter;
import unnamed.WorkOrderProgressAdapter;
import unnamed.WorkOrderProgressPresenter;

/**
 * 工单详情: status header, order number (copy), content and pictures, the progress timeline, and
 * the actions cancel (pending or processing orders) and evaluate (from the timeline's last row).
 * Any change to the order reloads it.
 */
public class WorkOrderDetailActivity extends BaseActivity implements IWorkOrderProgressView, IWorkOrderEvaluateView,
        IWorkOrderInvalidView, IWorkOrderDetailView, View.OnClickListener {

    /**
     * Read once from the intent in onCreate and reused for every reload, copy and cancel on this
     * page.
     */
    private String projectId;
    private String serviceOrderId;
    private WorkOrderProgressPresenter progressPresenter;
    private WorkOrderEvaluatePresenter evaluatePresenter;
    private WorkOrderInvalidPresenter invalidPresenter;
    private WorkOrderDetailPresenter detailPresenter;
    private WorkOrderListImageAdapter imageAdapter;
    private TextView tvCancel;
    private TextView tvMyEvaluation;

    /**
     * The status extra is not read here; it travels inside the intent that onCreate passes whole
     * to detailPresenter.handleIntent.
     */
    public static void start(Context context, String projectId, String serviceOrderId, String status) {
        Intent intent = new Intent(context, WorkOrderDetailActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("service_no_id", serviceOrderId);
        intent.putExtra("status", status);
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_detail);
        initToolbar();
        setTitle(R.string.work_order_detail_title);
        setDisplayHomeAsUpEnabled();
        // The keys must match those written by start(); an intent built any other way leaves both
        // ids null.
        projectId = getIntent().getStringExtra("project_id");
        serviceOrderId = getIntent().getStringExtra("service_no_id");

        progressPresenter = new WorkOrderProgressPresenter(this, this);
        evaluatePresenter = new WorkOrderEvaluatePresenter(this, this);
        // The evaluate presenter gets the ids now, before it is handed to the progress adapter
        // that uses it.
        evaluatePresenter.setOrderIds(projectId, serviceOrderId);
        invalidPresenter = new WorkOrderInvalidPresenter(this, this);
        detailPresenter = new WorkOrderDetailPresenter(this);
        // The detail presenter reads the launch intent before its view is attached.
        detailPresenter.handleIntent(getIntent());
        detailPresenter.setView(this);

        RecyclerView rvProgress = findViewById(R.id.rv_progress);
        rvProgress.setLayoutManager(new LinearLayoutManager(this));
        WorkOrderProgressAdapter adapter = new WorkOrderProgressAdapter(this, progressPresenter, evaluatePresenter);
        // Registering the adapter with the presenter is what lets setProgressList in
        // showOrderDetail fill this timeline.
        progressPresenter.setAdapter(adapter);
        rvProgress.setAdapter(adapter);

        RecyclerView rvPics = findViewById(R.id.rv_order_pics);
        rvPics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new WorkOrderListImageAdapter(this, R.layout.item_work_order_detail_image);
        rvPics.setAdapter(imageAdapter);

        ((TextView) findViewById(R.id.tv_order_no)).setText(serviceOrderId);
        tvCancel = findViewById(R.id.tv_cancel_order);
        tvMyEvaluation = findViewById(R.id.tv_my_evaluation);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvMyEvaluation.setOnClickListener(this);
        // First load; the result arrives later in showOrderDetail or onLoadDetailFailed.
        progressPresenter.loadOrderDetail(projectId, serviceOrderId);
    }

    @Override
    public void showOrderDetail(final WorkOrderBean bean) {
        // The header must be resolved before the timeline, which appends the status's own row.
        WorkOrderDetailInitBean init = progressPresenter.getStatusInitBean(bean.getStatus());
        findViewById(R.id.ll_status_top).setBackgroundResource(init.topBackground);
        findViewById(R.id.ll_order_info).setBackgroundResource(init.middleBackground);
        ((ImageView) findViewById(R.id.iv_status_icon)).setImageResource(init.statusIcon);
        ((TextView) findViewById(R.id.tv_status_name)).setText(init.statusName);
        // Cancel follows the status's init bean, while the evaluation entry shows only for the
        // exact, case-sensitive status "Closed"; a null status hides it.
        tvCancel.setVisibility(init.showCancle ? View.VISIBLE : View.GONE);
        tvMyEvaluation.setVisibility("Closed".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_order_category)).setText(bean.getCategoryName());
        ((TextView) findViewById(R.id.tv_order_content)).setText(bean.getOrderContent());
        imageAdapter.setData(bean.getAttachments(), "");
        // A new listener is set on every reload and replaces the old one, so a click always
        // indexes into the attachments of the latest bean.
        imageAdapter.setOnImageClickListener(new WorkOrderListImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                Intent intent = new Intent(WorkOrderDetailActivity.this, ViewLargerPicActivity.class);
                intent.putExtra("PicUrl", bean.getAttachments().get(position));
                startActivity(intent);
            }
        });
        // Placed last, after the header has been filled.
        progressPresenter.setProgressList(bean.getProgressList());
    }

    @Override
    public void onLoadDetailFailed(String code, String msg) {
        // A failed load only shows the message; whatever the page already displays stays as it
        // was.
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.tv_copy) {
            progressPresenter.copyOrderNo(serviceOrderId);
        } else if (v.getId() == R.id.tv_cancel_order) {
            // The invalid presenter takes the project and order id, with null passed as its middle
            // argument.
            invalidPresenter.confirmDiscard(projectId, null, serviceOrderId);
        } else if (v.getId() == R.id.tv_my_evaluation) {
            // The evaluation click goes to the detail presenter, which received the launch intent
            // in onCreate.
            detailPresenter.openEvaluation();
        }
    }

    /** The presenters post a change event for evaluate and discard; it arrives here and reloads. */
    @Override
    public void onOrderEvaluated() {
        // Runs the same load as onCreate with the stored ids, so the header, pictures and timeline
        // are all rebuilt.
        progressPresenter.loadOrderDetail(projectId, serviceOrderId);
    }

    @Override
    public void onEvaluateFailure(String code, String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Left empty; the page is refreshed through onOrderEvaluated.
     */
    @Override
    public void onEvaluateSuccess() {
    }

    @Override
    public void onInvalidFailure(String code, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onInvalidSuccess(boolean result) {
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the progress and detail presenters are released here.
        progressPresenter.onDestroy();
        detailPresenter.onDestroy();
    }
}
