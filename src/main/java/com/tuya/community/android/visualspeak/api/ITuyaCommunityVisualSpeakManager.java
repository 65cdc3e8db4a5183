/*
 * Door-station intercom operations for one room. They list the room's stations, ask for a
 * station's current call state, open a door and reject a call. Listeners can be registered to
 * receive call events, and onDestroy is also provided.
 */
package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.bean.DeviceMessageType;
import com.tuya.community.android.visualspeak.bean.VisualSpeakDeviceBean;
import com.tuya.community.android.visualspeak.listener.OnVisualSpeakCallListener;

import java.util.ArrayList;

public interface ITuyaCommunityVisualSpeakManager {
    void getVisualSpeakDeviceList(String projectId, String roomId, ITuyaCommunityResultCallback<ArrayList<VisualSpeakDeviceBean>> resultCallback);

    /**
     * A station is named by its deviceId and sn as well as by the room, and the answer is one
     * DeviceMessageType.
     */
    void getVisualSpeakDeviceStatus(String deviceId, String projectId, String roomId, String sn, ITuyaCommunityResultCallback<DeviceMessageType> resultCallback);

    void registerVisualSpeakCallListener(OnVisualSpeakCallListener callListener);

    void unRegisterVisualSpeakCallListener(OnVisualSpeakCallListener callListener);

    /**
     * A door is opened by its door config id, not by the station's device id.
     */
    void openDoor(String doorConfigId, String projectId, String roomId, ITuyaCommunityCallback resultCallback);

    void visualSpeakReject(String projectId, String roomId, String deviceId, String sn, ITuyaCommunityCallback resultCallback);

    void onDestroy();
}
