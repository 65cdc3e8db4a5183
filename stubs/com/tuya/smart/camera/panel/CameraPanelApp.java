package com.tuya.smart.camera.panel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ModuleApp;

/**
 * Plain stand-in for the vendor's camera panel module (a device): opens CameraPanelActivity for
 * the home in the bundle.
 */
public class CameraPanelApp extends ModuleApp {
    @Override
    public void route(Context context, String path, Bundle bundle, int requestCode) {
        context.startActivity(new Intent(context, CameraPanelActivity.class).putExtras(bundle));
    }
}
