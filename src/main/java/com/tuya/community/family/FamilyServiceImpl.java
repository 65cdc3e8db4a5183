/*
 * Holds the current home id and name in fields that are mirrored into a private preferences file,
 * and reloads them from the cloud home list when no id is stored. Change observers hear of
 * switches, list loads and removals, while detail observers get each fetched HomeBean.
 * updateCurrentHome picks a home, saves it, notifies the observers, then calls loadDetail, which
 * answers the caller's callback. removeFamily and leaveHome both end in HomeGoneListener, which
 * reruns updateCurrentHome with forced notice when the home that is gone was the current one. Both
 * observer lists are copy-on-write, so an observer may unregister during a notification.
 */
package com.tuya.community.family;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyListObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.HouseBusiness;
import unnamed.MemberBusiness;
import unnamed.ServiceLocator;

/**
 * The current house: kept in preferences, told to the observers when it changes. A removed or left
 * current house is replaced by the first one of the reloaded home list.
 */
public class FamilyServiceImpl extends AbsFamilyService {
    /**
     * Only the file name is kept here; save writes the keys homeId and homeName together, and the
     * constructor reads them back.
     */
    private static final String PREFS = "family_current_home";

    /**
     * add does not check for duplicates, so an observer registered twice is told twice, and remove
     * drops one copy.
     */
    private final List<OnFamilyChangeExObserver> changeObservers = new CopyOnWriteArrayList<>();
    private final List<OnFamilyDetailObserver> detailObservers = new CopyOnWriteArrayList<>();
    private final HouseBusiness houseBusiness = new HouseBusiness();
    private final MemberBusiness memberBusiness = new MemberBusiness();
    /**
     * 0 means no current home; the value changes only through save.
     */
    private long currentHomeId;
    private String currentHomeName = "";

    public FamilyServiceImpl() {
        SharedPreferences prefs = prefs();
        // Without an app context nothing is read, the id stays 0 and the home list is queried.
        if (prefs != null) {
            currentHomeId = prefs.getLong("homeId", 0);
            currentHomeName = prefs.getString("homeName", "");
        }
        if (currentHomeId == 0) {
            // The call has no callback and no forced notice. Observers registered by the time the
            // list arrives hear of a home only if one exists, since a move from 0 to any id counts
            // as a change.
            updateCurrentHome(null, false);
        }
    }

    private SharedPreferences prefs() {
        Context context = ServiceLocator.getAppContext();
        // Returns null when ServiceLocator has no app context; every caller then keeps only the
        // in-memory fields.
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void save(long homeId, String homeName) {
        // The fields are set first, so getCurrentHomeId sees the new home at once; apply() writes
        // the file in the background.
        currentHomeId = homeId;
        currentHomeName = homeName;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong("homeId", homeId).putString("homeName", homeName).apply();
        }
    }

    @Override
    public long getCurrentHomeId() {
        return currentHomeId;
    }

    @Override
    public void setCurrentHome(long homeId, String homeName) {
        // The comparison runs before save overwrites currentHomeId. For example, with home 5
        // current, setCurrentHome(5, "New") stores the new name but tells no observer.
        boolean changed = homeId != currentHomeId;
        save(homeId, homeName);
        if (changed) {
            for (OnFamilyChangeExObserver observer : changeObservers) {
                observer.onCurrentFamilyChanged(homeId, homeName);
            }
        }
    }

    @Override
    public void switchHome(long homeId, String homeName) {
        setCurrentHome(homeId, homeName);
        // The detail fetch has no callback, so only detail observers see it and a failure goes
        // nowhere.
        loadDetail(homeId, null);
    }

