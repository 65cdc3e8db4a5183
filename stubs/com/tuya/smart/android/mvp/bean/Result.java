package com.tuya.smart.android.mvp.bean;

/**
 * Stand-in for the vendor base SDK's model result: the payload, or an error code and message.
 */
public class Result {
    public Object obj;
    public String errorCode;
    public String error;

    public Object getObj() {
        return obj;
    }
}
