/*
 * Screen that shows the user's houses in a swipeable banner and the members of the selected house,
 * with actions to add a house, invite or open members, and leave. FamilyManagePresenter is asked
 * to load and change data and reports back through the IFamilyManageView callbacks implemented
 * here. Those callbacks switch between an empty state and the main content and feed the banner and
 * member adapters. Swiping the banner selects a house in the presenter, while event-bus events and
 * results from child screens trigger reloads or refreshes.
 */
package com.tuya.community.family.manage.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.home.bean.CommunityHomeBean;
import com.tuya.community.family.bean.HouseBean;
import com.tuya.community.family.bean.MemberBean;
import com.tuya.community.family.manage.adapter.FamilyManageAdapter;
import com.tuya.community.family.member.activity.InviteMemberActivity;
import com.tuya.community.family.member.activity.MemberApplyActivity;
import com.tuya.community.family.member.activity.MemberDetailActivity;
import com.tuya.community.family.widget.BannerView;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.community.house.certification.api.bean.FamilyAddEvent;
import com.tuya.community.house.certification.api.bean.HouseManageModel;
import unnamed.CommunitySdk;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.family.api.listener.InvitationResultListener;
import com.tuya.smart.family.event.FamilyJoinEvent;

import java.util.Collections;
import java.util.List;

import unnamed.R;
import unnamed.FamilyManagePresenter;
import unnamed.ServiceLocator;
import unnamed.FamilyJoinModel;
import unnamed.InvitationDialogHelper;
import unnamed.LoadingDialogHelper;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.BaseActivity;

/**
 * The two onEvent overrides receive HouseManageModel and FamilyJoinModel events once onCreate
 * registers this instance on the SDK event bus.
 */
public class FamilyManageActivity extends BaseActivity implements IFamilyManageView, FamilyAddEvent, FamilyJoinEvent {

    private static final String logTag = FamilyManageActivity.class.getSimpleName();

    private LinearLayout emptyContainer;
    private TextView emptyAddButton;

    private LinearLayout mainContentContainer;

    private BannerView familyBanner;
    private RecyclerView memberList;

    private TextView leaveFamilyButton;

    private FamilyManageAdapter adapter;

    private BannerView.BannerPagerAdapter bannerAdapter;

    private FamilyManagePresenter presenter;

    private AbsFamilyService familyService;

