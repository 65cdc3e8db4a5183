package com.tuya.community.android.faceservice.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.faceservice.bean.AddFamilyFaceResponseBean;
import com.tuya.community.android.faceservice.bean.AuthenticatePhontBean;
import com.tuya.community.android.faceservice.bean.FaceAuthResponseBean;

/**
 * 人脸业务接口
 **/
public interface ITuyaCommunityFaceService {

    /**
     * 用户人脸认证
     *
     * @param projectId 社区id
     * @param faceImg   人脸临时图片
     * @param callback
     */
    void AddUserFace(String projectId, String faceImg, ITuyaCommunityResultCallback<FaceAuthResponseBean> callback);

    /**
     * 新增家庭成员人脸
     *
     * @param homeId
     * @param memberId
     * @param faceImg
     * @param callback
     */
    void addMemberFacePic(String homeId, String memberId, String faceImg, ITuyaCommunityResultCallback<AddFamilyFaceResponseBean> callback);

    /**
     * 查询用户人脸信息
     *
     * @param userId
     * @param callback
     */
    void getUserphotoDetail(String userId, ITuyaCommunityResultCallback<AuthenticatePhontBean> callback);

    /**
     * 销毁
     */
    void onDestroy();

}
