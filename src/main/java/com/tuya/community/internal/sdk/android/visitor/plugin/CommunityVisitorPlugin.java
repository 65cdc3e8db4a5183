/*
 * Loader plugin for visitors. configure registers a static anonymous ITuyaCommunityVisitorPlugin,
 * which returns CommunityVisitorManager.getInstance on each getTuyaCommunityVisitorInstance call,
 * so the manager is looked up at call time rather than at registration.
 */
package com.tuya.community.internal.sdk.android.visitor.plugin;

import android.app.Application;

import com.tuya.community.android.visitor.api.ITuyaCommunityVisitor;
import com.tuya.community.android.visitor.api.ITuyaCommunityVisitorPlugin;

import unnamed.CommunityPluginLoader;
import unnamed.CommunityVisitorManager;

public class CommunityVisitorPlugin extends CommunityPluginLoader.Plugin {

    private static final ITuyaCommunityVisitorPlugin tuyaCommunityVisitorPlugin = new ITuyaCommunityVisitorPlugin() {
        @Override
        public ITuyaCommunityVisitor getTuyaCommunityVisitorInstance() {
            return CommunityVisitorManager.getInstance();
        }
    };

    /**
     * Declares no other plugin to follow; execute and initApplication are likewise empty.
     */
    @Override
    public void dependency() {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityVisitorPlugin.class, tuyaCommunityVisitorPlugin);
    }

    @Override
    public void execute() {

    }

    @Override
    public void initApplication(Application application) {

    }
}
