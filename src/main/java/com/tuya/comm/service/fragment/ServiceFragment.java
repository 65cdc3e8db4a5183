/*
 * Shows community services as a four-column grid with pull-to-refresh and a blank view for empty
 * or failed loads. loadData is the single entry for fetching: for a guest house it requests
 * service types straight away, otherwise it first queries community info and then requests service
 * types for that community. A successful result is flattened by updateServiceItems into
 * serviceItems, the one list read by both the adapter and the grid span lookup. Loads start when
 * the activity is created, on pull-to-refresh, on a current-family change and through
 * reloadIfEmpty. A click is gated by guest-house and bizStatus checks, then reloads the current
 * community before openServiceLink routes the link.
 */
package com.tuya.comm.service.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.comm.service.adapter.RecyclerViewAdapter;
import com.tuya.comm.service.bean.CommunityServiceListBean;
import com.tuya.comm.service.bean.CommunityServiceTypeBean;
import com.tuya.comm.service.bean.ServiceAdapterBean;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.public_monitor_api.AbsSmartPublicMonitorService;
import com.tuya.community.family.api.bean.CommunityInfoBean;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.H5UrlBuilder;
import unnamed.CommunityServiceBusiness;
import unnamed.ServiceLocator;
import unnamed.R;
import unnamed.CommunityManager;
import unnamed.StatusBarUtils;
import unnamed.Router;
import unnamed.LoadingDialogHelper;
import unnamed.DisplayUtils;
import unnamed.ToastUtils;

public class ServiceFragment extends BaseFragment {

