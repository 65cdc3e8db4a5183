/*
 * Audits a member application by approving or vetoing it through FamilyMemberBusiness.auditMember,
 * changes a member's role through the Tuya home SDK, and publishes the role ids MemberUtils gives
 * for the caller's role. Each action is asynchronous and ends in exactly one resultSuccess or
 * resultError call. Its code tells action and outcome apart: 32/33 approve, 48/49 refuse, 64/65
 * role update, and 16 for roles. The business object is created in the constructor and released by
 * onDestroy, so onDestroy must run once the model is no longer used.
 */
package com.tuya.community.family.member.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.sdk.api.IResultCallback;

import unnamed.FamilyMemberBusiness;
import unnamed.MemberUtils;

public class MemberApplyModel extends BaseModel implements IMemberApplyModel {

    /**
     * Passed as the audit type argument of auditMember, so approve and refuse share one request
     * and differ only in this value.
     */
    public interface AuditType {
        int VETO = 1;//否决
        int APPROVED = 2;//批准
    }

    private FamilyMemberBusiness memberBusiness;

    public MemberApplyModel(Context context, SafeHandler handler) {
        super(context, handler);
        memberBusiness = new FamilyMemberBusiness();
    }

    @Override
    public void notifyRole(Integer selfRole) {
        // 发送 当前角色 可分配的角色
        resultSuccess(16, MemberUtils.getRoleIdsBelow(selfRole));
    }

    @Override
    public void approveApply(String projectId, String roomUserId, Integer role) {
        // The response carries a Boolean, so even a successful call reports failure code 33 when
        // the server answers false.
        memberBusiness.auditMember(projectId, roomUserId, AuditType.APPROVED, role, new Business.ResultListener<Boolean>(){
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                // The error code and message come from bizResponse; the errorMessage parameter is
                // not used.
                resultError(33, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                if (data) {
                    resultSuccess(32, null);
                } else {
                    resultError(33, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void refuseApply(String projectId, String roomUserId, Integer role) {
        // Same flow as approveApply with the VETO type; outcomes use codes 48 and 49 instead.
        memberBusiness.auditMember(projectId, roomUserId, AuditType.VETO, role, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                resultError(49, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                if (data) {
                    resultSuccess(48, null);
                } else {
                    resultError(49, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void updateMemberRole(Long memberId, Integer toRole) {
        // Goes through the SDK's member instance, not memberBusiness, so onDestroy does not affect
        // this call.
        MemberWrapperBean memberWrapperBean = new MemberWrapperBean.Builder()
                                                    .setMemberId(memberId)
                                                    .setRole(toRole)
                                                    .build();
        TuyaHomeSdk.getMemberInstance().updateMember(memberWrapperBean, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // Passes the SDK's own code and message on unchanged under code 65.
                resultError(65, code, error);
            }

            @Override
            public void onSuccess() {
                resultSuccess(64, null);
            }
        });
    }

    @Override
    public void onDestroy() {
        memberBusiness.onDestroy();
    }

}
