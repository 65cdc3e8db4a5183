/*
 * Registers one static TuyaCommunityNeighborPlugin as the ITuyaCommunityNeighborPlugin service
 * during configure; the dependency, execute and application hooks do nothing.
 */
package com.tuya.smart.community.internal.sdk.android.neighbor.plugin;

import android.app.Application;

import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborPlugin;

import unnamed.CommunityPluginLoader;

public class CommunityNeighborPlugin extends CommunityPluginLoader.Plugin {

    /**
     * Created once, when the class loads, so every configure registers the same object.
     */
    private static final TuyaCommunityNeighborPlugin tuyaCommunityNeighborPlugin = new TuyaCommunityNeighborPlugin();

    @Override
    public void dependency() {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityNeighborPlugin.class, tuyaCommunityNeighborPlugin);
    }

    @Override
    public void execute() {

    }

    @Override
    public void initApplication(Application application) {

    }
}
