/*
 * A use case that arms or disarms one mode and reports the result through the callback; release
 * ends it.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityDefenceOrUndoUseCase extends BaseUseCase {
    /** Arms (operateType 1) or disarms (0) a defence mode. */
    void setDefenceMode(String projectId, String defenceZoneModeId, int operateType, ICommunityHouseSecurityResultCallback<Long> callback);

    /**
     * Called once the caller no longer wants the result.
     */
    void release();
}
