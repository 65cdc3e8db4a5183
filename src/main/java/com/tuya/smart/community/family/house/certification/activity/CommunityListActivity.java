/*
 * Shows a community picker: a list of all communities plus nearby ones found from the device
 * location, and a search panel whose keyword search is debounced. Picking an item from either list
 * opens ChoiceListActivity with that one community's name and code, and any RESULT_OK coming back
 * is passed to this page's caller before the page finishes. The intent decides whether the page
 * may be left; when it may not, the cancel button is hidden and back must be pressed twice within
 * two seconds to exit the app. Location comes either from the SDK's stored coordinates or from
 * LocationEvent, and the page stays registered on the SDK event bus from onCreate to onDestroy.
 */
package com.tuya.smart.community.family.house.certification.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.community.family.house.certification.adapter.CommunityListAdapter;
import com.tuya.smart.community.family.house.certification.adapter.SimpleChoiceListAdapter;
import com.tuya.community.family.bean.SimpleItemBean;
import com.tuya.smart.community.family.house.certification.utils.DebounceExecutor;
import com.tuya.smart.community.family.house.certification.view.ICommunityListView;
import com.tuya.smart.community.family.house.certification.widget.CommunitySearchView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.bean.location.LocationBean;
import com.tuyasmart.stencil.event.LocationUpdateEvent;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.R;
import unnamed.CloseEvent;
import unnamed.CommunityListPresenter;
import unnamed.LocationHelper;
import unnamed.LoadingDialogHelper;
import unnamed.TopActivityHolder;
import unnamed.ToastUtils;
import unnamed.AppExitHelper;
import unnamed.BaseActivity;
import unnamed.LocationEvent;
import unnamed.ActivityStarter;

