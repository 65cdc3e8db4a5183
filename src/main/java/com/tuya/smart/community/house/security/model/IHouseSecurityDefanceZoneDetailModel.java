/*
 * Loads one defence zone's detail by its config id for the zone screen.
 */
package com.tuya.smart.community.house.security.model;

public interface IHouseSecurityDefanceZoneDetailModel {
    void queryZoneDetail(String projectId, String defenceZoneConfigId);

    void onDestroy();
}
