package com.tuya.community.android.home.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHouseCertificationInfoBean;
import com.tuya.community.android.home.bean.TuyaCommunityHouseOwnerInfoBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberBean;
import com.tuya.community.android.home.bean.MemberTypeBean;

import java.util.List;

import unnamed.ResidentStatus;
import unnamed.MemberRole;

/**
 * 成员管理
 **/
public interface ITuyaCommunityHomeMember {


    /**
     * 获取成员列表
     */
    void getMemberList(String homeId, String userId, ITuyaCommunityResultCallback<List<TuyaCommunityMemberBean>> callback);

    /**
     * 获取成员详情
     *
     * @param memberId 成员id，用于区分编辑和添加
     * @param callback 回调函数
     */
    void getMemberDetail(String homeId, String memberId, ITuyaCommunityResultCallback<TuyaCommunityMemberBean> callback);

    /**
     * 获取成员类型
     *
     * @param callback 回调函数
     */
    void getMemberTypeList(String homeId, ITuyaCommunityResultCallback<List<MemberTypeBean>> callback);

    /**
     * 添加成员
     *
     * @param memberId    成员id
     * @param account     账号
     * @param mobile      手机号
     * @param countryCode 国家代码
     * @param memberRole  角色
     */
    void addMember(String homeId, String memberId, String account, String mobile, String countryCode, MemberRole memberRole, ISuccessFailureCallback callback);

    /**
     * 移除成员
     *
     * @param memberId   成员id
     * @param callback   回调函数
     */
    void removeMember(String homeId, String memberId, ISuccessFailureCallback callback);

    /**
     * 更新成员
     *
     * @param memberId    成员id
     * @param account     帐号
     * @param mobile      手机号
     * @param memberRole  角色
     */
    void updateMemberInfo(long memberId, String account, String mobile, MemberRole memberRole,ISuccessFailureCallback callback);

    /**
     * 根据房间id获取房间户主的详细信息
     *
     * @param myMemberId 我的成员id
     * @param callback   回调函数
     */
    void getHouseOwnerInfo(String homeId,String myMemberId, ITuyaCommunityResultCallback<TuyaCommunityHouseOwnerInfoBean> callback);

    /**
     * 审核成员
     *
     * @param memberId
     * @param audit
     * @param role
     */
    void auditMember(String homeId, String memberId, ResidentStatus audit, MemberRole role,ISuccessFailureCallback callback);

    /**
     * 销毁
     */
    void onDestroy();

    /**
     * Reports room and user identification status for the current user. Unlike the other queries
     * here, it takes no home or user id, and the result arrives only through the callback.
     */
    void getUserHouseCertificationInfo(ITuyaCommunityResultCallback<TuyaCommunityHouseCertificationInfoBean> callback);

    /**
     * Submits real-name verification with a user name, an identity number and an identity card
     * face image. Nothing is returned; success or failure is reported only through the callback.
     */
    void verifyUserInfo(String userName,String idNumber,String idCardFaceImg,ISuccessFailureCallback callback);


}
