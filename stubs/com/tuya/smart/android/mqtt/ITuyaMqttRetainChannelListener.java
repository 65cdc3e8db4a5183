package com.tuya.smart.android.mqtt;

/**
 * Stand-in for the vendor SDK's MQTT listener: gets each device message that the cloud pushes.
 */
public interface ITuyaMqttRetainChannelListener {
    void onMessageReceived(MqttMessageBean mqttMessageBean);
}
