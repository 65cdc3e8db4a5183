/*
 * Lists, creates and looks up community homes and spaces on one shared instance from
 * getInstance(). getCommunityHomeList reads homes from the TuyaHomeSdk home manager and converts
 * each HomeBean to a CommunityHomeBean. Every other call is a request on a single HouseBusiness,
 * created in the private constructor and reused until onDestroy. Each request wraps the caller's
 * callback in a Business.ResultListener. On success it passes the parsed bean, on failure the
 * error code and message, and it skips both when the callback is null.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.api.ITuyaCommunityHomeManager;
import com.tuya.community.android.home.bean.CommunityChildResponseBean;
import com.tuya.community.android.home.bean.CommunityHomeBean;
import com.tuya.community.android.home.bean.CommunityListBean;
import com.tuya.community.android.home.bean.GuestBean;
import com.tuya.community.android.home.bean.OwnerInfoBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;

import java.util.ArrayList;
import java.util.List;

public class CommunityHomeManagerImpl implements ITuyaCommunityHomeManager {

    /**
     * One HouseBusiness for the lifetime of the singleton; it is never reassigned, so the object
     * torn down by onDestroy is the same one later calls use.
     */
    private HouseBusiness homeBusiness;

    private CommunityHomeManagerImpl() {
        homeBusiness = new HouseBusiness();
    }

    public static CommunityHomeManagerImpl getInstance() {
        return Holder.INSTANCE;
    }


    @Override
    public void getCommunityHomeList(final ITuyaCommunityResultCallback<List<CommunityHomeBean>> resultCallback) {
        ITuyaGetHomeListCallback tuyaGetHomeListCallback = new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                // A fresh list that keeps the input order; an empty homeBeans gives an empty
                // result, and the loop needs homeBeans to be non-null.
                List<CommunityHomeBean> communityHomeBeans = new ArrayList<>();
                for (HomeBean homeBean : homeBeans) {
                    // Each HomeBean maps to exactly one entry, so the result has the same size as
                    // the SDK list.
                    CommunityHomeBean communityHomeBean = HomeBeanConverter.toCommunityHome(homeBean);
                    communityHomeBeans.add(communityHomeBean);
                }
                // The conversion runs even when resultCallback is null; only the delivery is
                // skipped.
                if (resultCallback != null) {
                    resultCallback.onSuccess(communityHomeBeans);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, error);
                }
            }
        };
        // The request starts only here; the callback object built above does nothing until the SDK
        // answers.
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(tuyaGetHomeListCallback);
    }

    @Override
    public void addHome(String parentId, String name, String address, String countryStr, final ITuyaCommunityResultCallback<CommunityHomeBean> resultCallback) {

        Business.ResultListener<CommunityHomeBean> resultListener = new Business.ResultListener<CommunityHomeBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommunityHomeBean communityHomeBean, String s) {
                if (resultCallback != null) {
                    // On failure the parsed bean is dropped, and only the code and message of
                    // BusinessResponse reach the caller.
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommunityHomeBean communityHomeBean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(communityHomeBean);
                }
            }
        };
        // Arguments go to addLocation in the order received; the caller gets the CommunityHomeBean
        // parsed from the server, not one converted from a HomeBean.
        homeBusiness.addLocation(parentId, name, address, countryStr, resultListener);
    }


    @Override
    public void getCommunityList(final String cityCode, final Double longitude, final Double dimension, final ITuyaCommunityResultCallback<ArrayList<CommunityListBean>> resultCallback) {

        Business.ResultListener<ArrayList<CommunityListBean>> resultListener = new Business.ResultListener<ArrayList<CommunityListBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CommunityListBean> arrayList, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CommunityListBean> arrayList, String s) {
                if (resultCallback != null) {
                    // The ArrayList the listener received is handed to the caller by reference.
                    resultCallback.onSuccess(arrayList);
                }
            }
        };
        // longitude and dimension are boxed Doubles passed through as given, so null values reach
        // listCommunities unchanged.
        homeBusiness.listCommunities(cityCode, longitude, dimension, resultListener);
    }


    @Override
    public void getCommunityChildList(String parentId, final ITuyaCommunityResultCallback<ArrayList<CommunityChildResponseBean>> resultCallback) {
        Business.ResultListener<ArrayList<CommunityChildResponseBean>> resultListener = new Business.ResultListener<ArrayList<CommunityChildResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CommunityChildResponseBean> communityChildResponseBeans, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CommunityChildResponseBean> communityChildResponseBeans, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(communityChildResponseBeans);
                }
            }
        };
        // Only parentId is sent; the result is passed on as the ArrayList the listener received.
        homeBusiness.listSpaceTree(parentId, resultListener);
    }

    @Override
    public void getHouseOwnerInfo(String parentId, String childSpaceId, final ITuyaCommunityResultCallback<OwnerInfoBean> responseCallback) {
        Business.ResultListener<OwnerInfoBean> resultListener = new Business.ResultListener<OwnerInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, OwnerInfoBean ownerInfo, String s) {
                if (responseCallback != null) {
                    responseCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, OwnerInfoBean ownerInfo, String s) {
                if (responseCallback != null) {
                    responseCallback.onSuccess(ownerInfo);
                }
            }
        };
        // parentId and childSpaceId go to getOwnerInfo in that order.
        homeBusiness.getOwnerInfo(parentId, childSpaceId, resultListener);
    }

    @Override
    public void createGuestHouse(final ITuyaCommunityResultCallback<GuestBean> responseCallback) {
        Business.ResultListener<GuestBean> resultListener = new Business.ResultListener<GuestBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, GuestBean guest, String s) {
                if (responseCallback != null) {
                    responseCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, GuestBean guest, String s) {
                if (responseCallback != null) {
                    responseCallback.onSuccess(guest);
                }
            }
        };
        // Needs no input from the caller; the new guest data arrives only through the listener.
        homeBusiness.createGuest(resultListener);
    }


    /**
     * Delegates teardown and keeps the field, so the singleton still holds the same HouseBusiness
     * afterwards; the home list path does not use it.
     */
    @Override
    public void onDestroy() {
        if (homeBusiness != null) {
            homeBusiness.onDestroy();
        }
    }

    /**
     * The JVM initializes Holder on the first getInstance() call, which runs the private
     * constructor exactly once.
     */
    static class Holder {
        private final static CommunityHomeManagerImpl INSTANCE = new CommunityHomeManagerImpl();
    }
}
