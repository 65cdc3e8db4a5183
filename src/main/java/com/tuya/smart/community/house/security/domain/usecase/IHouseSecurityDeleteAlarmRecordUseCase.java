package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityDeleteAlarmRecordUseCase extends BaseUseCase {
    /**
     * Takes only community and room ids, with no record id.
     */
    void deleteAlarmRecord(String communityId, String roomId,  ICommunityHouseSecurityResultCallback<String> callback);

    void release();
}
