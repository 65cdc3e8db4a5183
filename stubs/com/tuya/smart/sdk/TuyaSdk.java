package com.tuya.smart.sdk;

import de.greenrobot.event.EventBus;

import cloud.Cloud;

/**
 * Stand-in for the vendor SDK's entry: the app-wide event bus (the same one that TuyaSmartSdk hands
 * out) and the phone's last known position (the in-memory cloud's "location").
 */
public class TuyaSdk {
    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public static String getLatitude() {
        return Cloud.state().getJSONObject("location").getString("lat");
    }

    public static String getLongitude() {
        return Cloud.state().getJSONObject("location").getString("lon");
    }
}
