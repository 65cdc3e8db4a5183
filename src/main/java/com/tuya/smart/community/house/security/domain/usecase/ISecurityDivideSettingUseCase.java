package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

import java.util.ArrayList;

public interface ISecurityDivideSettingUseCase extends BaseUseCase {
    void queryDivideList(String communityId, String roomId, ICommunityHouseSecurityResultCallback<ArrayList<CommunitySecurityPlaceConfigBean>> callback);

    /**
     * Adding is keyed by community and room, while updating below is keyed by zone mode and zone
     * id. Both take a raw callback type, so the result type is not checked at compile time.
     */
    void addDivide(String communityId, String roomId, String name, String deviceId, int divide, String zoneId, ICommunityHouseSecurityResultCallback callback);

    void release();

    void queryDivideDetail(String zoneModeId, String zoneId, ICommunityHouseSecurityResultCallback<CommunitySecurityPlaceDetailBean> callback);

    /**
     * The last argument is a zone type id here but a zone id in addDivide.
     */
    void updateDivide(String zoneModeId, String zoneId, String name, String deviceId, int divide, String zoneTypeId, ICommunityHouseSecurityResultCallback callback);
}
