package com.tuya.smart.community.visual.bean;

/**
 * The intercom message types carried in cloudParams.type of an MQTT 101 doorbell message, and in
 * the conversation status. The numbers are defined here only; DeviceMessageType reuses them.
 */
public enum VisualTalkMessageType {
    DEVICE_CALL(1),
    DEVICE_ANSWER(2),
    APP_ANSWER(3),
    DEVICE_HANGUP_TIMEOUT(4),
    DEVICE_HANGUP_PASSIVE(5),
    DEVICE_HANGUP_DRIVE(6),
    CALL_TIMEOUT_HANGUP_PASSIVE(7),
    PROPERTY_DEVICE_ANSWER(8),
    PROPERTY_DEVICE_REJECT(9),
    PROPERTY_DEVICE_HANG_OFF(10),
    PROPERTY_DEVICE_TALKING(11);

    private final int type;

    VisualTalkMessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * An unknown number gives null.
     */
    public static VisualTalkMessageType convertByType(int type) {
        for (VisualTalkMessageType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