    /** Runs the delayed house reload; what it still holds is dropped in onDestroy. */
    private final Handler reloadHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_community_activity_family_manage);
        // initViews must run before initData, which attaches adapters to the views it finds.
        // initData must run before initListeners, which calls adapter.setListener and uses
        // presenter; in any other order those fields would still be null.
        initViews();
        initData();
        initListeners();
        // Pairs with the unregister in onDestroy, so no event reaches this screen after it is
        // destroyed.
        TuyaSmartSdk.getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        TuyaSmartSdk.getEventBus().unregister(this);
        // Pending delayed reloads are dropped before presenter.onDestroy, so a reload posted by
        // onEvent cannot call loadHomeList on a destroyed presenter.
        reloadHandler.removeCallbacksAndMessages(null);
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, as is any request code other than the four
        // handled below.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Codes 1, 512 and 768 all call refreshView, while 256 calls refresh instead.
        switch (requestCode) {
            case 1:
                presenter.refreshView();
                break;
            case 512:
                presenter.refreshView();
                break;
            case 768:
                presenter.refreshView();
                break;
            case 256:
                presenter.refresh();
                break;
        }
    }

    @Override
    public void onEvent(FamilyJoinModel event) {
        presenter.refreshView();
    }


    private void initViews() {
        emptyContainer = findViewById(R.id.ll_empty_container);
        emptyAddButton = findViewById(R.id.tv_empty_add_btn);

        mainContentContainer = findViewById(R.id.ll_main_content_container);

        familyBanner = findViewById(R.id.bv_family);
        memberList = findViewById(R.id.rv_member_list);

        leaveFamilyButton = findViewById(R.id.tv_leave_family_btn);
        memberList.setLayoutManager(new LinearLayoutManager(this));
        memberList.setHasFixedSize(true);

        final View view = findViewById(R.id.view_status_bar);
        // The spacer is sized to the system status bar height only on API 23 and above; on older
        // versions it keeps the layout params from the XML.
        if (Build.VERSION.SDK_INT >= 23) {
            // 设置view_status_bar的LayoutParams
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        }
    }

    private void initListeners() {
        findViewById(R.id.iv_title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                finish();
            }
        });

        findViewById(R.id.tv_title_bar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The add-house service may be missing from the locator, in which case the tap
                // does nothing. The empty-state button below opens the same flow.
                final AbsHouseCertificationService absHouseCertificationService
                        = (AbsHouseCertificationService) ServiceLocator.getService(AbsHouseCertificationService.class.getName());
                if (null != absHouseCertificationService) {
                    absHouseCertificationService.openAddHouse(FamilyManageActivity.this);
                }
            }
        });

        emptyAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                final AbsHouseCertificationService absHouseCertificationService
                        = (AbsHouseCertificationService) ServiceLocator.getService(AbsHouseCertificationService.class.getName());
                if (null != absHouseCertificationService) {
                    absHouseCertificationService.openAddHouse(FamilyManageActivity.this);
                }
            }
        });

        familyBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                presenter.selectHouse(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adapter.setListener(new FamilyManageAdapter.OnBusinessBehaviorListener() {
            @Override
            public void onInviteClick(MemberBean self, HouseBean currentHouse) {
                // The role id arrives as a string and is parsed to an Integer, so it must hold a
                // decimal number.
                InviteMemberActivity.start(FamilyManageActivity.this, Integer.valueOf(self.getRoleId()), currentHouse);
            }

            @Override
            public void onMemberClick(MemberBean self, HouseBean currentHouse, MemberBean member) {
                // Status 0 opens the apply screen; status 1, or any inactive member, opens the
                // detail screen. An active member with status 2 matches neither branch, so the tap
                // is ignored.
                if (member.getAuditStatus() == 0) {
                    MemberApplyActivity.start(FamilyManageActivity.this, currentHouse, self, member);
                } else if (member.getAuditStatus() == 1 || !member.getActiveStatus()) {
                    MemberDetailActivity.launch(FamilyManageActivity.this, currentHouse, self, member);
                }
            }
        });

        leaveFamilyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                presenter.leaveHome();
            }
        });
    }

    @Override
    public void initSystemBarColor() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, false, false);
    }

    private void initData() {
        // The service can be null here; onHouseListLoaded checks for that before using it.
        familyService = (AbsFamilyService) ServiceLocator.getInstance().findService(AbsFamilyService.class.getName());
        adapter = new FamilyManageAdapter(FamilyManageActivity.this);
        memberList.setAdapter(adapter);
        // The banner starts with an empty list and gets its houses in onHouseListLoaded.
        bannerAdapter = new BannerView.BannerPagerAdapter(this, Collections.<HouseBean>emptyList());
        familyBanner.setAdapter(bannerAdapter);
        presenter = new FamilyManagePresenter(this, this);
        // The dialog is closed by showError, showMemberList, showJoinError, or the empty-list
        // branch of onHouseListLoaded.
        LoadingDialogHelper.show(this);
        presenter.loadHomeList();
    }

    @Override
    public void onHouseListLoaded(List<HouseBean> houseList, int selectPosition) {
        bannerAdapter.setHouses(houseList);

        CommunityHomeBean communityHomeBean = null;
        // A current home id of 0 means there is no current home, so the SDK lookup is skipped.
        if (presenter.getCurrentHomeId() != 0) {
            communityHomeBean = CommunitySdk.getHome(presenter.getCurrentHomeId())
                    .getCommunityHomeBean();
        }
        // 当前没有家庭，或者当前家庭是访客的家
        if ((presenter.getCurrentHomeId() == 0 || (communityHomeBean != null && communityHomeBean.isGuestHouse()))
                && null != houseList && !houseList.isEmpty()) {
            // Only the first house is considered. If that house is itself a guest house, no
            // current home is set, even when a later house could be used.
            HouseBean houseBean = houseList.get(0);
            if (houseBean != null && !houseBean.isGuestHouse() && null != familyService) {
                // getHomeId must hold a decimal number, or the parse throws.
                long homeId = Long.valueOf(houseBean.getHomeId());
                familyService.setCurrentHome(homeId, houseBean.getCommunityName());
            }
        }

        // A list holding a single guest house counts as empty. For example, [guest] shows the
        // empty state, but [guest, own] shows the banner.
        if (houseList == null || houseList.isEmpty() || (houseList.size() == 1 && houseList.get(0).isGuestHouse())) {
            LoadingDialogHelper.dismiss();
            emptyContainer.setVisibility(View.VISIBLE);
            mainContentContainer.setVisibility(View.GONE);
        } else {
            emptyContainer.setVisibility(View.GONE);
            mainContentContainer.setVisibility(View.VISIBLE);
            // An out-of-range index leaves the banner where it is. For example, with 3 houses a
            // selectPosition of 3 or of -1 is skipped.
            if (selectPosition >= 0 && selectPosition < houseList.size()) {
                familyBanner.setCurrentItem(selectPosition, false);
            }
        }
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        LoadingDialogHelper.dismiss();
        ToastUtils.showToast(FamilyManageActivity.this, errorMsg);
    }

    @Override
    public void showMemberList(List<MemberBean> members, HouseBean currentHouse) {
        LoadingDialogHelper.dismiss();
        adapter.setData(members, currentHouse);
    }

    @Override
    public void showJoinError(String errorCode, String errorMsg) {
        LoadingDialogHelper.dismiss();

        //打开访客家庭特殊处理
        if (presenter.getCurrentHomeId() != 0) {
            CommunityHomeBean communityHomeBean = CommunitySdk.getHome(presenter.getCurrentHomeId())
                    .getCommunityHomeBean();

            if (communityHomeBean != null && communityHomeBean.isGuestHouse()) {
                return;
            }
        }

        ToastUtils.showToast(FamilyManageActivity.this, errorMsg);
    }


    @Override
    public void startInvitation(HouseBean houseBean) {
        // Community name and address are joined with no separator.
        final String homeName = houseBean.getCommunityName() + houseBean.getHouseAddress();
        long homeId = Long.parseLong(houseBean.getHomeId());
        InvitationDialogHelper.builder().context(FamilyManageActivity.this).
                homeId(homeId).
                homeName(homeName).
                listener(new InvitationResultListener() {
                    @Override
                    public void onAcceptSuccess(long homeId) {
                        // Accepting and rejecting both reload the house list, because either
                        // answer can change which houses the user belongs to.
                        presenter.loadHomeList();
                    }

                    @Override
                    public void onRejectSuccess(long homeId) {
                        presenter.loadHomeList();
                    }
                }).
                show();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showToast(String errorCode, String toastStr) {
        ToastUtils.showToast(FamilyManageActivity.this, toastStr);
    }

    @Override
    public String getPageName() {
        return logTag;
    }

    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        // Reads the platform's own status_bar_height dimension from the "android" package.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onEvent(HouseManageModel event) {
        // 延时后重新加载房屋列表
        if (null != presenter) {
            // The reload runs 800 ms after the event, unless the screen is destroyed first.
            reloadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadHomeList();
                }
            }, 800);
        }
    }
}
