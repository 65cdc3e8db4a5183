/*
 * Loader plugin for the home feature. Its only active step, configure, registers one
 * TuyaCommunityHomePlugin under ITuyaCommunityHomePlugin; dependency, execute and initApplication
 * do nothing.
 */
package com.tuya.community.internal.sdk.android.home.plugin;

import android.app.Application;

import com.tuya.community.android.home.api.ITuyaCommunityHomePlugin;

import unnamed.CommunityPluginLoader;

/** Registers the community SDK's homes, home manager and members. */
public class CommunityHomePlugin extends CommunityPluginLoader.Plugin {
    /**
     * Static, so every instance of this plugin class registers the same provider object.
     */
    private static final TuyaCommunityHomePlugin tuyaCommunityHomePlugin = new TuyaCommunityHomePlugin();

    @Override
    public void dependency() {
    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityHomePlugin.class, tuyaCommunityHomePlugin);
    }

    @Override
    public void execute() {
    }

    @Override
    public void initApplication(Application application) {
    }
}
