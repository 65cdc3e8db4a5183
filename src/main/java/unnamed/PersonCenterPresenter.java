/*
 * Presenter for a personal-center screen: it loads the menu from the model, shows user and
 * verification details, and routes menu clicks to pages, dialogs or community checks. The model is
 * built with mHandler, and handleMessage reacts to its message codes, most of which carry a Result
 * payload. Event-bus events trigger reloads, and menuList is shared by loadMenu, updateFaqUri and
 * the click handlers. The constructor registers the presenter on the event bus, so onDestroy must
 * run to unregister it and release the model.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.face.service.api.FaceService;
import com.tuya.community.android.faceservice.bean.AuthenticatePhontBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.personal.PersonalTabGetter;
import com.tuya.smart.personal.base.activity.PersonalInfoActivity;
import com.tuya.smart.personal.base.activity.SettingActivity;
import com.tuya.smart.personal.base.model.IPersonalCenterModel;
import com.tuya.smart.personal.estate_delegate.activity.AuthenticateResultActivity;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatus;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;
import com.tuya.smart.personal.estate_delegate.view.IAuthenticateStatusView;
import com.tuya.smart.personal.ui.base.contract.PersonCenterControllerContract;
import com.tuya.smart.personal.ui.base.event.PersonalUpdateMenuListEvent;
import com.tuya.smart.personalcenter.api.bean.GetMyInfoBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.community.family.api.bean.CommunityInfoBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.event.PersonalInfoEvent;

import java.util.ArrayList;

public class PersonCenterPresenter extends BasePresenter implements PersonCenterControllerContract.Presenter,
        PersonalUpdateMenuListEvent, PersonalInfoEvent {
    /**
     * Created here with mHandler, so the model's work comes back to this presenter as messages in
     * handleMessage.
     */
    private final IPersonalCenterModel model;

    /**
     * Null until loadMenu first runs, then replaced as a whole on each load; updateFaqUri and
     * handleMenuAction change entries in place.
     */
    private ArrayList<MenuBean> menuList;

    private final Context mContext;
    private final PersonCenterControllerContract.View view;
    /**
     * Null when no family service is registered; getFamilyId then returns 0.
     */
    private AbsFamilyService familyService;

    /**
     * The model is created before setPresenter, so the view can call back into a presenter whose
     * model already exists.
     */
    public PersonCenterPresenter(Context context, PersonCenterControllerContract.View view) {
        this.mContext = context;
        this.view = view;
        this.model = new PersonalCenterModelImpl(context, mHandler);
        this.view.setPresenter(this);

        familyService = (AbsFamilyService) ServiceLocator.getInstance().findService(AbsFamilyService.class.getName());

        TuyaSdk.getEventBus().register(this);
    }


    /**
     * Returns null both when there is no user and when the head picture URL is empty, so callers
     * need only one null check.
     */
    public String getHeadPicUrl() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return null;
        }

        String headPicUrl = user.getHeadPic();
        if (TextUtils.isEmpty(headPicUrl)) {
            return null;
        }
        return headPicUrl;
    }

    @Override
    public void openSettings() {
        // mContext must be an Activity; this cast and the ones in openPersonalInfo and
        // showFaceRecognition throw otherwise.
        ActivityStarter.startActivity((Activity) mContext, SettingActivity.class, 0, false);
    }

    /**
     * The user is reloaded before the name is read, so the view shows fresh data rather than the
     * cached name.
     */
    public void refreshUserInfo() {
        model.reloadUser();

        view.setUserName(model.getUserName());
        view.updateHeadPic();
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Codes 6, 7 and 17 all just reload the menu, and every code, matched or not, still
        // reaches super.handleMessage.
        switch (msg.what) {

            case 6:
                loadMenu();
                break;

            case 7:
                loadMenu();
                break;

            case 17:
                loadMenu();
                break;

            case 4:
                String faqUrl = (String) ((Result) msg.obj).getObj();
                updateFaqUri(faqUrl);
                break;
            case 19:
                // If the name is empty, a prompt string replaces it and the verification status
                // views are left unchanged.
                GetMyInfoBean bean = (GetMyInfoBean) ((Result) msg.obj).getObj();
                if (!TextUtils.isEmpty(bean.getName())) {
                    view.setNickName(bean.getName());
                    if (view instanceof IAuthenticateStatusView) {
                        ((IAuthenticateStatusView) view).setAuthenticateStatusText(getAuthenticateStatusText(bean.getIsRealName() + ""));
                        // Only the success status gets the green background; every other status,
                        // including any that do not match, gets orange.
                        switch (AuthenticateStatus.getStatusByType(bean.getIsRealName() + "")) {
                            case AUTHENTICATION_STATUS_SUCCESS:
                                ((IAuthenticateStatusView) view).setAuthenticateStatusBackground(R.drawable.btn_green_bg);
                                break;
                            default:
                                ((IAuthenticateStatusView) view).setAuthenticateStatusBackground(R.drawable.btn_orange_bg);
                                break;
                        }
                    }
                } else {
                    view.setNickName(mContext.getResources().getString(R.string.ty_community_click_set_username));
                }

                break;

            case 20:
                AuthenticatePhontBean authenticatePhontBean = (AuthenticatePhontBean) ((Result) msg.obj).getObj();
                showFaceRecognition(authenticatePhontBean);
                break;
            case 21:
                LoadingDialogHelper.hideLoading();
                break;


            case 16:
                // Posts the success flag as a TabRedPointEvent; this presenter receives it too, in
                // onEvent(TabRedPointEvent), which sets the tab red point.
                boolean isSuccess = (boolean) ((Result) msg.obj).getObj();
                TabRedPointEvent event = new TabRedPointEvent(isSuccess);
                TuyaSdk.getEventBus().post(event);
                loadMenu();
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Looks up the status enum for the code string, then returns that enum's display text.
     */
    public String getAuthenticateStatusText(String status) {
        return AuthenticateStatus.getStatusByType(status).getStatusStr();
    }

    /**
     * Entries are matched by their localized title, compared with the app context's feedback_faq
     * string, so a change to that string breaks the match. Both the data target and the URI are
     * set, so they stay the same. The view is redrawn only when the list is non-empty.
     */
    public void updateFaqUri(String faqUrl) {
        if (menuList != null && menuList.size() > 0) {
            for (MenuBean menuBean : menuList) {
                if (TextUtils.equals(menuBean.getTitle(), ServiceLocator.getAppContext().getString(R.string.feedback_faq))) {
                    menuBean.getData().setTarget(faqUrl);
                    menuBean.setUri(faqUrl);
                }
            }
            updateMenuView();
        }
    }


    @Override
    public ArrayList<MenuBean> loadMenu() {
        menuList = model.getMenuList();
        updateMenuView();
        return menuList;
    }

    /**
     * The top-row list is always passed empty; every entry goes to the second list. menuList must
     * be non-null here: loadMenu has just set it, and updateFaqUri checks it first.
     */
    private void updateMenuView() {
        ArrayList<MenuBean> menuTopRowBeanList = new ArrayList<>();
        ArrayList<MenuBean> otherMenuList = new ArrayList<>();

        otherMenuList.addAll(menuList);

        view.updateViewWithAdapter(menuTopRowBeanList, otherMenuList);
    }

    @Override
    public void onMenuItemClick(int position) {
        // menuList stays null until loadMenu() has run at least once.
        if (menuList == null) {
            //数据异常,不需要进行后续跳转
            return;
        }

        // position indexes menuList as last loaded by loadMenu(); no bounds check is made.
        MenuBean menuBean = menuList.get(position);
        if (menuBean == null || menuBean.isDivider()) {
            return;
        }
        // Only the car-binding URI goes through the community lookup on this path; every other
        // entry goes straight to handleMenuAction, and no guest-house check runs here.
        if (TextUtils.equals(menuBean.getUri(), "tuyaSmart://ty_sq_car_info_module_binding_car_list")) {
            handleCommunityEntry(menuBean);
        } else {
            handleMenuAction(menuBean);
        }


    }

    /**
     * Stops silently when there is no current home (id 0). Guest houses are checked first. The
     * order entry only shows a not-open dialog. Car and face entries go through the community
     * lookup. The real-name entry fetches its status asynchronously before opening the result
     * page, and everything else goes to handleMenuAction.
     */
    public void handleMenuClick(MenuBean menuBean) {
        if (menuBean == null || menuBean.isDivider()) {
            return;
        }
        // Each call to getFamilyId asks the family service again; the home is looked up a second
        // time below.
        if (getFamilyId() == 0) {
            return;
        }
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(getFamilyId()).getHomeBean();

        // Guest houses may not use car binding, orders or face photos
        if (homeBean != null && homeBean.isGuestHouse()) {
            if (TextUtils.equals(menuBean.getUri(), "tuyaSmart://ty_sq_car_info_module_binding_car_list") ||
                    TextUtils.equals(menuBean.getUri(), "tuyaSmart://ty_community_order") ||
                    TextUtils.equals(menuBean.getUri(), "tuyaSmart://ty_community_face_pic")) {
                showGuestHouseDialog();
                return;
            }
        }

        if (TextUtils.equals(menuBean.getUri(), "tuyaSmart://ty_community_order")) {
            // The confirm listener does nothing, so this dialog only informs.
            FamilyDialogUtils.showConfirmAndCancelDialog(mContext, "", mContext.getString(R.string.community_not_open_tip), new FamilyDialogUtils.ConfirmListener() {
                @Override

                public void onConfirmClick() {
                }
            });
        } else if (TextUtils.equals(menuBean.getUri(), "tuyaSmart://ty_sq_car_info_module_binding_car_list") ||
                TextUtils.equals(menuBean.getUri(), "tuyaSmart://ty_community_face_pic")) {
            handleCommunityEntry(menuBean);
        } else if (TextUtils.equals(menuBean.getUri(), "tuyaSmart://ty_community_real_name")) {
            // The real-name request needs the home's project id, so without a HomeBean the click
            // is dropped.
            if (homeBean == null) {
                return;
            }
            RealNameRequest realNameRequest = new RealNameRequest();
            realNameRequest.fetchAuthenticateStatus(homeBean.getProjectId(), new Business.ResultListener<AuthenticateStatusBean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, AuthenticateStatusBean authenticateStatusBean, String apiName) {
                    handleFailure(bizResponse, authenticateStatusBean, apiName);
                }

                public void handleFailure(BusinessResponse bizResponse, AuthenticateStatusBean authenticateStatusBean, String apiName) {
                    // On failure the server's error message is shown as a toast, and no page
                    // opens.
                    ToastUtils.showToast(mContext, bizResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, AuthenticateStatusBean authenticateStatusBean, String apiName) {
                    handleSuccess(bizResponse, authenticateStatusBean, apiName);
                }

                public void handleSuccess(BusinessResponse bizResponse, AuthenticateStatusBean authenticateStatusBean, String apiName) {
                    // The status is passed as an int extra under "authentication_status" for
                    // AuthenticateResultActivity to read.
                    int status = authenticateStatusBean.getRealNameStatus();
                    Intent intent = new Intent(mContext, AuthenticateResultActivity.class);
                    intent.putExtra("authentication_status", status);
                    mContext.startActivity(intent);
                }
            });
        } else {
            handleMenuAction(menuBean);
        }
    }

    /**
     * The menu action runs only after the current community has loaded; on failure nothing
     * is shown, and if the service is not registered the click is ignored.
     */
    private void handleCommunityEntry(MenuBean menuBean) {
        AbsCommunityFamilyService communityFamilyService = (AbsCommunityFamilyService) ServiceLocator.getInstance().findService(AbsCommunityFamilyService.class.getName());
        if (communityFamilyService != null) {
            communityFamilyService.loadCurrentCommunity(mContext, new Business.ResultListener<CommunityInfoBean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, CommunityInfoBean bizData, String apiName) {
                    handleFailure(bizResponse, bizData, apiName);
                }

                // Left empty, so a failed community load gives the user no feedback and the menu
                // action does not run.
                public void handleFailure(BusinessResponse bizResponse, CommunityInfoBean bizData, String apiName) {

                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, CommunityInfoBean bizData, String apiName) {
                    handleSuccess(bizResponse, bizData, apiName);
                }

                public void handleSuccess(BusinessResponse bizResponse, CommunityInfoBean bizData, String apiName) {
                    handleMenuAction(menuBean);
                }
            });
        }
    }

    /**
     * Event names starting with "event_" go to EventRouter and others to EventTracker. The red dot
     * is cleared on the shared bean, but the view is not redrawn here. The verify icon swaps the
     * URI for one of two phone-binding routes, and a non-empty URI is then opened.
     */
    private void handleMenuAction(MenuBean menuBean) {
        String eventName = menuBean.getEventName();

        if (!TextUtils.isEmpty(eventName)) {
            if (eventName.startsWith("event_")) {
                EventRouter.trackEvent(mContext, eventName);
            } else {
                EventTracker.trackEvent(eventName);
            }
        }


        if (menuBean.isNeedShowRedDot()) {
            menuBean.setNeedShowRedDot(false);
        }

        String uri = menuBean.getUri();

        String iconstr = menuBean.getIcon();
        if (!TextUtils.isEmpty(iconstr) && iconstr.equals("personal_me_verify")) {
            // An empty mobile number leads to the bind route, and an existing one to the change
            // route.
            if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getMobile())) {
                uri = UriBuilder.buildUri("bind_cellphone");
            } else {
                uri = UriBuilder.buildUri("bind_cellphone_change");
            }
        }
        // Compares the bean's own URI, not the local uri, so the verify swap above does not affect
        // this check.
        if (TextUtils.equals(menuBean.getUri(), "tuyaSmart://ty_community_face_pic")) {
            // Asks the model to load the face photo for the current family id before the route is
            // opened.
            model.loadFacePhoto(getFamilyId());
        }

        if (!TextUtils.isEmpty(uri)) {
            Router.open(mContext, uri);
        }

    }


    /**
     * The loading dialog is hidden first, even when FaceService is not registered and nothing
     * opens. An empty face image opens face collection, and an existing image opens the face
     * detail page.
     */
    public void showFaceRecognition(AuthenticatePhontBean authenticatePhontBean) {
        LoadingDialogHelper.hideLoading();
        FaceService service = (FaceService) ServiceLocator.findService(FaceService.class.getName());
        if (service != null) {
            if (TextUtils.isEmpty(authenticatePhontBean.getFaceImg())) {
                service.openFaceCollection((Activity) mContext, "", false, false);
            } else {
                service.openFaceDetail((Activity) mContext, "", false, true, false);
            }
        }


    }

    @Override
    public void openPersonalInfo() {
        Intent intent = new Intent(mContext, PersonalInfoActivity.class);
        // Passes the nickname the view shows under the "name" extra.
        intent.putExtra("name", view.getNickName());
        ActivityStarter.startActivityWithIntent((Activity) mContext, intent, 0, false);
        EventTracker.trackEvent("4ZQYrYdB3lxXsCuPYWpyg");
    }

    /**
     * Reloads the user and redraws the head picture, but unlike refreshUserInfo it does not reset
     * the user name.
     */
    @Override
    public void onEvent(UserInfoUpdateEvent event) {
        model.reloadUser();
        view.updateHeadPic();
    }

    /**
     * After unregistering, no more bus events reach this presenter, and then the model is
     * released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        model.onDestroy();
    }

    /**
     * Because the presenter is registered, it also receives this event itself, in
     * onEvent(RefreshEvent), which asks the model to load my-info.
     */
    public void postRefreshEvent() {
        TuyaSdk.getEventBus().post(new RefreshEvent());
    }

    public void refreshModel() {
        model.reloadUser();
    }

    @Override
    public void onEvent(MenuRefreshEvent menuRefreshEvent) {
        this.loadMenu();
    }

    public void onEvent(RefreshEvent event) {
        model.loadMyInfo();
    }

    /**
     * tabItemRef.get() is read again after the null check; if no tab item is set, nothing happens.
     */
    public void setRedPointVisible(boolean visible) {
        if (PersonalTabGetter.tabItemRef.get() != null) {
            PersonalTabGetter.tabItemRef.get().setRedPointViewVisible(visible);
        }
    }

    /**
     * Returns 0 when no family service is registered, and handleMenuClick treats 0 as "no home".
     */
    public long getFamilyId() {
        if (familyService != null) {
            return familyService.getCurrentHomeId();
        } else {
            return 0;
        }
    }

    /**
     * Confirm opens the add-house flow when the certification service is registered, and otherwise
     * does nothing. Both buttons return true.
     */
    public void showGuestHouseDialog() {

        FamilyDialogUtils.showConfirmAndCancelDialog(mContext, "",
                mContext.getString(R.string.ty_community_guest_house_tip),
                mContext.getString(R.string.ty_community_house_certification_tip),
                mContext.getString(R.string.ty_community_family_got_it), true,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object args) {
                        AbsHouseCertificationService service = (AbsHouseCertificationService) ServiceLocator.findService(AbsHouseCertificationService.class.getName());
                        if (service != null) {
                            service.openAddHouse(mContext);
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object args) {
                        return true;
                    }
                });

    }

    /**
     * Carries the flag posted from message code 16 in handleMessage.
     */
    public void onEvent(TabRedPointEvent event) {
        setRedPointVisible(event.visible);
    }
}
