/*
 * Wraps one home, fixed by the homeId given to the constructor, for the community layer. Detail
 * reads go through the TuyaHomeSdk home instance created for that id, and HomeBeanConverter turns
 * each HomeBean into a CommunityHomeBean. Dismissal instead goes through a HouseBusiness request
 * keyed by the stored homeId. Change listeners are handed to the SDK's shared home manager. Every
 * callback is null-checked, so callers may pass null when they need no result.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.api.ITuyaCommunityHome;
import com.tuya.community.android.home.bean.CommunityHomeBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

public class CommunityHomeImpl implements ITuyaCommunityHome {

    private final ITuyaHome tuyaHome;
    private HouseBusiness homeBusiness;

    private long homeId;

    public CommunityHomeImpl(long homeId) {
        this.homeId = homeId;
        // Created once per object, so every detail call on this wrapper targets the same home.
        tuyaHome = TuyaHomeSdk.newHomeInstance(homeId);
        homeBusiness = new HouseBusiness();
    }

    @Override
    public void getCommunityHomeDetail(ITuyaCommunityResultCallback<CommunityHomeBean> resultCallback) {
        // Asynchronous; conversion happens inside onSuccess before the null check on
        // resultCallback, so it runs even when no callback was given.
        tuyaHome.getHomeDetail(new ITuyaHomeResultCallback() {

            @Override
            public void onSuccess(HomeBean bean) {
                CommunityHomeBean home = HomeBeanConverter.toCommunityHome(bean);
                if (resultCallback != null) {
                    resultCallback.onSuccess(home);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, error);
                }
            }
        });
    }

    @Override
    public CommunityHomeBean getCommunityHomeBean() {
        // Reads the bean tuyaHome already holds and sends no request; null once the home is gone.
        HomeBean bean = tuyaHome.getHomeBean();
        return bean == null ? null : HomeBeanConverter.toCommunityHome(bean);
    }

    @Override
    public void dismissHome(final ITuyaCommunityCallback resultCallback) {
        // The Boolean payload from the server is ignored; success is reported with no value.
        Business.ResultListener<Boolean> resultListener = new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean s, String s1) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean s, String s1) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        };
        homeBusiness.dismissHouse(homeId, resultListener);
    }


    @Override
    public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        // Registration goes to the shared home manager rather than tuyaHome, so it is not scoped
        // to homeId here; pair each call with unRegisterTuyaHomeChangeListener on the same
        // listener object.
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(listener);
    }

    @Override
    public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(listener);
    }
}
