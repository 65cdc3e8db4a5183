/*
 * Turns home SDK, member business and family service calls into handler messages for the family
 * management presenter. Each public method starts one asynchronous request. Its callback reports
 * through resultSuccess or resultError, carrying converted beans or the error code and text. The
 * FamilyMemberBusiness instance is the only state kept between calls: onDestroy releases it and
 * sets the field to null, and loadMembersOfHouse builds a new one when it finds the field null.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.family.bean.HouseBean;
import com.tuya.community.family.bean.MemberBean;
import com.tuya.community.family.bean.MemberWrapBean;
import com.tuya.community.family.bean.MemberWrapResponseBean;
import com.tuya.community.family.manage.model.IFamilyManageModel;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Model for the family management screen. Every result goes back through the handler as a paired
 * message code: 16/17 for the house list, 32/33 for members, 48/49 for removeFamily and 64/65 for
 * leaveHome.
 */
public class FamilyManageModel extends BaseModel implements IFamilyManageModel {

    /**
     * Looked up once from ServiceLocator by class name; removeFamily and leaveHome use it.
     */
    private final AbsFamilyService familyService;
    /**
     * Not final because onDestroy sets it to null and loadMembersOfHouse may recreate it.
     */
    private FamilyMemberBusiness business;

    public FamilyManageModel(Context context, SafeHandler handler) {
        super(context, handler);
        familyService = (AbsFamilyService) ServiceLocator.getInstance().getService(AbsFamilyService.class.getName());
        business = new FamilyMemberBusiness();
    }

    @Override
    public void loadHouseList() {
        // queryHomeList answers through a callback, and the answer is re-posted as message 16 or
        // 17 so the presenter handles it in handleMessage.
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                // On success a list is always sent, and it is empty when the SDK gives null or no
                // homes.
                List<HouseBean> houseBeans = new ArrayList<>();
                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        HomeBean houseBean = list.get(i);
                        HouseBean newHouseBean = new HouseBean();
                        newHouseBean.setProjectId(houseBean.getProjectId());
                        newHouseBean.setCommunityName(houseBean.getCommunityName());
                        newHouseBean.setCommunityId(houseBean.getCommunityId());
                        newHouseBean.setHouseAddress(houseBean.getHouseAddress());
                        // HouseBean keeps the home id as a String, so home id 123 becomes "123".
                        // The presenter compares ids as strings and parses them back with
                        // Long.parseLong.
                        newHouseBean.setHomeId(String.valueOf(houseBean.getHomeId()));
                        // The space tree id is stored as the room id. The home status is stored as
                        // the deal status, which the presenter's handleHouseStatus checks for 1.
                        newHouseBean.setRoomId(houseBean.getSpaceTreeId());
                        newHouseBean.setDealStatus(houseBean.getHomeStatus());
                        newHouseBean.setAuditStatus(houseBean.getAuditStatus());
                        newHouseBean.setGuestHouse(houseBean.isGuestHouse());
                        houseBeans.add(newHouseBean);
                    }
                }
                resultSuccess(16, houseBeans);
            }

            @Override
            public void onError(String errorCode, String error) {
                resultError(17, errorCode, error);
            }
        });
    }

    /**
     * 加载房屋的家庭成员
     *
     * @param houseBean
     */
    @Override
    public void loadMembersOfHouse(final HouseBean houseBean) {
        // Builds a new business object if onDestroy has cleared the field.
        if (business == null) {
            business = new FamilyMemberBusiness();
        }
        // The query is keyed by the house's project id and home id. The house itself is passed
        // into the reply so the presenter can match the answer with its current selection.
        business.queryMemberList(houseBean.getProjectId(), houseBean.getHomeId(), new Business.ResultListener<MemberWrapResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, MemberWrapResponseBean memberWrapResponseBean, String s) {
                // Only the BusinessResponse error code and message are forwarded; the parsed bean
                // and the raw string are ignored.
                resultError(33, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, MemberWrapResponseBean memberWrapResponseBean, String s) {
                List<MemberBean> memberBeen = new ArrayList<>();
                // Both branches send code 32 with a MemberWrapBean. When the response or its data
                // is null or empty, the member list is empty, so an empty house still arrives as a
                // loaded, empty list.
                if (memberWrapResponseBean != null && memberWrapResponseBean.data != null && !memberWrapResponseBean.data.isEmpty()) {
                    for (int i = 0; i < memberWrapResponseBean.data.size(); i++) {
                        memberBeen.add(MemberBeanConverter.convert(memberWrapResponseBean.data.get(i)));
                    }
                    MemberWrapBean bean = new MemberWrapBean(houseBean, memberBeen);
                    resultSuccess(32, bean);
                } else {
                    MemberWrapBean bean = new MemberWrapBean(houseBean, memberBeen);
                    resultSuccess(32, bean);
                }
            }
        });
    }

    @Override
    public void removeFamily(String homeId) {
        // Long.parseLong throws NumberFormatException for a non-numeric id before any request is
        // made.
        familyService.removeFamily(Long.parseLong(homeId), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                resultError(49, code, error);
            }

            @Override
            public void onSuccess() {
                // Success carries no payload, and the presenter closes the screen on 48.
                resultSuccess(48, null);
            }
        });
    }

    /**
     * 退出家庭
     *
     * @param homeId
     * @param projectId
     * @param roomUserId
     */
    @Override
    public void leaveHome(String homeId, String projectId, String roomUserId) {
        // When FamilyGuard.isBlocked is true for the context, no request is made and no message is
        // posted, so the presenter gets no reply.
        if (FamilyGuard.isBlocked(mContext)) {
            return;
        }
        // homeId must parse as a long, and it is passed as the first argument.
        familyService.leaveHome(Long.parseLong(homeId), projectId, roomUserId, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(65, errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                // The presenter handles 64 the same way as 48.
                resultSuccess(64, null);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Hands teardown to the business object and drops the reference; a later
        // loadMembersOfHouse builds a new one.
        business.onDestroy();
        business = null;
    }

}
