package com.tuya.smart.community.house.security.model;

public interface IHouseSecurityDefanceZoneEditModel {
    /** Deletes the zone: its three ids are those of defence.config.del. */
    void deleteZone(String projectId, String defenceZoneModeId, String defenceZoneConfigId);

    void addZone(String projectId, String defenceZoneModeId, String name, String deviceIds);

    void updateZoneConfig(String projectId, String defenceZoneModeId, String defenceZoneConfigId, String name, int enable, String deviceIds);

    void onDestroy();
}
