/*
 * Builds the face photo requests: each method names an action and version in ApiParams, adds the
 * caller's values as post data, and passes them to the inherited asyncRequest with the bean class
 * to parse and the listener that receives the result.
 */
package unnamed;

import com.tuya.community.android.faceservice.bean.AddFamilyFaceResponseBean;
import com.tuya.community.android.faceservice.bean.AuthenticatePhontBean;
import com.tuya.community.android.faceservice.bean.FaceAuthResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class FaceBusiness extends Business {

    public void queryUserPhotoDetail(String roomId, ResultListener<AuthenticatePhontBean> resultListener) {

        // roomId is the only post value for the detail query.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.user.photo.detail", "1.0");
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, AuthenticatePhontBean.class, resultListener);
    }

    public void addUserPhoto(String imageUrl, String roomId, ResultListener<FaceAuthResponseBean> resultListener) {
        // Sends the image URL under the key "face", the same key addMemberUserPhoto uses.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.user.photo.add", "4.0");
        apiParams.putPostData("face", imageUrl);
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, FaceAuthResponseBean.class, resultListener);
    }


    /**
     * 新增成员人脸接口
     *
     * @param projectId  项目id
     * @param imageUrl   face字段值是云端图片地址
     * @param roomUserId 房间用户id
     */
    public void addMemberUserPhoto(String projectId, String imageUrl, String roomUserId, Business.ResultListener<AddFamilyFaceResponseBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.member.user.photo.add", "1.0");
        // Of the three requests, only this one calls setSessionRequire(true).
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("face", imageUrl);
        apiParams.putPostData("roomUserId", roomUserId);
        asyncRequest(apiParams, AddFamilyFaceResponseBean.class, resultListener);
    }
}
