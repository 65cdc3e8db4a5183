/*
 * Fragment for the smarting home tab that shows the current family in a header and, as a pager
 * tab, the homepage fragment supplied by the homepage view service. onCreateView sets up the
 * FamilyHeaderController, registers the family list and detail observers and this fragment on the
 * event bus, and then loads the current home; onDestroy removes those registrations and tells the
 * scene and homepage services to destroy. Loading a home chooses between the empty view and the
 * content: a cached HomeBean is judged by its role, otherwise the detail is fetched and judged by
 * guest status, role and audit status. Family changes, tab selection and ShowIpcEvent posts all
 * drive the same controller.
 */
package com.tuya.smart.community.smarting.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyListObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.community.smarting.event.IpcEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.homepage.view.api.AbsHomePageViewService;
import com.tuya.smart.scene.api.SceneMainService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.List;

import unnamed.DisplayUtils;
import unnamed.FamilyHeaderController;
import unnamed.ShowIpcEvent;
import unnamed.StatusBarUtils;
import unnamed.R;
import unnamed.ServiceLocator;
import unnamed.ToastUtils;

public class SmartingHomeFragment extends BaseFragment implements IpcEvent {
    private AbsFamilyService familyService;
    /**
     * Reacts only to a renamed family or a switched current family; the other list callbacks are
     * left empty. A home id of 0 is treated as no home, so nothing is loaded for it.
     */
    private OnFamilyListObserver familyChangeObserver = new OnFamilyListObserver() {
        @Override
        public void onFamilyNameChanged(String oldName) {
            if (null != familyService && 0L != familyService.getCurrentHomeId()) {
                loadHome(familyService.getCurrentHomeId());
            }
        }

        @Override
        public void onFamilyListChanged() {

        }

        @Override
        public void onFamilyEmpty(boolean empty) {

        }

        @Override
        public void onFamilyListLoaded(List<HomeBean> homeBeans, HomeBean currentHome) {

        }

        @Override
        public void onCurrentFamilyChanged(long newFamilyId, String newFamilyName) {
            if (0L != newFamilyId) {
                loadHome(newFamilyId);
            }
        }

        @Override
        public void onFamilyRemoved(long oldFamilyId, String oldFamilyName, boolean success) {
        }
    };
    /**
     * Pushes the loaded family's name into the header; it is registered after the first loadHome
     * call in onCreateView.
     */
    private OnFamilyDetailObserver familyDetailObserver = new OnFamilyDetailObserver() {
        @Override
        public void onFamilyDetailLoaded(HomeBean bean) {
            contentController.setFamilyName(bean.getHouseName());
        }
    };

    /**
     * Uses the SDK's cached HomeBean when one exists: role -1 shows the empty view and any other
     * role shows the content. With no cached bean it falls back to requestHomeDetail, which
     * queries the service's current home id rather than homeId.
     */
    private void loadHome(long homeId) {
        HomeBean home = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        if (null == home) {//没拿到名称得主动去拿详情
            requestHomeDetail();
        } else {
            if (home.getRole() == -1) {//没身份
                contentController.showEmptyView();
            } else {
                contentController.hideEmptyView();
            }
        }
    }

