/*
 * Builds two project-scoped cloud requests for the home screen, one for the carousel list and one
 * for the home detail. Each request is keyed by projectId and handed, with the caller's listener,
 * to the async helpers inherited from Business.
 */
package unnamed;

import com.tuya.smart.community.home.entity.BannerListResponseBean;
import com.tuya.smart.community.home.entity.BannerTypeResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class BannerBusiness extends Business {


    /**
     * 获取轮播列表
     */
    public void listBanners(String projectId, ResultListener<ArrayList<BannerListResponseBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.carousel.list", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.setSessionRequire(true);
        // asyncArrayList with the element class yields an ArrayList of BannerListResponseBean to
        // match the listener's type, while getHomeDetail uses asyncRequest for a single bean.
        asyncArrayList(apiParams, BannerListResponseBean.class, resultListener);
    }

    /**
     * 获取推广信息
     */
    public void getHomeDetail(String projectId, ResultListener<BannerTypeResponseBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.home.detail", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, BannerTypeResponseBean.class, resultListener);
    }
}
