package com.tuya.smart.carmanage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
        Cloud.reset();
        ITuyaCommunityCar car = CommunityPluginLoader.getService(ITuyaCommunityCarPlugin.class).getTuyaCommunityCarInstance();
        final List<CarManageInfoBean> lists = new ArrayList<>();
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
        car.getVehicleInfo("c1", collect);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, lists.get(1).getVehicleInfos().size());
    }

    @Test
    public void sdkAnswersPassRecordsAndMonthlyCards() {
        Cloud.reset();
        // the app's start loads the current house
        shadowOf(Looper.getMainLooper()).idle();
        ITuyaCommunityCar car = CommunityPluginLoader.getService(ITuyaCommunityCarPlugin.class).getTuyaCommunityCarInstance();
        final StringBuilder answers = new StringBuilder();
        // the records of the current house's project; the cards of the resident's cars in c1
        car.getVehiclePassRecord("v1", 1, 10, new ITuyaCommunityResultCallback<PassRecordListBean>() {
            @Override
            public void onSuccess(PassRecordListBean result) {
                answers.append(result.getData().size()).append(" records;");
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                answers.append(errorCode).append(';');
            }
        });
        car.getVehicleMonthlyCardList("c1", "", 1, 10, new ITuyaCommunityResultCallback<CarMonthlyListBean>() {
            @Override
            public void onSuccess(CarMonthlyListBean result) {
                answers.append(result.getData().size()).append(" cards;");
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                answers.append(errorCode).append(';');
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 records;2 cards;", answers.toString());
    }
}
