/*
 * Requests a project's community service types with a session and delivers the parsed list of
 * service-type beans to the listener asynchronously.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.home.entity.CommHomeServiceTypeBean;

import java.util.ArrayList;

public class CommunityListBusiness extends Business {

    /**
     * Package-visible API name used with version "2.0"; changing it redirects every
     * fetchCommunityList call.
     */
    String apiName = "tuya.industry.estate.app.community.list.query";




    /**
     * Needs a session; both flags are sent unchanged.
     */
    public void fetchCommunityList(String projectId, String servicePageShow, String homeShow, ResultListener<ArrayList<CommHomeServiceTypeBean>> listener) {
        ApiParams apiParams = new ApiParams(apiName, "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("homeShow", homeShow);
        apiParams.putPostData("servicePageShow", servicePageShow);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, CommHomeServiceTypeBean.class, listener);
    }
}
