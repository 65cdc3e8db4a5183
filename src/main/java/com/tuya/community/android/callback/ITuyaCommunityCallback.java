/*
 * Has the same shape as ISuccessFailureCallback but is a separate type, so the two cannot be used
 * in place of each other.
 */
package com.tuya.community.android.callback;

public interface ITuyaCommunityCallback {
    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}
