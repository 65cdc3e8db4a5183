/*
 * Hosts a DashBoardView for one activity. bindActivity creates the view, createView inflates it,
 * refreshData loads data for a home id, and onDestroy releases it. A location update is posted as
 * an event on the SDK event bus. It then triggers a refresh for the current home, which is found
 * through the service locator. bindActivity must run before createView, because createView uses
 * the view field directly.
 */
package com.tuya.community.dashboard.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.dashboard.api.AbsDashboardService;

import unnamed.DashBoardView;
import unnamed.LocationEvent;
import unnamed.ServiceLocator;

public class ClassicDashboardServiceImpl extends AbsDashboardService {
    private DashBoardView dashboardView;

    @Override
    public void bindActivity(final Activity activity) {
        dashboardView = new DashBoardView(activity);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, boolean show) {
        // The show argument is not used; false is always passed on to the view.
        return dashboardView.createView(inflater, parent, false);
    }

    @Override
    public void refreshData(long gid) {
        // A gid of 0 is treated as no home and skips loading. The null check covers calls made
        // before bindActivity or after onDestroy.
        if (gid == 0) return;
        if (dashboardView != null) {
            JSONObject payload = new JSONObject();
            dashboardView.loadData(gid, 3, payload);
        }
    }

    @Override
    public void updateLocation(double lat, double lng, String countryName, String provinceName, String cityName, String address) {
        LocationEvent event = new LocationEvent();
        // The coordinates are boxed into Double objects for the event's setters.
        event.setLatitude(Double.valueOf(lat));
        event.setLongitude(Double.valueOf(lng));
        event.setCountryName(countryName);
        event.setProvinceName(provinceName);
        event.setCityName(cityName);
        event.setAddress(address);

        TuyaSmartSdk.getEventBus().post(event);

        // After the event is posted, the current home is looked up and reloaded. If the family
        // service is not registered, no reload happens.
        AbsFamilyService absFamilyService = (AbsFamilyService) ServiceLocator.getServiceManager().findServiceByName(AbsFamilyService.class.getName());
        if (absFamilyService != null) {
            refreshData(absFamilyService.getCurrentHomeId());
        }

    }

    @Override
    public void onDestroy() {
        if (dashboardView != null) {
            dashboardView.destroy();
            // Clearing the field turns later refreshData calls into no-ops.
            dashboardView = null;
        }
    }

}
