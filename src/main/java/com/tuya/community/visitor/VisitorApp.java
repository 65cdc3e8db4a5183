package com.tuya.community.visitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.community.visitor.view.activity.VisitorMainActivity;

import unnamed.ModuleApp;

/**
 * Route module of the visitors: path community_visitor opens the visitor page of the house given
 * by project_id and room_id.
 */
public class VisitorApp extends ModuleApp {
    @Override
    public void route(Context context, String path, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, VisitorMainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
