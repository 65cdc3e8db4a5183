/*
 * Recent announcements arrive asynchronously through the result callback. The list and detail page
 * URLs come back directly as strings built from the same community and home ids.
 */
package com.tuya.community.android.communityservice.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;

import java.util.ArrayList;

/**
 * The property office's announcements of a community.
 */
public interface ITuyaCommunityProperty {
    void getRecentAnnounceList(String communityId, String homeId, ITuyaCommunityResultCallback<ArrayList<CommAnnounceResponseBean>> resultCallback);

    String getAnnounceListWebUrl(String communityId, String homeId);

    String getAnnounceDetailWebUrl(String announceId, String communityId, String homeId);

    void onDestory();
}
