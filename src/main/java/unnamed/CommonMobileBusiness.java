/*
 * Builds the session-bound POST request for the property company contact list and lets the
 * Business base class run it asynchronously, parsing the reply into CommMobileData.
 */
package unnamed;

import com.tuya.comm.service.bean.CommMobileData;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class CommonMobileBusiness extends Business {

    public void queryContacts(String projectId, String roomId, ResultListener<CommMobileData> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.property.company.contacts.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        // The room id is sent under the key homeId.
        apiParams.putPostData("homeId",roomId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CommMobileData.class, listener);
    }


}
