/*
 * Device service registered by the device plugin. It forwards the device and data accessors to
 * their community classes' getInstance results and reuses the home SDK for requests.
 */
package com.tuya.community.internal.sdk.android.device.plugin;

import com.tuya.community.android.device.api.ITuyaCommunityDataManager;
import com.tuya.community.android.device.api.ITuyaCommunityDevice;
import com.tuya.community.android.device.api.ITuyaCommunityDevicePlugin;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaSmartRequest;

import unnamed.CommunityDataManager;
import unnamed.CommunityDeviceManager;

public class TuyaCommunityDevicePlugin implements ITuyaCommunityDevicePlugin {

    @Override
    public ITuyaCommunityDevice getTuyaCommunityDeviceInstance() {
        return CommunityDeviceManager.getInstance();
    }

    @Override
    public ITuyaCommunityDataManager getDataInstance() {
        return CommunityDataManager.getInstance();
    }

    @Override
    public ITuyaSmartRequest getRequestInstance() {
        // Request access is not community-specific. It comes directly from TuyaHomeSdk's shared
        // request instance.
        return TuyaHomeSdk.getRequestInstance();
    }
}
