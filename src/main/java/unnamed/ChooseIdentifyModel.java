/*
 * Backs the identity-choosing screen with two network calls and reports each outcome to the
 * handler passed in. Member types for a room come through MemberBusiness, with 16 for success and
 * 17 for failure. Adding a house location goes through HouseBusiness, with 32 carrying the created
 * CommunityHomeBean and 33 for failure. Both business objects live as long as the model and are
 * released together in onDestroy.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.home.bean.MemberTypeBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.family.house.certification.model.impl.IChooseIdentifyModel;
import com.tuya.community.android.home.bean.CommunityHomeBean;

import java.util.ArrayList;

public class ChooseIdentifyModel extends BaseModel implements IChooseIdentifyModel {

    private HouseBusiness business = new HouseBusiness();
    private MemberBusiness memberBusiness = new MemberBusiness();

    public ChooseIdentifyModel(Context context, SafeHandler uiHandler) {
        super(context, uiHandler);
    }

    @Override
    public void loadMemberTypes(String roomId) {
        memberBusiness.listMemberTypes(roomId, new Business.ResultListener<ArrayList<MemberTypeBean>>(){
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<MemberTypeBean> memberTypeBeans, String s) {
                // Only the response's error code and message are forwarded; any list handed to
                // onFailure is dropped.
                resultError(17, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<MemberTypeBean> memberTypeBeans, String s) {
                // The list is passed through unchanged; ChooseIdentifyPresenter does the filtering
                // and grouping when it handles 16.
                resultSuccess(16, memberTypeBeans);
            }
        });
    }

    @Override
    public void submitHouse(String name, String roomId, String userType, String expireDate) {
        business.addLocation(name, roomId, userType, expireDate, new Business.ResultListener<CommunityHomeBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommunityHomeBean bean, String s) {
                // A submit failure uses 33, which the presenter shows in a confirm dialog.
                resultError(33, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommunityHomeBean bean, String s) {
                // ChooseIdentifyPresenter casts this object to HomeBean when it handles 32.
                resultSuccess(32, bean);
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
        memberBusiness.onDestroy();
    }
}
