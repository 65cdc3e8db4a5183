/*
 * App helper that runs the base event handling and then turns a "showIpc" event's boolean argument
 * into a ShowIpcEvent on the SDK event bus; its route method opens nothing.
 */
package com.tuya.smart.community.smarting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.sdk.TuyaSdk;

import unnamed.BaseAppHelper;
import unnamed.ShowIpcEvent;

public class SmartingHomeApp extends BaseAppHelper {

    @Override
    public void invokeEvent(String event, Bundle args) {
        super.invokeEvent(event, args);
        if(TextUtils.equals(event, "showIpc")){
            // A bundle without the "showIpc" key yields false, which the fragment's handler passes
            // on to hide the IPC menu.
            boolean showIpc = args.getBoolean("showIpc");
            // forwarded over the event bus to SmartingHomeFragment
            TuyaSdk.getEventBus().post(new ShowIpcEvent(showIpc));
        }
    }

    /**
     * Empty: this helper handles no routes.
     */
    @Override
    public void route(Context ctx, String url, Bundle bundle, int requestCode) {

    }
}
