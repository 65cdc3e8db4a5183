/*
 * Requests one page of recommendations for a project with a session, parsing the reply into one
 * response bean that is delivered asynchronously to the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.home.entity.RecommendResponseBean;

public class RecommendBusiness extends Business {

    public void fetchRecommendations(String projectId,int pageNo,int pageSize,Business.ResultListener<RecommendResponseBean> listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.recommendation.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        // Paging values are sent as given; nothing here checks their range or whether they start
        // at 0 or 1.
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, RecommendResponseBean.class, listener);
    }

}
