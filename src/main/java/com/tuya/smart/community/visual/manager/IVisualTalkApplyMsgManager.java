package com.tuya.smart.community.visual.manager;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens the talk page for a route's bundle.
 */
public interface IVisualTalkApplyMsgManager {
    void openTalkPage(Context context, Bundle bundle, int requestCode);
}
