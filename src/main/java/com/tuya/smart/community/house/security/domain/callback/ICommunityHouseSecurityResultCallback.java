package com.tuya.smart.community.house.security.domain.callback;

/**
 * Result of a house security use case: the parsed answer, or the server's error code and message.
 */
public interface ICommunityHouseSecurityResultCallback<T> {
    void onSuccess(T data);

    void onError(String errorCode, String errorMessage);
}
