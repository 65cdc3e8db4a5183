/*
 * Loads the house security home data for one room through a use case and passes the
 * HouseSecurityHomeBean, or the error code and message, to the model base class tagged with an
 * integer code. queryHome starts the asynchronous call, the callback carries the outcome back, and
 * onDestroy releases the use case if it is not null.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.HouseSecurityUseCaseApiImpl;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityHomeBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityHomeUseCase;
import com.tuya.smart.community.house.security.model.IHouseSecurityHomeModel;

public class HouseSecurityHomeModel extends BaseModel implements IHouseSecurityHomeModel {
    /**
     * Created per model right after the super constructor returns.
     */
    private final IHouseSecurityHomeUseCase useCase = new HouseSecurityUseCaseApiImpl().getHomeUseCase();

    public HouseSecurityHomeModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        if (useCase != null) {
            useCase.release();
        }

    }

    @Override
    public void queryHome(String projectId, String roomId) {
        // projectId and roomId go to the use case unchanged; success uses 1048577 and failure
        // 1048578, one apart like every success and error pair in these models.
        this.useCase.queryHome(projectId, roomId, new ICommunityHouseSecurityResultCallback<HouseSecurityHomeBean>() {
            @Override
            public void onSuccess(HouseSecurityHomeBean houseSecurityHomeBean) {
                HouseSecurityHomeModel.this.resultSuccess(1048577, houseSecurityHomeBean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                HouseSecurityHomeModel.this.resultError(1048578, errorCode, errorMessage);
            }
        });
    }
}
