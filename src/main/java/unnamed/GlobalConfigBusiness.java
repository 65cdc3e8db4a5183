/*
 * Requests a project's global configuration with a session and delivers it, parsed into
 * GlobalConfig, to the listener asynchronously.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class GlobalConfigBusiness extends Business {

    public void fetchGlobalConfig(String projectId, ResultListener<GlobalConfig> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.global.config", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, GlobalConfig.class, listener);
    }

}
