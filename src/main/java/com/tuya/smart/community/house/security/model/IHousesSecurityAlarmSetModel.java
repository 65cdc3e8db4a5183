package com.tuya.smart.community.house.security.model;

public interface IHousesSecurityAlarmSetModel {
    void ignoreAlarmOperateTypeOne(String projectId, String alarmRecordId);

    void ignoreAlarmOperateTypeTwo(String projectId, String alarmRecordId);

    void onDestroy();
}
