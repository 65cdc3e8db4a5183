package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import unnamed.AbsFamilyServiceBase;

/**
 * The "current house" service: which home the app shows, its observers, and leaving or removing a
 * home or a member of it.
 */
public abstract class AbsFamilyService extends AbsFamilyServiceBase {

    public abstract long getCurrentHomeId();

    public abstract void setCurrentHome(long homeId, String homeName);

    public abstract void switchHome(long homeId, String homeName);

    /**
     * Reloads the home list, keeps the current home when it is still there (else the first one),
     * and loads its detail. forceNotify tells the change observers even when the home stays.
     */
    public abstract void updateCurrentHome(ITuyaHomeResultCallback callback, boolean forceNotify);

    public abstract void removeFamily(long homeId, IResultCallback callback);

    public abstract void removeMember(long homeId, String projectId, String roomUserId, IResultCallback callback);

    public abstract void leaveHome(long homeId, String projectId, String roomUserId, IResultCallback callback);

    public abstract void registerFamilyChangeObserver(OnFamilyChangeExObserver observer);

    public abstract void unregisterFamilyChangeObserver(OnFamilyChangeExObserver observer);

    public abstract void registerFamilyDetailObserver(OnFamilyDetailObserver observer);

    public abstract void unregisterFamilyDetailObserver(OnFamilyDetailObserver observer);
}
