package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import cloud.Cloud;
import cloud.CloudException;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the vendor base SDK's HTTP client: a real OkHttpClient whose requests are answered
 * by the in-memory cloud (stubs/cloud) instead of the network. A request to a URL is handled by the
 * cloud handler registered as (the URL's path, "http"), with the request's headers as parameters;
 * the answer is the response body (200), a failure answers 400 with the message.
 */
public class TuyaSmartNetWork {
    private static OkHttpClient client;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    JSONObject params = new JSONObject();
                    for (String name : request.headers().names()) {
                        params.put(name, request.header(name));
                    }
                    int code = 200;
                    String body;
                    try {
                        body = Cloud.call(request.url().encodedPath(), "http", params);
                    } catch (CloudException e) {
                        code = 400;
                        body = e.getMessage();
                    }
                    return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message(body)
                            .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
                }
            }).build();
        }
        return client;
    }
}
