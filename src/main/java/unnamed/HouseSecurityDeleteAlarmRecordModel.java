/*
 * Deletes one alarm record through a use case and reports the String reply, or the error code and
 * message, to the model base class with a fixed pair of codes. The request is asynchronous:
 * deleteAlarmRecord returns at once and the callback fires later. onDestroy releases the use case.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.HouseSecurityUseCaseApiImpl;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDeleteAlarmRecordUseCase;
import com.tuya.smart.community.house.security.model.IHouseSecurityDeleteAlarmRecordModel;

public class HouseSecurityDeleteAlarmRecordModel extends BaseModel implements IHouseSecurityDeleteAlarmRecordModel {
    /**
     * A fresh use case per model instance, assigned right after the super constructor runs.
     */
    private final IHouseSecurityDeleteAlarmRecordUseCase useCase = new HouseSecurityUseCaseApiImpl().getDeleteAlarmRecordUseCase();

    public HouseSecurityDeleteAlarmRecordModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        this.useCase.release();
    }

    @Override
    public void deleteAlarmRecord(String projectId, String alarmRecordId) {
        // Only the project id and the record id are sent; the codes 1245185 and 1245186 are the
        // same values that addZone uses in the zone edit model.
        this.useCase.deleteAlarmRecord(projectId, alarmRecordId, new ICommunityHouseSecurityResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                HouseSecurityDeleteAlarmRecordModel.this.resultSuccess(1245185, s);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                HouseSecurityDeleteAlarmRecordModel.this.resultError(1245186, errorCode, errorMessage);
            }
        });
    }
}
