/*
 * Sends two session-bound requests about a central device. Each one names an API and version,
 * posts its ids, and passes the request to the inherited asyncRequest with Object as the result
 * type.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class CentralDeviceBusiness extends Business {
    public void sendCentralDevice(String projectId, String deviceId, String sn, String roomId, int type, ResultListener<Object> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.centraldeivce.send", "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("projectId", projectId);
        // A null or empty sn is left out of the request rather than posted as a blank field.
        if (!TextUtils.isEmpty(sn)) {
            apiParams.putPostData("sn", sn);
        }
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("type", type);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Object.class, resultListener);
    }

    /**
     * Asks about a free device using only the project and device ids, with no sn, room or type.
     */
    public void queryFreeDevice(String projectId, String deviceId, ResultListener<Object> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.centraldeivce.hasfree", "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("projectId", projectId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Object.class, resultListener);
    }
}
