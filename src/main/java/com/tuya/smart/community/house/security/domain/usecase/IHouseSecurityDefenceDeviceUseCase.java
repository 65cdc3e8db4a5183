package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

import java.util.ArrayList;

public interface IHouseSecurityDefenceDeviceUseCase extends BaseUseCase {
    /**
     * communityRoomId is a boxed Long, so callers may pass null. This interface declares no release
     * method, unlike its siblings.
     */
    void queryDefenceDevices(String communityId, String roomId, String defenceZoneConfigId, Long communityRoomId, ICommunityHouseSecurityResultCallback<ArrayList<HouseSecurityDefenceDeviceItemBean>> callback);
}
