package com.tuya.community.visitor.bean;

/**
 * A visitor invited by the house. visitorTime is the expected (not yet visited) or actual time of
 * the visit in ms; accessType and deviceAddress tell how and where a visitor came in; passCode is
 * the content of the visitor's QR pass.
 */
public class VisitorRecord {
    private String visitorId;
    private String name;
    private long visitorTime;
    private String accessType;
    private String deviceAddress;
    private String passCode;

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getVisitorTime() {
        return visitorTime;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getPassCode() {
        return passCode;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }
}
