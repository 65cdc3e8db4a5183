/*
 * Delivers a result of type T on success, or an error code and message on failure.
 */
package com.tuya.community.android.callback;

public interface ITuyaCommunityResultCallback<T> {
    void onSuccess(T result);

    void onFailure(String errorCode, String errorMessage);
}
