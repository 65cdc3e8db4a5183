package unnamed;

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;

import java.util.ArrayList;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefenceDeviceUseCase;

/**
 * The room's security devices, marked when in the given zone.
 */
public class HouseSecurityDefenceDeviceUseCaseImpl implements IHouseSecurityDefenceDeviceUseCase {
    private final HouseSecurityUseCase useCase = new HouseSecurityUseCase();

    /** A new use case each time: release() ends it for good. */
    public static HouseSecurityDefenceDeviceUseCaseImpl getInstance() {
        return new HouseSecurityDefenceDeviceUseCaseImpl();
    }

    @Override
    public void queryDefenceDevices(String communityId, String roomId, String defenceZoneConfigId, Long communityRoomId, ICommunityHouseSecurityResultCallback<ArrayList<HouseSecurityDefenceDeviceItemBean>> callback) {
        useCase.queryDevices(communityId, roomId, defenceZoneConfigId, communityRoomId, callback);
    }
}
