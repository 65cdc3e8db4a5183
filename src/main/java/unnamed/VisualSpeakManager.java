/*
 * A singleton that turns the SDK's MQTT messages into intercom call events for registered
 * listeners, and forwards device list, status, door and reject requests to VisualSpeakBusiness.
 * Creating the instance registers the MQTT listener. Each incoming doorbell message becomes a
 * DeviceCallDataBean and goes to every registered OnVisualSpeakCallListener, chosen by message
 * type. Request results reach the caller's callback only when it is not null, and failures carry
 * the response's error code and message. onDestroy releases the business object and unregisters
 * the MQTT listener.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeakManager;
import com.tuya.community.android.visualspeak.bean.DeviceCallDataBean;
import com.tuya.community.android.visualspeak.bean.DeviceMessageType;
import com.tuya.community.android.visualspeak.bean.VisualSpeakDeviceBean;
import com.tuya.community.android.visualspeak.listener.OnVisualSpeakCallListener;
import com.tuya.smart.community.visual.bean.VisualTalkMessageType;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：可视对讲管理
 */
public class VisualSpeakManager implements ITuyaCommunityVisualSpeakManager {

    private static final String TAG = VisualSpeakManager.class.getName();

    /**
     * Registered call listeners, kept without duplicates; each MQTT call event is delivered to
     * them in registration order.
     */
    private List<OnVisualSpeakCallListener> listeners = new ArrayList<>();

    /**
     * Listener on the SDK's retained MQTT channel. It sees every message on that channel and keeps
     * only those with protocol 101 and a data body.
     */
    private ITuyaMqttRetainChannelListener mqttListener = new ITuyaMqttRetainChannelListener() {
        @Override
        public void onMessageReceived(MqttMessageBean messageBean) {
            if (messageBean.getProtocol() != 101) {
                return;
            }
            JSONObject object = messageBean.getData();
            if (object == null)
                return;
            String msgId = messageBean.getDataId();
            try {
                handleDoorbellCall(object, msgId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void handleDoorbellCall(JSONObject object, String msgId) {
            JSONObject data = object.getJSONObject("data");
            // Only messages whose data.reqType is "dc_doorbell" are handled; other request types
            // and messages without reqType are dropped without a log.
            if (data.containsKey("reqType")) {
                String reqType = data.getString("reqType");
                if ("dc_doorbell".equals(reqType)) {
                    JSONObject cloudParams = data.getJSONObject("cloudParams");
                    // type is unboxed from cloudParams, so a missing type field throws and ends in
                    // the catch above.
                    int type = cloudParams.getInteger("type");
                    String devId = cloudParams.getString("deviceId");
                    String sn = cloudParams.getString("sn");
                    String targetAddress = cloudParams.getString("targetAddress");
                    L.d(TAG, "handleMessage：" + cloudParams.toJSONString());
                    // A call for a device that is not in the SDK's local device data is logged and
                    // dropped before any listener hears of it.
                    if (TuyaHomeSdk.getDataInstance().getDeviceBean(devId) == null) {
                        L.e(TAG, "cannot find device info");
                        return;
                    }

                    DeviceCallDataBean callDataBean = new DeviceCallDataBean();
                    callDataBean.setDevId(devId);
                    callDataBean.setSn(sn);
                    callDataBean.setTargetAddress(targetAddress);
                    // The MQTT data id is copied onto the bean along with the device id, sn and
                    // target address.
                    callDataBean.setMsgId(msgId);

                    // Maps the numeric type to a call event. A device call sets fromMqtt and goes
                    // to onDeviceCall, and either answer type goes to onAppOrDeviceAnswer. The
                    // four hang-up types go to onHandup with the type converted again to a
                    // DeviceMessageType, and any other type is ignored.
                    switch (VisualTalkMessageType.convertByType(type)) {
                        case DEVICE_CALL:
                            callDataBean.setFromMqtt(true);
                            for (OnVisualSpeakCallListener listener : listeners) {
                                listener.onDeviceCall(callDataBean);
                            }
                            break;
                        case DEVICE_ANSWER:
                        case APP_ANSWER:
                            for (OnVisualSpeakCallListener listener : listeners) {
                                listener.onAppOrDeviceAnswer(callDataBean);
                            }
                            break;
                        case DEVICE_HANGUP_TIMEOUT:
                        case DEVICE_HANGUP_PASSIVE:
                        case DEVICE_HANGUP_DRIVE:
                        case CALL_TIMEOUT_HANGUP_PASSIVE:
                            for (OnVisualSpeakCallListener listener : listeners) {
                                listener.onHandup(DeviceMessageType.convertByType(type), callDataBean);
                            }
                            break;
                        default:
                            break;
                    }
                }

            }
        }
    };

    private VisualSpeakBusiness business;

    /**
     * Private, so the only instance comes from SingletonHolder; registering here ties MQTT
     * listening to the first getInstance call.
     */
    private VisualSpeakManager() {
        business = new VisualSpeakBusiness();
        // 注册消息监听
        TuyaHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(mqttListener);
    }

    /**
     * The holder class, and with it the instance, is initialized on the first getInstance call and
     * only once, so all callers share one manager.
     */
    static class SingletonHolder {
        private static final VisualSpeakManager INSTANCE = new VisualSpeakManager();
    }

    public static VisualSpeakManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void getVisualSpeakDeviceList(String projectId, String roomId, final ITuyaCommunityResultCallback<ArrayList<VisualSpeakDeviceBean>> resultCallback) {
        business.queryCallList(projectId, roomId, new Business.ResultListener<ArrayList<VisualSpeakDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<VisualSpeakDeviceBean> visualSpeakDeviceBeans, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<VisualSpeakDeviceBean> visualSpeakDeviceBeans, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(visualSpeakDeviceBeans);
                }
            }
        });
    }

