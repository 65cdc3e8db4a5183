/*
 * Carries out zone edits for a defence mode by forwarding each call to a private
 * HouseSecurityUseCase, with addZone going to createZone and updateZoneConfig to modifyZone. Every
 * argument and callback passes through unchanged, so adds and deletes report a String and updates
 * report a Boolean.
 */
package unnamed;


import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefanceZoneEditUseCase;

/**
 * Zone edits: add, change (name, enable, devices) and delete.
 */
public class HouseSecurityDefanceZoneEditUseCaseImpl implements IHouseSecurityDefanceZoneEditUseCase {
    /**
     * Each instance owns its own use case, and release acts on that one alone.
     */
    private final HouseSecurityUseCase useCase = new HouseSecurityUseCase();

    /** A new use case each time: release() ends it for good. */
    public static HouseSecurityDefanceZoneEditUseCaseImpl getInstance() {
        return new HouseSecurityDefanceZoneEditUseCaseImpl();
    }

    @Override
    public void deleteZone(String projectId, String zoneModeId, String zoneId, ICommunityHouseSecurityResultCallback<String> callback) {
        useCase.deleteZone(projectId, zoneModeId, zoneId, callback);
    }

    @Override
    public void addZone(String projectId, String zoneModeId, String name, String deviceIds, ICommunityHouseSecurityResultCallback<String> callback) {
        useCase.createZone(projectId, zoneModeId, name, deviceIds, callback);
    }

    @Override
    public void updateZoneConfig(String projectId, String zoneModeId, String zoneId, String name, int enable, String deviceIds, ICommunityHouseSecurityResultCallback<Boolean> callback) {
        // enable is passed on as the int it was given.
        useCase.modifyZone(projectId, zoneModeId, zoneId, name, enable, deviceIds, callback);
    }

    @Override
    public void release() {
        useCase.release();
    }
}
