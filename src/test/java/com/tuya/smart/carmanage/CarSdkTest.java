/*
 * Drives the car service handed out by the plugin loader against the reset Cloud state, covering
 * vehicle lookup, deletion, pass records and monthly cards through result callbacks. Each test
 * resets Cloud first, so data seeded in one test is gone in the next. Answers are awaited by
 * idling the main looper before any assertion reads them. The first test reuses one collecting
 * callback for two lookups, so the list index tells which answer is which. The second test appends
 * every answer to one string, whose order follows the order of the calls.
 */
package com.tuya.smart.carmanage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.car.api.ITuyaCommunityCar;
import com.tuya.community.android.car.api.ITuyaCommunityCarPlugin;
import com.tuya.community.android.car.bean.CarMonthlyListBean;
import com.tuya.community.android.car.bean.PassRecordListBean;
import com.tuya.smart.carmanage.entity.CarManageInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cloud.Cloud;
import unnamed.CommunityPluginLoader;

/** The car SDK, as the plugin loader hands it out, over the app's car API. */
@RunWith(RobolectricTestRunner.class)
public class CarSdkTest {

    @Test
    public void sdkListsAndDeletesTheResidentsCars() {
        // The assertion below expects this reset state to hold car ZA12345 under project c1 for
        // the current user.
        Cloud.reset();
        ITuyaCommunityCar car = CommunityPluginLoader.getService(ITuyaCommunityCarPlugin.class).getTuyaCommunityCarInstance();
        final List<CarManageInfoBean> lists = new ArrayList<>();
        // One callback serves both lookups, and onSuccess only appends, so index 0 is the answer
        // before the delete and index 1 the answer after it. onFailure throws so any error answer
        // fails the test.
        ITuyaCommunityResultCallback<CarManageInfoBean> collect = new ITuyaCommunityResultCallback<CarManageInfoBean>() {
            @Override
            public void onSuccess(CarManageInfoBean result) {
                lists.add(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                throw new AssertionError(errorMessage);
            }
        };
        car.getVehicleInfo("c1", collect);
        // Running the queued main-looper work lets the first answer land before lists.get(0) is
        // read; without it the list would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ZA12345", lists.get(0).getVehicleInfos().get(0).getCarNum());

        // the SDK's requestId is the project id
        car.deleteVehicle("v1", "c1", new ITuyaCommunityResultCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> result) {
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                throw new AssertionError(errorMessage);
            }
        });
        // There is no idle between the delete and this lookup, so the single idle below must let
        // both finish before the count is checked.
        car.getVehicleInfo("c1", collect);
        shadowOf(Looper.getMainLooper()).idle();
        // The vehicle list is expected to be empty once v1 is deleted.
        assertEquals(0, lists.get(1).getVehicleInfos().size());
    }

    @Test
    public void sdkAnswersTheNamedCarsPassRecordsAndMonthlyCardsInItsPageSize() {
        // Besides the reset data, this seeds v2 for the same user u1 with one passage pr3, and v9
        // for user u2 with its own passage pr9.
        Cloud.reset();
        // a second car of the resident's, with its own passage, and a stranger's car
        JSONObject cars = Cloud.state().getJSONObject("cars");
        cars.getJSONArray("vehicles").add(JSONObject.parseObject("{residentVehicleId:'v2',projectId:'c1',uid:'u1',carNum:'ZB22222'}"));
        cars.getJSONArray("vehicles").add(JSONObject.parseObject("{residentVehicleId:'v9',projectId:'c1',uid:'u2',carNum:'ZC99999'}"));
        cars.getJSONArray("passRecords").add(JSONObject.parseObject("{recordId:'pr3',carNum:'ZB22222'}"));
        cars.getJSONArray("passRecords").add(JSONObject.parseObject("{recordId:'pr9',carNum:'ZC99999'}"));
        // the app's start loads the current house
        shadowOf(Looper.getMainLooper()).idle();
        ITuyaCommunityCar car = CommunityPluginLoader.getService(ITuyaCommunityCarPlugin.class).getTuyaCommunityCarInstance();
        final StringBuilder answers = new StringBuilder();
        // Shared by the three record calls, so each call adds either "n of total records;" or its
        // error code in call order.
        ITuyaCommunityResultCallback<PassRecordListBean> records = new ITuyaCommunityResultCallback<PassRecordListBean>() {
            @Override
            public void onSuccess(PassRecordListBean result) {
                answers.append(result.getData().size()).append(" of ").append(result.getTotalRecord()).append(" records;");
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                answers.append(errorCode).append(';');
            }
        };
        // With page size 1, v1 is expected to give "1 of 2": one row on the page while the total
        // still counts both of its records.
        car.getVehiclePassRecord("v1", 1, 1, records);
        // v2 has only pr3, so page size 10 gives "1 of 1".
        car.getVehiclePassRecord("v2", 1, 10, records);
        // v9 belongs to u2, so the answer is VEHICLE_NOT_FOUND rather than its record pr9.
        car.getVehiclePassRecord("v9", 1, 10, records);
        // Project c1 with an empty second argument and page size 1 is expected to give exactly one
        // card.
        car.getVehicleMonthlyCardList("c1", "", 1, 1, new ITuyaCommunityResultCallback<CarMonthlyListBean>() {
            @Override
            public void onSuccess(CarMonthlyListBean result) {
                answers.append(result.getData().size()).append(" cards;");
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                answers.append(errorCode).append(';');
            }
        });
        // One idle delivers all four queued answers before the combined string is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 of 2 records;1 of 1 records;VEHICLE_NOT_FOUND;1 cards;", answers.toString());
    }
}
