package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

import java.util.ArrayList;

public interface IHouseSecurityDefenceDeviceUseCase extends BaseUseCase {
    /**
     * The timestamp is a boxed Long, so callers may pass null. This interface declares no release
     * method, unlike its siblings.
     */
    void queryDefenceDevices(String communityId, String roomId, String status, Long timestamp, ICommunityHouseSecurityResultCallback<ArrayList<HouseSecurityDefenceDeviceItemBean>> callback);
}
