/*
 * Wraps four visual intercom server calls: listing call devices, opening a door, rejecting a call
 * and reading a call's status. Each method builds ApiParams with an API name at version 1.0, posts
 * its arguments and marks the request as needing a session. It then hands the request to an
 * inherited async helper, which reports to the given ResultListener.
 */
package unnamed;

import com.tuya.community.android.visualspeak.bean.VisualSpeakDeviceBean;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

/**
 * 功能描述：可视对讲管理
 */
public class VisualSpeakBusiness extends Business {

    /**
     * 查询设备列表
     */
    public void queryCallList(String projectId, String roomId, ResultListener<ArrayList<VisualSpeakDeviceBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.call.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        // asyncArrayList parses the response as a list of VisualSpeakDeviceBean rather than as a
        // single object.
        asyncArrayList(apiParams, VisualSpeakDeviceBean.class, listener);
    }

    /**
     * 开门
     */
    public void openDoor(String deviceId, String projectId, String roomId, final ResultListener<Object> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.open.door", "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        // The result type is Object; VisualSpeakManager.openDoor ignores the value and reports
        // only success or failure.
        asyncRequest(apiParams, Object.class, listener);
    }

    /**
     * 拒接
     */
    public void rejectCall(String projectId, String roomId, String deviceId, String sn, final ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.cloudtalk.reject", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("sn", sn);
        apiParams.setSessionRequire(true);
        // The result is read as a String, and VisualSpeakManager.visualSpeakReject passes on only
        // success or failure.
        asyncRequest(apiParams, String.class, listener);
    }

    /**
     * 获取通话状态
     */
    public void getConversationStatus(String deviceId, String projectId, String roomId, String sn, final ResultListener<VisualTalkStatus> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.cloudtalk.conversationStatus", "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("sn", sn);
        apiParams.setSessionRequire(true);
        // The status comes back as a VisualTalkStatus, whose conversationStatus string
        // VisualSpeakManager turns into a DeviceMessageType.
        asyncRequest(apiParams, VisualTalkStatus.class, listener);
    }
}
