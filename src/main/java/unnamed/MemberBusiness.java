/*
 * Wraps the member-related cloud endpoints: removing, listing, reading, adding and auditing
 * members, listing member types and uploading a member face photo. Each method fills an ApiParams
 * with its arguments and hands it to an inherited Business async helper. listMembers alone adds
 * its own listener, which turns the returned JSON object into a typed list. addMember and
 * auditMember take raw listeners and pass no result class to asyncRequest.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.home.bean.CommunityHomeMemberBean;
import com.tuya.community.android.home.bean.MemberFaceDetectionResponseBean;
import com.tuya.community.android.home.bean.MemberTypeBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class MemberBusiness extends Business {
    /**
     *  删除成员
     */
    public void removeMember(String projectId,String roomUserId, ResultListener<Boolean> callback) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.member.remove", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomUserId", roomUserId);
        apiParams.setSessionRequire(true);
        // The reply is read as a Boolean, which CommunityMemberManager ignores when it reports
        // success.
        this.asyncRequest(apiParams, Boolean.class, callback);
    }

    /**
     * 人员列表
     */
    public void listMembers(String projectId,String spaceTreeId,final ResultListener<ArrayList<CommunityHomeMemberBean>> callback) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.member.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        // spaceTreeId is posted under the key houseId.
        apiParams.putPostData("houseId", spaceTreeId);
        apiParams.setSessionRequire(true);
        // The answer is an object whose list holds the members.
        this.asyncRequest(apiParams, JSONObject.class, new ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse response, JSONObject answer, String error) {
                // The failure is forwarded with null in place of the data, because the JSON object
                // cannot be given to a list-typed listener.
                callback.onFailure(response, null, error);
            }

            @Override
            public void onSuccess(BusinessResponse response, JSONObject answer, String apiName) {
                // Takes the list array from the answer, converts each element to
                // CommunityHomeMemberBean with fastjson's toJavaList, and copies the result into a
                // new ArrayList to match the listener's type. For example, an answer holding two
                // entries under list yields a two-element ArrayList. The third argument is passed
                // on unchanged.
                callback.onSuccess(response, new ArrayList<>(answer.getJSONArray("list").toJavaList(CommunityHomeMemberBean.class)), apiName);
            }
        });
    }

    /**
     * 人员基本信息
     */
    public void getMemberDetail(String projectId,String memberId, ResultListener<CommunityHomeMemberBean> callback) {
        // Version 2.0 of the detail endpoint; memberId is posted as roomUserId.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.house.hold.detail", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomUserId", memberId);
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, CommunityHomeMemberBean.class, callback);
    }

    /**
     * 添加人员
     */
    public void addMember(String projectId, String userDisplayStr, String userNameStr, String userTypeStr, String spaceTreeIdStr, int roleInt, ResultListener resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.member.add", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("userDisplay", userDisplayStr);
        apiParams.putPostData("userName", userNameStr);
        apiParams.putPostData("userType", userTypeStr);
        apiParams.putPostData("roomId", spaceTreeIdStr);
        // role is posted as an int, and spaceTreeIdStr is posted under roomId.
        apiParams.putPostData("role", roleInt);
        apiParams.setSessionRequire(true);
        // asyncRequest is called without a result class, which matches the raw listener.
        this.asyncRequest(apiParams, resultListener);
    }

    /**
     * 人员类型分类
     */
    public void listMemberTypes(String spaceId, ResultListener<ArrayList<MemberTypeBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.data.dictionary.app.list", "2.0");
        // spaceId is posted under roomId, and the reply becomes an ArrayList of MemberTypeBean via
        // asyncArrayList.
        apiParams.putPostData("roomId", spaceId);
        apiParams.setSessionRequire(true);
        this.asyncArrayList(apiParams, MemberTypeBean.class, resultListener);
    }

    /**
     * 邀请成员审核
     */
    public void auditMember(String projectId, String roomUserId, int auditInt, int roleInt, ResultListener resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.house.hold.audit", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomUserId", roomUserId);
        // audit and role are posted as ints next to the project and member ids.
        apiParams.putPostData("audit", auditInt);
        apiParams.putPostData("role", roleInt);
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, resultListener);
    }

    /**
     * 添加人员照片
     */
    public void addMemberFacePic(String projectId, String photo, String roomUserId, ResultListener<MemberFaceDetectionResponseBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.member.user.photo.add", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        // photo is posted as given under face, with no encoding or size check here.
        apiParams.putPostData("face", photo);
        apiParams.putPostData("roomUserId", roomUserId);
        this.asyncRequest(apiParams, MemberFaceDetectionResponseBean.class, resultListener);
    }


}
