/*
 * Holds a station's id, name and serial number, filled through setters; each field stays null
 * until it is set.
 */
package com.tuya.smart.community.visual.bean;

/**
 * A door station of the house, as listed by app.call.list.
 */
public class VisualTalkDeviceBean {
    private String deviceId;
    private String deviceName;
    /**
     * The serial number is kept beside deviceId, just as the talk screen reads sn next to the
     * device id from its intent.
     */
    private String sn;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
