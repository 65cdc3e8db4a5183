package com.tuya.smart.carmanage.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import unnamed.BaseActivity;
import unnamed.EndlessScrollListener;
import unnamed.R;

/**
 * A paged car list (car_list_activity) under a toolbar with its title: scrolling to the end asks
 * loadMore(true) for the next page.
 */
abstract class CarPagedListActivity extends BaseActivity {
    private EndlessScrollListener scrollListener;

    protected void initPagedList(int titleId, RecyclerView.Adapter<?> adapter) {
        setContentView(R.layout.car_list_activity);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(titleId);
        RecyclerView list = findViewById(R.id.rv_car_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        scrollListener = new EndlessScrollListener(new WeakReference<Context>(this)) {
            @Override
            public void onLoadMore() {
                loadMore(true);
            }
        };
        list.addOnScrollListener(scrollListener);
    }

    protected abstract void loadMore(boolean loadMore);

    /** A page has arrived: the next one may be asked for. */
    protected void onPageLoaded() {
        scrollListener.setLoading(false);
    }

    public void setHasMore(boolean hasMore) {
        scrollListener.setLoadMoreEnabled(hasMore);
    }
}
