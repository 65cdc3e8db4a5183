/*
 * Wraps six session-bound estate API calls for a household: room info, member list, member detail,
 * adding a member, member types and member audit. Each method fills ApiParams with an API name and
 * version plus its post fields, then marks the session as required. It then hands off to the
 * Business base class, which delivers the parsed result to the listener asynchronously. The
 * methods are independent and keep no state between calls.
 */
package unnamed;

import com.tuya.community.family.api.bean.CommunityInfoBean;
import com.tuya.community.family.bean.MemberResponseBean;
import com.tuya.community.android.home.bean.MemberTypeBean;
import com.tuya.community.family.bean.MemberWrapResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class FamilyMemberBusiness extends Business {

    /**
     * 获取当前房间信息
     */
    public void queryRoomInfo(String homeId, ResultListener<CommunityInfoBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.family.room.info", "1.0");
        params.putPostData("homeId", homeId);
        params.setSessionRequire(true);
        // The response is parsed into a single CommunityInfoBean, not a list.
        asyncRequest(params, CommunityInfoBean.class, listener);
    }

    /**
     * 获取当前房间成员列表
     */
    public void queryMemberList(String projectId, String houseId, ResultListener<MemberWrapResponseBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.member.list", "2.0");
        params.putPostData("projectId", projectId);
        params.putPostData("houseId", houseId);
        params.setSessionRequire(true);
        asyncRequest(params, MemberWrapResponseBean.class, listener);
    }

    /**
     * 获取当前房间成员详情
     */
    public void queryMemberDetail(String projectId, String roomUserId, ResultListener<MemberResponseBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.house.hold.detail", "3.0");
        params.putPostData("projectId", projectId);
        params.putPostData("roomUserId", roomUserId);
        params.setSessionRequire(true);
        asyncRequest(params, MemberResponseBean.class, listener);
    }

    /**
     * 新增成员
     */
    public void addMember(String projectId, String userDisplay, String userName,
                          String userType, String roomId, Integer role,
                          ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.member.add", "3.0");
        params.putPostData("projectId", projectId);
        params.putPostData("userDisplay", userDisplay);
        params.putPostData("userName", userName);
        params.putPostData("userType", userType);
        params.putPostData("roomId", roomId);
        // role is an Integer and is posted as given, alongside the text fields.
        params.putPostData("role", role);
        params.setSessionRequire(true);
        // The outcome is parsed as a Boolean for the listener.
        asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 获取成员类型列表
     */
    public void queryMemberTypes(String roomId, ResultListener<ArrayList<MemberTypeBean>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.data.dictionary.app.list", "2.0");
        params.putPostData("roomId", roomId);
        params.setSessionRequire(true);
        // Uses asyncArrayList because the response is a list of MemberTypeBean.
        asyncArrayList(params, MemberTypeBean.class, listener);
    }

    /**
     * 成员审核操作
     */
    public void auditMember(String projectId, String roomUserId, Integer audit,
                            Integer role, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.house.hold.audit", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("roomUserId", roomUserId);
        // audit and role are posted as the given Integer codes; this method does not check them
        // against any range.
        params.putPostData("audit", audit);
        params.putPostData("role", role);
        params.setSessionRequire(true);
        asyncRequest(params, Boolean.class, listener);
    }
}
