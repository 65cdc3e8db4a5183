/*
 * Carries out the member detail screen's actions: role options, member removal, role change, owner
 * transfer, invitations and the detail query. Removal goes through the family service. Role change
 * and owner transfer go through the home SDK's member instance. Invitation and the detail query go
 * through FamilyMemberBusiness. Each callback reports to the handler with a code pair; the detail
 * query uses 97 for success and 96 for failure, and invitation uses 113 for success and 112 for
 * failure.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.family.bean.MemberBean;
import com.tuya.community.family.bean.MemberResponseBean;
import com.tuya.community.family.member.model.IMemberDetailModel;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

/**
 * Model for the member detail screen. Codes: 16 role ids, 32/33 owner transfer, 48/49 removal, 64/65 role,
 * 97/96 detail query, 112/113 invite.
 */
public class MemberDetailModel extends BaseModel implements IMemberDetailModel {

    /**
     * Looked up by class name from ServiceLocator; only removeMember uses it.
     */
    private final AbsFamilyService familyService;
    private FamilyMemberBusiness business;

    public MemberDetailModel(Context context, SafeHandler handler) {
        super(context, handler);
        familyService = (AbsFamilyService) ServiceLocator.getInstance().getService(AbsFamilyService.class.getName());
        business = new FamilyMemberBusiness();
    }

    /**
     * 加载成员权限列表
     *
     * @param roleId
     */
    @Override
    public void notifyRole(Integer roleId) {
        // No request is made: the role ids allowed below the given role go straight back as code
        // 16.
        List<Integer> memberRoles = MemberUtils.getRoleIdsBelow(roleId);
        resultSuccess(16, memberRoles);
    }

    /**
     * 更新家庭成员信息
     *
     * @param homeId
     * @param projectId
     * @param roomUserId
     */
    @Override
    public void removeMember(String homeId, String projectId, String roomUserId) {
        // When FamilyGuard.isBlocked is true, nothing is sent and no message is posted.
        if (FamilyGuard.isBlocked(mContext)) {
            return;
        }
        // homeId must parse as a long, or NumberFormatException is thrown before the request.
        familyService.removeMember(Long.parseLong(homeId), projectId, roomUserId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                resultError(49, code, error);
            }

            @Override
            public void onSuccess() {
                resultSuccess(48, null);
            }
        });
    }


    /**
     * 更改成员权限
     *
     * @param memberId
     * @param roleId
     */
    @Override
    public void updateMemberRole(Long memberId, Integer roleId) {
        // Only the member id and the new role are set on the wrapper.
        MemberWrapperBean wrapperBean = new MemberWrapperBean.Builder()
                .setMemberId(memberId)
                .setRole(roleId)
                .build();
        TuyaHomeSdk.getMemberInstance().updateMember(wrapperBean, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                resultError(65, s, s1);
            }

            @Override
            public void onSuccess() {
                resultSuccess(64, null);
            }
        });
    }

    /**
     * 邀请操作
     *
     * @param projectId
     * @param name
     * @param phone
     * @param memberType
     * @param roomId
     * @param homeId
     * @param roleId
     */
    @Override
    public void inviteMember(String projectId, String name, String phone, String memberType, String roomId, String homeId, Integer roleId) {
        // Same request as in InviteMemberModel, but reported with 113 on success and 112 on
        // failure, including when the body is false.
        business.addMember(projectId, name, phone, memberType, roomId, roleId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                resultError(112, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (aBoolean) {
                    resultSuccess(113, null);

                } else {
                    resultError(112, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }
        });

    }

    /**
     * 查询成员详情
     *
     * @param projectId
     * @param roomUserId
     */
    @Override
    public void queryMemberDetail(String projectId, String roomUserId) {
        // With no business object, the query is skipped and nothing is posted.
        if (business != null) {
            business.queryMemberDetail(projectId, roomUserId, new Business.ResultListener<MemberResponseBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, MemberResponseBean memberResponseBean, String s) {
                    resultError(96, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, MemberResponseBean memberResponseBean, String s) {
                    // The response bean goes to the handler as it came.
                    resultSuccess(97, memberResponseBean);
                }
            });
        }
    }

    /**
     * 设置成员为管理员
     *
     * @param memberBean
     */
    @Override
    public void transferOwner(MemberBean memberBean) {

        // Sets role 2 together with the admin flag on the chosen member. Role 2 is also the role
        // that FamilyManagePresenter's leaveAsMember stops from leaving.
        MemberWrapperBean wrapperBean = new MemberWrapperBean.Builder()
                .setMemberId(memberBean.getMemberId())
                .setRole(2)
                .setAdmin(true)
                .build();

        TuyaHomeSdk.getMemberInstance().updateMember(wrapperBean, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(33, errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                resultSuccess(32, null);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the business object used by inviteMember and queryMemberDetail.
        business.onDestroy();
    }
}
