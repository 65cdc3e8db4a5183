package com.tuya.community.visitor.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.privirel.shequ.R;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.visitor.bean.VisitorRecord;

import unnamed.BaseActivity;
import unnamed.CommunitySdk;
import unnamed.ToastUtils;
import unnamed.WorkOrderTimeUtils;

/**
 * One visitor's pass (extra visitor_id): name, time of the visit and the pass code that the
 * visitor shows at the gate.
 */
public class VisitorQRInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_qr_info);
        initToolbar();
        setTitle(R.string.ty_community_visitor_pass);
        setDisplayHomeAsUpEnabled();
        CommunitySdk.getVisitor().getVisitorInfo(getIntent().getStringExtra("visitor_id"), new ITuyaCommunityResultCallback<VisitorRecord>() {
            @Override
            public void onSuccess(VisitorRecord record) {
                ((TextView) findViewById(R.id.visitor_qr_name)).setText(record.getName());
                ((TextView) findViewById(R.id.visitor_qr_time)).setText(WorkOrderTimeUtils.formatDateMillis(record.getVisitorTime(), "yyyy-MM-dd HH:mm"));
                ((TextView) findViewById(R.id.visitor_qr_code)).setText(record.getPassCode());
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ToastUtils.showToast(VisitorQRInfoActivity.this, errorMessage);
            }
        });
    }
}
