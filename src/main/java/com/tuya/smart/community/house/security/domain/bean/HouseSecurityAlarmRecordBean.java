package com.tuya.smart.community.house.security.domain.bean;

/**
 * One alarm record. Type 0 is a device alarm; other types are drawn by OtherAlarmRecordDelegate.
 */
public class HouseSecurityAlarmRecordBean {
    public String alarmRecordId;
    public int type;
    public String defenceAreaName;
    public String deviceName;
    public String alarmType;
    public long alarmHappenTime;
    public String displayIcon;
}
