package com.tuya.community.android.visualspeak.bean;

import com.tuya.smart.community.visual.bean.VisualTalkMessageType;

/**
 * The SDK's view of the device-side message types; the numbers are those of VisualTalkMessageType.
 */
public enum DeviceMessageType {
    DEVICE_CALL(VisualTalkMessageType.DEVICE_CALL),
    DEVICE_ANSWER(VisualTalkMessageType.DEVICE_ANSWER),
    APP_ANSWER(VisualTalkMessageType.APP_ANSWER),
    DEVICE_HANGUP_TIMEOUT(VisualTalkMessageType.DEVICE_HANGUP_TIMEOUT),
    DEVICE_HANGUP_PASSIVE(VisualTalkMessageType.DEVICE_HANGUP_PASSIVE),
    DEVICE_HANGUP_DRIVE(VisualTalkMessageType.DEVICE_HANGUP_DRIVE),
    CALL_TIMEOUT_HANGUP_PASSIVE(VisualTalkMessageType.CALL_TIMEOUT_HANGUP_PASSIVE);

    private final int type;

    DeviceMessageType(VisualTalkMessageType messageType) {
        this.type = messageType.getType();
    }

    public int getType() {
        return type;
    }

    /**
     * An unknown number, such as 0 for no call, gives null.
     */
    public static DeviceMessageType convertByType(int type) {
        for (DeviceMessageType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