    @Override
    public void updateCurrentHome(final ITuyaHomeResultCallback callback, final boolean forceNotify) {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                HomeBean current = null;
                // There is no break, so if the list held the stored id twice, the last match wins.
                for (HomeBean home : homeBeans) {
                    if (home.getHomeId() == currentHomeId) {
                        current = home;
                    }
                }
                // When the stored home is missing from the list, the first listed home replaces
                // it. For example, stored 7 with the list [3, 9] picks 3 and counts as a change.
                if (current == null && !homeBeans.isEmpty()) {
                    current = homeBeans.get(0);
                }
                // An empty list gives id 0 and an empty name, and these are saved.
                long homeId = current == null ? 0 : current.getHomeId();
                String name = current == null ? "" : current.getName();
                boolean changed = homeId != currentHomeId;
                save(homeId, name);
                for (OnFamilyChangeExObserver observer : changeObservers) {
                    // forceNotify lets the notice go out even when the id is unchanged.
                    if (changed || forceNotify) {
                        observer.onCurrentFamilyChanged(homeId, name);
                    }
                    // List observers also get the whole list and the chosen home, plus
                    // onFamilyEmpty(true) when no home was chosen.
                    if (observer instanceof OnFamilyListObserver) {
                        ((OnFamilyListObserver) observer).onFamilyListLoaded(homeBeans, current);
                        if (current == null) {
                            ((OnFamilyListObserver) observer).onFamilyEmpty(true);
                        }
                    }
                }
                if (current == null) {
                    if (callback != null) {
                        // With no home, the callback gets error code -1 and no detail is fetched.
                        callback.onError("-1", "no home");
                    }
                } else {
                    loadDetail(homeId, callback);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                // A query failure saves nothing and tells no observer.
                if (callback != null) {
                    callback.onError(errorCode, error);
                }
            }
        });
    }

    private void loadDetail(long homeId, final ITuyaHomeResultCallback callback) {
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // Detail observers are told before the callback; on error only the callback hears
                // of it.
                for (OnFamilyDetailObserver observer : detailObservers) {
                    observer.onFamilyDetailLoaded(bean);
                }
                if (callback != null) {
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void removeFamily(long homeId, IResultCallback callback) {
        houseBusiness.dismissHouse(homeId, new HomeGoneListener(homeId, callback));
    }

    @Override
    public void removeMember(long homeId, String projectId, String roomUserId, final IResultCallback callback) {
        // Unlike leaveHome, this tells no observer and leaves the current home alone. The callback
        // is used without a null check, so it must not be null.
        memberBusiness.removeMember(projectId, roomUserId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean data, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean data, String apiName) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void leaveHome(long homeId, String projectId, String roomUserId, IResultCallback callback) {
        // Makes the same server call as removeMember, but the answer goes through
        // HomeGoneListener.
        memberBusiness.removeMember(projectId, roomUserId, new HomeGoneListener(homeId, callback));
    }

    /** The home is no longer the user's: observers hear of it, and a current one is replaced. */
    private class HomeGoneListener implements Business.ResultListener<Boolean> {
        private final long homeId;
        private final IResultCallback callback;

        HomeGoneListener(long homeId, IResultCallback callback) {
            this.homeId = homeId;
            this.callback = callback;
        }

        @Override
        public void onFailure(BusinessResponse response, Boolean data, String apiName) {
            for (OnFamilyChangeExObserver observer : changeObservers) {
                // Even a failed removal is announced, with success false and an empty name.
                observer.onFamilyRemoved(homeId, "", false);
            }
            if (callback != null) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }
        }

        @Override
        public void onSuccess(BusinessResponse response, Boolean data, String apiName) {
            // The name is known only for the current home; any other home gets an empty name.
            String name = homeId == currentHomeId ? currentHomeName : "";
            for (OnFamilyChangeExObserver observer : changeObservers) {
                observer.onFamilyRemoved(homeId, name, true);
                observer.onFamilyListChanged();
            }
            if (homeId == currentHomeId) {
                // Reloads the list with forced notice. The caller's callback below is answered
                // without waiting for that reload.
                updateCurrentHome(null, true);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    @Override
    public void registerFamilyChangeObserver(OnFamilyChangeExObserver observer) {
        changeObservers.add(observer);
    }

    @Override
    public void unregisterFamilyChangeObserver(OnFamilyChangeExObserver observer) {
        changeObservers.remove(observer);
    }

    @Override
    public void registerFamilyDetailObserver(OnFamilyDetailObserver observer) {
        detailObservers.add(observer);
    }

    @Override
    public void unregisterFamilyDetailObserver(OnFamilyDetailObserver observer) {
        detailObservers.remove(observer);
    }

    @Override
    public void onDestroy() {
        // Releases the two business objects; registered observers and the saved home remain.
        houseBusiness.onDestroy();
        memberBusiness.onDestroy();
    }
}
