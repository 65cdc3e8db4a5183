package com.tuya.smart.community.device.api;

/**
 * Answer of a device group lookup: (group id, count) on success, (code, message) on failure.
 */
public interface OnDeviceGroupInfoCallback {
    void onSuccess(String id, long value);

    void onError(String errorCode, String errorMsg);
}
