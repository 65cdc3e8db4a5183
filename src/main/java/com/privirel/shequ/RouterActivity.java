package com.privirel.shequ;

import android.app.Activity;
import android.os.Bundle;

import unnamed.Router;

/**
 * Opens a link handed in by intent (action com.tuya.smart.action.router, as the push specs
 * write it): extra "url" and the route bundle "params".
 */
public class RouterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.openUrlWithExtras(this, getIntent().getStringExtra("url"), getIntent().getBundleExtra("params"));
        finish();
    }
}
