/*
 * Opens the house security alarm page when a community alarm notice arrives over the MQTT retain
 * channel, and routes security paths to their activities. A single static listener is shared by
 * all instances. invokeEvent registers it when the global user event reports a login and
 * unregisters it otherwise, so alarms are handled between a login and the next logout event.
 * Incoming messages are filtered by protocol and request type, and their cloud parameters are
 * copied into an H5UrlBuilder that Router.open receives.
 */
package com.tuya.smart.community.house.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.community.house.security.ui.HouseSecurityAlarmRecordActivity;
import com.tuya.smart.community.house.security.ui.HouseSecurityHomeActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import unnamed.H5UrlBuilder;
import unnamed.ModuleApp;
import unnamed.Router;
import unnamed.ServiceLocator;

public class CommunityHouseSecurityAlarmMsgApp extends ModuleApp {

    static ITuyaMqttRetainChannelListener alarmMessageListener = new ITuyaMqttRetainChannelListener() {
        @Override
        public void onMessageReceived(MqttMessageBean messageBean) {
            // Messages of any other protocol are ignored, as are messages with no data object.
            if (messageBean.getProtocol() != 851) {
                return;
            }
            JSONObject data = messageBean.getData();
            if (data == null) {
                return;
            }
            // Any exception thrown while reading the payload or opening the page is caught and
            // printed here, so it is not thrown back into the MQTT channel.
            try {
                handleAlarmNotice(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void handleAlarmNotice(JSONObject data) {
            if (!data.containsKey("data")) {
                return;
            }
            JSONObject dataObj = data.getJSONObject("data");
            if (dataObj.containsKey("reqType")) {
                String reqType = dataObj.getString("reqType");
                // The notice is acted on only when reqType is communityAlarmNotice and cloudParams
                // is present; any other request type falls through and nothing is opened.
                if ("communityAlarmNotice".equals(reqType) && dataObj.containsKey("cloudParams")) {
                    JSONObject cloudParamsObj = dataObj.getJSONObject("cloudParams");
                    // Each of the eight parameters defaults to an empty string when its key is
                    // absent, and each is passed to the builder whether or not it was found.
                    String projectId = cloudParamsObj.containsKey("projectId") ? cloudParamsObj.getString("projectId") : "";
                    String roomId = cloudParamsObj.containsKey("roomId") ? cloudParamsObj.getString("roomId") : "";
                    String homeId = cloudParamsObj.containsKey("homeId") ? cloudParamsObj.getString("homeId") : "";
                    String defenceAreaName = cloudParamsObj.containsKey("defenceAreaName") ? cloudParamsObj.getString("defenceAreaName") : "";
                    String alarmType = cloudParamsObj.containsKey("alarmType") ? cloudParamsObj.getString("alarmType") : "";
                    String deviceName = cloudParamsObj.containsKey("deviceName") ? cloudParamsObj.getString("deviceName") : "";
                    String alarmRecordId = cloudParamsObj.containsKey("alarmRecordId") ? cloudParamsObj.getString("alarmRecordId") : "";
                    String toUrl = cloudParamsObj.containsKey("toUrl") ? cloudParamsObj.getString("toUrl") : "";

                    // The target name house_security_alarm is the same path that route maps to the
                    // alarm record activity.
                    H5UrlBuilder h5UrlBuilder = new H5UrlBuilder(ServiceLocator.getApplication(), "house_security_alarm");
                    h5UrlBuilder.addParam("projectId", projectId);
                    h5UrlBuilder.addParam("roomId", roomId);
                    h5UrlBuilder.addParam("homeId", homeId);
                    h5UrlBuilder.addParam("defenceAreaName", defenceAreaName);
                    h5UrlBuilder.addParam("alarmType", alarmType);
                    h5UrlBuilder.addParam("deviceName", deviceName);
                    h5UrlBuilder.addParam("alarmRecordId", alarmRecordId);
                    h5UrlBuilder.addParam("toUrl", toUrl);

                    Router.open(h5UrlBuilder);
                }
            }
        }
    };

    @Override
    public void invokeEvent(String key, Bundle bundle) {
        // Only the global user event is handled. A login flag of true registers the listener, and
        // false or a missing flag unregisters it.
        if (TextUtils.equals(key, "global_user_event")) {
            if (bundle.getBoolean("login")) {
                registerListener();
            } else {
                unregisterListener();
            }
        }
    }

    private void registerListener() {
        TuyaHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(alarmMessageListener);
    }

    private void unregisterListener() {
        TuyaHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(alarmMessageListener);
    }

    @Override
    public void route(Context context, String path, Bundle bundle, int requestCode) {
        // The alarm message opens the alarm records; the security entry opens the security home.
        Intent intent = new Intent(context, TextUtils.equals(path, "house_security_alarm")
                ? HouseSecurityAlarmRecordActivity.class : HouseSecurityHomeActivity.class);
        // The caller's bundle becomes the extras of the started activity.
        intent.putExtras(bundle);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK because there is no existing task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
