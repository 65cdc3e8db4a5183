/*
 * A zone's detail as the zone screen loads it: its mode and config ids, name, on flag and devices.
 */
package com.tuya.smart.community.house.security.domain.bean;

import java.util.ArrayList;

/**
 * A defence zone with its devices.
 */
public class CommunitySecurityPlaceDetailBean {
    public String defenceZoneConfigId;
    public String defenceZoneModeId;
    public String name;
    public int enable;
    /**
     * Starts as an empty list so a zone with no devices can be looped over.
     */
    public ArrayList<HouseSecurityDefenceDeviceItemBean> devices = new ArrayList<>();
}
