/*
 * Turns a route call into an activity start; any path other than community_service_repair falls
 * through and nothing happens.
 */
package com.tuya.smart.community.workorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.community.workorder.view.activity.RepairHomeActivity;

import unnamed.ModuleApp;

/**
 * Route module of the work orders: path community_service_repair opens the repair entry page.
 */
public class WorkOrderApp extends ModuleApp {

    @Override
    public void route(Context context, String path, Bundle bundle, int requestCode) {
        if ("community_service_repair".equals(path)) {
            Intent intent = new Intent(context, RepairHomeActivity.class);
            // When the bundle is null it is skipped, and the activity starts with no extras.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // This uses startActivity rather than a request for a result, so the caller gets
            // nothing back for requestCode.
            context.startActivity(intent);
        }
    }
}
