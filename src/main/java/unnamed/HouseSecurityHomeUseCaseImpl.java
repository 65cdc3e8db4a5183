package unnamed;

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityHomeBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityHomeUseCase;

/**
 * Security home: defence status, modes and new alarm count.
 */
public class HouseSecurityHomeUseCaseImpl implements IHouseSecurityHomeUseCase {
    private final HouseSecurityUseCase useCase = new HouseSecurityUseCase();

    /** A new use case each time: release() ends it for good. */
    public static HouseSecurityHomeUseCaseImpl getInstance() {
        return new HouseSecurityHomeUseCaseImpl();
    }

    @Override
    public void queryHome(String communityId, String roomId, ICommunityHouseSecurityResultCallback<HouseSecurityHomeBean> callback) {
        useCase.queryHome(communityId, roomId, callback);
    }

    @Override
    public void release() {
        useCase.release();
    }
}
