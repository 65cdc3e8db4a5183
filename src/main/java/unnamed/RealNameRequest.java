/*
 * Posts the project id to the real-name status API and hands the parsed AuthenticateStatusBean, or
 * the failure, to the listener asynchronously.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;

/**
 * The signed-in resident's real-name state in a project.
 */
public class RealNameRequest extends Business {
    public void fetchAuthenticateStatus(String projectId, ResultListener<AuthenticateStatusBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.realname.status", "1.0");
        apiParams.putPostData("projectId", projectId);
        // The request carries the user session, so it needs a signed-in user.
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, AuthenticateStatusBean.class, listener);
    }
}
