package com.tuya.smart.pushcenter.meta;

import android.content.Intent;

import com.tuya.smart.pushcenter.bean.PushCenterBean;

/** What a push shows: its message, and the intent its tap starts. */
public class CommonMeta {
    private final PushCenterBean bean;
    private Intent intent;

    public CommonMeta(PushCenterBean bean) {
        this.bean = bean;
    }

    public PushCenterBean getBean() {
        return bean;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
