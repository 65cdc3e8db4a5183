/*
 * Exposes the home banner interface by forwarding each query to one shared CarouselBusiness and
 * turning its Business.ResultListener callbacks into ITuyaCommunityResultCallback calls. A failure
 * passes on the error code and message taken from the BusinessResponse, and a success passes on
 * the parsed result alone. The single instance is created through a holder class, and onDestory
 * hands the shared CarouselBusiness its onDestroy call.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.homebanner.api.ITuyaCommunityHomeBanner;
import com.tuya.smart.community.home.entity.BannerListResponseBean;
import com.tuya.smart.community.home.entity.BannerTypeResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

/**
 * Singleton adapter from ITuyaCommunityHomeBanner onto CarouselBusiness. A null callback is allowed
 * and drops the result.
 */
public class BannerManager implements ITuyaCommunityHomeBanner {
    /**
     * Created once in the constructor and reused by every request; nothing in this class reassigns
     * it.
     */
    private CarouselBusiness bannerBusiness;

    private BannerManager() {
        bannerBusiness = new CarouselBusiness();
    }

    public static BannerManager getInstance() {
        return BannerManagerHolder.INSTANCE;
    }

    @Override
    public void getCommunityHomeBannerType(String s, final ITuyaCommunityResultCallback<BannerTypeResponseBean> resultCallback) {
        bannerBusiness.fetchHomeDetail(s, new Business.ResultListener<BannerTypeResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, BannerTypeResponseBean bannerTypeResponseBean, String s) {
                if (resultCallback != null) {
                    // Only the response's code and message reach the caller; the bean argument and
                    // the third string argument are dropped.
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, BannerTypeResponseBean result, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getBannerList(String s, final ITuyaCommunityResultCallback<ArrayList<BannerListResponseBean>> resultCallback) {
        bannerBusiness.fetchCarousels(s, new Business.ResultListener<ArrayList<BannerListResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<BannerListResponseBean> bannerListResponseBeans, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<BannerListResponseBean> result, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void onDestory() {
        // The field is not cleared here, so calls made after destroy still go to the same
        // CarouselBusiness instance.
        if (bannerBusiness != null) {
            bannerBusiness.onDestroy();
        }
    }

    static class BannerManagerHolder {
        /**
         * Holder idiom: the JVM initialises this class, and so creates the instance, on the first
         * getInstance call, and class initialisation makes that creation happen only once even
         * when first calls run at the same time.
         */
        private final static BannerManager INSTANCE = new BannerManager();
    }
}
