/*
 * Settings screen: it inflates its layout and sets up the shared toolbar with the settings title
 * and a back button. No views are filled in code.
 */
package com.tuya.smart.personal.base.activity;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.R;

/**
 * Settings: the app's version.
 */
public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_setting_activity);
        initToolbar();
        setTitle(R.string.personal_settings);
        setDisplayHomeAsUpEnabled();
    }

    @Override
    public String getPageName() {
        return "SettingActivity";
    }
}
