package com.tuya.smart.api.tab;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * One tab of the main screen: its tab view and its page. The host calls getTabView, getFragment,
 * onSelected and onUnselected; getTabFragment and onTabSelected are the same under other names.
 */
public class BaseTabWidget {
    public View getTabView(Context context) {
        return null;
    }

    public Fragment getTabFragment() {
        return null;
    }

    public Fragment getFragment() {
        return getTabFragment();
    }

    public void onTabSelected() {
    }

    public void onSelected() {
        onTabSelected();
    }

    public void onUnselected() {
    }
}
