/*
 * Loader plugin whose configure step registers the banner service directly under
 * ITuyaCommunityHomeBanner; the other hooks are empty.
 */
package com.tuya.community.internal.sdk.android.homebanner.plugin;

import android.app.Application;

import com.tuya.community.android.homebanner.api.ITuyaCommunityHomeBanner;

import unnamed.BannerManager;
import unnamed.CommunityPluginLoader;

/**
 * Registers the home banner service (BannerManager).
 */
public class CommunityHomeBannerPlugin extends CommunityPluginLoader.Plugin {
    @Override
    public void dependency() {
    }

    @Override
    public void configure() {
        // The service object itself is registered here, taken from BannerManager.getInstance at
        // the moment configure runs.
        registerService(ITuyaCommunityHomeBanner.class, BannerManager.getInstance());
    }

    @Override
    public void execute() {
    }

    @Override
    public void initApplication(Application application) {
    }
}
