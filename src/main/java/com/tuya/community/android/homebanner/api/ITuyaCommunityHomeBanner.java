package com.tuya.community.android.homebanner.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.smart.community.home.entity.BannerListResponseBean;
import com.tuya.smart.community.home.entity.BannerTypeResponseBean;

import java.util.ArrayList;

/**
 * The community home's banner area of a project: its type (1 dashboard, 2 banners) and banners.
 */
public interface ITuyaCommunityHomeBanner {
    void getCommunityHomeBannerType(String projectId, ITuyaCommunityResultCallback<BannerTypeResponseBean> callback);

    void getBannerList(String projectId, ITuyaCommunityResultCallback<ArrayList<BannerListResponseBean>> callback);

    void onDestory();
}
