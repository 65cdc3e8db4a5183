/*
 * Serves recent announcements for a room and links to the announcement web pages. A singleton,
 * created on first use, owns one CommunityBusiness that performs the network request. Its listener
 * passes failures on as error code and message and successes as the parsed list. The two link
 * methods build no URLs themselves: they look up the service plugin through CommunityPluginLoader
 * and delegate to that plugin's link builder, returning null when no plugin is found.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communityservice.api.ITuyaCommunityProperty;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class CommunityPropertyApi implements ITuyaCommunityProperty {

    /**
     * Created once in the private constructor and shared by every request until onDestory.
     */
    private final CommunityBusiness announceBusiness;

    private static class SingletonHolder {
        private static final CommunityPropertyApi INSTANCE = new CommunityPropertyApi();
    }

    public static CommunityPropertyApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private CommunityPropertyApi() {
        announceBusiness = new CommunityBusiness();
    }

    /**
     * The parameters change meaning on the way: communityId becomes the project id of the request
     * and homeId its room id.
     */
    @Override
    public void getRecentAnnounceList(String communityId, String homeId, final ITuyaCommunityResultCallback<ArrayList<CommAnnounceResponseBean>> resultCallback) {
        announceBusiness.queryAnnounceRollList(communityId, homeId, new Business.ResultListener<ArrayList<CommAnnounceResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CommAnnounceResponseBean> response, String apiName) {
                notifyFailure(bizResponse, response, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CommAnnounceResponseBean> response, String apiName) {
                notifySuccess(bizResponse, response, apiName);
            }

            public void notifyFailure(BusinessResponse bizResponse, ArrayList<CommAnnounceResponseBean> response, String apiName) {
                if (resultCallback != null) {
                    // A null callback silences both outcomes; on failure only the code and message
                    // are passed on.
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());

                }
            }

            public void notifySuccess(BusinessResponse bizResponse, ArrayList<CommAnnounceResponseBean> response, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(response);
                }
            }

        });
    }

    @Override
    public String getAnnounceListWebUrl(String communityId, String homeId) {
        ITuyaCommunityServicePlugin communityServicePlugin = CommunityPluginLoader.getService(ITuyaCommunityServicePlugin.class);
        // Null tells the caller that no plugin is available, so callers must handle a null link.
        if (communityServicePlugin == null) {
            return null;
        }
        return communityServicePlugin.getCommunityH5LinkInstance().getAnnounceListWebUrl(communityId, homeId);
    }

    @Override
    public String getAnnounceDetailWebUrl(String announceId, String communityId, String homeId) {
        ITuyaCommunityServicePlugin communityServicePlugin = CommunityPluginLoader.getService(ITuyaCommunityServicePlugin.class);
        if (communityServicePlugin == null) {
            return null;
        }

        return communityServicePlugin.getCommunityH5LinkInstance().getAnnounceDetailWebUrl(announceId, communityId, homeId);
    }

    @Override
    public void onDestory() {
        if (announceBusiness != null) {
            // Releases the shared business object, while the singleton keeps referring to it
            // afterwards.
            announceBusiness.onDestroy();
        }
    }
}
