/*
 * Lists gate-passage records page by page. onCreate gives the presenter this view and the two ids
 * from the intent, builds the list through initPagedList, and asks for the first page with
 * loadMore(false). Later pages are asked for by the scroll listener through loadMore(true). The
 * presenter answers through showRecords, showEmpty and the inherited setHasMore.
 */
package com.tuya.smart.carmanage.ui;

import android.os.Bundle;
import android.view.View;

import com.tuya.smart.carmanage.entity.PassRecordBean;
import com.tuya.smart.carmanage.view.IPassRecordView;

import java.util.List;

import unnamed.PassRecordAdapter;
import unnamed.PassRecordPresenter;
import unnamed.R;

/**
 * Gate passages of the project's cars, 10 a page. Extras: projectId, residentVehicleId.
 */
public class PassRecordActivity extends CarPagedListActivity implements IPassRecordView {
    private PassRecordPresenter presenter;
    private final PassRecordAdapter adapter = new PassRecordAdapter();
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PassRecordPresenter(this);
        // The view and the ids must be set before the first loadMore call below.
        presenter.setView(this);
        presenter.setIds(getIntent().getStringExtra("projectId"), getIntent().getStringExtra("residentVehicleId"));
        initPagedList(R.string.pass_record, adapter);
        // Looked up only after initPagedList, because that call sets the content view that holds
        // tv_empty.
        emptyView = findViewById(R.id.tv_empty);
        presenter.loadMore(false);
    }

    @Override
    protected void loadMore(boolean loadMore) {
        presenter.loadMore(loadMore);
    }

    @Override
    public void showRecords(List<PassRecordBean> records, boolean loadMore) {
        // Clears the scroll listener's loading state so that reaching the end again can ask for
        // the next page.
        onPageLoaded();
        adapter.setRecords(records, loadMore);
    }

    @Override
    public void showEmpty(boolean empty) {
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
