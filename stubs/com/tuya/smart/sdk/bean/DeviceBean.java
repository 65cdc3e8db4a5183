package com.tuya.smart.sdk.bean;

/**
 * Stand-in for the vendor SDK's device record (filled from the in-memory cloud's "devices").
 */
public class DeviceBean {
    private String devId;
    private String name;

    public String getDevId() {
        return devId;
    }
}
