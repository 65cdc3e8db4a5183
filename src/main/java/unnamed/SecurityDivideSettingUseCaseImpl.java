/*
 * Implements the zone settings of a security mode on top of a HouseSecurityUseCase that belongs to
 * this instance. Each method forwards its arguments and callback to the matching use-case call,
 * with results arriving through the callback. getInstance builds a new instance on each call, and
 * release frees its use case.
 */
package unnamed;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;

import java.util.ArrayList;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.ISecurityDivideSettingUseCase;

/**
 * Zone settings of a mode: list, add, detail and change.
 */
public class SecurityDivideSettingUseCaseImpl implements ISecurityDivideSettingUseCase {
    /**
     * Owned by this instance alone; after release() the instance should not be used again.
     */
    private final HouseSecurityUseCase useCase = new HouseSecurityUseCase();

    /** A new use case each time: release() ends it for good. */
    public static SecurityDivideSettingUseCaseImpl getInstance() {
        return new SecurityDivideSettingUseCaseImpl();
    }

    @Override
    public void queryDivideList(String communityId, String modeId, ICommunityHouseSecurityResultCallback<ArrayList<CommunitySecurityPlaceConfigBean>> callback) {
        // Zones are listed per community and mode; the callback gets the zone configurations.
        useCase.queryZoneList(communityId, modeId, callback);
    }

    @Override
    public void addDivide(String communityId, String modeId, String name, String deviceIds, int divide, String zoneId, ICommunityHouseSecurityResultCallback callback) {
        useCase.createZone(communityId, modeId, name, deviceIds, callback);
    }

    @Override
    public void queryDivideDetail(String communityId, String zoneId, ICommunityHouseSecurityResultCallback<CommunitySecurityPlaceDetailBean> callback) {
        // Detail is looked up by community and zone id only, without a mode.
        useCase.queryZoneDetail(communityId, zoneId, callback);
    }

    @Override
    public void updateDivide(String communityId, String modeId, String zoneId, String name, int enable, String deviceIds, ICommunityHouseSecurityResultCallback callback) {
        // enable and deviceIds are passed through unchanged, in the interface's own order.
        useCase.modifyZone(communityId, modeId, zoneId, name, enable, deviceIds, callback);
    }

    @Override
    public void release() {
        useCase.release();
    }
}
