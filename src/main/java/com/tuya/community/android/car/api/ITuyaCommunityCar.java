package com.tuya.community.android.car.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.smart.carmanage.entity.CarManageInfoBean;
import com.tuya.community.android.car.bean.CarMonthlyListBean;
import com.tuya.community.android.car.bean.PassRecordListBean;
import com.tuya.smart.carmanage.entity.VerifyCarNumResultBean;

import java.util.Map;

/**
 * Car card operations for a resident. Every result arrives through the callback, not as a return
 * value.
 */
public interface ITuyaCommunityCar {
    /**
     * 核验车牌号
     *
     * @param vehicleNumber
     * @param functionCodes
     * @param callback
     */
    void verifyVehicleNumber(String vehicleNumber, String functionCodes, ITuyaCommunityResultCallback<VerifyCarNumResultBean> callback);

    /**
     * 添加车辆（新增车卡绑定/提交车卡绑定）
     *
     * @param vehicleNumber  车牌号
     * @param requestId      请求id
     * @param propertyPhoto  行驶证照片
     * @param callback
     */
    void addVehicle(String vehicleNumber, String requestId, String propertyPhoto, ITuyaCommunityResultCallback<Map<String, String>> callback);

    /**
     * 重新提交停车证
     *
     * @param requestId          请求id
     * @param vehicleNumber      车牌号
     * @param propertyPhoto      行驶证照片
     * @param residentVehicleId  车id
     * @param callback
     */
    void recommitVehicle(String requestId, String vehicleNumber, String propertyPhoto, String residentVehicleId, ITuyaCommunityResultCallback<Map<String, String>> callback);

    /**
     * 删除车辆
     *
     * @param residentVehicleId
     * @param requestId
     * @param callback
     */
    void deleteVehicle(String residentVehicleId, String requestId, ITuyaCommunityResultCallback<Map<String, String>> callback);

    /**
     * 获取车卡管理页信息
     *
     * @param communityId
     * @param callback
     */
    void getVehicleInfo(String communityId, ITuyaCommunityResultCallback<CarManageInfoBean> callback);

    /**
     * 获取车辆通行记录
     *
     * @param residentVehicleId 车id
     * @param pageNo
     * @param pageSize
     *
     * @param callback
     */
    void getVehiclePassRecord(String residentVehicleId, int pageNo, int pageSize, ITuyaCommunityResultCallback<PassRecordListBean> callback);

    /**
     * 获取车辆包月缴费列表
     *
     * @param communityId
     * @param filterTime  过滤时间
     * @param pageNo
     * @param pageSize
     * @param callback
     */
    void getVehicleMonthlyCardList(String communityId, String filterTime, int pageNo, int pageSize, ITuyaCommunityResultCallback<CarMonthlyListBean> callback);

    /**
     * 请求车辆包月缴费页
     *
     * @param requestId          请求id
     * @param residentVehicleId  车id
     * @param callback
     */
    void requestVehicleMonthlyPayPage(String requestId, String residentVehicleId, ITuyaCommunityResultCallback<Map<String, String>> callback);

    /**
     * 释放
     */
    void onDestroy();
}
