package com.tuya.smart.public_monitor_api;

import android.app.Activity;

import unnamed.AbsFamilyServiceBase;

/**
 * The public-monitor module's service: opens the community's public cameras. No module in this
 * app provides it, so callers find none and fall back to the service's H5 link.
 */
public abstract class AbsSmartPublicMonitorService extends AbsFamilyServiceBase {
    public abstract void openPublicMonitor(Activity activity, String communityId, String roomId);
}
