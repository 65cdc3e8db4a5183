/*
 * Shows a scrollable list of recommendation entries for one project, loaded through a presenter
 * that calls back into this activity's view methods. Creation builds the views, adapter,
 * pull-to-refresh and endless-scroll hooks, then asks for a first load. Pull-to-refresh passes
 * false to the presenter and scrolling to the end passes true. Each presenter callback fills or
 * clears the list, then resets the spinner, the loading flag and the load-more state in one place.
 */
package com.tuya.smart.community.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tuya.smart.community.home.entity.RecommendBean;
import com.tuya.smart.community.home.view.IRecommendView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.RecommendAdapter;
import unnamed.RecommendPresenter;
import androidx.core.content.ContextCompat;
import unnamed.EndlessScrollListener;
import unnamed.SpaceItemDecoration;
import unnamed.BaseActivity;

/**
 * 推荐信息页面
 */
public class RecommendActivity extends BaseActivity implements IRecommendView {

    private RecyclerView recyclerView;
    private RecommendAdapter adapter;
    private List<RecommendBean> recommendList;
    private RecommendPresenter presenter;
    private String projectId;
    private SwipeRefreshLayout refreshLayout;
    private EndlessScrollListener paginationListener;
    private LinearLayout emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        initToolbar();
        initTitle();
        initViews();
        // Must follow initViews, which creates the presenter; calling it earlier would dereference
        // a null field.
        this.presenter.loadRecommendations(false);
    }

    private void initViews() {
        // Null when the intent lacks the extra, and it is forwarded unchecked to both the
        // presenter and the adapter.
        this.projectId = getIntent().getStringExtra("projectId");
        this.recyclerView = findViewById(R.id.rv_recommend);
        this.emptyView = findViewById(R.id.ll_empty);

        this.presenter = new RecommendPresenter(this, this);
        this.presenter.setCommunityId(this.projectId);
        this.recommendList = new ArrayList<>();
        this.adapter = new RecommendAdapter(this, this.recommendList);
        this.adapter.setProjectId(this.projectId);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(ContextCompat.getColor(this, R.color.transparent), 10, 0, -1));
        this.recyclerView.setAdapter(adapter);
        this.refreshLayout = findViewById(R.id.refresh_message);
        this.refreshLayout.setEnabled(true);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RecommendActivity.this.presenter.loadRecommendations(false);
            }
        });
        // Takes the activity only through a weak reference; its loading flag and enabled state are
        // reset by updateViewState after every callback.
        this.paginationListener = new EndlessScrollListener(new WeakReference<>(this)) {
            @Override
            public void onLoadMore() {
                RecommendActivity.this.presenter.loadRecommendations(true);
            }
        };
        this.recyclerView.addOnScrollListener(this.paginationListener);
    }


    private void initTitle() {
        setTitle(getString(R.string.ty_home_recommend));
        setDisplayHomeAsUpEnabled();
    }

    @Override
    public void showRecommendList(List<RecommendBean> recommendBeanList, boolean hasMore) {
        // Clears and then refills in place, so the list holds exactly the beans from this call and
        // the field is never reassigned.
        recommendList.clear();
        recommendList.addAll(recommendBeanList);

        // Stamps show type 1 on every bean before the adapter is notified.
        for(RecommendBean recommendBean : recommendList) {
            recommendBean.setShowType(1);
        }

        updateViewState(hasMore, false);
    }

    @Override
    public void showNoRecommendations() {
        // The empty state also disables load-more, since false is passed as hasMore.
        recommendList.clear();
        updateViewState(false, true);
    }

    private void updateViewState(boolean hasMore, boolean showEmpty) {
        if (showEmpty) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        }

        // Runs on both the filled and the empty path, so the adapter redraws after the list was
        // cleared or refilled.
        this.adapter.notifyDataSetChanged();
        this.refreshLayout.setRefreshing(false);
        // Clearing the loading flag lets the scroll listener fire again, and hasMore then decides
        // whether it may.
        this.paginationListener.setLoading(false);
        this.paginationListener.setLoadMoreEnabled(hasMore);
    }


    @Override
    public String getPageName() {
        return "RecommendActivity";
    }


    @Override
    public void onDestroy() {
        // The presenter is only null if onCreate did not reach initViews.
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
        super.onDestroy();
    }

}
