/*
 * Paged list of one car's monthly cards, built on CarPagedListActivity. onCreate sets up
 * CarMonthlyPresenter with the vehicle and project ids, builds the adapter around the presenter,
 * lets the base class set up the list and requests the first load. The base class's loadMore hook
 * is forwarded to the presenter, which reports back through showPayments.
 */
package com.tuya.smart.carmanage.ui;

import android.os.Bundle;

import com.tuya.smart.carmanage.entity.CarMonthlyPaymentBean;
import com.tuya.smart.carmanage.view.ICarMonthlyView;

import java.util.List;

import unnamed.CarMonthlyAdapter;
import unnamed.CarMonthlyPresenter;
import unnamed.R;

/**
 * One car's monthly cards, 5 a page, ending with the add-card row that opens the pay page.
 * Extras: residentVehicleId, projectId.
 */
public class CarMonthlyPaymentListActivity extends CarPagedListActivity implements ICarMonthlyView {
    private CarMonthlyPresenter presenter;
    private CarMonthlyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CarMonthlyPresenter(this);
        presenter.setView(this);
        presenter.setIds(getIntent().getStringExtra("residentVehicleId"), getIntent().getStringExtra("projectId"));
        adapter = new CarMonthlyAdapter(this, presenter);
        initPagedList(R.string.car_monthly_card_list, adapter);
        presenter.loadMore(false);
    }

    @Override
    protected void loadMore(boolean loadMore) {
        presenter.loadMore(loadMore);
    }

    @Override
    public void showPayments(List<CarMonthlyPaymentBean> items, boolean loadMore) {
        onPageLoaded();
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }
}
