/*
 * Sends the two visitor requests as session-bound API calls through the Business base class. Both
 * reuse CommunityNeighborService.result, so the caller's callback gets the parsed record or
 * records, or the error code and message.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visitor.api.ITuyaCommunityVisitor;
import com.tuya.community.visitor.bean.VisitorRecord;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

/**
 * The house's visitors: the record lists and one visitor's pass.
 */
public class CommunityVisitorManager extends Business implements ITuyaCommunityVisitor {

    /**
     * Returns a new instance on every call, so each caller owns a separate Business object rather
     * than sharing one.
     */
    public static CommunityVisitorManager getInstance() {
        return new CommunityVisitorManager();
    }

    @Override
    public void getVisitorRecords(String projectId, String roomId, int mode, ITuyaCommunityResultCallback<ArrayList<VisitorRecord>> callback) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.visitor.record.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        // mode is sent unchanged as the visitStatus field.
        apiParams.putPostData("visitStatus", mode);
        apiParams.setSessionRequire(true);
        // asyncArrayList parses the response as a list of VisitorRecord, while the detail call
        // below uses asyncRequest to get a single record.
        asyncArrayList(apiParams, VisitorRecord.class, CommunityNeighborService.result(callback));
    }

    @Override
    public void getVisitorInfo(String visitorId, ITuyaCommunityResultCallback<VisitorRecord> callback) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.visitor.detail", "1.0");
        apiParams.putPostData("visitorId", visitorId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, VisitorRecord.class, CommunityNeighborService.result(callback));
    }
}
