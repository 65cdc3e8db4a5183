/*
 * Listens on the MQTT retain channel while a user is logged in and turns doorbell messages into
 * visual-talk actions: opening the ready-answer page, syncing or closing a session, closing the
 * talk page, or posting status events on the SDK event bus. Login state arrives through the
 * "global_user_event" event, which registers or unregisters one shared static listener. Before
 * acting, a message must name a device known to the SDK and, when it carries a target address,
 * match the current home. The route method only chooses how VisualTalkActivity is opened.
 */
package com.tuya.smart.community.visual;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.visual.activity.VisualTalkActivity;
import com.tuya.smart.community.visual.bean.VisualTalkMessageType;
import com.tuya.smart.community.visual.bean.VisualTalkSessionInfo;
import com.tuya.smart.community.visual.manager.IVisualTalkApplyMsgManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.TuyaSdk;

import unnamed.ActivityNavigator;
import unnamed.ActivityStack;
import unnamed.BaseAppHelper;
import unnamed.H5UrlBuilder;
import unnamed.IntentApplyMsgManager;
import unnamed.MessageTypeHolder;
import unnamed.Router;
import unnamed.RouterApplyMsgManager;
import unnamed.ServiceLocator;
import unnamed.SessionEvent;
import unnamed.TalkState;

