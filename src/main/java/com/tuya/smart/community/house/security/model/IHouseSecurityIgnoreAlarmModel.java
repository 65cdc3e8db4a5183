/*
 * Two ways to ignore one alarm record, told apart by operate type; onDestroy ends the model.
 */
package com.tuya.smart.community.house.security.model;

public interface IHouseSecurityIgnoreAlarmModel {
    void ignoreAlarmOperateTypeOne(String projectId, String alarmRecordId);

    void ignoreAlarmOperateTypeTwo(String projectId, String alarmRecordId);

    void onDestroy();
}
