/*
 * Public, unvalidated fields holding the result that queryHome hands to its callback.
 */
package com.tuya.smart.community.house.security.domain.bean;

public class HouseSecurityHomeBean {
    public int userDefenceStatus;
    public long lastDelayDefenceTime;
    public long lastRequestTime;
    public boolean initFlag;
    public boolean houseHolder;
    public String inDefenceZoneModeId;
    public String outDefenceZoneModeId;
    public int alarmAddNum;
}
