/*
 * Forwards an arm or disarm request for a defence mode to its own HouseSecurityUseCase and passes
 * the answer to the caller's callback. release() goes to that same use case.
 */
package unnamed;


import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefenceOrUndoUseCase;

/**
 * Arms or disarms a defence mode.
 */
public class HouseSecurityDefenceOrUndoUseCaseImpl implements IHouseSecurityDefenceOrUndoUseCase {
    /**
     * Each instance owns a separate HouseSecurityUseCase, so releasing one instance leaves the
     * requests of other instances alone.
     */
    private final HouseSecurityUseCase useCase = new HouseSecurityUseCase();

    /** A new use case each time: release() ends it for good. */
    public static HouseSecurityDefenceOrUndoUseCaseImpl getInstance() {
        return new HouseSecurityDefenceOrUndoUseCaseImpl();
    }

    @Override
    public void setDefenceMode(String projectId, String defenceZoneModeId, int operateType, ICommunityHouseSecurityResultCallback<Long> callback) {
        // operateType is passed on unchanged and is not checked here. A null callback is accepted,
        // because the listener built in HouseSecurityUseCase checks for it.
        useCase.setDefenceMode(projectId, defenceZoneModeId, operateType, callback);
    }

    @Override
    public void release() {
        useCase.release();
    }
}
