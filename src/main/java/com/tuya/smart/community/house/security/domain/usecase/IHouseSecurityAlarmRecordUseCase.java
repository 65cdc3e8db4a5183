/*
 * Declares an alarm-record query that takes an alarm record id and a page size. Its result goes to
 * the callback instead of being returned, and release is declared alongside.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordResponseBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityAlarmRecordUseCase extends BaseUseCase {
    void queryAlarmRecords(String projectId, String roomId, String alarmRecordId, int pageSize, ICommunityHouseSecurityResultCallback<HouseSecurityAlarmRecordResponseBean> callback);

    void release();
}
