/*
 * Abstract contract of the dashboard service: bind to an activity, create its view, refresh the
 * data of a house id and accept a location update.
 */
package com.tuya.smart.dashboard.api;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AbsFamilyServiceBase;

/**
 * The community home's dashboard (weather and readings), shown instead of the banners.
 */
public abstract class AbsDashboardService extends AbsFamilyServiceBase {
    public abstract void bindActivity(Activity activity);

    public abstract View createView(LayoutInflater inflater, ViewGroup parent, boolean show);

    public abstract void refreshData(long gid);

    public abstract void updateLocation(double lat, double lng, String countryName, String provinceName, String cityName, String address);
}
