/*
 * Loads a community's service types, with their services, through the callback; the two show
 * filters are passed as strings, not booleans.
 */
package com.tuya.community.android.communityservice.api;

import com.tuya.comm.service.bean.CommunityServiceTypeBean;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;

import java.util.ArrayList;

public interface ITuyaCommunityServiceConfigurationList {
    void getTuyaCommunityServicList(String communityId, String isServiceShow, String isHomeShow, ITuyaCommunityResultCallback<ArrayList<CommunityServiceTypeBean>> resultCallback);

    void onDestory();
}
