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
     * The page number is passed through unchanged.
     */
    @Override
    public void queryAlarmRecords(String projectId, String roomId, String zoneId, int page, ICommunityHouseSecurityResultCallback<HouseSecurityAlarmRecordResponseBean> callback) {
        useCase.queryAlarmRecords(projectId,roomId,zoneId,page,callback);
    }

    @Override
    public void release() {
        if (null !=useCase){
            useCase.release();
        }
    }
}
