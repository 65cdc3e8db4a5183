/*
 * Loads the detail of one defence zone config through a use case and hands it, or the error, to
 * the model base class tagged with an integer code. queryZoneDetail starts the asynchronous
 * request, the anonymous callback forwards either outcome, and onDestroy releases the use case if
 * one was obtained.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.HouseSecurityUseCaseApiImpl;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefanceZoneDetailUseCase;
import com.tuya.smart.community.house.security.model.IHouseSecurityDefanceZoneDetailModel;

public class HouseSecurityDefenceZoneDetailModel extends BaseModel implements IHouseSecurityDefanceZoneDetailModel {
    /**
     * Assigned right after the super constructor returns, from a new HouseSecurityUseCaseApiImpl,
     * so no two models share a use case.
     */
    private final IHouseSecurityDefanceZoneDetailUseCase useCase = new HouseSecurityUseCaseApiImpl().getDefanceZoneDetailUseCase();

    public HouseSecurityDefenceZoneDetailModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void queryZoneDetail(String projectId, String defenceZoneConfigId) {
        // Both ids are passed unchanged; the callback is an anonymous inner class, so it keeps
        // this model reachable until the use case answers.
        this.useCase.queryZoneDetail(projectId, defenceZoneConfigId, new ICommunityHouseSecurityResultCallback<CommunitySecurityPlaceDetailBean>() {
            @Override
            public void onSuccess(CommunitySecurityPlaceDetailBean communitySecurityPlaceDetailBean) {
                // This code pair also appears in HouseSecurityDefenceOrUndoModel and in
                // deleteZone. Codes are unique only within a single model.
                HouseSecurityDefenceZoneDetailModel.this.resultSuccess(1179649, communitySecurityPlaceDetailBean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // The use case's errorCode and errorMessage are forwarded unchanged, with 1179650
                // marking a failed detail query.
                HouseSecurityDefenceZoneDetailModel.this.resultError(1179650, errorCode, errorMessage);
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
