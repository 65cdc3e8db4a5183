package unnamed;


import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDeleteAlarmRecordUseCase;

/**
 * Deletes an alarm record (project id, alarm record id).
 */
public class HouseSecurityDeleteAlarmRecordUseCaseImpl implements IHouseSecurityDeleteAlarmRecordUseCase {
    private final HouseSecurityUseCase useCase = new HouseSecurityUseCase();

    /** A new use case each time: release() ends it for good. */
    public static HouseSecurityDeleteAlarmRecordUseCaseImpl getInstance() {
        return new HouseSecurityDeleteAlarmRecordUseCaseImpl();
    }

    @Override
    public void deleteAlarmRecord(String communityId, String alarmRecordId, ICommunityHouseSecurityResultCallback<String> callback) {
        useCase.deleteAlarmRecord(communityId, alarmRecordId, callback);
    }

    @Override
    public void release() {
        useCase.release();
    }
}
