/*
 * Builds the server requests for visual talk: opening a door, listing callable devices, rejecting
 * a call, saving a talk record, starting a video call and reading the conversation status. Each of
 * the six methods names an API and version, posts its ids, marks the request as needing a session,
 * and passes it to an inherited async helper along with the result type the listener expects.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.visual.bean.TalkRecordSaveBody;
import com.tuya.smart.community.visual.bean.VisualTalkDeviceBean;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;

import java.util.ArrayList;

public class VisualTalkBusiness extends Business {
    /**
     * Posts only the device, project and room ids; the result is left untyped as Object.
     */
    public void openDoor(String deviceId, String projectId, String roomId, ResultListener<Object> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.open.door", "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Object.class, resultListener);
    }

    /**
     * Uses version 2.0 and asyncArrayList, so the listener receives a list of device beans instead
     * of a single object.
     */
    public void getCallList(String projectId, String roomId, ResultListener<ArrayList<VisualTalkDeviceBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.call.list", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, VisualTalkDeviceBean.class, resultListener);
    }

    public void rejectCall(String projectId, String roomId, String deviceId, String sn, ResultListener<String> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.cloudtalk.reject", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("deviceId", deviceId);
        // The sn is posted as given, even when it is null or empty.
        apiParams.putPostData("sn", sn);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, String.class, resultListener);
    }

    /**
     * The body is split into six post fields. A null body throws before anything is sent.
     */
    public void saveTalkRecord(TalkRecordSaveBody talkRecordSaveBody, ResultListener<String> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.cloudtalk.save", "1.0");
        apiParams.putPostData("projectId", talkRecordSaveBody.getProjectId());
        apiParams.putPostData("roomId", talkRecordSaveBody.getRoomId());
        apiParams.putPostData("deviceId", talkRecordSaveBody.getDeviceId());
        apiParams.putPostData("callTime", talkRecordSaveBody.getCallTime());
        apiParams.putPostData("talkTime", talkRecordSaveBody.getTalkTime());
        apiParams.putPostData("direction", talkRecordSaveBody.getDirection());
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, String.class, resultListener);
    }

    /**
     * The result type is Object, so the listener gets the response without a dedicated bean.
     */
    public void startVideoCall(String deviceId, String projectId, String roomId, ResultListener<Object> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.cloudtalk.callVideoNumber", "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Object.class, resultListener);
    }

    /**
     * Needs the call's sn in addition to the device, project and room ids. The answer is parsed as
     * a VisualTalkStatus.
     */
    public void getConversationStatus(String deviceId, String projectId, String roomId, String sn, ResultListener<VisualTalkStatus> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.cloudtalk.conversationStatus", "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("sn", sn);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, VisualTalkStatus.class, resultListener);
    }
}
