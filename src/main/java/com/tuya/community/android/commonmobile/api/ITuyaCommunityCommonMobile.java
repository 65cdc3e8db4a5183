/*
 * Loads the property contacts of a project and room as CommMobileData through the callback;
 * onDestory is the instance's teardown call.
 */
package com.tuya.community.android.commonmobile.api;

import com.tuya.comm.service.bean.CommMobileData;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;

public interface ITuyaCommunityCommonMobile {
    void getCommunityCommonMobile(String projectId, String roomId, ITuyaCommunityResultCallback<CommMobileData> resultCallback);

    void onDestory();
}
