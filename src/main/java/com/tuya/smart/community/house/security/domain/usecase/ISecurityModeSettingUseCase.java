/*
 * Declares queries and edits for security modes: listing modes and members by community and room,
 * and changing a mode's users, notification setting and two delays by mode id.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;
import com.tuya.smart.community.house.security.domain.bean.MemberWrapResponseBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

import java.util.ArrayList;

public interface ISecurityModeSettingUseCase extends BaseUseCase {
    void queryModeList(String communityId, String roomId, ICommunityHouseSecurityResultCallback<ArrayList<CommunitySecurityModeSettingBean>> callback);

    /**
     * Takes a raw callback, so its result type is not checked at compile time. The other modify
     * and delay calls do the same.
     */
    void modifyModeUsers(String communityId, String modeId, String userIds, ICommunityHouseSecurityResultCallback callback);

    void release();

    /**
     * Works on an existing mode by its id, like modifyModeUsers.
     */
    void modifyModeNotify(String communityId, String modeId, int notifyProperty, ICommunityHouseSecurityResultCallback callback);

    void queryMemberList(String communityId, String roomId, ICommunityHouseSecurityResultCallback<MemberWrapResponseBean> callback);

    /**
     * Has the same shape as setAlarmDelay, taking whole minutes per mode. Only the method name
     * tells the two settings apart.
     */
    void setDefenceDelay(String communityId, String modeId, int delayMinute, ICommunityHouseSecurityResultCallback callback);

    void setAlarmDelay(String communityId, String modeId, int delayMinute, ICommunityHouseSecurityResultCallback callback);
}
