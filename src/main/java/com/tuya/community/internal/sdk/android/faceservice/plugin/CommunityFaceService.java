/*
 * Exposes the face service to the plugin loader. configure registers this plugin object under
 * ITuyaCommunityFaceServicePlugin. Callers that look up that interface then call
 * getTuyaCommunityFaceServiceInstance, which returns what CommunityFaceServiceImpl.getInstance
 * gives.
 */
package com.tuya.community.internal.sdk.android.faceservice.plugin;

import android.app.Application;

import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceService;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceServicePlugin;

import unnamed.CommunityFaceServiceImpl;
import unnamed.CommunityPluginLoader;

/** Registers the community SDK's face service (after the common plugin, whose upload it uses). */
public class CommunityFaceService extends CommunityPluginLoader.Plugin implements ITuyaCommunityFaceServicePlugin {

    @Override
    public ITuyaCommunityFaceService getTuyaCommunityFaceServiceInstance() {
        return CommunityFaceServiceImpl.getInstance();
    }

    @Override
    public void dependency() {
    }

    @Override
    public void configure() {
        // The plugin object itself is registered, not the service, so
        // CommunityFaceServiceImpl.getInstance runs on each lookup call.
        registerService(ITuyaCommunityFaceServicePlugin.class, this);
    }

    @Override
    public void execute() {
    }

    @Override
    public void initApplication(Application application) {
    }
}
