package com.tuya.smart.community.visual.manager;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens the talk page for a route's bundle.
 */
public interface IVisualTalkApplyMsgManager {
    void a(Context context, Bundle bundle, int requestCode);
}
