/*
 * Plugin entry point. configure registers one shared TuyaCommunityCommonMobilePlugin under the
 * ITuyaCommunityCommonMobilePlugin interface. dependency, execute and initApplication do nothing.
 */
package com.tuya.community.internal.sdk.android.commonmobile.plugin;

import android.app.Application;

import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobilePlugin;

import unnamed.CommunityPluginLoader;

public class CommunityCommonMobilePlugin extends CommunityPluginLoader.Plugin {
    /**
     * The field is static, so every instance of this plugin registers the same object.
     */
    private static final TuyaCommunityCommonMobilePlugin tuyaCommunityCommonMobilePlugin = new TuyaCommunityCommonMobilePlugin();

    @Override
    public void dependency() {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityCommonMobilePlugin.class, tuyaCommunityCommonMobilePlugin);
    }

    @Override
    public void execute() {

    }

    @Override
    public void initApplication(Application application) {

    }
}
