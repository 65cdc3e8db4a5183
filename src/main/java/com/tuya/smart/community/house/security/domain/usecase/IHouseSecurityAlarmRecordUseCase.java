package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordResponseBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityAlarmRecordUseCase extends BaseUseCase {
    /**
     * Results arrive through the callback for the requested page only, not as a return value.
     */
    void queryAlarmRecords(String homeId, String appRoomId, String appUserId, int page, ICommunityHouseSecurityResultCallback<HouseSecurityAlarmRecordResponseBean> callback);

    void release();
}
