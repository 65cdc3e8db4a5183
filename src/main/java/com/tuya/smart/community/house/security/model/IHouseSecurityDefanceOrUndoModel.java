/*
 * Arms or disarms a mode; the home screen passes 1 to arm, 0 to disarm.
 */
package com.tuya.smart.community.house.security.model;

public interface IHouseSecurityDefanceOrUndoModel {
    void setDefenceMode(String projectId, String defenceZoneModeId, int operateType);

    void onDestroy();
}
