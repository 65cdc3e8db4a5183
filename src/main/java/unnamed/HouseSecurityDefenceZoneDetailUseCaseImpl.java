package unnamed;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefanceZoneDetailUseCase;

/**
 * Each create() call returns a new instance holding its own HouseSecurityUseCase, which release()
 * releases.
 */
public class HouseSecurityDefenceZoneDetailUseCaseImpl implements IHouseSecurityDefanceZoneDetailUseCase {
    private final HouseSecurityUseCase useCase= new HouseSecurityUseCase();


    public static HouseSecurityDefenceZoneDetailUseCaseImpl create() {
        return new HouseSecurityDefenceZoneDetailUseCaseImpl();
    }

    @Override
    public void queryZoneDetail(String zoneId, String communityId, ICommunityHouseSecurityResultCallback<CommunitySecurityPlaceDetailBean> callback) {
        useCase.queryZoneDetail(zoneId,communityId,callback);
    }

    @Override
    public void release() {
        if (null !=useCase){
            useCase.release();
        }
    }
}
