/*
 * Implements the mode settings of house security on top of a HouseSecurityUseCase that belongs to
 * this instance. Modes and members are queried by community and room. Changes address a mode by
 * community and mode id: its notified members, its notify setting and its two delays. getInstance
 * builds a new instance on each call, and release frees its use case.
 */
package unnamed;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;
import com.tuya.smart.community.house.security.domain.bean.MemberWrapResponseBean;

import java.util.ArrayList;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.ISecurityModeSettingUseCase;

/**
 * Mode settings: the modes, the members to notify, notification and the two delays.
 */
public class SecurityModeSettingUseCaseImpl implements ISecurityModeSettingUseCase {
    /**
     * Owned by this instance alone; after release() the instance should not be used again.
     */
    private final HouseSecurityUseCase useCase = new HouseSecurityUseCase();

    /** A new use case each time: release() ends it for good. */
    public static SecurityModeSettingUseCaseImpl getInstance() {
        return new SecurityModeSettingUseCaseImpl();
    }

    @Override
    public void queryModeList(String communityId, String roomId, ICommunityHouseSecurityResultCallback<ArrayList<CommunitySecurityModeSettingBean>> callback) {
        // Results, or failures, arrive only through the callback.
        useCase.queryModeList(communityId, roomId, callback);
    }

    /** Sets the members (comma-separated user ids) notified of the mode's alarms. */
    @Override
    public void modifyModeUsers(String communityId, String modeId, String userIds, ICommunityHouseSecurityResultCallback callback) {
        useCase.modifyModeUsers(communityId, modeId, userIds, callback);
    }

    @Override
    public void modifyModeNotify(String communityId, String modeId, int notifyProperty, ICommunityHouseSecurityResultCallback callback) {
        // notifyProperty is forwarded as given, without checks here.
        useCase.modifyModeNotify(communityId, modeId, notifyProperty, callback);
    }

    @Override
    public void queryMemberList(String communityId, String roomId, ICommunityHouseSecurityResultCallback<MemberWrapResponseBean> callback) {
        // The members listed here are the ones whose ids modifyModeUsers takes.
        useCase.queryMemberList(communityId, roomId, callback);
    }

    @Override
    public void setDefenceDelay(String communityId, String modeId, int delayMinute, ICommunityHouseSecurityResultCallback callback) {
        // Maps to modifyModeDelaySet; delayMinute is passed on unchanged.
        useCase.modifyModeDelaySet(communityId, modeId, delayMinute, callback);
    }

    @Override
    public void setAlarmDelay(String communityId, String modeId, int delayMinute, ICommunityHouseSecurityResultCallback callback) {
        // Maps to modifyModeDelayAlarm, the second delay; delayMinute is passed on unchanged.
        useCase.modifyModeDelayAlarm(communityId, modeId, delayMinute, callback);
    }

    @Override
    public void release() {
        useCase.release();
    }
}
