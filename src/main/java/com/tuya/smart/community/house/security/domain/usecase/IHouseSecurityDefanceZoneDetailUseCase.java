package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityDefanceZoneDetailUseCase extends BaseUseCase {
    /**
     * A zone is looked up by both its mode id and its zone id, not by zone id alone.
     */
    void queryZoneDetail(String zoneModeId, String zoneId, ICommunityHouseSecurityResultCallback<CommunitySecurityPlaceDetailBean> callback);

    void release();
}
