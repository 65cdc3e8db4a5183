/*
 * Maps each community service interface to the getInstance result of its backing class. Each
 * accessor calls getInstance afresh and caches nothing, so any lifetime rules belong to those
 * classes. Four backing classes serve five accessors.
 */
package com.tuya.community.internal.sdk.android.communityservice.plugin;

import com.tuya.community.android.communityservice.api.ITuyaCommunityH5Link;
import com.tuya.community.android.communityservice.api.ITuyaCommunityProperty;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceConfigurationList;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomain;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomainInternal;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;

import unnamed.CommunityDomainConfig;
import unnamed.CommunityH5Link;
import unnamed.CommunityPropertyApi;
import unnamed.CommunityServiceConfigApi;

public class TuyaCommunityServicePlugin implements ITuyaCommunityServicePlugin {

    @Override
    public ITuyaCommunityH5Link getCommunityH5LinkInstance() {
        return CommunityH5Link.getInstance();
    }

    @Override
    public ITuyaCommunityServiceDomain getServiceDomainInstance() {
        // Both the public and internal domain accessors return CommunityDomainConfig.getInstance.
        // Callers of either interface therefore reach the same backing class.
        return CommunityDomainConfig.getInstance();
    }

    @Override
    public ITuyaCommunityServiceDomainInternal getServiceDomainInternalInstance() {
        return CommunityDomainConfig.getInstance();
    }

    @Override
    public ITuyaCommunityServiceConfigurationList getServiceConfigurationListInstance() {
        // The configuration-list interface is served by CommunityServiceConfigApi.
        return CommunityServiceConfigApi.getInstance();
    }

    @Override
    public ITuyaCommunityProperty getTuyaCommunityPropertyInstance() {
        return CommunityPropertyApi.getInstance();
    }
}
