/*
 * Answers device, group and schema lookups by delegating each call unchanged to the object
 * returned by TuyaHomeSdk.getDataInstance(), adding no caching or conversion of its own; one
 * shared instance is reached through getInstance().
 */
package unnamed;

import com.tuya.community.android.device.api.ITuyaCommunityDataManager;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.Map;

public class CommunityDataManager implements ITuyaCommunityDataManager {

    @Override
    public DeviceBean getDeviceBean(String devId) {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    @Override
    public GroupBean getGroupBean(long groupId) {
        return TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
    }

    @Override
    public Map<String, SchemaBean> getSchema(String devId) {
        return TuyaHomeSdk.getDataInstance().getSchema(devId);
    }

    public static CommunityDataManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Nested holder, so the JVM creates INSTANCE only when getInstance() first touches Holder, and
     * only once.
     */
    static class Holder {
        private final static CommunityDataManager INSTANCE = new CommunityDataManager();
    }
}
