/*
 * Wraps the vehicle and parking backend calls used by the presenters. Each method builds ApiParams
 * from an API name and version, adds its post fields, and hands them to a Business helper along
 * with the caller's listener. asyncRequest parses the reply into the given bean class, while
 * asyncHashMap delivers it as a Map of strings. Six methods mark the request as needing a session;
 * requestUploadToken, deleteVehicle and requestPayPage do not. Every call returns at once, and its
 * result arrives later through the listener.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.carmanage.entity.CarManageInfoBean;
import com.tuya.smart.carmanage.entity.CarMonthlyListBean;
import com.tuya.smart.carmanage.entity.PassRecordListBean;
import com.tuya.smart.carmanage.entity.VerifyCarNumResultBean;
import com.tuya.smart.community.common.bean.TokenInfoBean;

import java.util.Map;

/**
 * 车辆管理接口集合<BR/>
 */
public class CarApi extends Business {

    /**
     * 获取月卡列表
     * @param residentVehicleId 车辆id
     * @param projectId 小区id
     * @param pageNo 页码
     * @param listener 监听
     */
    public void queryMonthlyCards(String residentVehicleId, String projectId,
                                  int pageNo, Business.ResultListener<CarMonthlyListBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.monthly.card.list", "1.0");
        params.putPostData("residentVehicleId", residentVehicleId);
        params.putPostData("projectId", projectId);
        params.setSessionRequire(true);
        // The page size is fixed here, so callers can only step pageNo.
        params.putPostData("pageSize", 5);
        params.putPostData("pageNo", pageNo);
        asyncRequest(params, CarMonthlyListBean.class, listener);
    }

    /**
     * 获取通行记录
     * @param unused 无用
     * @param projectId 小区id
     * @param pageNo 页码
     * @param listener 监听
     */
    public void queryPassRecords(String unused, String projectId, int pageNo,
                                 Business.ResultListener<PassRecordListBean> listener) {
        // Only projectId and paging go into the request; the first argument is not sent.
        ApiParams params = new ApiParams("tuya.industry.estate.vehicle.pass.app.page", "2.0");
        params.putPostData("projectId", projectId);
        params.setSessionRequire(true);
        // Ten rows per page, twice the monthly-card page size; callers page with a pageNo that
        // starts at 1 in PassRecordPresenter.
        params.putPostData("pageSize", 10);
        params.putPostData("pageNo", pageNo);
        asyncRequest(params, PassRecordListBean.class, listener);
    }

    /**
     * 获取个人车辆信息
     * @param projectId
     * @param listener
     */
    public void queryCarInfo(String projectId, Business.ResultListener<CarManageInfoBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.vehicle.info", "3.0");
        params.putPostData("projectId", projectId);
        params.setSessionRequire(true);
        asyncRequest(params, CarManageInfoBean.class, listener);
    }

    /**
     * 添加车辆申请车主认证
     * @param projectId 小区id
     * @param carNum 车牌号
     * @param drivingLicenseImg 行驶证url
     * @param listener 监听
     */
    public void addVehicle(String projectId, String carNum, String drivingLicenseImg,
                           Business.ResultListener<Map<String, String>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.vehicle.add", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("carNum", carNum);
        params.putPostData("drivingLicenseImg", drivingLicenseImg);
        params.setSessionRequire(true);
        // With String.class, each value of the reply map comes back as a string, keyed as the
        // server returns it.
        asyncHashMap(params, String.class, listener);
    }

    /**
     * 重新提交车辆认证
     * @param projectId 小区id
     * @param carNum 车牌号
     * @param drivingLicenseImg 行驶证url
     * @param residentVehicleId 车辆id
     * @param listener 监听
     */
    public void recommitVehicle(String projectId, String carNum, String drivingLicenseImg,
                                String residentVehicleId, Business.ResultListener<Map<String, String>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.vehicle.recommit", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("carNum", carNum);
        params.putPostData("drivingLicenseImg", drivingLicenseImg);
        // TextUtils.isEmpty is true for both null and "", so in either case the request carries
        // only the other three fields.
        if (!TextUtils.isEmpty(residentVehicleId)) {
            params.putPostData("residentVehicleId", residentVehicleId);
        }
        params.setSessionRequire(true);
        asyncHashMap(params, String.class, listener);
    }

    /**
     * 验证车牌号
     * @param carNum
     * @param projectId
     * @param listener
     */
    public void verifyCarNum(String carNum, String projectId, Business.ResultListener<VerifyCarNumResultBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.vehicle.carnum.verify", "1.0");
        params.putPostData("carNum", carNum);
        params.putPostData("projectId", projectId);
        params.setSessionRequire(true);
        asyncRequest(params, VerifyCarNumResultBean.class, listener);
    }

    /**
     * 获取上传图片的tokenInfo
     */
    public void requestUploadToken( Business.ResultListener<TokenInfoBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.file.upload.token","1.0");
        // The subject type is fixed, so every token requested here is for the same kind of upload;
        // no session flag is set on this request.
        params.putPostData("subjectType", "estate_drivingLicenseImg");
        asyncRequest(params,TokenInfoBean.class,listener);
    }

    /**
     * 删除车辆
     * @param projectId
     * @param residentVehicleId
     * @param listener
     */
    public void deleteVehicle(String projectId, String residentVehicleId,
                              Business.ResultListener<Map<String,String>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.vehicle.resident.delete", "3.0");
        params.putPostData("projectId", projectId);
        params.putPostData("residentVehicleId", residentVehicleId);
        // The result is a string map like addVehicle's, so a caller checks its keys rather than a
        // typed bean.
        asyncHashMap(params,String.class,listener);
    }

    /**
     * 获取月卡付费页信息
     * @param projectId
     * @param residentVehicleId
     * @param listener
     */
    public void requestPayPage(String projectId, String residentVehicleId,
                               Business.ResultListener<Map<String, String>> listener) {
        // PassRecordPresenter reads the "monthlyCardData" and "payPage" keys of this reply to
        // choose where to navigate.
        ApiParams params = new ApiParams("tuya.industry.estate.monthly.app.pay.page", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("residentVehicleId", residentVehicleId);
        asyncHashMap(params, String.class, listener);
    }
}
