/*
 * Fetches a page of alarm records through a use case and reports the result to the model base
 * class under a fixed pair of integer codes. A presenter calls queryAlarmRecords, the use case
 * answers later through the anonymous callback, and onDestroy releases the use case when the model
 * is discarded.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.HouseSecurityUseCaseApiImpl;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordResponseBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityAlarmRecordUseCase;
import com.tuya.smart.community.house.security.model.IHouseSecurityAlarmRecordModel;

public class HouseSecurityAlarmRecordModel extends BaseModel implements IHouseSecurityAlarmRecordModel {
    /**
     * Field initializers run right after the super constructor returns, so each model instance
     * gets its own use case from a fresh HouseSecurityUseCaseApiImpl.
     */
    private final IHouseSecurityAlarmRecordUseCase useCase = new HouseSecurityUseCaseApiImpl().getAlarmRecordUseCase();

    public HouseSecurityAlarmRecordModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void queryAlarmRecords(String projectId, String roomId, String alarmRecordId, int pageSize) {
        // All four arguments go to the use case unchanged; this method returns at once and the
        // outcome arrives later through the callback, which keeps this model reachable until it
        // fires.
        this.useCase.queryAlarmRecords(projectId, roomId, alarmRecordId, pageSize, new ICommunityHouseSecurityResultCallback<HouseSecurityAlarmRecordResponseBean>() {
            @Override
            public void onSuccess(HouseSecurityAlarmRecordResponseBean response) {
                HouseSecurityAlarmRecordModel.this.resultSuccess(1114113, response);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // The use case's error code and message are forwarded as received, tagged with a
                // code one above the success code.
                HouseSecurityAlarmRecordModel.this.resultError(1114114, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (useCase != null) {
            useCase.release();
        }

    }
}
