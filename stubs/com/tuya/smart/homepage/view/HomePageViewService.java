package com.tuya.smart.homepage.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homepage.view.api.AbsHomePageViewService;

import unnamed.ServiceLocator;

/**
 * Plain stand-in for the vendor's device list page of the smart-home tab (its homepage view
 * service): a page that names the current house whose device list it stands in for. Like that
 * page, it tells the app (event "showIpc") whether the house's devices offer a camera: true when
 * its device list (door stations, which carry cameras) holds a device.
 */
public class HomePageViewService extends AbsHomePageViewService {
    @Override
    public Fragment getHomepageFragment() {
        return new DeviceListFragment();
    }

    public static class DeviceListFragment extends Fragment {
        private AbsFamilyService familyService;
        private TextView text;
        private final OnFamilyDetailObserver detailObserver = new OnFamilyDetailObserver() {
            @Override
            public void onFamilyDetailLoaded(HomeBean bean) {
                show(bean);
            }
        };

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            familyService = (AbsFamilyService) ServiceLocator.getService(AbsFamilyService.class.getName());
            familyService.registerFamilyDetailObserver(detailObserver);
            show(TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean());
            return text;
        }

        private void show(HomeBean home) {
            text.setText("Stand-in for the device list of " + (home == null ? "no house" : home.getHouseName()));
            Bundle event = new Bundle();
            event.putBoolean("showIpc", home != null && home.getDeviceList() != null && !home.getDeviceList().isEmpty());
            ServiceLocator.sendEvent("showIpc", event);
        }

        @Override
        public void onDestroyView() {
            familyService.unregisterFamilyDetailObserver(detailObserver);
            super.onDestroyView();
        }
    }
}
