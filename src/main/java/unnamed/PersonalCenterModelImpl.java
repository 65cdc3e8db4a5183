/*
 * Loads the "Me" tab's data and reports each result to the base model under a number. Results go
 * out as 19 for my info, then 16 for the pending real-name flag, 20 for the face photo, 21 when
 * either request fails, and 4 for the FAQ URL. getMenuList reads realNamePending, which only a
 * successful loadMyInfo sets, so a menu built before my info arrives shows no red dot. onDestroy
 * releases the face requests.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.community.android.faceservice.bean.AuthenticatePhontBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.personal.base.model.IPersonalCenterModel;
import com.tuya.smart.personalcenter.api.PersonalService;
import com.tuya.smart.personalcenter.api.bean.GetMyInfoBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/**
 * The "Me" tab's data. My info in the current house answers 19, then 16 (red dot while the real
 * name is not certified); the face photo answers 20, or 21 on failure. The menu is the app's own;
 * its FAQ entry's URL follows as 4.
 */
public class PersonalCenterModelImpl extends BaseModel implements IPersonalCenterModel {
    private final FaceBusiness faceBusiness = new FaceBusiness();
    private User user;
    /**
     * False until loadMyInfo succeeds; from then on it holds the latest answer.
     */
    private boolean realNamePending;

    public PersonalCenterModelImpl(Context context, SafeHandler handler) {
        super(context, handler);
        reloadUser();
    }

    /**
     * Null when no family service is registered or the current home id is 0. Otherwise it returns
     * the SDK's home bean for that id, and callers treat null as no house.
     */
    private HomeBean currentHome() {
        AbsFamilyService familyService = (AbsFamilyService) ServiceLocator.findService(AbsFamilyService.class.getName());
        if (familyService == null || familyService.getCurrentHomeId() == 0) {
            return null;
        }
        return TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
    }

    @Override
    public void loadMyInfo() {
        PersonalService service = (PersonalService) ServiceLocator.findService(PersonalService.class.getName());
        HomeBean home = currentHome();
        // With no service or no house nothing is reported, neither 19 nor 21.
        if (service == null || home == null) {
            return;
        }
        service.getMyInfo(home.getProjectId(), home.getSpaceTreeId(), new Business.ResultListener<GetMyInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, GetMyInfoBean bean, String apiName) {
                // Uses 21, the same code as a failed face-photo load, so the code alone does not
                // say which request failed.
                resultError(21, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, GetMyInfoBean bean, String apiName) {
                // 19 goes out before the flag is updated and 16 is sent. Any isRealName other than
                // 1, such as 0 or 2, counts as pending.
                resultSuccess(19, bean);
                realNamePending = bean.getIsRealName() != 1;
                resultSuccess(16, realNamePending);
            }
        });
    }

    @Override
    public void loadFacePhoto(long familyId) {
        // Uses the given familyId, not the current house; no home bean means nothing is reported.
        HomeBean home = TuyaHomeSdk.newHomeInstance(familyId).getHomeBean();
        if (home == null) {
            return;
        }
        faceBusiness.queryUserPhotoDetail(home.getSpaceTreeId(), new Business.ResultListener<AuthenticatePhontBean>() {
            @Override
            public void onFailure(BusinessResponse response, AuthenticatePhontBean bean, String apiName) {
                resultError(21, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, AuthenticatePhontBean bean, String apiName) {
                resultSuccess(20, bean);
            }
        });
    }

    @Override
    public void reloadUser() {
        // getUserName reads this cached user, so call reloadUser after the signed-in user changes.
        user = TuyaHomeSdk.getUserInstance().getUser();
    }

    @Override
    public String getUserName() {
        // The name shown is the mobile number, or an empty string with no user.
        return user == null ? "" : user.getMobile();
    }

    @Override
    public ArrayList<MenuBean> getMenuList() {
        ArrayList<MenuBean> menu = new ArrayList<>();
        menu.add(item(R.string.personal_menu_houses, "tuyaSmart://familyAction?action=no_family"));
        menu.add(item(R.string.personal_menu_family, "tuyaSmart://family_manage"));
        menu.add(item(R.string.personal_menu_cars, "tuyaSmart://ty_sq_car_info_module_binding_car_list"));
        menu.add(item(R.string.personal_menu_face, "tuyaSmart://ty_community_face_pic"));
        MenuBean realName = item(R.string.personal_menu_real_name, "tuyaSmart://ty_community_real_name");
        // The red dot reflects the last successful loadMyInfo.
        realName.setNeedShowRedDot(realNamePending);
        menu.add(realName);
        // The FAQ entry has an empty URI. Its URL is sent as result 4 right after, so building the
        // menu also reports that result.
        menu.add(item(R.string.feedback_faq, ""));
        resultSuccess(4, faqUrl());
        return menu;
    }

    /** The FAQ page under the cloud's H5 configuration of the current house's community. */
    private String faqUrl() {
        // The stored H5 base for the community; an empty value falls back to the default H5 URL.
        String h5Config = new CommunityPreferences(mContext, "communityH5ConfigInfo").getStringValue("currentH5Config", "");
        HomeBean home = currentHome();
        // Example: base B, community c1 and room r9 give B/faq?projectId=c1&roomId=r9. The
        // projectId parameter is filled from the community id, and with no house both values are
        // empty.
        return String.format((TextUtils.isEmpty(h5Config) ? UrlConfig.getDefaultH5Url() : h5Config) + "/faq?projectId=%s&roomId=%s",
                home == null ? "" : home.getCommunityId(), home == null ? "" : home.getSpaceTreeId());
    }

    private MenuBean item(int title, String uri) {
        MenuBean bean = new MenuBean();
        bean.setTitle(mContext.getString(title));
        bean.setUri(uri);
        // Gives every item a non-null Data object.
        bean.setData(new MenuBean.Data());
        return bean;
    }

    @Override
    public void onDestroy() {
        // Releases the face-photo requests.
        faceBusiness.onDestroy();
    }
}
