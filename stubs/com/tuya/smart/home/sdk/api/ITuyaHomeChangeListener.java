package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

/**
 * Stand-in for the vendor home SDK's listener on changes of the user's homes.
 */
public interface ITuyaHomeChangeListener {
    void onHomeInvite(long homeId, String homeName);

    void onHomeRemoved(long homeId);

    void onHomeAdded(long homeId);

    void onSharedDeviceList(List<DeviceBean> sharedDeviceList);

    void onSharedGroupList(List<GroupBean> sharedGroupList);

    void onServerConnectSuccess();

    void onHomeInfoChanged(long homeId);
}
