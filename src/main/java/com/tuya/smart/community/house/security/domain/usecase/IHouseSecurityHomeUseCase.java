/*
 * Declares the security home-page query keyed by community and room, which delivers a
 * HouseSecurityHomeBean to the callback.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityHomeBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityHomeUseCase extends BaseUseCase {
    /**
     * 查询安防首页
     */
    void queryHome(String communityId, String roomId, ICommunityHouseSecurityResultCallback<HouseSecurityHomeBean> callback);
    /**
     * Has no arguments, so it covers the use case as a whole, not a single query.
     */
    void release();
}
