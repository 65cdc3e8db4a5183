/*
 * Lists the house's visitor records for one mode. onCreate reads mode, title, project_id and
 * room_id from the intent, sets the mode on VisitorRecordAdapter and attaches it to the list. It
 * then asks the visitor service for that mode's records: success hands them to the adapter and
 * redraws, failure toasts the message.
 */
package com.tuya.community.visitor.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privirel.shequ.R;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.visitor.bean.VisitorRecord;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CommunitySdk;
import unnamed.ToastUtils;
import unnamed.VisitorRecordAdapter;

/**
 * The house's visitor records in one mode (0 not visited, 1 visited); a tap opens the visitor's
 * pass.
 */
public class VisitorRecordActivity extends BaseActivity {
    private VisitorRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the visitor main page's layout, which provides the visitor_list RecyclerView
        // found below.
        setContentView(R.layout.activity_visitor_list);
        initToolbar();
        setTitle(getIntent().getStringExtra("title"));
        setDisplayHomeAsUpEnabled();
        // A missing mode extra falls back to 0, and this one value feeds both the adapter and the
        // request, so the two always agree.
        int mode = getIntent().getIntExtra("mode", 0);
        adapter = new VisitorRecordAdapter(this);
        adapter.setMode(mode);
        RecyclerView list = findViewById(R.id.visitor_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        CommunitySdk.getVisitor().getVisitorRecords(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("room_id"), mode,
                new ITuyaCommunityResultCallback<ArrayList<VisitorRecord>>() {
                    @Override
                    public void onSuccess(ArrayList<VisitorRecord> result) {
                        adapter.setRecords(result, false);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        ToastUtils.showToast(VisitorRecordActivity.this, errorMessage);
                    }
                });
    }
}
