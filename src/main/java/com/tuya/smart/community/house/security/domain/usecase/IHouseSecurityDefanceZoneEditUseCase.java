/*
 * Declares delete, add and update operations for zones within a zone mode, each reporting through
 * its callback. Device ids travel as a single String, not as a list.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityDefanceZoneEditUseCase extends BaseUseCase {
    void deleteZone(String projectId, String zoneModeId, String zoneId, ICommunityHouseSecurityResultCallback<String> callback);

    /**
     * Takes no zone id, since the zone is being created. delete and update both need one.
     */
    void addZone(String projectId, String zoneModeId, String name, String deviceIds, ICommunityHouseSecurityResultCallback<String> callback);

    /**
     * Unlike the other two calls, this reports a Boolean result.
     */
    void updateZoneConfig(String projectId, String zoneModeId, String zoneId, String name, int enable, String deviceIds, ICommunityHouseSecurityResultCallback<Boolean> callback);

    void release();
}
