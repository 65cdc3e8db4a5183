package com.tuya.community.internal.sdk.android.car.plugin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.car.api.ITuyaCommunityCar;
import com.tuya.smart.carmanage.entity.CarManageInfoBean;
import com.tuya.community.android.car.bean.CarMonthlyListBean;
import com.tuya.community.android.car.bean.PassRecordListBean;
import com.tuya.smart.carmanage.entity.VerifyCarNumResultBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.Map;

import unnamed.CarApi;
import unnamed.ServiceLocator;

/**
 * The car SDK over the app's {@link CarApi}. The SDK's requestId (and verify's functionCodes) stand
 * where CarApi takes the project id; the app's beans are copied into the SDK's beans of the same
 * shape. The paged lists (pass records, monthly cards) are asked in the SDK's own page size.
 */
class TuyaCommunityCar implements ITuyaCommunityCar {
    private final CarApi carApi = new CarApi();
    private final PageBusiness pageBusiness = new PageBusiness();

    @Override
    public void verifyVehicleNumber(String vehicleNumber, String functionCodes, ITuyaCommunityResultCallback<VerifyCarNumResultBean> callback) {
        carApi.verifyCarNum(vehicleNumber, functionCodes, listener(VerifyCarNumResultBean.class, callback));
    }

    @Override
    public void addVehicle(String vehicleNumber, String requestId, String propertyPhoto, ITuyaCommunityResultCallback<Map<String, String>> callback) {
        carApi.addVehicle(requestId, vehicleNumber, propertyPhoto, listener(null, callback));
    }

    @Override
    public void recommitVehicle(String requestId, String vehicleNumber, String propertyPhoto, String residentVehicleId, ITuyaCommunityResultCallback<Map<String, String>> callback) {
        carApi.recommitVehicle(requestId, vehicleNumber, propertyPhoto, residentVehicleId, listener(null, callback));
    }

    @Override
    public void deleteVehicle(String residentVehicleId, String requestId, ITuyaCommunityResultCallback<Map<String, String>> callback) {
        carApi.deleteVehicle(requestId, residentVehicleId, listener(null, callback));
    }

    @Override
    public void getVehicleInfo(String communityId, ITuyaCommunityResultCallback<CarManageInfoBean> callback) {
        carApi.queryCarInfo(communityId, listener(CarManageInfoBean.class, callback));
    }

    @Override
    public void getVehiclePassRecord(String residentVehicleId, int pageNo, int pageSize, ITuyaCommunityResultCallback<PassRecordListBean> callback) {
        // The passages of the car, asked by project: the current house's community, the id that
        // the app's own car pages send.
        AbsFamilyService familyService = (AbsFamilyService) ServiceLocator.getService(AbsFamilyService.class.getName());
        HomeBean home = TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
        ApiParams params = new ApiParams("tuya.industry.estate.vehicle.pass.app.page", "2.0");
        params.putPostData("residentVehicleId", residentVehicleId);
        params.putPostData("projectId", home == null ? null : home.getCommunityId());
        pageBusiness.page(params, pageNo, pageSize, PassRecordListBean.class, listener(null, callback));
    }

    @Override
    public void getVehicleMonthlyCardList(String communityId, String filterTime, int pageNo, int pageSize, ITuyaCommunityResultCallback<CarMonthlyListBean> callback) {
        // With no car id the cloud answers the cards of the resident's cars in the community.
        ApiParams params = new ApiParams("tuya.industry.estate.app.monthly.card.list", "1.0");
        params.putPostData("projectId", communityId);
        pageBusiness.page(params, pageNo, pageSize, CarMonthlyListBean.class, listener(null, callback));
    }

    @Override
    public void requestVehicleMonthlyPayPage(String requestId, String residentVehicleId, ITuyaCommunityResultCallback<Map<String, String>> callback) {
        carApi.requestPayPage(requestId, residentVehicleId, listener(null, callback));
    }

    @Override
    public void onDestroy() {
        carApi.onDestroy();
        pageBusiness.onDestroy();
    }

    /** The paged lists in the SDK's page size (CarApi's pages are of fixed sizes). */
    private static class PageBusiness extends Business {
        <T> void page(ApiParams params, int pageNo, int pageSize, Class<T> type, ResultListener<T> listener) {
            params.putPostData("pageNo", pageNo);
            params.putPostData("pageSize", pageSize);
            params.setSessionRequire(true);
            asyncRequest(params, type, listener);
        }
    }

    /**
     * Answers the callback with the result, copied into {@code type} when one is given.
     */
    private static <A, T> Business.ResultListener<A> listener(final Class<T> type, final ITuyaCommunityResultCallback<T> callback) {
        return new Business.ResultListener<A>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, A result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(BusinessResponse bizResponse, A result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(type == null ? (T) result
                            : JSON.parseObject(JSON.toJSONString(result), type, Feature.SupportNonPublicField));
                }
            }
        };
    }
}
