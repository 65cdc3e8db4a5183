package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityDefanceZoneEditUseCase extends BaseUseCase {
    void updateZoneName(String zoneModeId, String zoneId, String name, ICommunityHouseSecurityResultCallback<String> callback);

    void addZone(String zoneModeId, String name, String deviceId, String zoneId, ICommunityHouseSecurityResultCallback<String> callback);

    /**
     * Unlike the other two calls, this reports a Boolean result, and delayAlarmTime is passed as a
     * String while ISecurityModeSettingUseCase passes its delays as int.
     */
    void updateZoneConfig(String zoneModeId, String zoneId, String name, String deviceId, int zoneType, String delayAlarmTime, ICommunityHouseSecurityResultCallback<Boolean> callback);

    void release();
}
