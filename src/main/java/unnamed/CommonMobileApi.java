/*
 * Gives the process one entry point for fetching a project's common contact data for a room and
 * relays the server result to a caller's callback. A singleton, created on first use, owns one
 * CommonMobileBusiness. Each request hands that object an anonymous listener that turns a failure
 * into the callback's error code and message and a success into the parsed data. onDestory tears
 * down that shared business object, and later requests still go through the same instance because
 * the field is never reassigned.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobile;
import com.tuya.comm.service.bean.CommMobileData;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class CommonMobileApi implements ITuyaCommunityCommonMobile {

    private CommonMobileBusiness business = new CommonMobileBusiness();

    /**
     * Holder idiom: the JVM initialises INSTANCE on the first getInstance call, and class
     * initialisation makes that creation happen once across threads.
     */
    private static class SingletonHolder {
        private static final CommonMobileApi INSTANCE = new CommonMobileApi();
    }

    public static CommonMobileApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private CommonMobileApi() {

    }

    /**
     * A null resultCallback is allowed; the request still runs and its outcome is dropped.
     */
    @Override
    public void getCommunityCommonMobile(String projectId, String roomId, final ITuyaCommunityResultCallback<CommMobileData> resultCallback) {
        business.queryContacts(projectId, roomId, new Business.ResultListener<CommMobileData>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CommMobileData response, String apiName) {
                notifyFailure(bizResponse, response, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CommMobileData response, String apiName) {
                notifySuccess(bizResponse, response, apiName);
            }

            public void notifyFailure(BusinessResponse bizResponse, CommMobileData response, String apiName) {
                if (resultCallback != null) {
                    // Only the error code and message reach the caller; the partly parsed response
                    // and the api name are discarded.
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());

                }
            }

            public void notifySuccess(BusinessResponse bizResponse, CommMobileData response, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(response);
                }
            }

        });
    }

    @Override
    public void onDestory() {
        if (business != null) {
            business.onDestroy();
        }
    }
}