    /**
     * Asynchronous and a no-op when the current home id is 0; the header changes only when the
     * callback runs.
     */
    private void requestHomeDetail() {
        if (familyService.getCurrentHomeId() != 0L) {
            TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean homeBean) {
                    // A null bean leaves the header and empty view as they were.
                    if (homeBean != null) {
                        // For example, a non-guest home with role 0 and audit status 0 shows the
                        // empty view, while the same home with audit status 1 shows its name and
                        // content.
                        if (homeBean.isGuestHouse() || (homeBean.getRole() != -1 && homeBean.getAuditStatus() == 1)) {//若auditStatus为1表示有身份
                            contentController.setFamilyName(homeBean.getHouseName());
                            contentController.hideEmptyView();
                        } else {
                            contentController.showEmptyView();
                        }
                    }
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    // A fragment that has left its activity has nothing to show the error on.
                    if (getActivity() == null) {
                        return;
                    }
                    ToastUtils.showToast(getActivity(), errorMsg);
                    // The error message is compared with the localized network-error string: a
                    // network failure keeps the content visible, and any other error shows the
                    // empty view.
                    if (getActivity().getResources().getString(R.string.ty_network_error).equals(errorMsg)) {
                        contentController.hideEmptyView();
                    } else {
                        contentController.showEmptyView();//没拿到数据，显示暂无家庭
                    }
                }
            });
        }
    }

    /**
     * Declared after the observers, but field initialisers run before the observers are registered
     * in onCreateView, so the controller exists whenever they call it.
     */
    private FamilyHeaderController contentController = new FamilyHeaderController();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.smarting_home_fragment, container, false);
        if(null == contentController){
            contentController = new FamilyHeaderController();
        }
        // The controller must be initialised and bound to the inflated views before any load,
        // since loadHome and showEmptyView act on those views.
        contentController.init(getActivity());
        contentController.bindViews(contentView);
        // In immersive mode the content is pushed down by the status bar height so the header is
        // not drawn under it.
        if (StatusBarUtils.isImmersive(getContext())) {
            contentView.setPadding(0, DisplayUtils.getStatusBarHeight(getContext()), 0, 0);
        }

        // Without the family service no observers are registered and no home is loaded, so the
        // header keeps its initial state.
        familyService = (AbsFamilyService) ServiceLocator.getInstance().getService(AbsFamilyService.class.getName());
        if (null != familyService) {
            familyService.registerFamilyChangeObserver(familyChangeObserver);
            if (0L != familyService.getCurrentHomeId()) {
                loadHome(familyService.getCurrentHomeId());
            } else {
                contentController.showEmptyView();
            }
            familyService.registerFamilyDetailObserver(familyDetailObserver);
        }

        // Required for onEventMainThread to receive ShowIpcEvent; undone in onDestroy.
        TuyaSdk.getEventBus().register(this);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The homepage tab is attached only once the view exists, after onCreateView has bound the
        // controller.
        loadHomepage();
    }

    public static SmartingHomeFragment newInstance() {
        return new SmartingHomeFragment();
    }

    @Override
    public String getPageName() {
        return "SmartingHomeFragment";
    }

    public void attachFragment(String title, Fragment fragment) {
        contentController.addTab(title, fragment);
    }

    /**
     * Adds the homepage fragment as a tab titled with the device string when the homepage service
     * is registered; initPager runs either way, even when no tab was added.
     */
    public void loadHomepage() {
        AbsHomePageViewService homePageViewService = (AbsHomePageViewService) ServiceLocator.getInstance()
                .findService("com.tuya.smart.homepage.view.api.AbsHomePageViewService");
        if (homePageViewService != null) {
            attachFragment(getContext().getResources().getString(R.string.smarting_device), homePageViewService.getHomepageFragment());
        }
        contentController.initPager();
    }


    /**
     * Mirrors the registrations made in onCreateView: the event bus subscription and both family
     * observers are removed, and the scene and homepage services are also told to destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        SceneMainService sceneMainService = (SceneMainService) ServiceLocator.getInstance().findService(SceneMainService.class.getName());
        if (sceneMainService != null) {
            sceneMainService.onDestroy();
        }

        if (null != familyService) {
            familyService.unregisterFamilyChangeObserver(familyChangeObserver);
            familyService.unregisterFamilyDetailObserver(familyDetailObserver);
        }

        AbsHomePageViewService homePageViewService = (AbsHomePageViewService) ServiceLocator.getInstance()
                .findService("com.tuya.smart.homepage.view.api.AbsHomePageViewService");
        if (homePageViewService != null) {
            homePageViewService.onDestroy();
        }
    }

    /**
     * Called by the tab getter when the tab is selected; it fetches the home detail again instead
     * of reading the cached bean, so the name and empty view are refreshed.
     */
    public void refreshHome() {
        if (null != familyService) {
            requestHomeDetail();
        }
    }

    /**
     * Empty; the tab getter calls it when the tab is unselected.
     */
    public void onTabHidden() {

    }

    /**
     * Receives what SmartingHomeApp posts for a "showIpc" event and shows or hides the header's
     * IPC menu accordingly.
     */
    @Override
    public void onEventMainThread(ShowIpcEvent flagHolder) {
        contentController.setIpcMenuVisible(flagHolder.isShowIpc());
    }

}
