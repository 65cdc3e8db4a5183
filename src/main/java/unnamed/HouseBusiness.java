/*
 * Defines the house and community cloud requests: dismissing a house, adding a location, searching
 * communities, listing a community's space tree, creating guest info and reading owner info. Each
 * method packs its arguments into ApiParams under the endpoint name and version. It then hands
 * them, with the expected result class, to an inherited Business async helper that reports back
 * through the caller's ResultListener.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.home.bean.CommunityChildResponseBean;
import com.tuya.community.android.home.bean.CommunityHomeBean;
import com.tuya.community.android.home.bean.CommunityListBean;
import com.tuya.community.android.home.bean.GuestBean;
import com.tuya.community.android.home.bean.OwnerInfoBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

/**
 * 房屋相关的 API
 *
 */
public class HouseBusiness extends Business {
    /**
     * 解散房屋
     */
    public void dismissHouse(long gid, ResultListener<Boolean> resultListener) {
        // gid is posted as a long under the key gid, and the reply is parsed as a Boolean.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.house.dismiss", "1.0");
        apiParams.putPostData("gid", gid);
        this.asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * 添加房屋
     */
    public void addLocation(String name, String spaceTreeIdStr,String userTypeStr,String roomUserExpireTimeStr, ResultListener<CommunityHomeBean> resultListener) {
        // Version 2.0 of the endpoint. spaceTreeIdStr is sent as roomId.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.location.add", "2.0");
        apiParams.putPostData("name", name);
        apiParams.putPostData("roomId", spaceTreeIdStr);
        apiParams.putPostData("userType", userTypeStr);
        // The expire time is optional: null or empty leaves the roomUserExpireTime key out of the
        // request rather than sending a blank value.
        if(roomUserExpireTimeStr != null && !TextUtils.isEmpty(roomUserExpireTimeStr)) {
            apiParams.putPostData("roomUserExpireTime", roomUserExpireTimeStr);
        }
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, CommunityHomeBean.class, resultListener);
    }

    /**
     * 搜索小区
     */
    public void listCommunities(String communityName,Double latitude,Double longitude,ResultListener<ArrayList<CommunityListBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.community.list", "1.0");
        apiParams.putPostData("communityName", communityName);
        // latitude and longitude are boxed Doubles posted as given, alongside the name filter.
        apiParams.putPostData("latitude", latitude);
        apiParams.putPostData("longitude", longitude);
        apiParams.setSessionRequire(true);
        this.asyncArrayList(apiParams, CommunityListBean.class, resultListener);
    }

    /**
     * 获取空间树列表
     */
    public void listSpaceTree(String communityId,ResultListener<ArrayList<CommunityChildResponseBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.community.space.tree.list", "1.0");
        // communityId is posted under the key spaceTreeId, and the reply is gathered into an
        // ArrayList of CommunityChildResponseBean.
        apiParams.putPostData("spaceTreeId", communityId);
        apiParams.setSessionRequire(true);
        this.asyncArrayList(apiParams, CommunityChildResponseBean.class, resultListener);
    }

    /**
     * 生产 guest 信息
     */
    public void createGuest(ResultListener<GuestBean> resultListener) {
        // No post data is added; only the endpoint name, version and session flag make up this
        // request.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.house.guest.create", "1.0");
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, GuestBean.class, resultListener);
    }


    /**
     * 获取房屋拥有者信息
     */
    public void getOwnerInfo(String projectId,String roomId,ResultListener<OwnerInfoBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.owner.info", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        this.asyncRequest(apiParams, OwnerInfoBean.class, resultListener);
    }
}
