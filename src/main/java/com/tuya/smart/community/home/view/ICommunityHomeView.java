package com.tuya.smart.community.home.view;

import com.tuya.community.android.property.bean.CommAnnounceResponseBean;
import com.tuya.smart.community.home.entity.BannerListResponseBean;
import com.tuya.comm.service.bean.CommunityServiceTypeBean;

import java.util.List;

/**
 * View contract for the community home page. Each piece of content (banner type, banners,
 * service types, property company, announcements) has its own callback, alongside the community
 * name and loading feedback.
 */
public interface ICommunityHomeView {
    void showBanners(List<BannerListResponseBean> bannerList);

    void showServiceTypes(List<CommunityServiceTypeBean> serviceTypes);

    void setLoading(boolean isLoading);

    void showBannerType(int bannerType);

    void showAnnouncements(List<CommAnnounceResponseBean> announcements, boolean isAudited);

    /**
     * Called once a load finishes. It passes whether the load succeeded and the error message.
     */
    void onLoadFinished(boolean isSuccess, String errorMsg);

    void showCommunityName(String communityName);

    void showPropertyCompany(String companyName);
}
