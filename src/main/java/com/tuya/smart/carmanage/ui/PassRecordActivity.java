package com.tuya.smart.carmanage.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.carmanage.entity.PassRecordBean;
import com.tuya.smart.carmanage.view.IPassRecordView;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.EndlessScrollListener;
import unnamed.PassRecordAdapter;
import unnamed.PassRecordPresenter;
import unnamed.R;

/**
 * Gate passages of the project's cars, 10 a page. Extras: projectId, residentVehicleId.
 */
public class PassRecordActivity extends BaseActivity implements IPassRecordView {
    private PassRecordPresenter presenter;
    private final PassRecordAdapter adapter = new PassRecordAdapter();
    private EndlessScrollListener scrollListener;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_list_activity);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.pass_record);
        emptyView = findViewById(R.id.tv_empty);
        presenter = new PassRecordPresenter(this);
        presenter.setView(this);
        presenter.setIds(getIntent().getStringExtra("projectId"), getIntent().getStringExtra("residentVehicleId"));
        RecyclerView list = findViewById(R.id.rv_car_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        scrollListener = new EndlessScrollListener(new WeakReference<android.content.Context>(this)) {
            @Override
            public void onLoadMore() {
                presenter.loadMore(true);
            }
        };
        list.addOnScrollListener(scrollListener);
        presenter.loadMore(false);
    }

    @Override
    public void showRecords(List<PassRecordBean> records, boolean loadMore) {
        scrollListener.setLoading(false);
        adapter.setRecords(records, loadMore);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        scrollListener.setLoadMoreEnabled(hasMore);
    }

    @Override
    public void showEmpty(boolean empty) {
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
