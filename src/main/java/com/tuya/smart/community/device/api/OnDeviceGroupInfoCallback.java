package com.tuya.smart.community.device.api;

/**
 * Answer of a device group lookup: (group id, count) on success, (code, message) on failure.
 */
public interface OnDeviceGroupInfoCallback {
    void a(String id, long value);

    void a(String errorCode, String errorMsg);
}
