package com.tuya.smart.android.mqtt;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vendor SDK's MQTT channel: keeps the registered listeners and hands them the
 * messages that the in-memory cloud sends (cloud.Cloud.deviceEvent).
 */
public class TuyaMqttChannel {
    private static final TuyaMqttChannel INSTANCE = new TuyaMqttChannel();
    private final List<ITuyaMqttRetainChannelListener> listeners = new ArrayList<>();

    public static TuyaMqttChannel getInstance() {
        return INSTANCE;
    }

    public void registerMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener) {
        listeners.remove(listener);
    }

    public void deliver(MqttMessageBean message) {
        for (ITuyaMqttRetainChannelListener listener : new ArrayList<>(listeners)) {
            listener.onMessageReceived(message);
        }
    }
}
