/*
 * Returns the web page domain as a plain string.
 */
package com.tuya.community.android.communityservice.api;

public interface ITuyaCommunityServiceDomain {
    String getH5Domain();
}
