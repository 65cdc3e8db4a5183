package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityDeleteAlarmRecordUseCase extends BaseUseCase {
    /**
     * Takes the community id and the alarm record id.
     */
    void deleteAlarmRecord(String communityId, String alarmRecordId,  ICommunityHouseSecurityResultCallback<String> callback);

    void release();
}
