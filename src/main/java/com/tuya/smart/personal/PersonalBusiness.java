/*
 * Fetches the user's own info for a house as one asynchronous, session-bound request.
 */
package com.tuya.smart.personal;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personalcenter.api.bean.GetMyInfoBean;

/**
 * My info (name, real-name state) as a resident of a house.
 */
public class PersonalBusiness extends Business {
    public void getMyInfo(String projectId, String spaceTreeId, ResultListener<GetMyInfoBean> listener) {
        // The endpoint name and version "1.0" identify the call.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.my.info", "1.0");
        apiParams.putPostData("projectId", projectId);
        // The space-tree id is sent under the key roomId.
        apiParams.putPostData("roomId", spaceTreeId);
        apiParams.setSessionRequire(true);
        // The reply is parsed into GetMyInfoBean and passed to the listener asynchronously.
        asyncRequest(apiParams, GetMyInfoBean.class, listener);
    }
}
