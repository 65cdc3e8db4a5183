/*
 * Wraps two property feedback API calls that require a session. addFeedback posts a new entry for
 * a project and room, and listFeedback fetches one page of entries by pageNo and pageSize. Both
 * build ApiParams with version 1.0 and pass the expected result class to asyncRequest, which
 * reports back through the listener.
 */
package unnamed

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.community.feedback.bean.FeedbackAddResult
import com.tuya.smart.community.feedback.bean.FeedbackInfoList

class FeedbackBusiness : Business() {
    fun addFeedback(
            projectId: String,
            roomId: String,
            type: Int,
            feedback: String,
            feedbackImg: String?,
            listener: Business.ResultListener<FeedbackAddResult>) {
        val apiParams = ApiParams("tuya.industry.estate.app.property.feedback.add", "1.0")
        apiParams.setSessionRequire(true)
        apiParams.putPostData("projectId", projectId)
        apiParams.putPostData("roomId", roomId)
        apiParams.putPostData("type", type)
        apiParams.putPostData("feedback", feedback)
        // feedbackImg is nullable and is posted exactly as given.
        apiParams.putPostData("feedbackImg", feedbackImg)

        asyncRequest(apiParams, FeedbackAddResult::class.java, listener)
    }

    fun listFeedback(projectId: String, roomId: String, pageNo: Int, pageSize: Int, listener: Business.ResultListener<FeedbackInfoList>) {
        val apiParams = ApiParams("tuya.industry.estate.app.property.feedback.list", "1.0")
        apiParams.setSessionRequire(true)
        apiParams.putPostData("projectId", projectId)
        apiParams.putPostData("roomId", roomId)
        apiParams.putPostData("pageNo", pageNo)
        apiParams.putPostData("pageSize", pageSize)

        asyncRequest(apiParams, FeedbackInfoList::class.java, listener)
    }
}
