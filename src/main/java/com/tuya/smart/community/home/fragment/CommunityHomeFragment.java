/*
 * Drives a community home page made of a title showing the community name or a guest add-house
 * prompt, a four-column service grid, a banner carousel or a dashboard, rotating announcements and
 * a horizontal recommendation list. Two presenters do the loading and call back into the view
 * methods, such as showCommunityName, showBannerType, showBanners, showServiceTypes,
 * showAnnouncements and showRecommendList. A load runs as a chain: community info leads to
 * showCommunityName, which loads recommendations and calls loadHomeData, which asks for the banner
 * type and the service types. The requesting flag gates loadHomeData and is cleared by setLoading
 * and by pull-to-refresh. The fragment registers on the event bus in onCreate and unregisters in
 * onDestroy, and bus events either reload community info or open a certification prompt.
 */
package com.tuya.smart.community.home.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.home.activity.RecommendActivity;
import com.tuya.smart.community.home.entity.BannerListResponseBean;
import com.tuya.comm.service.bean.CommunityServiceListBean;
import com.tuya.comm.service.bean.CommunityServiceTypeBean;
import com.tuya.smart.community.home.entity.HomeCheckStateEvent;
import com.tuya.smart.community.home.entity.HomeCheckStateEventModel;
import com.tuya.smart.community.home.entity.RecommendBean;
import com.tuya.smart.community.home.view.ICommunityHomeView;
import com.tuya.smart.community.home.view.IRecommendView;
import com.tuya.smart.dashboard.event.IGuestNextStepEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.community.family.api.bean.CommunityInfoBean;
import com.tuya.smart.uispecs.community.banner.CircleIndicator;
import com.tuya.smart.uispecs.community.banner.LoopViewPager;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerPagerAdapter;
import unnamed.ClickHelper;
import unnamed.CommunityHomePresenter;
import unnamed.R;
import unnamed.CommunityManager;
import unnamed.DisplayUtils;
import unnamed.H5UrlBuilder;
import unnamed.StatusBarUtils;
import unnamed.LogUtil;
import unnamed.NextStepEvent;
import unnamed.RecommendAdapter;
import unnamed.RecommendPresenter;
import unnamed.Router;
import unnamed.ServiceLocator;
import unnamed.ServiceMenuAdapter;
import unnamed.ToastUtils;

/**
 * Implements the view and event interfaces so that both presenters and the event bus can call back
 * into this fragment.
 */
public class CommunityHomeFragment extends BaseFragment implements HomeCheckStateEvent, ICommunityHomeView, IRecommendView, IGuestNextStepEvent {
    /**
     * Created in onCreate, and the click handlers, view callbacks and getProjectId call it without
     * a null check, so they rely on onCreate having run.
     */
    CommunityHomePresenter presenter;
    static String TAG = "CommunityHomeFragment";

    /**
     * Takes no arguments, because the home, room and project all come from the presenter.
     */
    public static Fragment newInstance() {
        return new CommunityHomeFragment();
    }

    /**
     * One list instance is handed to the service adapter and is cleared and refilled in place,
     * either with eight placeholders or with the services flattened from their types.
     */
    private List<CommunityServiceListBean> serviceList;
    private BannerPagerAdapter bannerAdapter;

    private RecyclerView serviceMenuView;
    private ServiceMenuAdapter serviceMenuAdapter;
    private TextView addressView;

    private ViewFlipper announceFlipper;
    private LoopViewPager bannerPager;
    private CircleIndicator bannerIndicator;
    private TextView emptyRecommendView;
    private TextView communityServiceView;
    private LinearLayout serviceEmptyView;
    private ConstraintLayout bannerContainer;
    /**
     * The same instance is given to BannerPagerAdapter in setupBanner, and showBanners mutates it
     * in place before notifying, so reassigning this field would disconnect the adapter.
     */
    private List<BannerListResponseBean> banners = new ArrayList<>();
    private FrameLayout dashboardContainer;
    /**
     * Taken from the activity in onCreate and used by showAnnouncements to inflate one item view
     * per announcement.
     */
    private LayoutInflater inflater;
    private SwipeToLoadLayout swipeLayout;
    private View centerBackground;
    /**
     * loadHomeData sets this to true after it requests the banner type, and while it is true
     * further calls return early.
     */
    private boolean requesting = false;
    /**
     * Holds whether the banner should auto-scroll. onResume applies it again, because
     * showBannerType and showBanners may change it while the page is in the background.
     */
    private boolean looperEnabled = false;
    /**
     * Created once in onCreate and released in onDestroyView.
     */
    private RecommendPresenter recommendPresenter;
    private RecyclerView recommendView;
    private RecommendAdapter recommendAdapter;
    /**
     * Shared with RecommendAdapter the way banners is, so showRecommendList replaces the contents
     * of this list rather than the list itself.
     */
    private List<RecommendBean> recommendList;
    /**
     * Holds the last list given to showAnnouncements, and startAnnounceFlipping reads its size.
     */
    private List<CommAnnounceResponseBean> announces;
    private TextView emptyAnnounceView;

