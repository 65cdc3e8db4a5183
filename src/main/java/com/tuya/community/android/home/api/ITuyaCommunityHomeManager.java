package com.tuya.community.android.home.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.CommunityChildResponseBean;
import com.tuya.community.android.home.bean.CommunityHomeBean;
import com.tuya.community.android.home.bean.CommunityListBean;
import com.tuya.community.android.home.bean.GuestBean;
import com.tuya.community.android.home.bean.OwnerInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭管理
 */
public interface ITuyaCommunityHomeManager {


    /**
     * 添加家庭
     *
     * @param spaceTreeId    楼栋组织id
     * @param houseName
     * @param houseAddress
     * @param communityId
     * @param callback
     */
    void addHome(String spaceTreeId, String houseName, String houseAddress, String communityId, ITuyaCommunityResultCallback<CommunityHomeBean> callback);

    /**
     * 获取社区列表
     *
     * @param geoHashCode 加密后的位置
     * @param latitude    维度
     * @param longitude   经度
     * @param callback    回调方法
     */
    void getCommunityList(String geoHashCode, Double latitude, Double longitude, ITuyaCommunityResultCallback<ArrayList<CommunityListBean>> callback);

    /**
     * 获取社区子列表——单元，楼栋，房间
     *
     * @param communityId 社区id
     * @param callback    回调函数
     */
    void getCommunityChildList(String communityId, ITuyaCommunityResultCallback<ArrayList<CommunityChildResponseBean>> callback);

    /**
     * 创建访客户型--走访客
     *
     * @param callback
     */
    void createGuestHouse(ITuyaCommunityResultCallback<GuestBean> callback);

    /**
     * 获取家庭列表
     *
     * @param callback
     */
    void getCommunityHomeList(ITuyaCommunityResultCallback<List<CommunityHomeBean>> callback);

    /**
     * 根据房间id获取房间户主的详细信息
     *
     * @param spaceId  房间id
     * @param callback 回调函数
     */
    void getHouseOwnerInfo(String homeId, String spaceId, ITuyaCommunityResultCallback<OwnerInfoBean> callback);

    /**
     * 销毁
     */
    void onDestroy();

}
