/*
 * Pages a room's alarm records; alarmRecordId marks where a page starts.
 */
package com.tuya.smart.community.house.security.model;

public interface IHouseSecurityAlarmRecordModel {
    void queryAlarmRecords(String projectId, String roomId, String alarmRecordId, int pageSize);

    void onDestroy();
}
