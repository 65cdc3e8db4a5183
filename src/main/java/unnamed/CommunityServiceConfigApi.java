/*
 * Fetches the list of community service types for a project and reports it to a caller's callback.
 * A singleton, created on first use, owns a single CommunityServiceBusiness. Each call wraps the
 * callback in a listener that passes failures on as error code and message and successes as the
 * parsed list.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceConfigurationList;
import com.tuya.comm.service.bean.CommunityServiceTypeBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class CommunityServiceConfigApi implements ITuyaCommunityServiceConfigurationList {

    /**
     * Set once in the private constructor and released only by onDestory.
     */
    private final CommunityServiceBusiness business;

    private static class SingletonHolder {
        private static final CommunityServiceConfigApi INSTANCE = new CommunityServiceConfigApi();
    }

    public static CommunityServiceConfigApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private CommunityServiceConfigApi() {
        business = new CommunityServiceBusiness();
    }

    /**
     * The two show flags go through unchanged as strings; communityId is used as the project id of
     * the query.
     */
    @Override
    public void getTuyaCommunityServicList(String communityId, String isServiceShow, String isHomeShow, final ITuyaCommunityResultCallback<ArrayList<CommunityServiceTypeBean>> resultCallback) {
        business.queryCommunityServiceList(communityId, isServiceShow, isHomeShow, new Business.ResultListener<ArrayList<CommunityServiceTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CommunityServiceTypeBean> response, String apiName) {
                notifyFailure(bizResponse, response, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CommunityServiceTypeBean> response, String apiName) {
                notifySuccess(bizResponse, response, apiName);
            }

            public void notifyFailure(BusinessResponse bizResponse, ArrayList<CommunityServiceTypeBean> response, String apiName) {
                if (resultCallback != null) {
                    // Nothing is reported when the callback is null; the failed response body and
                    // the api name are not forwarded.
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());

                }
            }

            public void notifySuccess(BusinessResponse bizResponse, ArrayList<CommunityServiceTypeBean> response, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(response);
                }
            }

        });
    }

    @Override
    public void onDestory() {
        // The field is final and set in the constructor, so this check cannot fail after
        // construction.
        if (business != null) {
            business.onDestroy();
        }
    }
}
