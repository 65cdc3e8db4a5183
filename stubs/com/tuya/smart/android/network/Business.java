package com.tuya.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.modify.runnable.INetworkInterceptor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import cloud.Cloud;
import cloud.CloudException;
import unnamed.NetworkInterceptorRegistry;

/**
 * Stand-in for the vendor base SDK's request client. Each request passes through
 * NetworkInterceptorRegistry.networkInterceptor, goes to the in-memory cloud (stubs/cloud/Cloud),
 * and its JSON answer is parsed into the caller's class (fastjson) and delivered on the main
 * looper. After onDestroy() answers are dropped.
 */
public class Business {
    public boolean isCanceled;

    /** The third argument is the API name on success and the error message on failure. */
    public interface ResultListener<T> {
        void onFailure(BusinessResponse businessResponse, T t, String apiName);

        void onSuccess(BusinessResponse businessResponse, T t, String apiName);
    }

    protected <T> void asyncRequest(ApiParams params, Class<T> clazz, ResultListener<T> listener) {
        request(params, clazz, listener);
    }

    protected <T> void asyncArrayList(ApiParams params, Class<T> clazz, ResultListener<ArrayList<T>> listener) {
        request(params, new TypeReference<ArrayList<T>>(clazz) {}.getType(), listener);
    }

    protected <T> void asyncHashMap(ApiParams params, Class<T> clazz, ResultListener<Map<String, T>> listener) {
        request(params, new TypeReference<Map<String, T>>(clazz) {}.getType(), listener);
    }

    /** The listener gets the plain parsed JSON value. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void asyncRequest(ApiParams params, ResultListener listener) {
        request(params, Object.class, listener);
    }

    /** Fire and forget. */
    protected void asyncRequest(ApiParams params) {
        request(params, Object.class, null);
    }

    public void onDestroy() {
        isCanceled = true;
    }

    /**
     * Nothing goes over the network, unlike the vendor client: the request runs on a later turn of
     * the main looper against the in-memory cloud. So even a successful answer arrives after the
     * calling method has returned, and a Business destroyed before that turn never answers.
     */
    private <T> void request(final ApiParams params, final Type type, final ResultListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isCanceled) {
                    return;
                }
                String api = params.getApiName();
                String version = params.getApiVersion();
                JSONObject postData = params.getPostData();
                INetworkInterceptor interceptor = NetworkInterceptorRegistry.networkInterceptor;
                INetworkInterceptor.a changed = interceptor == null ? null : interceptor.a(api, version, postData);
                if (changed != null) {
                    api = changed.b != null ? changed.b : api;
                    version = changed.c != null ? changed.c : version;
                    postData = changed.a != null ? changed.a : postData;
                }
                String json;
                try {
                    json = Cloud.call(api, version, postData);
                } catch (CloudException e) {
                    if (listener != null) {
                        listener.onFailure(new BusinessResponse(e.code, e.getMessage()), null, e.getMessage());
                    }
                    return;
                }
                if (listener != null) {
                    T data = JSON.parseObject(json, type, Feature.SupportNonPublicField);
                    listener.onSuccess(new BusinessResponse(null, null), data, api);
                }
            }
        });
    }
}
