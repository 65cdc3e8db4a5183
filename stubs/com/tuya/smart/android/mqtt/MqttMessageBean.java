package com.tuya.smart.android.mqtt;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the vendor SDK's MQTT message: a protocol number (101 intercom, 851 alarm), its
 * JSON data and a message id.
 */
public class MqttMessageBean {
    private final int protocol;
    private final JSONObject data;
    private final String dataId;

    public MqttMessageBean(int protocol, JSONObject data, String dataId) {
        this.protocol = protocol;
        this.data = data;
        this.dataId = dataId;
    }

    public int getProtocol() {
        return protocol;
    }

    public JSONObject getData() {
        return data;
    }

    public String getDataId() {
        return dataId;
    }
}