public class VisualTalkApp extends BaseAppHelper {
    static String TAG = "VisualTalkApp";
    /**
     * Looked up once when the class is initialised; if the service is not registered by then it
     * stays null and screen wake-up is skipped on every later call.
     */
    private static PushCenterService pushCenterService = (PushCenterService) ServiceLocator.getInstance().getService(PushCenterService.class.getName());
    /**
     * Static, so every VisualTalkApp instance registers and unregisters the same listener object.
     */
    static ITuyaMqttRetainChannelListener mqttRetainListener = new ITuyaMqttRetainChannelListener() {
        @Override
        public void onMessageReceived(MqttMessageBean mqttMessageBean) {
            // Only protocol 101 messages whose nested "data" object has reqType "dc_doorbell"
            // reach handleDoorbell; all others are dropped without logging. For example, a
            // protocol 101 message whose data is {"data":{"reqType":"dc_doorbell",...}} passes.
            if (mqttMessageBean.getProtocol() == 101) {
                JSONObject data = mqttMessageBean.getData();
                if (data != null && data.containsKey("data")) {
                    JSONObject jsonObject = data.getJSONObject("data");
                    if (jsonObject != null && jsonObject.containsKey("reqType")) {
                        if(jsonObject.getString("reqType") != null){
                            String reqType = jsonObject.getString("reqType");
                            if (!TextUtils.isEmpty(reqType) && reqType.equals("dc_doorbell")) {
                                String msgId = mqttMessageBean.getDataId();
                                // Any runtime exception while handling, such as one from a missing
                                // cloudParams object, is printed and swallowed so it does not
                                // escape the listener.
                                try {
                                    handleDoorbell(data,msgId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }

        // Checks reqType on the nested data again, then reads the type, device id, sn and target
        // address from cloudParams before deciding what to do.
        private void handleDoorbell(JSONObject mqttData,String msgId) {
            JSONObject data = mqttData.getJSONObject("data");
            if(data.containsKey("reqType") && "dc_doorbell".equals(data.getString("reqType"))){
                JSONObject cloudParams = data.getJSONObject("cloudParams");
                // Unboxed to int, so a missing "type" throws and is caught in onMessageReceived.
                int type = cloudParams.getInteger("type");
                String deviceId = cloudParams.getString("deviceId");
                String sn = cloudParams.getString("sn");
                String targetAddress = cloudParams.getString("targetAddress");
                L.d(TAG, "handleMessage：" + cloudParams.toJSONString());
                // A non-empty target address limits the message to the current home: when the
                // family service exists and the current home's space tree id differs, the message
                // is ignored. An empty address skips this check.
                if(!TextUtils.isEmpty(targetAddress)){
                    AbsFamilyService familyService = (AbsFamilyService) ServiceLocator.getInstance().findService(AbsFamilyService.class.getName());
                    if(familyService != null){
                        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
                        if(!homeBean.getSpaceTreeId().equals(targetAddress)){
                            return;
                        }
                    }
                }
                // The device must be known to the SDK's local data; otherwise the message is
                // logged and dropped.
                boolean cameraSupport = (TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId) != null);
                if (!cameraSupport) {
                    L.e(TAG, "cannot find device info");
                    return;
                }
                Application app = ServiceLocator.getApplication();
                // convertByType maps the numeric type to a VisualTalkMessageType; the switch has
                // no default branch, so any type not listed here does nothing.
                switch (VisualTalkMessageType.convertByType(type)) {
                    // An incoming call is dropped while a talk is already in progress; otherwise
                    // the screen is woken and the ready-answer page is opened through the router
                    // with the device, sn, address and message id.
                    case DEVICE_CALL:
                        //先校验是否处于通话中，是的话不再处理
                        if (TalkState.getInstance().isTalking()) {
                            return;
                        }
                        //设备呼叫APP
                        Bundle bundle = new Bundle();
                        bundle.putString("devId", deviceId);
                        bundle.putString("sn", sn);
                        bundle.putString("targetAddress", targetAddress);
                        bundle.putString("msgId", msgId);
                        // Only this MQTT path sets from_mqtt; the push bundle built in
                        // VisualTalkRegister does not carry this key.
                        bundle.putBoolean("from_mqtt", true);
                        if (pushCenterService != null) {
                            pushCenterService.wakeUpScreen(ServiceLocator.getApplication());
                        }
                        H5UrlBuilder readyLink = new H5UrlBuilder(app,"ROUTER_VISUAL_TALK_READY_ANSWER");
                        readyLink.putExtras(bundle);
                        Router.execute(readyLink);
                        break;
                    // Answer and device-side hang-up types post a SYNC_ANSWER session event and
                    // hand the current top activity and message id to closeTalkPage.
                    case DEVICE_ANSWER://同步应答状态.
                    case APP_ANSWER:
                    case DEVICE_HANGUP_TIMEOUT:
                    case DEVICE_HANGUP_PASSIVE:
                        VisualTalkSessionInfo info = new VisualTalkSessionInfo(deviceId, null, sn, targetAddress);
                        TuyaSdk.getEventBus().post(new SessionEvent(SessionEvent.SessionAction.SYNC_ANSWER, info));//同步设备侧切换。
                        //关闭通话页面
                        Activity visualPage = ActivityStack.getCurrentActivity();
                        if (visualPage != null) {
                            ActivityNavigator.closeTalkPage(visualPage, msgId);
                        }
                        break;
                    // Active device hang-up and passive call timeout post a CLOSE session event,
                    // close the talk page, and then post CALL_TIMEOUT_HANGUP_PASSIVE, even when
                    // the type was DEVICE_HANGUP_DRIVE.
                    case DEVICE_HANGUP_DRIVE://关闭通话页面
                    case CALL_TIMEOUT_HANGUP_PASSIVE:
                        VisualTalkSessionInfo info1 = new VisualTalkSessionInfo(deviceId, null, sn, targetAddress);
                        TuyaSdk.getEventBus().post(new SessionEvent(SessionEvent.SessionAction.CLOSE, info1));//结束session
                        //关闭通话页面
                        Activity visualPage1 = ActivityStack.getCurrentActivity();
                        if (visualPage1 != null) {
                            ActivityNavigator.closeTalkPage(visualPage1, msgId);
                        }
                        TuyaSdk.getEventBus().post(new MessageTypeHolder(VisualTalkMessageType.CALL_TIMEOUT_HANGUP_PASSIVE));
                        break;
                    // Each property-side status is only forwarded as a MessageTypeHolder event for
                    // subscribers to act on; no page is opened or closed here.
                    case PROPERTY_DEVICE_ANSWER:
                        TuyaSdk.getEventBus().post(new MessageTypeHolder(VisualTalkMessageType.PROPERTY_DEVICE_ANSWER));
                        break;
                    case PROPERTY_DEVICE_REJECT:
                        TuyaSdk.getEventBus().post(new MessageTypeHolder(VisualTalkMessageType.PROPERTY_DEVICE_REJECT));
                        break;
                    case PROPERTY_DEVICE_HANG_OFF:
                        TuyaSdk.getEventBus().post(new MessageTypeHolder(VisualTalkMessageType.PROPERTY_DEVICE_HANG_OFF));
                        break;
                    case PROPERTY_DEVICE_TALKING:
                        TuyaSdk.getEventBus().post(new MessageTypeHolder(VisualTalkMessageType.PROPERTY_DEVICE_TALKING));
                        break;
                }
            }
        }
    };

    @Override
    public void route(Context context, String path, Bundle bundle, int requestCode) {
        // An MQTT call (app running) opens the page with an intent; a push opened through the
        // router action hands the bundle on unchanged.
        IVisualTalkApplyMsgManager manager = TextUtils.equals(path, "community_visual_talk")
                ? new RouterApplyMsgManager(VisualTalkActivity.class) : new IntentApplyMsgManager(VisualTalkActivity.class);
        manager.openTalkPage(context, bundle, requestCode);
    }

    @Override
    public void invokeEvent(String event, Bundle bundle) {
        // Only "global_user_event" is handled: login true registers the listener, while false or a
        // missing "login" key unregisters it.
        if (TextUtils.equals(event, "global_user_event")) {
            boolean login = bundle.getBoolean("login");
            if (login) {
                registerMqttListener();
            } else {
                unregisterMqttListener();
            }
        }
    }

    private void registerMqttListener() {
        TuyaHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(mqttRetainListener);
    }

    private void unregisterMqttListener() {
        TuyaHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(mqttRetainListener);
    }
}
