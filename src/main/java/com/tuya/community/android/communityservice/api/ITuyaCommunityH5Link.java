/*
 * Builds the web page URLs of community features from community, home and announcement ids, and
 * returns them directly as strings instead of through callbacks.
 */
package com.tuya.community.android.communityservice.api;

public interface ITuyaCommunityH5Link {
    String getEnvironmentInfoUrl(String communityId);

    String getAnnounceListWebUrl(String communityId, String homeId);

    String getAnnounceDetailWebUrl(String announceId, String communityId, String homeId);

    String getSmartCallElevatorUrl(String communityId, String homeId);

    String getCommSurveyUrl(String communityId, String homeId);

    String getCommPropertyPaymentUrl(String communityId, String homeId);
}
