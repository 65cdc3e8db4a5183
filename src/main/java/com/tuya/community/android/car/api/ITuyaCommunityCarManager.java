package com.tuya.community.android.car.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.smart.carmanage.entity.CarManageInfoBean;
import com.tuya.community.android.car.bean.CarMonthlyListBean;
import com.tuya.community.android.car.bean.PassRecordListBean;
import com.tuya.smart.carmanage.entity.VerifyCarNumResultBean;

import java.util.Map;

/**
 * Covers the same car card operations as ITuyaCommunityCar, but with different names and parameter
 * orders. Paged methods take only a page number, so the caller cannot choose the page size.
 */
public interface ITuyaCommunityCarManager {
    /**
     * 核验车牌号
     *
     * @param carNum          车牌号
     * @param functionCodes
     * @param resultCallback
     */
    void getVerifyCarNumResult(String carNum, String functionCodes, ITuyaCommunityResultCallback<VerifyCarNumResultBean> resultCallback);

    /**
     * 提交车卡认证
     *
     * @param carNum        车牌号
     * @param requestId     请求id
     * @param cardPhoto     行驶证照片
     * @param resultCallback
     */
    void submitAddCarCertification(String carNum, String requestId, String cardPhoto, ITuyaCommunityResultCallback<Map<String, String>> resultCallback);

    /**
     * 重新提交停车证
     *
     * @param requestId      请求id
     * @param carNum         车牌号
     * @param cardPhoto      行驶证照片
     * @param carId          车id
     * @param resultCallback
     */
    void reSubmitAddCarCertification(String requestId, String carNum, String cardPhoto, String carId, ITuyaCommunityResultCallback<Map<String, String>> resultCallback);

    /**
     * 获取车卡管理页信息
     *
     * @param communityId
     * @param resultCallback
     */
    void getCarInfoList(String communityId, ITuyaCommunityResultCallback<CarManageInfoBean> resultCallback);

    /**
     * 获取车辆通行数据
     *
     * @param residentVehicleId 车id
     * @param page
     * @param resultCallback
     */
    void getPassRecordList(String residentVehicleId, int page, ITuyaCommunityResultCallback<PassRecordListBean> resultCallback);

    /**
     * 获取车辆包月缴费列表
     *
     * @param houseId
     * @param communityId
     * @param page
     * @param resultCallback
     */
    void getMonthlyCardList(String houseId, String communityId, int page, ITuyaCommunityResultCallback<CarMonthlyListBean> resultCallback);

    /**
     * 删除车
     *
     * @param requestId      请求id
     * @param residentVehicleId  车id
     * @param resultCallback
     */
    void deleteCertificationCar(String requestId, String residentVehicleId, ITuyaCommunityResultCallback<Map<String, String>> resultCallback);

    /**
     * 请求在线支付车辆包月
     *
     * @param residentVehicleId
     * @param houseId
     * @param resultCallback
     */
    void requestCanMonthlyPage(String residentVehicleId, String houseId, ITuyaCommunityResultCallback<Map<String, String>> resultCallback);

    /**
     * 释放
     */
    void onDestroy();

}
