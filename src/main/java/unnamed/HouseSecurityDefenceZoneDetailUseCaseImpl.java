/*
 * Wraps a HouseSecurityUseCase to query the detail of one defence zone by project id and zone id,
 * handing the result callback straight through.
 */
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
    public void queryZoneDetail(String projectId, String zoneId, ICommunityHouseSecurityResultCallback<CommunitySecurityPlaceDetailBean> callback) {
        // Delegates directly and checks no argument here, so empty ids reach the use case as
        // given.
        useCase.queryZoneDetail(projectId,zoneId,callback);
    }

    @Override
    public void release() {
        if (null !=useCase){
            useCase.release();
        }
    }
}
