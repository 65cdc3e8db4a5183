/*
 * Runs the community home screen. The constructor looks up its services through ServiceLocator and
 * registers two family observers, and the presenter then pushes community, announcement, banner,
 * service and property-company data to an ICommunityHomeView. When the current family changes, the
 * presenter refreshes the dashboard and calls loadCommunityInfo. On success that method stores the
 * bean in communityInfo, saves the project and room ids to preferences, and chains the device
 * group, announcement, property-company and H5 config loads. Link opening, getRoomId and the
 * announcement callbacks all read the shared communityInfo, so until it loads they use empty
 * values or return early. onDestroy unregisters both observers and destroys the requests and
 * services it holds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.comm.service.bean.CommunityServiceTypeBean;
import com.tuya.comm.service.bean.CommunityServiceListBean;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.community.family.api.bean.AuditStatus;
import com.tuya.community.family.api.bean.CommunityInfoBean;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyListObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.community.device.api.AbstractCommunityDeviceService;
import com.tuya.smart.community.device.api.OnDeviceGroupInfoCallback;
import com.tuya.smart.community.home.entity.BannerListResponseBean;
import com.tuya.smart.community.home.entity.BannerTypeResponseBean;
import com.tuya.smart.community.home.view.ICommunityHomeView;
import com.tuya.smart.dashboard.api.AbsDashboardService;
import com.tuya.smart.familylist.api.AbsFamilyListService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.public_monitor_api.AbsSmartPublicMonitorService;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityHomePresenter extends BasePresenter {

    /**
     * Holds the last non-null bean from a successful loadCommunityInfo. It stays null until then,
     * and this class never sets it back to null.
     */
    private CommunityInfoBean communityInfo;
    CommunityServiceBusiness serviceTypeRequest;
    private AbsFamilyListService familyListService;

    /**
     * Format template whose two %s slots take the community id and then the room id.
     * openCommunityH5 puts a base in front before formatting, so base B with ids p1 and r1 gives
     * B/announcement/new?projectId=p1&roomId=r1.
     */
    String announceUrlPath = "/announcement/new?projectId=%s&roomId=%s";
    String announcementDetailUrlPath = "/announcement/announcementDetail/new?id=%s&projectId=%s&roomId=%s";

    /**
     * Replaced by every announcement result, including a null one.
     */
    ArrayList<CommAnnounceResponseBean> announcements;

    private List<CommunityServiceTypeBean> serviceTypes;

    private AbsFamilyService familyService;
    private AbsDashboardService dashboardService;
    AbsCommunityFamilyService communityFamilyService;
    AbstractCommunityDeviceService deviceService;
    /**
     * Created in the constructor. The two banner loaders recreate it if it is null before a
     * request.
     */
    private CarouselBusiness bannerRequest;
    /**
     * loadH5Config reuses this request object unless it is null or marked canceled, and replaces
     * it in those cases.
     */
    GlobalConfigBusiness h5ConfigRequest;

    /**
     * Read once from the is_dashboard_enable boolean resource in the constructor and never changed
     * afterwards.
     */
    private boolean isDashboardEnabled = false;

    /**
     * Registered with familyService in the constructor and unregistered in onDestroy. Of its
     * callbacks, only onFamilyEmpty and onCurrentFamilyChanged do any work.
     */
    private OnFamilyChangeExObserver familyChangeObserver = new OnFamilyListObserver() {
        @Override
        public void onFamilyEmpty(boolean flag) {
            // A true flag triggers a fresh home list query. Only the first home is checked. Its id
            // and name go to familyService.setCurrentHome only when it is a guest house. A null or empty list,
            // or an error, does nothing.
            if (flag) {
                TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
                    @Override
                    public void onSuccess(List<HomeBean> list) {
                        if(list!=null&&list.size()>0 && list.get(0).isGuestHouse() ){
                            // This local lookup shadows the familyService field. If the service is
                            // not found, the home switch is skipped.
                            AbsFamilyService familyService = (AbsFamilyService) ServiceLocator.getInstance().getService(AbsFamilyService.class.getName());
                            if (familyService != null) {
                                familyService.setCurrentHome(list.get(0).getHomeId(),list.get(0).getName());
                            }
                        }

                    }

                    @Override
                    public void onError(String errorCode, String error) {

                    }
                });

            }
        }

        @Override
        public void onFamilyRemoved(long gid, String groupName, boolean refreshRequest) {

        }

        @Override
        public void onFamilyNameChanged(String name) {

        }

        @Override
        public void onFamilyListLoaded(List<HomeBean> homeBeans, HomeBean currentHome) {

        }

        @Override
        public void onCurrentFamilyChanged(long homeId, String groupName) {
            // The loading indicator is turned off before the dashboard refresh and the community
            // reload start.
            if (view != null) {
                view.setLoading(false);
            }
            setDashboardHomeId(homeId);
            // The new home id drives the whole reload chain that loadCommunityInfo starts.
            loadCommunityInfo(homeId);
        }

        @Override
        public void onFamilyListChanged() {

        }
    };

    Context context;
    LayoutInflater inflater;
    ICommunityHomeView view;


    /**
     * Shows the community name from each loaded family detail. A null bean or a null view is
     * ignored.
     */
    private OnFamilyDetailObserver familyDetailObserver = new OnFamilyDetailObserver() {
        @Override
        public void onFamilyDetailLoaded(HomeBean bean) {
            if(bean!=null&&view!=null){
                view.showCommunityName(bean.getCommunityName());
            }
        }
    };

    String surveyUrl = UrlConfig.getBaseUrl()+"/survey";
    String verifiedUrl = UrlConfig.getBaseUrl()+"/verified";
    String faceUrl = UrlConfig.getBaseUrl()+"/face";

    /**
     * Each service is resolved once here and any of them may come back null; most later methods
     * check for that before use.
     */
    public CommunityHomePresenter(Context context, ICommunityHomeView view) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.view = view;

        isDashboardEnabled = context.getResources().getBoolean(R.bool.is_dashboard_enable);

        familyListService = (AbsFamilyListService) ServiceLocator.getInstance().getService(AbsFamilyListService.class.getName());

        familyService = (AbsFamilyService) ServiceLocator.getInstance().getService(AbsFamilyService.class.getName());
        dashboardService = (AbsDashboardService) ServiceLocator.getInstance().getService(AbsDashboardService.class.getName());
        communityFamilyService = (AbsCommunityFamilyService) ServiceLocator.getInstance().getService(AbsCommunityFamilyService.class.getName());
        deviceService = (AbstractCommunityDeviceService) ServiceLocator.getInstance().getService(AbstractCommunityDeviceService.class.getName());
        bannerRequest = new CarouselBusiness();
        h5ConfigRequest = new GlobalConfigBusiness();
        if (dashboardService != null) {
            // The cast throws ClassCastException when a dashboard service exists but context is
            // not an Activity.
            dashboardService.bindActivity((Activity) context);
        }
        // Both observers go to the same family service. Without that service no family events
        // reach this presenter, so loadCommunityInfo must then be called directly.
        if (familyService != null) {
            familyService.registerFamilyChangeObserver(familyChangeObserver);
        }
        if (familyService != null) {
            familyService.registerFamilyDetailObserver(familyDetailObserver);
        }


    }

    public boolean isDashboardEnabled() {
        return isDashboardEnabled;
    }

    /**
     * Returns null when there is no dashboard service or the service creates no view, so callers
     * must handle a null result.
     */
    public View createDashboardView(ViewGroup body) {
        if (dashboardService != null) {
            View dashboardView = dashboardService.createView(LayoutInflater.from(context), body, false);
            if (dashboardView != null) {
                return dashboardView;
            }
        }
        return null;
    }

    /**
     * Returns true only when there is a non-zero current home id and the home SDK returns a
     * HomeBean marked as a guest house. A home id of 0 or a missing bean gives false.
     */
    public Boolean isGuestHouse(){
        if(getHomeId()!=0){
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(getHomeId()).getHomeBean();
            if(homeBean!=null&&homeBean.isGuestHouse()){
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when the community family service is missing. A success that carries a null
     * bean returns silently, so the view is neither updated nor told that loading finished.
     */
    public void loadCommunityInfo(final long homeId) {
        if (communityFamilyService != null) {
            communityFamilyService.getCommunityInfo(homeId, new Business.ResultListener<CommunityInfoBean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, CommunityInfoBean o, String errorMessage) {
                    if (view != null) {
                        // Reports the error message taken from the response itself, not the
                        // errorMessage argument.
                        view.onLoadFinished(false, bizResponse.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, CommunityInfoBean communityInfoBean, String errorMessage) {
                    if(communityInfoBean==null){
                        return;
                    }
                    communityInfo = communityInfoBean;
                    // The project and room ids are written to the communityRoomInfo preferences
                    // before any of the dependent loads start.
                    CommunityPreferences preferences = new CommunityPreferences(context, "communityRoomInfo");
                    preferences.putStringValue("currentProjectId", communityInfo.getCommunityId());
                    preferences.putStringValue("currentRoomId", communityInfo.getRoomId());
                    // A homeId of 0 means no home. The view then gets onLoadFinished(false, "") instead of
                    // a community name.
                    if(homeId!=0){
                        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
                        if (homeBean != null) {
                            view.showCommunityName(homeBean.getCommunityName());
                        }
                    }else{
                        view.onLoadFinished(false, "");
                    }
                    // Device group info needs a non-empty community id, and loadDeviceGroupInfo
                    // checks for that again.
                    if (!TextUtils.isEmpty(communityInfoBean.getCommunityId())) {
                        loadDeviceGroupInfo(communityInfoBean.getCommunityId());
                    }
                    // These loads read the communityInfo just assigned, so they must run after
                    // that assignment. For homeId 0 the view first gets onLoadFinished(false, "")
                    // and then, if the announcements load, onLoadFinished(true, "").
                    loadRecentAnnounces();
                    refreshPropertyCompany();
                    // This call runs even when the community id is empty. Its result only updates
                    // the H5 config preferences that openCommunityH5 reads.
                    loadH5Config(communityInfo.getCommunityId());
                    // Only the DENY audit status calls familyListService.showDenyStatusDialog, with the house address
                    // and homeId. context must be an Activity here.
                    if (familyListService != null && communityInfoBean.getAuditStatus() == AuditStatus.DENY) {
                        familyListService.showDenyStatusDialog((Activity) context, communityInfoBean.getHouseAddress(), homeId);
                    }
                }
            });
        }
    }

    /**
     * Skips the query when the project id is empty or there is no device service. When it runs, it
     * asks for the whole project scope (CommunityDeviceScope.ALL).
     */
    private void loadDeviceGroupInfo(String projectId) {
        if (!TextUtils.isEmpty(projectId) && deviceService != null) {
            deviceService.queryDeviceGroupInfo(projectId, CommunityDeviceScope.ALL, new OnDeviceGroupInfoCallback() {
                @Override
                public void onSuccess(String id, long value) {

                }

                @Override
                public void onError(String errorCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * Passes homeId unchanged to the dashboard, if one exists. It is called from the
     * current-family callback with the new home id.
     */
    public void setDashboardHomeId(long homeId) {
        if (dashboardService != null) {
            dashboardService.refreshData(homeId);
        }
    }

    /**
     * An empty projectId reports 1 to the view without a request. A failure or an empty body
     * reports 0, and a success passes the server's banner type through.
     */
    public void loadBannerType(String projectId) {
        if (TextUtils.isEmpty(projectId)) {
            if (view != null) {
                view.showBannerType(1);
            }
            return;
        }
        if (bannerRequest == null) {
            bannerRequest = new CarouselBusiness();
        }
        bannerRequest.fetchHomeDetail(projectId, new Business.ResultListener<BannerTypeResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, BannerTypeResponseBean response, String errorMessage) {
                if (view != null) {
                    view.showBannerType(0);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, BannerTypeResponseBean response, String errorMessage) {
               if(view!=null){
                   view.showBannerType(response != null ? response.getBannerType() : 0);
               }
            }
        });
    }

    /**
     * Uses the same guard as loadBannerType: an empty projectId sets banner type 1 and sends no
     * list request. A failure gives the view null, and a success passes the server list as it is,
     * which may also be null.
     */
    public void loadBannerList(String projectId) {
        if (TextUtils.isEmpty(projectId)) {
            if (view != null) {
                view.showBannerType(1);
            }
            return;
        }
        if (bannerRequest == null) {
            bannerRequest = new CarouselBusiness();
        }
        bannerRequest.fetchCarousels(projectId, new Business.ResultListener<ArrayList<BannerListResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<BannerListResponseBean> responseList, String errorMessage) {
                if (view != null) {
                    view.showBanners(null);
                }

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<BannerListResponseBean> responseList, String errorMessage) {
                if (view != null) {
                    view.showBanners(responseList);
                }
            }
        });
    }


    /**
     * Shows the company name only when audit equals 1 and the name is non-empty. Every other case,
     * such as audit 1 with an empty name, shows the ty_home_notice_company_no string. Returns
     * without showing anything when the view or communityInfo is null.
     */
    private void refreshPropertyCompany() {
        if (view == null || communityInfo == null) {
            return;
        }
        if (communityInfo.getAudit() == 1) {
            if (!TextUtils.isEmpty(communityInfo.getPropertyCompanyName())) {
                view.showPropertyCompany(communityInfo.getPropertyCompanyName());
            } else {
                view.showPropertyCompany(context.getString(R.string.ty_home_notice_company_no));
            }
        } else {
            view.showPropertyCompany(context.getString(R.string.ty_home_notice_company_no));
        }
    }

    /**
     * Returns 0 when the family service is missing. isGuestHouse and onServiceClick treat 0 as
     * meaning there is no current home.
     */
    public long getHomeId() {
        if (familyService != null) {
            return familyService.getCurrentHomeId();
        }
        return 0;
    }

    /**
     * Returns an empty string until community info has loaded.
     */
    public String getRoomId() {
        return communityInfo != null ? communityInfo.getRoomId() : "";
    }


    /**
     * The shared list is cleared before the request, so on failure or a null list the view receives
     * an empty list. The view always gets the same list instance. Each call destroys the earlier
     * request object and makes a new one; onDestroy destroys the latest.
     */
    public void loadServiceTypes(String projectId, String accessToken, String isAdmin) {
        if (serviceTypes == null) {
            serviceTypes = new ArrayList<>();
        } else {
            serviceTypes.clear();
        }
        if (serviceTypeRequest != null) {
            serviceTypeRequest.onDestroy();
        }
        serviceTypeRequest = new CommunityServiceBusiness();
        serviceTypeRequest.queryCommunityServiceList(projectId, accessToken, isAdmin, new Business.ResultListener<ArrayList<CommunityServiceTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CommunityServiceTypeBean> serviceTypeList, String errorMessage) {
                if (view != null) {
                    view.showServiceTypes(serviceTypes);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CommunityServiceTypeBean> serviceTypeList, String errorMessage) {
                if (serviceTypeList != null) {
                    // Results are added to the list that was cleared at the start of this call, so
                    // earlier results do not carry over.
                    serviceTypes.addAll(serviceTypeList);
                }
                if (view != null) {
                    view.showServiceTypes(serviceTypes);
                }
            }
        });
    }

    /**
     * Checks a service tap in order. No network shows a toast; no current home does nothing; a
     * guest house offers house certification; a bizStatus other than 2 shows the not-open tip.
     * Only then is the link opened, after the current community reloads.
     */
    public void onServiceClick(CommunityServiceListBean bean) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.ty_network_error);
            return;
        }
        if (getHomeId() == 0) {
            return;
        }
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(getHomeId()).getHomeBean();
        if(homeBean!=null&&homeBean.isGuestHouse()){
            // Confirm opens the house certification page if that service is found. Cancel only
            // closes the dialog.
            FamilyDialogUtils.showConfirmAndCancelDialog(context,"",context.getString(R.string.ty_community_guest_house_tip), context.getString(R.string.ty_community_house_certification_tip),
                    context.getString(R.string.ty_community_family_got_it), true, new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object data) {
                            AbsHouseCertificationService houseCertificationService= (AbsHouseCertificationService) ServiceLocator.findService(AbsHouseCertificationService.class.getName());
                            if(houseCertificationService!=null){
                                houseCertificationService.openCertificationPage(context);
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
        if (bean.getBizStatus() != 2) {
            FamilyDialogUtils.showConfirmAndCancelDialog(context, "",
                    context.getString(R.string.ty_community_not_open_tip), new FamilyDialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                        }
                    });
            return;
        }

        checkCommunityThenOpen(bean.getLink());
    }

    /**
     * Empty content URLs are ignored. Any other URL goes straight to openBannerLink without the
     * community reload that service taps use.
     */
    public void onBannerClick(BannerListResponseBean bean) {
        if (!TextUtils.isEmpty(bean.getContentUrl())) {
            openBannerLink(bean.getContentUrl());
        }
    }

    /**
     * Uses the H5 base stored by loadH5Config when it is non-empty, and otherwise UrlConfig's base
     * URL. Both branches append announceUrlPath and fill in the ids, so with no community info
     * loaded the result ends in projectId=&roomId=.
     */
    public void openCommunityH5() {
        String announceUrl = null;
        CommunityPreferences preferences = new CommunityPreferences(context, "communityH5ConfigInfo");
        String h5Config = preferences.getStringValue("currentH5Config", "");
        if (TextUtils.isEmpty(h5Config)) {
            announceUrl = new StringBuilder().append(UrlConfig.getBaseUrl()).append(announceUrlPath).toString();
            announceUrl = String.format(announceUrl, communityInfo == null ? "" : communityInfo.getCommunityId(), communityInfo == null ? "" : communityInfo.getRoomId());
        } else {
            announceUrl = new StringBuilder().append(h5Config).append(announceUrlPath).toString();
            announceUrl = String.format(announceUrl, communityInfo == null ? "" : communityInfo.getCommunityId(), communityInfo == null ? "" : communityInfo.getRoomId());
        }
        Router.openUrl(context, announceUrl);
    }

    /**
     * Does nothing until communityInfo has loaded. A link starting with http opens directly. The
     * public monitor key opens the monitor page when that service exists and otherwise falls
     * through. Any other value is built into an H5 route carrying project_id, room_id and homeId
     * parameters.
     */
    private void openBannerLink(String detailUrl) {
        if (communityInfo == null) {
            return;
        }

        if (detailUrl.startsWith("http") || detailUrl.startsWith("https")) {
            Router.openUrl(context, detailUrl);
            return;
        }

        if (TextUtils.equals("community_service_public_monitor", detailUrl)) {
            AbsSmartPublicMonitorService monitorService = (AbsSmartPublicMonitorService) ServiceLocator.findService(AbsSmartPublicMonitorService.class.getName());
            if (monitorService != null) {
                // The cast needs context to be an Activity, otherwise it throws
                // ClassCastException.
                monitorService.openPublicMonitor((Activity) context, communityInfo.getCommunityId(), communityInfo.getRoomId());
                return;
            }
        }

        H5UrlBuilder h5UrlBuilder = new H5UrlBuilder(context, detailUrl);
        h5UrlBuilder.addParam("project_id", communityInfo.getCommunityId());
        h5UrlBuilder.addParam("room_id", communityInfo.getRoomId());
        h5UrlBuilder.addParam("homeId", String.valueOf(familyService.getCurrentHomeId()));

        Router.open(h5UrlBuilder);
    }

    /**
     * Opens the link only after the current community reloads successfully. A failure shows the
     * response error as a toast, and a missing service does nothing at all.
     */
    private void checkCommunityThenOpen(final String link) {
        if (communityFamilyService != null) {
            communityFamilyService.loadCurrentCommunity(context, new Business.ResultListener<CommunityInfoBean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, CommunityInfoBean o, String errorMessage) {
                    ToastUtils.showMessage(context, bizResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, CommunityInfoBean o, String errorMessage) {
                    openBannerLink(link);
                }
            });
        }
    }

    /**
     * Runs only when context is an Activity and the family list service exists; otherwise the tap
     * is ignored.
     */
    public void openFamilyList(){
        if(familyListService!=null&&context instanceof Activity){
            familyListService.showHomeFuncDialog(context, (Activity)context);
        }
    }

    /**
     * Stores the configured H5 base URL in the communityH5ConfigInfo preferences. A failure, a
     * null config or an empty value stores an empty string instead, which makes openCommunityH5
     * fall back to UrlConfig's base URL.
     */
    public void loadH5Config(String projectId) {
        final CommunityPreferences preferences = new CommunityPreferences(context, "communityH5ConfigInfo");
        if (h5ConfigRequest == null || h5ConfigRequest.isCanceled) {
            h5ConfigRequest = new GlobalConfigBusiness();
        }
        h5ConfigRequest.fetchGlobalConfig(projectId, new Business.ResultListener<GlobalConfig>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, GlobalConfig globalConfig, String errorMessage) {
                preferences.putStringValue("currentH5Config", "");
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, GlobalConfig globalConfig, String errorMessage) {
                if (globalConfig == null || TextUtils.isEmpty(globalConfig.configValue)) {
                    preferences.putStringValue("currentH5Config", "");
                } else {
                    preferences.putStringValue("currentH5Config", globalConfig.configValue);
                }
            }
        });
    }



    /**
     * Runs only when communityInfo has a non-empty community id. Otherwise this method sends the
     * view neither onLoadFinished nor announcements.
     */
    public void loadRecentAnnounces() {
        if (communityInfo != null && !TextUtils.isEmpty(communityInfo.getCommunityId())) {
            CommunitySdk.getProperty().getRecentAnnounceList(communityInfo.getCommunityId(),
                    communityInfo.getRoomId(), new ITuyaCommunityResultCallback<ArrayList<CommAnnounceResponseBean>>() {
                        @Override
                        public void onSuccess(ArrayList<CommAnnounceResponseBean> result) {
                            handleAnnouncements(result);
                        }

                        private void handleAnnouncements(ArrayList<CommAnnounceResponseBean> result) {
                            // A null result is stored as well, but then the view gets neither
                            // onLoadFinished nor a list.
                            announcements = result;
                            if (announcements != null && view != null) {
                                view.onLoadFinished(true, "");
                                // The flag passed with the list is true only when the community's
                                // audit equals 1.
                                view.showAnnouncements(announcements, communityInfo.getAudit() == 1);
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String error) {
                            if (view != null) {
                                view.onLoadFinished(false, error);
                                // On failure the view gets the error text and a null list, with
                                // the same audit flag as on success.
                                view.showAnnouncements(null, communityInfo.getAudit() == 1);
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters both constructor observers and destroys the service-type, banner and H5
        // config requests, along with the family list and dashboard services.
        super.onDestroy();
        if (serviceTypeRequest != null) {
            serviceTypeRequest.onDestroy();
        }
        if (familyListService != null) {
            familyListService.onDestroy();
        }
        if (familyService != null) {
            familyService.unregisterFamilyChangeObserver(familyChangeObserver);
        }
        if (familyService != null) {
            familyService.unregisterFamilyDetailObserver(familyDetailObserver);
        }
        if (dashboardService != null) {
            dashboardService.onDestroy();
        }
        if (bannerRequest != null) {
            bannerRequest.onDestroy();
        }
        if (h5ConfigRequest != null) {
            h5ConfigRequest.onDestroy();
        }
    }


}
