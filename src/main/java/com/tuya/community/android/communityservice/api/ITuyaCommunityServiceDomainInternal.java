/*
 * Extends the domain lookup with a setter for its environment tag.
 */
package com.tuya.community.android.communityservice.api;

public interface ITuyaCommunityServiceDomainInternal extends ITuyaCommunityServiceDomain {
    void setEnvironmentTag(String environmentTag);
}
