/*
 * Plugin entry point. configure registers one shared TuyaCommunityDevicePlugin under
 * ITuyaCommunityDevicePlugin. The other lifecycle hooks are empty.
 */
package com.tuya.community.internal.sdk.android.device.plugin;

import android.app.Application;

import com.tuya.community.android.device.api.ITuyaCommunityDevicePlugin;

import unnamed.CommunityPluginLoader;

public class CommunityDevicePulgin extends CommunityPluginLoader.Plugin {

    /**
     * The field is static, so every instance of this plugin registers the same object.
     */
    private static final TuyaCommunityDevicePlugin tuyaCommunityDevicePlugin = new TuyaCommunityDevicePlugin();


    @Override
    public void dependency() {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityDevicePlugin.class, tuyaCommunityDevicePlugin);
    }

    @Override
    public void execute() {

    }

    @Override
    public void initApplication(Application application) {

    }
}
