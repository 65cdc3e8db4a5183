package unnamed;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefanceZoneDetailUseCase;

/**
 * Each create() call returns a new instance holding its own HouseSecurityUseCase, which b()
 * releases.
 */
public class HouseSecurityDefenceZoneDetailUseCaseImpl implements IHouseSecurityDefanceZoneDetailUseCase {
    private final HouseSecurityUseCase useCase= new HouseSecurityUseCase();


    public static HouseSecurityDefenceZoneDetailUseCaseImpl create() {
        return new HouseSecurityDefenceZoneDetailUseCaseImpl();
    }

    @Override
    public void a(String zoneId, String communityId, ICommunityHouseSecurityResultCallback<CommunitySecurityPlaceDetailBean> callback) {
        useCase.queryZoneDetail(zoneId,communityId,callback);
    }

    @Override
    public void b() {
        if (null !=useCase){
            useCase.release();
        }
    }
}
