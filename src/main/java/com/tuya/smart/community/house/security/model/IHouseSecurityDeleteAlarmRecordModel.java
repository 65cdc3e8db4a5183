/*
 * Deletes one alarm record of a project; onDestroy ends the model.
 */
package com.tuya.smart.community.house.security.model;

public interface IHouseSecurityDeleteAlarmRecordModel {
    void deleteAlarmRecord(String projectId, String alarmRecordId);

    void onDestroy();
}
