package com.tuya.smart.android.base;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the vendor base SDK's request parameters: an API name, its version and the posted
 * data that {@link com.tuya.smart.android.network.Business} hands to the in-memory cloud (stubs/cloud).
 */
public class ApiParams {
    private final String apiName;
    private final String apiVersion;
    private JSONObject postData = new JSONObject();
    private boolean sessionRequire;

    public ApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }

    public JSONObject getPostData() {
        return postData;
    }

    public void setPostData(JSONObject postData) {
        this.postData = postData;
    }

    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }
}