    @Override
    public void setLoading(boolean requesting) {
        this.requesting = requesting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(getActivity());
        presenter = new CommunityHomePresenter(getContext(), this);
        recommendPresenter = new RecommendPresenter(getContext(), this);
        TuyaSdk.getEventBus().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.loadRecentAnnounces();
        }
        if (bannerPager != null) {
            bannerPager.setLooperPic(looperEnabled);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (bannerPager != null) {
            bannerPager.setLooperPic(looperEnabled);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_community_home, null);
        // In immersive mode the root view gets top padding equal to the status bar height, so its
        // content starts below the bar.
        if (StatusBarUtils.isImmersive(getContext())) {
            rootView.setPadding(0, DisplayUtils.getStatusBarHeight(getContext()), 0, 0);
        }

        serviceMenuView = rootView.findViewById(R.id.rv_service_menu);
        // Four columns, so the eight placeholders from showServicePlaceholders fill two rows (8 /
        // 4 = 2).
        serviceMenuView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        serviceMenuAdapter = new ServiceMenuAdapter(getActivity());
        serviceMenuView.setAdapter(serviceMenuAdapter);

        recommendView = rootView.findViewById(R.id.rv_recommend);
        recommendList = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(getContext(), recommendList);
        recommendView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recommendView.setAdapter(recommendAdapter);

        emptyRecommendView = rootView.findViewById(R.id.tv_empty_recommend);

        recommendAllView = rootView.findViewById(R.id.ll_recommend_all);

        dashboardContainer = rootView.findViewById(R.id.fl_dashboard_container);
        bannerContainer = rootView.findViewById(R.id.csl_banner_container);
        bannerPager = rootView.findViewById(R.id.loop_view_pager);
        bannerIndicator = rootView.findViewById(R.id.banner_indicator);
        announceFlipper = rootView.findViewById(R.id.view_vertical_switch);
        // With auto-start the flipper begins flipping on its own once it is attached to a window.
        announceFlipper.setAutoStart(true);
        emptyAnnounceView = rootView.findViewById(R.id.tv_empty_announce);
        swipeLayout = rootView.findViewById(R.id.swipe_layout);
        centerBackground = rootView.findViewById(R.id.ll_center_bg);
        swipeLayout.setRefreshCompleteDelayDuration(1000);
        communityServiceView = rootView.findViewById(R.id.tv_community_service_co);
        serviceEmptyView = rootView.findViewById(R.id.ll_home_service_list_empty);

        Drawable drawable = getResources().getDrawable(R.drawable.recommend_empty);
        // setCompoundDrawables draws a drawable only within its bounds, so they are set here to
        // 240 by 240 pixels; without them the drawable would not appear.
        drawable.setBounds(0, 0, 240, 240);
        emptyRecommendView.setCompoundDrawables(null, drawable, null, null);

        // Tapping the announcement strip asks the presenter to open the community web page.
        ClickHelper.setOnClickListener(rootView.findViewById(R.id.ll_announces), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                presenter.openCommunityH5();
            }
        });

        recommendAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                Intent intent = new Intent(getContext(), RecommendActivity.class);
                // getProjectId returns an empty string while no home is known, so the activity can
                // receive "" as projectId.
                intent.putExtra("projectId", getProjectId());
                startActivity(intent);
            }
        });

        // The order matters: setupBanner needs bannerPager found above, attachDashboard needs
        // dashboardContainer and the presenter, and the placeholders fill the grid until
        // showServiceTypes replaces them.
        setupBanner();
        attachDashboard();
        showServicePlaceholders();
        return rootView;
    }

    /**
     * Fills the shared service list with eight placeholder beans so the grid has its shape before
     * real data arrives, reusing the list if it already exists.
     */
    private void showServicePlaceholders() {
        if (serviceList == null) {
            serviceList = new ArrayList<>();
        } else {
            serviceList.clear();
        }
        for (int i = 0; i < 8; i++) {
            CommunityServiceListBean bean = new CommunityServiceListBean();
            bean.setPlaceHolder(true);
            serviceList.add(bean);
        }
        serviceMenuAdapter.setServices(serviceList);
        serviceMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar, title view, title icon and menu icon come from the base fragment and need
        // the view, so they are set up here rather than in onCreateView.
        initToolbar(view);

        addressView = addTitleView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
            }
        });

        ClickHelper.setOnClickListener(addressView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // A non-guest opens the house list. A guest is sent to the add-house page through
                // the certification service, found by interface name, and nothing happens when
                // that service is not found.
                if (!presenter.isGuestHouse()) {
                    showHouseSelector();
                } else {
                    AbsHouseCertificationService certificationService
                            = (AbsHouseCertificationService) ServiceLocator.findServiceByInterface(AbsHouseCertificationService.class.getName());
                    if (certificationService != null) {
                        certificationService.openAddHouse(getContext());
                    }
                }
            }
        });

        addTitleIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The title icon reacts only for non-guest houses, and for guests it does nothing.
                if (!presenter.isGuestHouse()) {
                    showHouseSelector();
                }
            }
        }).setImageResource(R.drawable.community_home_address_icon);

        addressView.setTextColor(getResources().getColor(R.color.white));

        // This is the first load. Its result arrives through showCommunityName, which sets the title and
        // starts loadHomeData. Before the current house is known the presenter's family observer
        // loads it.
        if (presenter.getHomeId() != 0) {
            presenter.loadCommunityInfo(presenter.getHomeId());
        }
        serviceMenuAdapter.setOnItemClickListener(presenter);

        // Converts 150 dp to pixels for the refresh drag limit.
        swipeLayout.setRefreshFinalDragOffset(DisplayUtils.dip2px(getContext(), 150.0F));
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the announcement rotation during refresh; showAnnouncements or
                // startAnnounceFlipping start it again.
                if (announceFlipper != null && announceFlipper.isFlipping()) {
                    announceFlipper.stopFlipping();
                }
                if (presenter.getHomeId() != 0) {
                    HomeBean bean = TuyaHomeSdk.newHomeInstance(presenter.getHomeId()).getHomeBean();
                    // For a guest house the community is reloaded with id 0, and the title is
                    // refreshed from the cached community name only when the network is up. This
                    // path does not clear requesting, so the loadHomeData called from
                    // showCommunityName returns early if a previous load left the flag set.
                    if (bean != null && bean.isGuestHouse()) {
                        presenter.loadCommunityInfo(0);
                        recommendPresenter.loadPage(false, 2);
                        if (NetworkUtil.isNetworkAvailable(getContext())) {
                            showCommunityName(bean.getCommunityName());
                        }
                        return;
                    }
                }
                presenter.loadCommunityInfo(presenter.getHomeId());
                recommendPresenter.setCommunityId(getProjectId());
                recommendPresenter.loadPage(false, 2);
                // Clearing the flag first makes sure the loadHomeData just below is not skipped by
                // a flag left over from an earlier load.
                requesting = false;
                loadHomeData();
            }
        });

        setupMessageIcon();
    }

    /**
     * Looping is switched on here, but the first onResume, which comes after this, applies
     * looperEnabled. That flag stays false until showBannerType(2) or a non-empty showBanners sets
     * it.
     */
    private void setupBanner() {
        bannerAdapter = new BannerPagerAdapter(getContext(), banners);
        bannerAdapter.setOnBannerClickListener(presenter);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setLooperPic(true);
        bannerIndicator.setViewPager(bannerPager);
    }

    /**
     * Does nothing while a load is in flight. The banner type request answers through
     * showBannerType. Guest houses request service types with empty ids. Other homes first query
     * the community and use its id.
     */
    private void loadHomeData() {
        if (requesting) {
            return;
        }
        // The banner type is requested before the flag is set, and its answer comes back later
        // through showBannerType.
        presenter.loadBannerType(getProjectId());
        requesting = true;
        // A home id of 0 or a missing home bean falls through to requestCommunity, like any
        // non-guest home.
        if (presenter.getHomeId() != 0) {
            HomeBean bean = TuyaHomeSdk.newHomeInstance(presenter.getHomeId()).getHomeBean();
            if (bean != null && bean.isGuestHouse()) {
                presenter.loadServiceTypes("", "", "true");
                return;
            }
        }
        requestCommunity();
    }

    /**
     * Created together with the fragment, and requestCommunity queries the community info through
     * it.
     */
    CommunityManager communityRepository = new CommunityManager();

    /**
     * On success with non-null info it requests the service types for that community's id. A
     * failure or a null result is ignored, so the grid keeps what it showed before, which is the
     * placeholders on the first load.
     */
    private void requestCommunity() {
        communityRepository.getCommunityBusiness().queryCommunityInfo(new Business.ResultListener<CommunityInfoBean>() {
            public void handleFailure(BusinessResponse businessResponse, CommunityInfoBean communityInfo, String s) {
            }

            public void handleSuccess(BusinessResponse businessResponse, CommunityInfoBean communityInfo, String s) {
                if (communityInfo == null) return;
                presenter.loadServiceTypes(communityInfo.getCommunityId(), "", "true");

            }

            @Override
            public void onFailure(BusinessResponse businessResponse, CommunityInfoBean communityInfo, String s) {
                // The listener callbacks only forward to the handle methods above, which hold the
                // logic.
                handleFailure(businessResponse, communityInfo, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommunityInfoBean communityInfo, String s) {
                handleSuccess(businessResponse, communityInfo, s);

            }

        });

    }

    private void setupMessageIcon() {
        // The message icon opens the message-center web page with the current project id and room
        // id as parameters.
        addMenuIcon(R.drawable.community_home_message_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                H5UrlBuilder url = new H5UrlBuilder(getActivity(), "messageCenter");
                url.addParam("project_id", getProjectId());
                url.addParam("room_id", presenter.getRoomId());
                Router.open(url);
            }
        });
    }

    // 1 shows the dashboard, 2 loads the banners of the project
    @Override
    public void showBannerType(int bannerType) {
        // Type 1 stops looping, points the dashboard at the current home and swaps the banner area
        // for the dashboard. Type 2 only marks looping as wanted and requests the list, so
        // visibility changes wait for showBanners. Any other value clears the flag and leaves the
        // layout as it is.
        if (1 == bannerType) {
            if (bannerPager != null) {
                bannerPager.setLooperPic(false);
            }
            looperEnabled = false;
            if (presenter != null) {
                presenter.setDashboardHomeId(presenter.getHomeId());
            }
            dashboardContainer.setVisibility(View.VISIBLE);
            bannerContainer.setVisibility(View.GONE);
        } else if (2 == bannerType) {
            looperEnabled = true;
            if (presenter != null) {
                presenter.loadBannerList(getProjectId());
            }
        } else {
            looperEnabled = false;
        }
    }

    @Override
    public void showBanners(List<BannerListResponseBean> list) {
        if (list != null && !list.isEmpty()) {
            looperEnabled = true;
            dashboardContainer.setVisibility(View.GONE);
            banners.clear();
            banners.addAll(list);
            if (bannerAdapter != null) {
                bannerAdapter.notifyDataSetChanged();
                if (bannerPager != null) {
                    bannerPager.setCurrentItem(0);
                    bannerPager.setLooperPic(true);
                }
            }
            bannerIndicator.setVisibility(banners.size() > 1 ? View.VISIBLE : View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            looperEnabled = false;
            if (bannerPager != null) {
                bannerPager.setLooperPic(false);
            }
            bannerContainer.setVisibility(View.GONE);
            dashboardContainer.setVisibility(View.VISIBLE);
            if (presenter != null) {
                presenter.setDashboardHomeId(presenter.getHomeId());
            }
        }
    }

    private void attachDashboard() {
        // Does nothing unless the presenter reports the dashboard as enabled. The presenter builds
        // the view for this container, and a null view leaves the container empty.
        if (!isDashboardEnabled()) return;
        View dashboardView = presenter.createDashboardView(dashboardContainer);
        if (dashboardView != null) {
            dashboardContainer.addView(dashboardView);
        }
    }

    private LinearLayout recommendAllView;

    @Override
    public void showCommunityName(String communityName) {
        if (addressView != null) {
            // The guest style is a fixed add-house label on a pill background in a 108 by 26 dp
            // box at 12sp with no drawables. The member style is the community name at 17sp with a
            // wrap-content width and an up arrow on the right.
            if (presenter.isGuestHouse()) {
                addressView.setText(getContext().getString(R.string.ty_community_guest_add_house));
                addressView.setBackgroundResource(R.drawable.community_home_add_family_bg);
                ViewGroup.LayoutParams layoutParams = addressView.getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(R.dimen.dp_26);
                layoutParams.width = (int) getResources().getDimension(R.dimen.dp_108);
                addressView.setLayoutParams(layoutParams);
                addressView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                addressView.setCompoundDrawables(null, null, null, null);
            } else {
                addressView.setText(communityName);
                addressView.setBackground(null);
                ViewGroup.LayoutParams layoutParams = addressView.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                addressView.setLayoutParams(layoutParams);
                addressView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                Drawable rightDrawable = getResources().getDrawable(R.drawable.community_home_up_arrow);
                // setCompoundDrawables needs explicit bounds, so the arrow is given its intrinsic
                // size here.
                rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                addressView.setCompoundDrawables(null, null, rightDrawable, null);
                addressView.setCompoundDrawablePadding(8);
            }
        }

        recommendPresenter.setCommunityId(getProjectId());
        recommendPresenter.loadPage(false, 2);
        recommendAdapter.setProjectId(getProjectId());

        loadHomeData();
    }

    /**
     * Returns an empty string when the home id is 0, when the home bean is missing, or when the
     * bean has no project id.
     */
    private String getProjectId() {
        if (presenter.getHomeId() != 0) {
            HomeBean bean = TuyaHomeSdk.newHomeInstance(presenter.getHomeId()).getHomeBean();
            if (bean != null && bean.getProjectId() != null) {
                return bean.getProjectId();
            }
        }
        return "";
    }

    private void showHouseSelector() {
        presenter.openFamilyList();
    }

    @Override
    public void showAnnouncements(List<CommAnnounceResponseBean> list, boolean isAudited) {
        // The rotation is stopped and every child removed before the new list is bound, so old
        // items never mix with new ones.
        announceFlipper.stopFlipping();
        announceFlipper.removeAllViews();
        announces = list;

        // Unless isAudited is set, the empty placeholder is shown even when the list has items.
        if (announces == null || announces.size() == 0 || !isAudited) {
            emptyAnnounceView.setVisibility(View.VISIBLE);
            announceFlipper.setVisibility(View.GONE);
            return;
        }

        emptyAnnounceView.setVisibility(View.GONE);
        announceFlipper.setVisibility(View.VISIBLE);
        try {
            if (announceFlipper.getChildCount() > announces.size()) {
                announceFlipper.removeViews(announces.size(), announceFlipper.getChildCount());
            }
            for (int i = 0; i < announces.size(); i++) {
                if (i < announceFlipper.getChildCount()) {
                    bindAnnounce(announceFlipper.getChildAt(i), announces.get(i), i);
                } else {
                    View announceView = inflater.inflate(R.layout.comm_home_announce_item, null, false);
                    bindAnnounce(announceView, announces.get(i), i);
                    announceFlipper.addView(announceView);
                }
            }
            // Rotation starts only when there are at least two announcements, so a single one
            // stays still.
            if (!announceFlipper.isFlipping() && announces.size() > 1) {
                announceFlipper.startFlipping();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindAnnounce(View view, CommAnnounceResponseBean announceResponseBean, final int position) {
        TextView bannerView = view.findViewById(R.id.tv_banner);
        TextView typeText = view.findViewById(R.id.tv_announce_type);

        // A null title leaves the item's text as it was inflated, while the type name is always
        // set.
        if (announceResponseBean.getAnnouncementTitle() != null) {
            bannerView.setText(announceResponseBean.getAnnouncementTitle());
        }
        typeText.setText(announceResponseBean.getTypeName());
    }

    @Override
    public void onLoadFinished(boolean isSuccess, String errorMsg) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        if (!isSuccess && !TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showToast(getContext(), errorMsg);
        }
    }

    @Override
    public void showPropertyCompany(String companyName) {
        communityServiceView.setText(companyName);
    }

    @Override
    public void showServiceTypes(List<CommunityServiceTypeBean> list) {
        // For a null or empty list the grid is hidden and serviceList is left as it was.
        if (list == null || list.isEmpty()) {
            showServiceEmpty(true);
            return;
        }
        showServiceEmpty(false);
        if (serviceList == null) {
            serviceList = new ArrayList<>();
        } else {
            serviceList.clear();
        }
        // Flattens the services of each type, in order, into one grid list, skipping types whose
        // service list is null or empty. For example, types holding 3, 0 and 2 services give a
        // grid of 5.
        for (CommunityServiceTypeBean bean : list) {
            if (bean.getCommunityServiceList() != null && !bean.getCommunityServiceList().isEmpty()) {
                serviceList.addAll(bean.getCommunityServiceList());
            }
        }
        // Types that all have empty service lists still end in the empty view, so that view is
        // checked again after flattening.
        if (serviceList.isEmpty()) {
            showServiceEmpty(true);
        } else {
            showServiceEmpty(false);
            serviceMenuAdapter.setServices(serviceList);
            serviceMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Protected so a subclass can decide whether to show the dashboard; attachDashboard reads it
     * once from onCreateView.
     */
    protected boolean isDashboardEnabled() {
        return presenter.isDashboardEnabled();
    }

    /**
     * Needs a flipper and at least two announcements, the same rule showAnnouncements uses.
     */
    public void startAnnounceFlipping() {
        if (this.announceFlipper != null && this.announces != null && this.announces.size() > 1) {
            this.announceFlipper.startFlipping();
        }
    }

    public void stopAnnounceFlipping() {
        if (this.announceFlipper != null) {
            this.announceFlipper.stopFlipping();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void showRecommendList(List<RecommendBean> list, boolean hasMore) {
        recommendList.clear();
        emptyRecommendView.setVisibility(View.GONE);
        recommendView.setVisibility(View.VISIBLE);
        recommendAllView.setVisibility(View.VISIBLE);
        recommendList.addAll(list);
        for (RecommendBean recommendBean : recommendList) {
            recommendBean.setShowType(0);
        }
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoRecommendations() {
        emptyRecommendView.setVisibility(View.VISIBLE);
        recommendView.setVisibility(View.GONE);
        recommendAllView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        if (recommendPresenter != null) {
            recommendPresenter.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Switches between the grid and its empty layout, and each view is null-checked so this also
     * works before onCreateView.
     */
    private void showServiceEmpty(boolean isEmpty) {
        if (serviceMenuView != null) {
            serviceMenuView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        if (serviceEmptyView != null) {
            serviceEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onEvent(HomeCheckStateEventModel homeCheckStateEventModel) {
        if (presenter == null || homeCheckStateEventModel == null) {
            return;
        }
        if (homeCheckStateEventModel.roomId.equals(presenter.getRoomId())) {
            presenter.loadCommunityInfo(presenter.getHomeId());
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onEvent(NextStepEvent nextStepEvent) {
        LogUtil.log("janedoe", "onNextStepEvent");
        FamilyDialogUtils.showConfirmAndCancelDialog(getContext(), "", getContext().getResources().getString(R.string.ty_community_guest_house_tip), getContext().getResources().getString(R.string.ty_community_house_certification_tip), getContext().getResources().getString(R.string.ty_community_family_got_it), true, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object o) {
                AbsHouseCertificationService certificationService
                        = (AbsHouseCertificationService) ServiceLocator.findServiceByInterface(AbsHouseCertificationService.class.getName());
                if (certificationService != null) {
                    certificationService.openCertificationPage(getContext());
                }
                return true;
            }

            @Override
            public boolean onCancel(Object o) {
                return true;
            }
        });

    }
}
