package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityDefanceZoneDetailUseCase extends BaseUseCase {
    /**
     * A zone is looked up by its project id and its zone id.
     */
    void queryZoneDetail(String projectId, String zoneId, ICommunityHouseSecurityResultCallback<CommunitySecurityPlaceDetailBean> callback);

    void release();
}
