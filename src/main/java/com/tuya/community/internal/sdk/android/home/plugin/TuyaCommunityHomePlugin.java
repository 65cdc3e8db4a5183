/*
 * Hands out the home-feature objects behind ITuyaCommunityHomePlugin. The member and home-manager
 * accessors return whatever the implementations' getInstance methods give, while each home is
 * built fresh for the id asked for.
 */
package com.tuya.community.internal.sdk.android.home.plugin;

import com.tuya.community.android.home.api.ITuyaCommunityHome;
import com.tuya.community.android.home.api.ITuyaCommunityHomeManager;
import com.tuya.community.android.home.api.ITuyaCommunityHomePlugin;
import com.tuya.community.android.home.api.ITuyaCommunityMember;

import unnamed.CommunityHomeImpl;
import unnamed.CommunityHomeManagerImpl;
import unnamed.CommunityMemberManager;

public class TuyaCommunityHomePlugin implements ITuyaCommunityHomePlugin {
    @Override
    public ITuyaCommunityMember getCommunityMemberInstance() {
        return CommunityMemberManager.getInstance();
    }

    @Override
    public ITuyaCommunityHome newCommunityHomeInstance(long homeId) {
        // A new object is made on every call, so two calls with the same homeId give two distinct
        // instances.
        return new CommunityHomeImpl(homeId);
    }

    @Override
    public ITuyaCommunityHomeManager getCommunityHomeManager() {
        return CommunityHomeManagerImpl.getInstance();
    }
}
