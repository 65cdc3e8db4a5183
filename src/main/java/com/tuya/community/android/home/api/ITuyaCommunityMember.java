package com.tuya.community.android.home.api;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.CommunityHomeMemberBean;
import com.tuya.community.android.home.bean.MemberFaceDetectionResponseBean;
import com.tuya.community.android.home.bean.MemberTypeBean;

import java.util.ArrayList;

/**
 * 成员管理
 */
public interface ITuyaCommunityMember {


    /**
     * 获取成员列表
     *
     * @param homeId   家庭id
     * @param houseId  房间id
     * @param callback 回调函数
     */
    void getMemberList(String homeId, String houseId, ITuyaCommunityResultCallback<ArrayList<CommunityHomeMemberBean>> callback);

    /**
     * 获取成员详情
     *
     * @param homeId
     * @param memberId
     * @param callback
     */
    void getMemberDetail(String homeId, String memberId, ITuyaCommunityResultCallback<CommunityHomeMemberBean> callback);

    /**
     * 获取成员类型
     *
     * @param houseId  房间id
     * @param callback 回调函数
     */
    void getMemberTypeList(String houseId, ITuyaCommunityResultCallback<ArrayList<MemberTypeBean>> callback);

    /**
     * 添加成员
     *
     * @param memberId    成员id
     * @param roomId      选择的房间id
     * @param account     账号
     * @param mobile      手机号
     * @param countryCode 国家代码
     * @param notice      通知
     * @param callback    回调函数
     */
    void addMember(String roomId, String memberId, String account, String mobile, String countryCode, String notice, Integer role, ITuyaCommunityCallback callback);

    /**
     * 移除成员
     *
     * @param homeId
     * @param memberId
     * @param callback
     */
    void removeMember(String homeId, String memberId, ITuyaCommunityCallback callback);

    /**
     * 更新成员
     *
     * @param memberId    成员id
     * @param memberTypes 使用成员类型id，而不是type
     * @param callback    回调函数
     */
    void updateMember(Long memberId, Integer memberTypes, ITuyaCommunityCallback callback);

    /**
     * 审核成员
     *
     * @param memberId
     * @param audit  状态
     * @param role
     */
    void auditMember(String memberId, String homeId, Integer audit, Integer role,ITuyaCommunityCallback callback);

    /**
     * 新增成员人脸
     *
     * @param homeId
     * @param memberId
     * @param callback
     */
    void addMemberFacePic(String homeId, String memberId, String faceImg,ITuyaCommunityResultCallback<MemberFaceDetectionResponseBean> callback);

    /**
     * 销毁
     */
    void onDestroy();

}
