/*
 * Sends an ignore-alarm request for one alarm record through a use case, in two variants that
 * differ only in the operateType they pass, 2 or 1. The callbacks use the raw
 * ICommunityHouseSecurityResultCallback type, so any success payload arrives as a plain Object.
 * onDestroy releases the use case if it is present.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.HouseSecurityUseCaseApiImpl;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityIgnoreAlarmUseCase;
import com.tuya.smart.community.house.security.model.IHouseSecurityIgnoreAlarmModel;

public class HouseSecurityIgnoreAlarmModel extends BaseModel implements IHouseSecurityIgnoreAlarmModel {
    /**
     * Not final, but assigned only here, right after the super constructor returns.
     */
    private IHouseSecurityIgnoreAlarmUseCase useCase = new HouseSecurityUseCaseApiImpl().getIgnoreAlarmUseCase();

    public HouseSecurityIgnoreAlarmModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        if (useCase != null) {
            useCase.release();
        }

    }

    @Override
    public void ignoreAlarmOperateTypeTwo(String projectId, String alarmRecordId) {
        // operateType is fixed at 2 by this method, so callers choose the variant by method name
        // rather than by argument.
        this.useCase.ignoreAlarm(projectId, alarmRecordId, 2, new ICommunityHouseSecurityResultCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    @Override
    public void ignoreAlarmOperateTypeOne(String projectId, String alarmRecordId) {
        // The same request as ignoreAlarmOperateTypeTwo, with operateType fixed at 1.
        this.useCase.ignoreAlarm(projectId, alarmRecordId, 1, new ICommunityHouseSecurityResultCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }
}
