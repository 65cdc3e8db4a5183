package com.tuya.community.internal.sdk.android.car.plugin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.car.api.ITuyaCommunityCar;
import com.tuya.smart.carmanage.entity.CarManageInfoBean;
import com.tuya.community.android.car.bean.CarMonthlyListBean;
import com.tuya.community.android.car.bean.PassRecordListBean;
import com.tuya.smart.carmanage.entity.VerifyCarNumResultBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.Map;

import unnamed.CarApi;

/**
 * The car SDK over the app's {@link CarApi}. The SDK's requestId (and verify's functionCodes) stand
 * where CarApi takes the project id; the app's beans are copied into the SDK's beans of the same
 * shape.
 */
class TuyaCommunityCar implements ITuyaCommunityCar {
    private final CarApi carApi = new CarApi();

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
        carApi.deleteResident(requestId, residentVehicleId, listener(null, callback));
    }

    @Override
    public void getVehicleInfo(String communityId, ITuyaCommunityResultCallback<CarManageInfoBean> callback) {
        carApi.queryCarInfo(communityId, listener(CarManageInfoBean.class, callback));
    }

    @Override
    public void getVehiclePassRecord(String residentVehicleId, int pageNo, int pageSize, ITuyaCommunityResultCallback<PassRecordListBean> callback) {
        // CarApi pages by 10 and takes no page size; it has no project id here either.
        carApi.queryPassRecords(residentVehicleId, null, pageNo, listener(PassRecordListBean.class, callback));
    }

    @Override
    public void getVehicleMonthlyCardList(String communityId, String filterTime, int pageNo, int pageSize, ITuyaCommunityResultCallback<CarMonthlyListBean> callback) {
        // CarApi pages by 5; no car id is given here.
        carApi.queryMonthlyCards(null, communityId, pageNo, listener(CarMonthlyListBean.class, callback));
    }

    @Override
    public void requestVehicleMonthlyPayPage(String requestId, String residentVehicleId, ITuyaCommunityResultCallback<Map<String, String>> callback) {
        carApi.requestPayPage(requestId, residentVehicleId, listener(null, callback));
    }

    @Override
    public void onDestroy() {
        carApi.onDestroy();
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
