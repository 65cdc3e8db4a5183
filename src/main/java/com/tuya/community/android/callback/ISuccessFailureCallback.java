/*
 * Reports an operation with no result: onSuccess, or onFailure with an error code and message.
 */
package com.tuya.community.android.callback;

public interface ISuccessFailureCallback {
    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}
