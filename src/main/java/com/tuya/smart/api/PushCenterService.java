package com.tuya.smart.api;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.AbstractPushSpec;

import java.util.HashMap;
import java.util.Map;

import unnamed.AbsFamilyServiceBase;

/** The push center: the push specs keyed by message type, and the screen wake-up for calls. */
public class PushCenterService extends AbsFamilyServiceBase {
    private final Map<String, AbstractPushSpec> specs = new HashMap<>();

    public void register(AbstractPushSpec spec) {
        specs.put(spec.setMessageType(), spec);
    }

    /** The meta the message's spec makes of it, or null when no spec serves its type or it is dropped. */
    public CommonMeta parse(PushCenterBean bean) {
        AbstractPushSpec spec = specs.get(bean.getMsgType());
        return spec == null ? null : spec.parser(bean, spec);
    }

    public void wakeUpScreen(Application application) {
        PowerManager pm = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
        pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "shequ:call")
                .acquire(10 * 1000L);
    }
}
