/*
 * Receives an asynchronous call's outcome: a result, or an error code and message.
 */
package com.tuya.smart.community.smartexperience.api.callback;

public interface ITuyaSmartExperienceResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMsg);
}
