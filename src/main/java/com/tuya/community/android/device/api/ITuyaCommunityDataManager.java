/*
 * Looks up a device by string id, a group by numeric id, and a device's schemas keyed by string.
 */
package com.tuya.community.android.device.api;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.Map;

public interface ITuyaCommunityDataManager {
    DeviceBean getDeviceBean(String devId);

    GroupBean getGroupBean(long groupId);

    Map<String, SchemaBean> getSchema(String devId);
}
