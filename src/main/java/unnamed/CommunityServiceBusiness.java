/*
 * Sends one session-bound request for a project's community service list and delivers the parsed
 * list of CommunityServiceTypeBean to the listener. The Business base class does the transport.
 */
package unnamed;

import com.tuya.comm.service.bean.CommunityServiceTypeBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class CommunityServiceBusiness extends Business {
    public void queryCommunityServiceList(String projectId,
                                          String servicePageShow,
                                          String homeShow,
                                          ResultListener<ArrayList<CommunityServiceTypeBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.community.list.query", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("servicePageShow", servicePageShow);
        apiParams.putPostData("homeShow", homeShow);
        apiParams.setSessionRequire(true);
        // asyncArrayList parses the response as an array of the given bean class rather than a
        // single object.
        asyncArrayList(apiParams, CommunityServiceTypeBean.class, listener);
    }

    @Override
    public void onDestroy() {
        L.i("CommunityServiceBusiness", "onDestroy");
        // Logs first, then lets the base class run its own cleanup.
        super.onDestroy();
    }
}
