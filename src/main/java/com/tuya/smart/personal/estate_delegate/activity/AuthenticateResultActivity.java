/*
 * Shows the real-name certification result. It reads the status code from the intent and maps it
 * through AuthenticateStatus to its text. For the not-certified and refused codes, tapping that
 * text opens the certification form.
 */
package com.tuya.smart.personal.estate_delegate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.community.family.house.certification.activity.AuthenticatedUserActivity;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatus;

import unnamed.BaseActivity;
import unnamed.R;

/**
 * The real-name result: the state given as int extra "authentication_status".
 */
public class AuthenticateResultActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_authenticate_result_activity);
        initToolbar();
        setTitle(R.string.personal_menu_real_name);
        setDisplayHomeAsUpEnabled();
        // A missing extra gives 0, so the page then shows the not-certified text and can be
        // tapped. The int becomes a string because AuthenticateStatus matches on string types. An
        // unknown value such as 7 also shows the not-certified text, but it is not tappable
        // because only 0 and 3 get the listener.
        int status = getIntent().getIntExtra("authentication_status", 0);
        ((TextView) findViewById(R.id.tv_authenticate_status)).setText(AuthenticateStatus.getStatusByType(String.valueOf(status)).getStatusStr());
        // not certified yet, or refused: the status opens the certification form
        if (status == 0 || status == 3) {
            findViewById(R.id.tv_authenticate_status).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(AuthenticateResultActivity.this, AuthenticatedUserActivity.class));
                }
            });
        }
    }

    @Override
    public String getPageName() {
        return "AuthenticateResultActivity";
    }
}
