/*
 * Entry point of the community service plugin: it hands out the URL builder, both domain views,
 * the service list loader and the announcements service.
 */
package com.tuya.community.android.communityservice.api;

public interface ITuyaCommunityServicePlugin {
    ITuyaCommunityH5Link getCommunityH5LinkInstance();

    ITuyaCommunityServiceDomain getServiceDomainInstance();

    ITuyaCommunityServiceDomainInternal getServiceDomainInternalInstance();

    ITuyaCommunityServiceConfigurationList getServiceConfigurationListInstance();

    ITuyaCommunityProperty getTuyaCommunityPropertyInstance();
}
