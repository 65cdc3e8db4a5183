/*
 * Creates device, OTA and gateway handles for a device id by forwarding each call unchanged to the
 * matching TuyaHomeSdk factory, so every call returns whatever new object the SDK hands back; one
 * shared manager is reached through getInstance().
 */
package unnamed;

import com.tuya.community.android.device.api.ITuyaCommunityDevice;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaOta;

public class CommunityDeviceManager implements ITuyaCommunityDevice {

    @Override
    public ITuyaDevice newDeviceInstance(String devId) {
        return TuyaHomeSdk.newDeviceInstance(devId);
    }

    @Override
    public ITuyaOta newOTAInstance(String devId) {
        return TuyaHomeSdk.newOTAInstance(devId);
    }

    /**
     * Overload that also passes iotId and category through to the SDK in the order received.
     */
    @Override
    public ITuyaOta newOTAInstance(String devId, String iotId, String category) {
        return TuyaHomeSdk.newOTAInstance(devId,iotId,category);
    }

    @Override
    public ITuyaGateway newGatewayInstance(String deviceId) {
        return TuyaHomeSdk.newGatewayInstance(deviceId);
    }

    public static CommunityDeviceManager getInstance() {
        return Holder.INSTANCE;
    }

    static class Holder {
        private final static CommunityDeviceManager INSTANCE = new CommunityDeviceManager();
    }
}
