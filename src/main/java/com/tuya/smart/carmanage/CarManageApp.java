/*
 * Dispatches route requests for the car-management module: route compares the path with three
 * fixed names, then opens the matching screen with the caller's bundle copied into the intent as
 * extras. Any other path is ignored and nothing is started.
 */
package com.tuya.smart.carmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.carmanage.ui.CarMonthlyPaymentListActivity;
import com.tuya.smart.carmanage.ui.CarOwnerCertificationActivity;

import unnamed.ActivityStarter;
import unnamed.ModuleApp;

public class CarManageApp extends ModuleApp {
    /**
     * The context is cast to Activity on every match, so callers must pass an Activity here or the
     * cast throws ClassCastException; TextUtils.equals treats a null path as matching none of the
     * names.
     */
    @Override
    public void route(Context context, String path, Bundle bundle, int flags) {
        if (TextUtils.equals(path, "ty_sq_car_info_module_binding_car_list")) {
            Intent intent = new Intent(context, CarManageMainActivity.class);
            intent.putExtras(bundle);
            ActivityStarter.startActivity((Activity) context, intent, 0, false);
        } else if (TextUtils.equals(path, "ty_sq_monthly_card_list")) {
            Intent intent = new Intent(context, CarMonthlyPaymentListActivity.class);
            intent.putExtras(bundle);
            ActivityStarter.startActivity((Activity) context, intent, 0, false);
        } else if (TextUtils.equals(path, "community_car_owner_certification_activity")) {
            Intent intent = new Intent(context, CarOwnerCertificationActivity.class);
            intent.putExtras(bundle);
            ActivityStarter.startActivity((Activity) context, intent, 0, false);
        }
    }
}