public class CommunityListActivity extends BaseActivity
        implements ICommunityListView, LocationUpdateEvent {
    /**
     * Static, so shared by every instance: set true in onStart and false only in onDestroy, so it
     * stays true while the page is stopped but not destroyed.
     */
    public static final AtomicBoolean isForeground = new AtomicBoolean(false);

    private static final String CLASS_NAME = CommunityListActivity.class.getSimpleName();
    /**
     * Static and volatile: armed by the first back press on a locked page and cleared by a timer
     * thread after 2000 ms.
     */
    private static volatile boolean isExitPending = false;

    private View contentView;
    private CommunitySearchView searchView;
    private FrameLayout searchResultContainer;
    private TextView emptyView;
    private RecyclerView searchHistoryList;
    private RecyclerView communityList;
    private TextView cancelButton;

    private CommunityListPresenter presenter;
    private CommunityListAdapter communityAdapter;
    private SimpleChoiceListAdapter searchHistoryAdapter;
    /**
     * Cancelled in onDestroy together with the presenter.
     */
    private DebounceExecutor debounceExecutor = new DebounceExecutor();
    private String jumpTargetRoute;
    private boolean pageCanBack = true; // 标识页面可以回退

    /**
     * 定义启动方法
     *
     * @param activity    上下文对象
     */
    public static void start(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, CommunityListActivity.class);
        // The caller's bundle is copied in as extras; this is where jump_target_route and
        // page_can_back come from.
        intent.putExtras(bundle);
        ActivityStarter.startActivityForResult(activity, intent, 256,
                3, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.family_community_activity_community_list);

        // initViews must run before initData, which sets cancelButton visibility, and initData
        // before setListeners, which attaches to the adapters initData creates.
        initViews();
        initData();
        setListeners();

        TuyaSdk.getEventBus().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        isForeground.set(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded, with the same data, and closes the page; any other result
        // leaves it open.
        if(resultCode == RESULT_OK){
            this.setResult(RESULT_OK, data);
            ActivityStarter.finishActivity(this, 4);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1 matches the one passed to checkSinglePermission in requestLocation; only
        // a grant for coarse location as the first permission retries the location request.
        if (requestCode == 1) {
            if (permissions.length > 0 && TextUtils.equals(Manifest.permission.ACCESS_COARSE_LOCATION, permissions[0])) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocation();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        isForeground.set(false);

        debounceExecutor.cancel();
        TuyaSdk.getEventBus().unregister(this);
        TuyaSdk.getEventBus().unregister(new CloseEvent());
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * A CloseEvent on the event bus closes the page.
     */
    public void onEvent(CloseEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search panel and does nothing else.
        if (searchView.isSearchOpened()) {
            searchView.closeSearch();
            return;
        }
        // On a locked page the first press shows a toast and arms isExitPending; a second press
        // within 2000 ms exits the app, while a later press shows the toast again.
        if (pageCanBack) {
            ActivityStarter.finishActivity(this, 4);
        } else {
            if (!isExitPending) {
                isExitPending = true;
                ToastUtils.showShortToast(this, getString(R.string.action_tips_exit_hint) + " " +
                        getString(R.string.app_name));
                // The timer runs on its own thread, which is why isExitPending is volatile.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isExitPending = false;
                    }
                }, 2000);
            } else {
                AppExitHelper.exitApp();
            }
        }
    }

    private void initViews() {
        initToolbar();
        contentView = findViewById(R.id.ll_content_view);
        searchView = findViewById(R.id.csv_search);
        searchResultContainer = findViewById(R.id.fl_search_result);
        emptyView = findViewById(R.id.tv_empty_result);
        searchHistoryList = findViewById(R.id.rv_search_history);
        communityList = findViewById(R.id.rv_community_list);
        setTitle(getString(R.string.ty_family_choose_community_nav_title));

        // The left title serves as the cancel button; its text and colour are replaced and its
        // drawables removed.
        cancelButton = setDisplayLeftTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                onBackPressed();
            }
        });
        cancelButton.setText(getResources().getString(R.string.action_cancel));
        cancelButton.
                setTextColor(getResources().getColor(R.color.uispecs_text_color_title));
        cancelButton.setCompoundDrawables(null, null, null, null);

        hideTitleBarLine();
    }

    private void setListeners() {
        searchView.setOnBehaviorChangeListener(new CommunitySearchView.OnBehaviorChangeListener() {
            @Override
            public void onSearchOpened() {
                // The content slides up by the toolbar height over 300 ms, and the result
                // container appears only when the animation ends.
                int yOffset = mToolBar.getHeight();
                ObjectAnimator animator = ObjectAnimator.ofFloat(
                        contentView, "translationY", 0, -yOffset);
                animator.addListener(new EmptyAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        searchResultContainer.setVisibility(View.VISIBLE);
                    }
                });
                animator.setDuration(300);
                animator.start();
            }

            @Override
            public void onSearchClosed() {
                // Closing resets the keyword and clears results, hides the container, then slides
                // the content back down.
                searchView.resetSearch();
                searchHistoryAdapter.clearItems();
                searchResultContainer.setVisibility(View.GONE);
                int yOffset = mToolBar.getHeight();
                ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", -yOffset, 0);
                animator.setDuration(300);
                animator.start();
            }

            @Override
            public void onKeywordChanged(final String keyword) {
                // Keyword changes go through the debounce executor with a 200 ms delay, and the
                // search request is sent from its callback.
                debounceExecutor.debounce(keyword, 200, new DebounceExecutor.Callback<String>() {
                    @Override
                    public void onDebounced(String param) {
                        L.d(CLASS_NAME, "after debounce: " + param);
                        presenter.searchCommunities(param);
                    }
                });
            }
        });

        communityAdapter.setOnBusinessClickListener(
                new CommunityListAdapter.OnBusinessClickListener() {
                    @Override
                    public void onItemClick(SimpleItemBean item, int position) {
                        openChoiceList(item);
                    }

                    @Override
                    public void onRetryLocation() {
                        // The list's retry action repeats the permission check and location
                        // lookup.
                        requestLocation();
                    }
                });

        searchHistoryAdapter.setOnItemClickListener(new SimpleChoiceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final SimpleItemBean item, int position) {
                openChoiceList(item);
            }
        });
    }

    private void openChoiceList(SimpleItemBean item) {
        // Name and code are each wrapped in a one-element list, and the route is read from the
        // current intent.
        ChoiceListActivity.start(CommunityListActivity.this, new ArrayList<String>() {
            {
                add(item.getName());
            }
        }, new ArrayList<String>() {
            {
                add(item.getCode());
            }
        }, getIntent().
                getStringExtra("jump_target_route"));
    }

    private void initData() {
        Intent intent = getIntent();
        jumpTargetRoute = intent.getStringExtra("jump_target_route");
        pageCanBack = intent.getBooleanExtra("page_can_back", true); // 标识页面是否可以退出
        cancelButton.setVisibility(pageCanBack ? View.VISIBLE : View.GONE); // 根据页面是否可以退出，调整取消按钮可见性
        if (!pageCanBack) {
            // A locked page records its name with TopActivityHolder.
            TopActivityHolder.setTopActivityName(getLocalClassName());
        }
        searchHistoryList.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SimpleChoiceListAdapter();
        searchHistoryList.setAdapter(searchHistoryAdapter);

        communityList.setLayoutManager(new LinearLayoutManager(this));
        communityAdapter = new CommunityListAdapter();
        communityList.setAdapter(communityAdapter);

        presenter = new CommunityListPresenter(this, this);

        // The loading dialog is hidden again by whichever view callback answers first:
        // showCommunities, appendCommunities or an error.
        LoadingDialogHelper.showLoading(this);
        requestLocation();
        presenter.loadAllCommunities();
    }

    private void requestLocation() {
        CheckPermissionUtils permissionUtils = new CheckPermissionUtils(this);
        // The 1 here is the request code checked in onRequestPermissionsResult.
        boolean hasPermission = permissionUtils.checkSinglePermission(Manifest.permission.ACCESS_COARSE_LOCATION, 1);
        //  系统定位权限
        if (hasPermission) {
            // Fresh fixes are handled separately in onEvent(LocationEvent).
            LocationHelper.getInstance(this).startLocation();
        }
        // Stored SDK coordinates are used at once only if both are non-empty.
        if (hasPermission && (
                !TextUtils.isEmpty(TuyaSdk.getLatitude()) &&
                        !TextUtils.isEmpty(TuyaSdk.getLongitude()))) {
            LoadingDialogHelper.showLoading(this);
            double latitude = Double.parseDouble(TuyaSdk.getLatitude());
            double longitude = Double.parseDouble(TuyaSdk.getLongitude());
            // If either coordinate is exactly 0, an empty list is shown instead, which also hides
            // the loading dialog.
            if (latitude != 0 && longitude != 0) {
                presenter.loadNearbyCommunities(latitude, longitude);
            } else {
                showCommunities(Collections.<SimpleItemBean>emptyList());
            }
        }
    }

    @Override
    public void onEvent(LocationEvent locationEvent) {
        LocationBean bean = locationEvent.getLocation();
        // Each event with a location reloads the nearby communities.
        if (bean != null) {
            LoadingDialogHelper.showLoading(this);
            presenter.loadNearbyCommunities(bean.getLat(), bean.getLon());
        }
    }

    @Override
    public void showCommunities(List<SimpleItemBean> communities) {
        LoadingDialogHelper.hideLoading();
        // Replaces the list data, while appendCommunities adds to it.
        communityAdapter.setData(communities);
    }

    @Override
    public void showLoadError(String errorCode, String errorMsg) {
        LoadingDialogHelper.hideLoading();
        ToastUtils.showToast(this, errorMsg);

    }

    @Override
    public void appendCommunities(List<SimpleItemBean> communities) {
        LoadingDialogHelper.hideLoading();
        communityAdapter.appendData(communities);
    }

    @Override
    public void showSearchError(String errorCode, String errorMsg) {
        LoadingDialogHelper.hideLoading();
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public void showSearchResults(List<SimpleItemBean> communities) {
        // For empty results the empty view shows the template filled with the keyword, or blank
        // text when there is no keyword, and the result list is hidden.
        if (communities.isEmpty()) {
            if (!TextUtils.isEmpty(searchView.getKeyWord())) {
                String emptySearchResultText = String.format(Locale.getDefault(),
                        getString(R.string.ty_family_empty_search_result_template),
                        searchView.getKeyWord());
                emptyView.setText(emptySearchResultText);
            } else {
                emptyView.setText("");
            }
            emptyView.setVisibility(View.VISIBLE);
            searchHistoryList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            searchHistoryList.setVisibility(View.VISIBLE);
        }
        // The adapter gets the list in both cases, so old results are cleared when nothing
        // matches.
        searchHistoryAdapter.setItems(communities);
    }

    @Override
    public void showRequestError(String errorCode, String errorMsg) {
        // Unlike the other error callbacks, this one leaves the loading dialog as it is.
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public String getPageName() {
        return CLASS_NAME;
    }

    /**
     * Gives empty bodies for every animator callback, so the anonymous subclass in setListeners
     * overrides only onAnimationEnd; the private constructor still allows that because it sits in
     * the same outer class.
     */
    static class EmptyAnimatorListener implements Animator.AnimatorListener {

        private EmptyAnimatorListener() {
        }

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }
}
