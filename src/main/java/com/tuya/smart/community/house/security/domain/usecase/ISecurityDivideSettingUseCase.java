package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

import java.util.ArrayList;

public interface ISecurityDivideSettingUseCase extends BaseUseCase {
    void queryDivideList(String communityId, String modeId, ICommunityHouseSecurityResultCallback<ArrayList<CommunitySecurityPlaceConfigBean>> callback);

    /**
     * Adding is keyed by community and mode, while updating below also names the zone. Both take a
     * raw callback type, so the result type is not checked at compile time.
     */
    void addDivide(String communityId, String modeId, String name, String deviceIds, int divide, String zoneId, ICommunityHouseSecurityResultCallback callback);

    void release();

    void queryDivideDetail(String communityId, String zoneId, ICommunityHouseSecurityResultCallback<CommunitySecurityPlaceDetailBean> callback);

    void updateDivide(String communityId, String modeId, String zoneId, String name, int enable, String deviceIds, ICommunityHouseSecurityResultCallback callback);
}
