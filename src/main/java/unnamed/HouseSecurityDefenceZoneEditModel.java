/*
 * Creates, updates and deletes defence zone configs through one use case. Each of the three
 * operations forwards its arguments unchanged and, when the callback fires, reports success or
 * failure to the model base class with its own pair of integer codes, so a receiver can tell the
 * operations apart by code. The use case field is not final but is assigned only at construction,
 * and onDestroy releases it.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.HouseSecurityUseCaseApiImpl;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefanceZoneEditUseCase;
import com.tuya.smart.community.house.security.model.IHouseSecurityDefanceZoneEditModel;

public class HouseSecurityDefenceZoneEditModel extends BaseModel implements IHouseSecurityDefanceZoneEditModel {
    private IHouseSecurityDefanceZoneEditUseCase useCase = new HouseSecurityUseCaseApiImpl().getDefanceZoneEditUseCase();

    public HouseSecurityDefenceZoneEditModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void deleteZone(String projectId, String defenceZoneModeId, String defenceZoneConfigId) {
        // Success delivers the server's String reply; this pair differs from the codes of addZone
        // and updateZoneConfig, so a receiver can tell which edit finished.
        this.useCase.deleteZone(projectId, defenceZoneModeId, defenceZoneConfigId, new ICommunityHouseSecurityResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                HouseSecurityDefenceZoneEditModel.this.resultSuccess(1179649, s);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                HouseSecurityDefenceZoneEditModel.this.resultError(1179650, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void addZone(String projectId, String defenceZoneModeId, String name, String deviceIds) {
        // Sends the mode id, the new zone's name and the deviceIds string; the code pair 1245185
        // and 1245186 is also used by the delete-alarm-record model.
        this.useCase.addZone(projectId, defenceZoneModeId, name, deviceIds, new ICommunityHouseSecurityResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                HouseSecurityDefenceZoneEditModel.this.resultSuccess(1245185, s);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                HouseSecurityDefenceZoneEditModel.this.resultError(1245186, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void updateZoneConfig(String projectId, String defenceZoneModeId, String defenceZoneConfigId, String name, int enable, String deviceIds) {
        // Unlike the other two operations, success carries a Boolean; enable is passed as an int
        // exactly as given, and every success code here is one below its error code.
        this.useCase.updateZoneConfig(projectId, defenceZoneModeId, defenceZoneConfigId, name, enable, deviceIds, new ICommunityHouseSecurityResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean s) {
                HouseSecurityDefenceZoneEditModel.this.resultSuccess(1310721, s);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                HouseSecurityDefenceZoneEditModel.this.resultError(1310722, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (useCase != null) {
            useCase.release();
        }

    }
}