    @Override
    public void getVisualSpeakDeviceStatus(String deviceId, String projectId, String roomId, String sn, final ITuyaCommunityResultCallback<DeviceMessageType> resultCallback) {
        business.getConversationStatus(deviceId, projectId, roomId, sn, new Business.ResultListener<VisualTalkStatus>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, VisualTalkStatus visualTalkStatus, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, VisualTalkStatus visualTalkStatus, String apiName) {
                // A null status body gives a null type. An empty conversationStatus counts as 0,
                // and a string such as "3" is parsed to 3 before convertByType.
                DeviceMessageType type = null;
                if (visualTalkStatus != null) {
                    int status = 0;
                    if (!TextUtils.isEmpty(visualTalkStatus.getConversationStatus())) {
                        status = Integer.valueOf(visualTalkStatus.getConversationStatus());
                    }
                    type = DeviceMessageType.convertByType(status);
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(type);
                }
            }
        });
    }

    @Override
    public void registerVisualSpeakCallListener(OnVisualSpeakCallListener callListener) {
        // A listener already in the list is not added again, so registering it twice still gives
        // one call per event.
        if (!listeners.contains(callListener)) {
            listeners.add(callListener);
        }
    }

    @Override
    public void unRegisterVisualSpeakCallListener(OnVisualSpeakCallListener callListener) {
        // Removing a listener that was never registered leaves the list unchanged.
        listeners.remove(callListener);
    }

    @Override
    public void openDoor(String doorConfigId, String projectId, String roomId, final ITuyaCommunityCallback resultCallback) {
        business.openDoor(doorConfigId, projectId, roomId, new Business.ResultListener<Object>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object result, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void visualSpeakReject(String projectId, String roomId, String deviceId, String sn, final ITuyaCommunityCallback resultCallback) {
        business.rejectCall(projectId, roomId, deviceId, sn, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String result, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String result, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (business != null) {
            business.onDestroy();
        }
        // Unregisters from the MQTT channel. Because the holder keeps the same instance, a later
        // getInstance does not register the listener again.
        TuyaHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(mqttListener);
    }
}
