/*
 * Posts a device's longitude and latitude, both passed as strings, to the remote track-add
 * endpoint through the inherited asynchronous request call.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class DeviceTrackBusiness extends Business {
    /**
     * Reports a device's location (longitude, latitude) as a track point.
     */
    public void addTrackPoint(String devId, String lon, String lat) {
        ApiParams apiParams = new ApiParams("tuya.m.device.track.add", "1.0");
        // Requires a logged-in session for this request.
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("lon", lon);
        apiParams.putPostData("lat", lat);

        asyncRequest(apiParams);
    }
}
