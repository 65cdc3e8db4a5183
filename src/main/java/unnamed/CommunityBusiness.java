/*
 * Issues two session-bound POST requests, both version 2.0: one for the announcement roll list of
 * a room and one for the community service list of a project. Each parses the reply as an array
 * and hands an ArrayList of beans to the caller's listener through the Business base class.
 */
package unnamed;

import com.tuya.comm.service.bean.CommunityServiceTypeBean;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class CommunityBusiness extends Business {

    public void queryAnnounceRollList(String projectId, String roomId, ResultListener<ArrayList<CommAnnounceResponseBean>> responseListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.announce.roll.list.query", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, CommAnnounceResponseBean.class, responseListener);
    }

    public void queryCommunityServiceList(String projectId, String servicePageShow, String homeShow, ResultListener<ArrayList<CommunityServiceTypeBean>> responseListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.community.list.query", "2.0");
        apiParams.putPostData("projectId", projectId);
        // Both show flags are sent as strings exactly as given, so the caller decides their
        // encoding.
        apiParams.putPostData("servicePageShow", servicePageShow);
        apiParams.putPostData("homeShow", homeShow);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, CommunityServiceTypeBean.class, responseListener);
    }
}
