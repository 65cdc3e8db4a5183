/*
 * Registers the car plugin object with the plugin loader during configure; dependency, execute and
 * initApplication do nothing.
 */
package com.tuya.community.internal.sdk.android.car.plugin;

import android.app.Application;

import com.tuya.community.android.car.api.ITuyaCommunityCar;
import com.tuya.community.android.car.api.ITuyaCommunityCarPlugin;

import unnamed.CommunityPluginLoader;

public class CommunityCarPlugin extends CommunityPluginLoader.Plugin {
    /**
     * One static plugin object serves every load. Only its getter creates state, and each
     * TuyaCommunityCar it returns owns its own CarApi and PageBusiness.
     */
    private static final ITuyaCommunityCarPlugin tuyaCommunityCarPlugin = new ITuyaCommunityCarPlugin() {
        @Override
        public ITuyaCommunityCar getTuyaCommunityCarInstance() {
            // A fresh instance each time, since onDestroy releases its requests.
            return new TuyaCommunityCar();
        }
    };

    @Override
    public void dependency() {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityCarPlugin.class, tuyaCommunityCarPlugin);
    }

    @Override
    public void execute() {

    }

    @Override
    public void initApplication(Application application) {

    }
}
