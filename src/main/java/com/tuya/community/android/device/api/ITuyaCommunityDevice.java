/*
 * Creates per-device control, OTA and gateway objects from ids; the second OTA overload also takes
 * an iot id and a category.
 */
package com.tuya.community.android.device.api;

import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaOta;

public interface ITuyaCommunityDevice {
    ITuyaDevice newDeviceInstance(String devId);

    ITuyaOta newOTAInstance(String devId);

    ITuyaOta newOTAInstance(String devId, String iotId, String category);

    ITuyaGateway newGatewayInstance(String deviceId);
}
