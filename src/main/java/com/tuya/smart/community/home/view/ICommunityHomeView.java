package com.tuya.smart.community.home.view;

import com.tuya.community.android.property.bean.CommAnnounceResponseBean;
import com.tuya.smart.community.home.entity.BannerListResponseBean;
import com.tuya.comm.service.bean.CommunityServiceTypeBean;

import java.util.List;

/**
 * View contract for the community home page. Each piece of content (banners, service types,
 * message count, announcements) has its own callback, alongside loading, error and toast feedback.
 */
public interface ICommunityHomeView {
    void showBanners(List<BannerListResponseBean> bannerList);

    void showServiceTypes(List<CommunityServiceTypeBean> commHomeServiceTypeBeanList);

    void setLoading(boolean isLoading);

    void showMessageCount(int count);

    void showAnnouncements(List<CommAnnounceResponseBean> abstractAnnounceBeans, boolean isCommAnnounce);

    /**
     * Called once a load finishes. It passes whether banners were present and the city code.
     */
    void onLoadFinished(boolean hasBanner, String cityCode);

    void showError(String message);

    void showToast(String msg);
}
