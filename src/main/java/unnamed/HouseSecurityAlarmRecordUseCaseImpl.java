package unnamed;

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordResponseBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityAlarmRecordUseCase;

/**
 * Each create() call returns a new instance with its own HouseSecurityUseCase. release() ends that
 * use case.
 */
public class HouseSecurityAlarmRecordUseCaseImpl implements IHouseSecurityAlarmRecordUseCase {
    private HouseSecurityUseCase useCase = new HouseSecurityUseCase();


    public static IHouseSecurityAlarmRecordUseCase create( ) {
        return new HouseSecurityAlarmRecordUseCaseImpl();
    }

    /**
     * The page size is passed through unchanged.
     */
    @Override
    public void queryAlarmRecords(String projectId, String roomId, String alarmRecordId, int pageSize, ICommunityHouseSecurityResultCallback<HouseSecurityAlarmRecordResponseBean> callback) {
        useCase.queryAlarmRecords(projectId,roomId,alarmRecordId,pageSize,callback);
    }

    @Override
    public void release() {
        if (null !=useCase){
            useCase.release();
        }
    }
}
