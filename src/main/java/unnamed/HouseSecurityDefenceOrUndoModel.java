/*
 * Sends a set-defence-mode request with a caller-chosen operateType through a use case, then
 * reports the Long result, or the error code and message, to the model base class under a fixed
 * pair of integer codes. setDefenceMode starts the asynchronous call and onDestroy releases the
 * use case.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.HouseSecurityUseCaseApiImpl;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefenceOrUndoUseCase;
import com.tuya.smart.community.house.security.model.IHouseSecurityDefanceOrUndoModel;

public class HouseSecurityDefenceOrUndoModel extends BaseModel implements IHouseSecurityDefanceOrUndoModel {
    /**
     * Each model creates its own use case from a fresh HouseSecurityUseCaseApiImpl, right after
     * the super constructor returns.
     */
    private final IHouseSecurityDefenceOrUndoUseCase useCase = new HouseSecurityUseCaseApiImpl().getDefenceOrUndoUseCase();

    public HouseSecurityDefenceOrUndoModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        this.useCase.release();
    }

    @Override
    public void setDefenceMode(String projectId, String defenceZoneModeId, int operateType) {
        // operateType is passed straight through; this method returns immediately and the outcome
        // arrives through the anonymous callback, which holds a reference to this model until it
        // fires.
        this.useCase.setDefenceMode(projectId, defenceZoneModeId, operateType, new ICommunityHouseSecurityResultCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                HouseSecurityDefenceOrUndoModel.this.resultSuccess(1179649, aLong);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                HouseSecurityDefenceOrUndoModel.this.resultError(1179650, errorCode, errorMessage);
            }
        });
    }
}
