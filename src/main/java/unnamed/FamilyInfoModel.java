/*
 * Fetches the signed-in user's info for the current home and hands it to the owning presenter
 * through the shared handler. The constructor looks up the family service once. requestMyInfo
 * resolves the current home's bean, looks up the personal service and asks for the info for that
 * home's project and space tree. On success, myInfoListener posts message 1 with the result to
 * mHandler, where RepairHomePresenter handles it.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.personalcenter.api.PersonalService;
import com.tuya.smart.personalcenter.api.bean.GetMyInfoBean;

public class FamilyInfoModel extends BaseModel {

    private AbsFamilyService familyService;

    public FamilyInfoModel(Context context, SafeHandler handler) {
        super(context, handler);
        // requestMyInfo checks this for null, so a missing service only disables the request.
        familyService = (AbsFamilyService) ServiceLocator.getInstance().getService(AbsFamilyService.class.getName());
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Does nothing when there is no family service, the current home id is 0, the home bean is
     * null or no personal service is found, so the view is not updated in those cases.
     */
    public void requestMyInfo(){
        HomeBean homeBean = null;
        if (familyService != null && familyService.getCurrentHomeId() != 0 )
            homeBean = TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();

        if (null != homeBean ){
            PersonalService personalService = (PersonalService) ServiceLocator.getService(PersonalService.class.getName());
            if (null != personalService ) {
                personalService.getMyInfo(homeBean.getProjectId(),homeBean.getSpaceTreeId(),myInfoListener);
            }
        }

    }

    /**
     * Declared as a raw listener, so both callbacks receive Object and cast it to GetMyInfoBean
     * before passing it on.
     */
    Business.ResultListener<GetMyInfoBean> myInfoListener = new Business.ResultListener() {
        @Override
        public void onFailure(BusinessResponse response, Object o, String s) {
            handleFailure(response,(GetMyInfoBean)o,s);
        }

        @Override
        public void onSuccess(BusinessResponse response, Object o, String s) {
            handleSuccess(response,(GetMyInfoBean)o,s);

        }

        public void handleSuccess(BusinessResponse response, GetMyInfoBean getMyInfoBean, String s) {
            // The what value 1 must match the case in RepairHomePresenter.handleMessage, which
            // shows the name.
            mHandler.sendMessage(MessageFactory.getMessage(1,getMyInfoBean));
        }

        public void handleFailure(BusinessResponse response, GetMyInfoBean getMyInfoBean, String s) {

        }
    } ;
}
