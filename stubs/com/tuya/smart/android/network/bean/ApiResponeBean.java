package com.tuya.smart.android.network.bean;

/**
 * Stand-in for the vendor base SDK's answer to one entry of a batch request: api and a name the
 * API, v its version, result is the parsed answer, or errorCode
 * tells why the entry failed.
 */
public class ApiResponeBean {
    private String api;
    private String a;
    private String v;
    private Object result;
    private String errorCode;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public void setV(String v) {
        this.v = v;
    }

    public Object getResult() {
        return result;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
