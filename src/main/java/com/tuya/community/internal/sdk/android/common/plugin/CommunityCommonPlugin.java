/*
 * Registers the common plugin object with the loader in configure; the other hooks are empty.
 */
package com.tuya.community.internal.sdk.android.common.plugin;

import android.app.Application;

import com.tuya.community.android.common.api.ITuyaCommunityCommonPlugin;

import unnamed.CommunityPluginLoader;

/** Registers the community SDK's common services (file upload). */
public class CommunityCommonPlugin extends CommunityPluginLoader.Plugin {
    /**
     * Static and single: the object is both the plugin and the service, so every lookup yields the
     * same instance and its one main-thread handler.
     */
    private static final TuyaCommunityCommonPlugin tuyaCommunityCommonPlugin = new TuyaCommunityCommonPlugin();

    @Override
    public void dependency() {
    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityCommonPlugin.class, tuyaCommunityCommonPlugin);
    }

    @Override
    public void execute() {
    }

    @Override
    public void initApplication(Application application) {
    }
}
