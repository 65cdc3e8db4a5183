/*
 * Declares ignoring one alarm record in a community, with an int operation type, and reporting a
 * String result.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityIgnoreAlarmUseCase extends BaseUseCase {
    void ignoreAlarm(String communityId, String alarmRecordId, int operateType, ICommunityHouseSecurityResultCallback<String> callback);

    void release();
}
