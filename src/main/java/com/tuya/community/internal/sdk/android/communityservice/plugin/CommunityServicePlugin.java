/*
 * Plugin entry point. configure registers one shared TuyaCommunityServicePlugin under
 * ITuyaCommunityServicePlugin. The other lifecycle hooks are empty.
 */
package com.tuya.community.internal.sdk.android.communityservice.plugin;

import android.app.Application;

import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;

import unnamed.CommunityPluginLoader;

public class CommunityServicePlugin extends CommunityPluginLoader.Plugin {

    /**
     * The field is static, so every instance of this plugin registers the same service object.
     */
    private static final TuyaCommunityServicePlugin tuyaCommunityServicePlugin = new TuyaCommunityServicePlugin();

    @Override
    public void dependency() {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityServicePlugin.class, tuyaCommunityServicePlugin);
    }

    @Override
    public void execute() {

    }

    @Override
    public void initApplication(Application application) {

    }
}
