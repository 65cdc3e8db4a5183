/*
 * Entry point of the device plugin: it hands out the device factory, the data lookups and a
 * request object.
 */
package com.tuya.community.android.device.api;

import com.tuya.smart.sdk.api.ITuyaSmartRequest;

public interface ITuyaCommunityDevicePlugin {
    ITuyaCommunityDevice getTuyaCommunityDeviceInstance();

    ITuyaCommunityDataManager getDataInstance();

    ITuyaSmartRequest getRequestInstance();
}
