/*
 * Loader plugin for work orders. configure registers one static TuyaCommunityWorkOrderPlugin under
 * ITuyaCommunityWorkOrderPlugin so that callers can reach the work-order service through it;
 * dependency, execute and initApplication do nothing.
 */
package com.tuya.community.internal.sdk.android.workorder.plugin;

import android.app.Application;

import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderPlugin;

import unnamed.CommunityPluginLoader;

public class CommunityWorkOrderPlugin extends CommunityPluginLoader.Plugin {
    private static final TuyaCommunityWorkOrderPlugin tuyaCommunityWorkOrderPlugin = new TuyaCommunityWorkOrderPlugin();

    @Override
    public void dependency() {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityWorkOrderPlugin.class, tuyaCommunityWorkOrderPlugin);
    }

    @Override
    public void execute() {

    }

    @Override
    public void initApplication(Application application) {

    }
}
