/*
 * Shows the personal info screen. Once the toolbar has its title and back button, it fills the
 * name from the starting intent's "name" extra and the mobile number from the SDK's signed-in
 * user.
 */
package com.tuya.smart.personal.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

import unnamed.BaseActivity;
import unnamed.R;

/**
 * Personal info: my name (extra "name") and my mobile number.
 */
public class PersonalInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_info_activity);
        // Must come before setTitle and setDisplayHomeAsUpEnabled. Without a toolbar the title
        // change is not mirrored and the up button is skipped.
        initToolbar();
        setTitle(R.string.personal_info);
        setDisplayHomeAsUpEnabled();
        ((TextView) findViewById(R.id.tv_info_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_info_mobile)).setText(TuyaHomeSdk.getUserInstance().getUser().getMobile());
    }

    @Override
    public String getPageName() {
        return "PersonalInfoActivity";
    }
}
