/*
 * Wraps two session-bound POST requests keyed by project id. One fetches the carousel banners,
 * parsed as a list of banner beans; the other fetches home detail, parsed as one object. Each
 * result reaches the caller's listener asynchronously.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.home.entity.BannerListResponseBean;
import com.tuya.smart.community.home.entity.BannerTypeResponseBean;

import java.util.ArrayList;

public class CarouselBusiness extends Business {

    public void fetchCarousels(String projectId, ResultListener<ArrayList<BannerListResponseBean>> listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.carousel.list", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.setSessionRequire(true);
        // The response is parsed as an array, with each element becoming one
        // BannerListResponseBean.
        asyncArrayList(apiParams, BannerListResponseBean.class, listener);
    }

    public void fetchHomeDetail(String projectId, ResultListener<BannerTypeResponseBean> listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.home.detail", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.setSessionRequire(true);
        // Unlike the carousel call, this one parses the response as a single object.
        asyncRequest(apiParams, BannerTypeResponseBean.class, listener);
    }

}
