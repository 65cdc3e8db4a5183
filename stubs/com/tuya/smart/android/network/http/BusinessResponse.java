package com.tuya.smart.android.network.http;

/**
 * Stand-in for the vendor base SDK's response envelope: the error code and message of a cloud
 * answer (null on success).
 */
public class BusinessResponse {
    public String errorCode;
    public String errorMsg;

    public BusinessResponse(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
