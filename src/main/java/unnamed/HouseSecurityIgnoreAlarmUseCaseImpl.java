package unnamed;


import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityIgnoreAlarmUseCase;

/**
 * Ignores an alarm (project id, alarm record id, operate type).
 */
public class HouseSecurityIgnoreAlarmUseCaseImpl implements IHouseSecurityIgnoreAlarmUseCase {
    private final HouseSecurityUseCase useCase = new HouseSecurityUseCase();

    /** A new use case each time: release() ends it for good. */
    public static HouseSecurityIgnoreAlarmUseCaseImpl getInstance() {
        return new HouseSecurityIgnoreAlarmUseCaseImpl();
    }

    @Override
    public void ignoreAlarm(String communityId, String alarmRecordId, int operateType, ICommunityHouseSecurityResultCallback<String> callback) {
        useCase.ignoreAlarm(communityId, alarmRecordId, operateType, callback);
    }

    @Override
    public void release() {
        useCase.release();
    }
}