    private SwipeToLoadLayout swipeLayout;
    private RecyclerViewAdapter serviceAdapter;
    private CommunityServiceBusiness communityServiceBusiness;
    /**
     * The flat list handed to the adapter and indexed by the span lookup; it is cleared and
     * refilled in place rather than replaced, so both keep reading the same list object.
     */
    private List<ServiceAdapterBean> serviceItems = new ArrayList<>();
    CommunityManager communityManager = new CommunityManager();
    private RecyclerView serviceRecyclerView;
    private LinearLayout blankInfoLayout;
    /**
     * Set only by a successful community-info query, never on the guest-house path;
     * openServiceLink returns without doing anything while it is null.
     */
    private CommunityInfoBean communityInfo;
    private boolean hasCommunity = false;
    private AbsFamilyService familyService;
    private AbsCommunityFamilyService communityFamilyService;
    /**
     * Scratch reference used only while flattening one service group in updateServiceItems, and
     * reset to null after each group.
     */
    private CommunityServiceListBean currentServiceItem;

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getPageName() {
        return "tuya: " + ServiceFragment.class.getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.community_service_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run before loadData so the swipe layout, grid and blank view exist when
        // the callbacks arrive, and initServices must run before it because getFamilyId reads
        // familyService.
        initViews();
        initServices();
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (familyService != null) {
            // Removes the observer registered in initServices, so current-family changes stop
            // calling loadData once this fragment is destroyed.
            familyService.unregisterFamilyChangeObserver(familyChangeObserver);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In immersive mode the header is padded down by the status bar height so the toolbar is
        // not drawn underneath the status bar.
        if (StatusBarUtils.isImmersive(getContext())) {
            view.findViewById(R.id.ll_head_container).setPadding(0, DisplayUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        View divider = view.findViewById(R.id.v_title_down_line);
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        initToolbar(getView());
        if (mToolBar != null) {
            mToolBar.setBackgroundColor(getResources().getColor(R.color.primary_button_bg_color));
            TextView titleView = mToolBar.findViewById(R.id.toolbar_title);
            if (titleView != null) {
                titleView.setTextColor(getResources().getColor(R.color.white));
            }
        }
        mToolBar.setTitle(getActivity().getString(R.string.community_service));
        // These views are looked up through the activity rather than through getView, so they must
        // already be in the activity's hierarchy by the time onActivityCreated runs.
        swipeLayout = getActivity().findViewById(R.id.swipe_layout_container);
        swipeLayout.setRefreshCompleteDelayDuration(1000);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        serviceRecyclerView = getActivity().findViewById(R.id.service_recyclerview);
        // Four columns: headers and separators span all four and each service cell takes one, so a
        // group of 6 services lays out as a header row, a row of 4, a row of 2 and then a
        // separator row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Indexes serviceItems directly, so the span lookup relies on the adapter showing
                // exactly this list in this order.
                ServiceAdapterBean item = serviceItems.get(position);
                // Type headers and separators take the full row
                if (item.getType() == 1 || item.getType() == 3) {
                    return 4;
                } else if (item.getType() == 2) { // Service item takes 1 span
                    return 1;
                } else if (item.getType() == 3) {
                    return 4;
                }
                return 0;
            }
        });
        serviceRecyclerView.setLayoutManager(gridLayoutManager);
        serviceAdapter = new RecyclerViewAdapter(getContext(), serviceItems);
        serviceAdapter.setItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position matches serviceItems. Only service rows get this listener, so
                // headers and separators never reach onServiceClick.
                onServiceClick(serviceItems.get(position));
            }
        });
        serviceRecyclerView.setAdapter(serviceAdapter);

        blankInfoLayout = getActivity().findViewById(R.id.ll_blank_info);
        // Hidden at start; showEmptyView later chooses between this blank view and the grid once a
        // load has an outcome.
        blankInfoLayout.setVisibility(View.GONE);
    }

    private void initServices() {
        // Either lookup may return null: a null familyService makes getFamilyId return 0 and skips
        // observer registration, and a null communityFamilyService makes a click that passes the
        // checks do nothing.
        familyService = (AbsFamilyService) ServiceLocator.getInstance().getService(AbsFamilyService.class.getName());
        communityFamilyService = (AbsCommunityFamilyService) ServiceLocator.getInstance().getService(AbsCommunityFamilyService.class.getName());
        if (familyService != null) {
            familyService.registerFamilyChangeObserver(familyChangeObserver);
        }
    }

    /**
     * Only a current-family change acts, reloading with isRefresh true so service types are
     * fetched again for the new home.
     */
    private OnFamilyChangeExObserver familyChangeObserver = new OnFamilyChangeExObserver() {
        @Override
        public void onFamilyListChanged() {

        }

        @Override
        public void onFamilyNameChanged(String name) {

        }

        @Override
        public void onFamilyRemoved(long familyId, String familyName, boolean success) {

        }

        @Override
        public void onCurrentFamilyChanged(long familyId, String familyName) {
            loadData(true);
        }
    };

    /**
     * Rebuilds the flat list from typed groups. For groups A with 2 services and B with 1 service
     * the result is [header A, service, service, separator, header B, service], six items.
     * dataList must be non-null because its size is read.
     */
    public void updateServiceItems(ArrayList<CommunityServiceTypeBean> dataList) {
        if (null == serviceItems) {
            serviceItems = new ArrayList<>();
        } else {
            serviceItems.clear();
        }

        for (int i = 0; i < dataList.size(); i++) {
            serviceItems.add(new ServiceAdapterBean(dataList.get(i).getServiceTypeName(), null, 1, "", "", false, 1));
            // A group whose service list is null still adds its header, and the separator too when
            // it is not the last group.
            if (dataList.get(i).getCommunityServiceList() != null) {
                for (int j = 0; j < dataList.get(i).getCommunityServiceList().size(); j++) {
                    currentServiceItem = dataList.get(i).getCommunityServiceList().get(j);
                    ServiceAdapterBean adapterBean = new ServiceAdapterBean(currentServiceItem.getServiceName(), currentServiceItem.getServiceIcon(), 2, currentServiceItem.getServiceCode(), currentServiceItem.getLink(), currentServiceItem.getHot(), currentServiceItem.getBizStatus());
                    adapterBean.setLink(currentServiceItem.getLink());
                    serviceItems.add(adapterBean);
                }
            }
            // Separators go only between groups, so nothing trails the last one.
            if (i != (dataList.size() - 1)) {
                serviceItems.add(new ServiceAdapterBean(null, null, 3, "", "", false, 1));
            }
            currentServiceItem = null;
        }

        // The adapter is notified only after the whole list is rebuilt, because the adapter and
        // the span lookup both read serviceItems.
        if (serviceAdapter != null) {
            serviceAdapter.notifyDataSetChanged();
        }
        if (serviceRecyclerView != null) {
            // Scrolls back to the top so a refreshed or switched list is shown from its first
            // header.
            serviceRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * A new business object is created on every call. Both outcomes stop the refresh spinner: a
     * failure or an empty result shows the blank view, and a non-empty result shows the grid and
     * rebuilds it.
     */
    public void loadServiceTypes(String communityId) {
        communityServiceBusiness = new CommunityServiceBusiness();
        communityServiceBusiness.queryCommunityServiceList(communityId, "true", "", new Business.ResultListener<ArrayList<CommunityServiceTypeBean>>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CommunityServiceTypeBean> bean, String s) {
                handleServiceTypesFailure(bizResponse, bean, s);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CommunityServiceTypeBean> dataList, String s) {
                handleServiceTypesSuccess(bizResponse, dataList, s);
            }

            public void handleServiceTypesFailure(BusinessResponse bizResponse, ArrayList<CommunityServiceTypeBean> bean, String s) {
                stopRefreshing();
                showEmptyView(true);
            }

            public void handleServiceTypesSuccess(BusinessResponse bizResponse, ArrayList<CommunityServiceTypeBean> dataList, String s) {
                stopRefreshing();
                // Null and empty results are treated the same, so the grid stays hidden and any
                // old items in serviceItems are left as they were.
                if (dataList == null || dataList.isEmpty()) {
                    showEmptyView(true);
                } else {
                    showEmptyView(false);
                    updateServiceItems(dataList);
                }
            }
        });
    }

    /**
     * Stores communityInfo, which openServiceLink needs. Service types are requested on a refresh
     * or while the grid is empty; otherwise only communityInfo and hasCommunity change.
     */
    public void loadCommunityInfo(boolean isRefresh) {
        communityManager.getCommunityBusiness().queryCommunityInfo(new Business.ResultListener<CommunityInfoBean>() {
            @Override
            public void onSuccess(BusinessResponse bizResponse, CommunityInfoBean data, String apiName) {
                handleCommunityInfoSuccess(bizResponse, data, apiName);
            }

            @Override
            public void onFailure(BusinessResponse bizResponse, CommunityInfoBean bean, String s) {
                handleCommunityInfoFailure(bizResponse, bean, s);
            }

            public void handleCommunityInfoSuccess(BusinessResponse bizResponse, CommunityInfoBean data, String apiName) {
                // A null body counts as a failure: it stops the spinner, shows the blank view and
                // leaves the earlier communityInfo in place.
                if (data == null) {
                    stopRefreshing();
                    showEmptyView(true);
                    return;
                }
                hasCommunity = communityManager.getCommunityBusiness().hasCommunity(data);
                communityInfo = data;
                // On a non-refresh load with items already shown, only communityInfo is updated.
                // For example, reloadIfEmpty reaches this point with an empty list, so the service
                // types are still fetched.
                if (isRefresh || serviceItems.isEmpty()) {
                    loadServiceTypes(data.getCommunityId());
                }
            }

            public void handleCommunityInfoFailure(BusinessResponse bizResponse, CommunityInfoBean bean, String s) {
                stopRefreshing();
                showEmptyView(true);
            }
        });
    }

    public long getFamilyId() {
        // Returns 0 when no family service is available, and loadData then treats 0 as having no
        // home and skips the guest-house check.
        return familyService != null ? familyService.getCurrentHomeId() : 0;
    }

    /**
     * Uses loadData(false), so the empty list makes it show the loading dialog while fetching.
     */
    public void reloadIfEmpty() {
        if (serviceItems == null || serviceItems.isEmpty()) {
            loadData(false);
        }
    }

    private void loadData(boolean isRefresh) {
        // The modal loading dialog appears only on a non-refresh load while the grid is empty; a
        // refresh relies on the swipe spinner instead.
        if (!isRefresh && (null == serviceItems || serviceItems.isEmpty())) {
            if (getContext() != null) {
                LoadingDialogHelper.showLoading(getContext());
            }
        }

        if (getFamilyId() != 0) {
            // For a guest house, community info is skipped and service types are requested with an
            // empty community id, so communityInfo is not set along this path.
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(getFamilyId()).getHomeBean();
            if (homeBean != null && homeBean.isGuestHouse()) {
                LoadingDialogHelper.hideLoading();
                loadServiceTypes("");
                return;
            }
        }
        // Service types are requested only from the community-info callback, so they always arrive
        // after communityInfo has been stored.
        loadCommunityInfo(isRefresh);
    }

    private void stopRefreshing() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    private void showEmptyView(boolean show) {
        // Hides the loading dialog for both outcomes, so success and failure alike dismiss it.
        LoadingDialogHelper.hideLoading();
        if (blankInfoLayout != null) {
            blankInfoLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (serviceRecyclerView != null) {
            // The blank view and the grid are always toggled opposite to each other, so exactly
            // one of them is visible.
            serviceRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Checks run in order: a guest-house home shows a certification prompt, then a bizStatus other
     * than 2 shows the not-open tip, and only after both does it reload the current community and
     * open the link.
     */
    private void onServiceClick(ServiceAdapterBean item) {
        String link = item.getLink();
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(getFamilyId()).getHomeBean();
        if (homeBean != null && homeBean.isGuestHouse()) {
            FamilyDialogUtils.showConfirmAndCancelDialog(getContext(), "",
                    getContext().getString(R.string.ty_community_guest_house_tip),
                    getContext().getString(R.string.ty_community_house_certification_tip),
                    getContext().getString(R.string.ty_community_family_got_it), true, new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object data) {
                            // Confirm opens the add-house flow only when the certification service
                            // is registered; otherwise the dialog simply closes without further
                            // action.
                            AbsHouseCertificationService service = (AbsHouseCertificationService) ServiceLocator.getService(AbsHouseCertificationService.class.getName());
                            if (service != null) {
                                service.openAddHouse(getContext());
                            }
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object data) {
                            return true;
                        }
                    });
            return;
        }

        // Any bizStatus other than 2, including the value 1 used for header and separator rows,
        // shows the not-open tip and stops here.
        if (item.getBizStatus() != 2) {
            FamilyDialogUtils.showConfirmAndCancelDialog(getContext(), "",
                    getContext().getString(R.string.ty_community_not_open_tip), new FamilyDialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                        }
                    });
            return;
        }

        if (communityFamilyService != null) {
            // The link is opened only after the current community reloads; if
            // communityFamilyService is null, the click does nothing.
            communityFamilyService.loadCurrentCommunity(getContext(), new Business.ResultListener<CommunityInfoBean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, CommunityInfoBean info, String apiName) {
                    handleLinkFailure(bizResponse, info, apiName);
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, CommunityInfoBean info, String apiName) {
                    handleLinkSuccess(bizResponse, info, apiName);
                }

                public void handleLinkFailure(BusinessResponse bizResponse, CommunityInfoBean info, String apiName) {
                    // On failure the server's error message is shown as a toast and no link is
                    // opened.
                    ToastUtils.showToast(getContext(), bizResponse.getErrorMsg());
                }

                public void handleLinkSuccess(BusinessResponse bizResponse, CommunityInfoBean info, String apiName) {
                    // Uses the link captured from the clicked item and the fragment's stored
                    // communityInfo, not the info passed to this callback.
                    openServiceLink(link);
                }
            });
        }
    }

    private void openServiceLink(String link) {
        // Does nothing until a community-info query has succeeded, which is why links do not open
        // on the guest-house path.
        if (null == communityInfo) return;
        
        // Absolute web links are opened as they are, without any community or home parameters.
        if (link.startsWith("http") || link.startsWith("https")) {
            Router.open(getContext(), link);
            return;
        }
        
        // The public-monitor code opens the monitor with the community and room ids, casting the
        // context to Activity. If that service is missing, it falls through and the code is
        // treated as an H5 path.
        if (TextUtils.equals("community_service_public_monitor", link)) {
            AbsSmartPublicMonitorService service = (AbsSmartPublicMonitorService) ServiceLocator.getService(AbsSmartPublicMonitorService.class.getName());
            if (service != null) {
                service.openPublicMonitor((Activity) getContext(), communityInfo.getCommunityId(), communityInfo.getRoomId());
                return;
            }
        }
        
        // Any other link is built into an H5 page URL with project_id, room_id and homeId added;
        // homeId is 0 when no family service is available.
        H5UrlBuilder h5UrlBuilder = new H5UrlBuilder(getContext(), link);
        h5UrlBuilder.addParam("project_id", communityInfo.getCommunityId());
        h5UrlBuilder.addParam("room_id", communityInfo.getRoomId());
        h5UrlBuilder.addParam("homeId", String.valueOf(getFamilyId()));
        Router.open(h5UrlBuilder);
    }
}
