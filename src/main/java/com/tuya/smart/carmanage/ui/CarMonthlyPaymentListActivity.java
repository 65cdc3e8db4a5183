package com.tuya.smart.carmanage.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.carmanage.entity.CarMonthlyPaymentBean;
import com.tuya.smart.carmanage.view.ICarMonthlyView;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.CarMonthlyAdapter;
import unnamed.CardActionListener;
import unnamed.EndlessScrollListener;
import unnamed.R;

/**
 * One car's monthly cards, 5 a page, ending with the add-card row that opens the pay page.
 * Extras: residentVehicleId, projectId.
 */
public class CarMonthlyPaymentListActivity extends BaseActivity implements ICarMonthlyView {
    private CardActionListener presenter;
    private CarMonthlyAdapter adapter;
    private EndlessScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_list_activity);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.car_monthly_card_list);
        presenter = new CardActionListener(this);
        presenter.setView(this);
        presenter.setIds(getIntent().getStringExtra("residentVehicleId"), getIntent().getStringExtra("projectId"));
        RecyclerView list = findViewById(R.id.rv_car_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarMonthlyAdapter(this, presenter);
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
    public void showPayments(List<CarMonthlyPaymentBean> items, boolean loadMore) {
        scrollListener.setLoading(false);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        scrollListener.setLoadMoreEnabled(hasMore);
    }
}
