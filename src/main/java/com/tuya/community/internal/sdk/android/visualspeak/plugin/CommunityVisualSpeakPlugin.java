/*
 * Loader plugin for the visual speak feature. configure registers one static
 * TuyaCommunityVisualSpeakPlugin under ITuyaCommunityVisualSpeakPlugin, through which callers
 * reach the manager; the remaining hooks are empty.
 */
package com.tuya.community.internal.sdk.android.visualspeak.plugin;

import android.app.Application;

import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeakPlugin;

import unnamed.CommunityPluginLoader;

public class CommunityVisualSpeakPlugin extends CommunityPluginLoader.Plugin {

    private static final TuyaCommunityVisualSpeakPlugin tuyaCommunityVisualSpeakPlugin = new TuyaCommunityVisualSpeakPlugin();

    @Override
    public void dependency() {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityVisualSpeakPlugin.class, tuyaCommunityVisualSpeakPlugin);
    }

    @Override
    public void execute() {

    }

    @Override
    public void initApplication(Application application) {

    }
}
