package com.tuya.smart.modify.runnable;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the vendor SDK's outgoing-request hook: given an API name, version and posted data,
 * it returns null (send as is) or the replacements (a: post data, b: API name, c: version).
 */
public interface INetworkInterceptor {
    a a(String actionName, String apiVersion, JSONObject postData);

    class a {
        public JSONObject a;
        public String b;
        public String c;
    }
}
