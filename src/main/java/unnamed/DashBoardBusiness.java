/*
 * Requests one house's dashboard by home id in a session-bound call and passes the parsed
 * DashBoardResponseBean, or the error, to the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.dashboard.bean.DashBoardResponseBean;

/**
 * The dashboard (weather and readings) of a house.
 */
public class DashBoardBusiness extends Business {
    public void fetchDashboard(long homeId, ResultListener<DashBoardResponseBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.dashboard.detail", "1.0");
        apiParams.putPostData("homeId", homeId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, DashBoardResponseBean.class, listener);
    }
}
