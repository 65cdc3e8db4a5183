package com.tuya.smart.community.house.security.domain.bean;

/**
 * A security device of the room that a zone can hold.
 */
public class HouseSecurityDefenceDeviceItemBean {
    public String deviceId;
    public String deviceName;
    public String icon;
    public boolean selected;
}
