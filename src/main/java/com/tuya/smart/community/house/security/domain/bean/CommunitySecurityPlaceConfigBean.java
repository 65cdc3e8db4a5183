package com.tuya.smart.community.house.security.domain.bean;

/**
 * A defence zone of a mode, as listed.
 */
public class CommunitySecurityPlaceConfigBean {
    public String defenceZoneConfigId;
    public String name;
    public int enable;
    public int deviceNum;
}
