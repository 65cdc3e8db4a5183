package com.tuya.smart.camera.panel;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

/**
 * Plain stand-in for the vendor's camera panel (a device): a screen that names the home it was
 * opened for (extra homeId).
 */
public class CameraPanelActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeBean home = TuyaHomeSdk.newHomeInstance(getIntent().getLongExtra("homeId", 0)).getHomeBean();
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Stand-in for the camera panel of " + (home == null ? "home " + getIntent().getLongExtra("homeId", 0) : home.getHouseName()));
        setContentView(text);
    }
}
