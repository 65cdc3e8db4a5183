package com.tuya.smart.community.device.api;

import unnamed.AbsFamilyServiceBase;
import unnamed.CommunityDeviceScope;

/**
 * Community device groups of a project. No implementation is registered (callers check for null).
 */
public abstract class AbstractCommunityDeviceService extends AbsFamilyServiceBase {
    public abstract void queryDeviceGroupInfo(String projectId, CommunityDeviceScope scope, OnDeviceGroupInfoCallback callback);
}
