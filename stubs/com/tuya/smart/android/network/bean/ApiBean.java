package com.tuya.smart.android.network.bean;

import com.tuya.smart.android.base.ApiParams;

/**
 * Stand-in for the vendor base SDK's entry of a batch request ("tuya.m.api.batch.invoke").
 */
public class ApiBean {
    private final ApiParams apiParams;

    public ApiBean(ApiParams apiParams) {
        this.apiParams = apiParams;
    }

    /** The API name. */
    public String getA() {
        return apiParams.getApiName();
    }

    public ApiParams getApiParams() {
        return apiParams;
    }
}
