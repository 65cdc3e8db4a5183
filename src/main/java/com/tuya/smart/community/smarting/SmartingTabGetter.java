/*
 * Tab widget for the smarting home page that looks up AbsSmartingHomeService through
 * ServiceLocator for both its tab view and its fragment, returning null for either when the
 * service is not registered. getFragment stores the fragment it hands out in a weak reference. The
 * select and unselect callbacks read that reference and, if the fragment is still alive and is a
 * SmartingHomeFragment, ask it to refresh the home or tell it the tab is hidden.
 */
package com.tuya.smart.community.smarting;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.community.smarting.api.AbsSmartingHomeService;
import com.tuya.smart.community.smarting.view.SmartingHomeFragment;

import java.lang.ref.WeakReference;

import unnamed.ServiceLocator;

public class SmartingTabGetter extends BaseTabWidget {
    /**
     * Weak so this widget does not keep a discarded fragment in memory; it is written only by
     * getFragment.
     */
    private WeakReference<Fragment> fragmentRef;

    @Override
    public View getTabView(Context context) {
        AbsSmartingHomeService service = (AbsSmartingHomeService) ServiceLocator.getInstance().findService(
                AbsSmartingHomeService.class.getName());

        if (service != null) {
            return service.createTabView(context);
        }

        return null;
    }

    @Override
    public Fragment getFragment() {
        AbsSmartingHomeService service = (AbsSmartingHomeService) ServiceLocator.getInstance().findService(
                AbsSmartingHomeService.class.getName());

        if (service != null) {
            Fragment fragment = service.getFragment();
            fragmentRef = new WeakReference<Fragment>(fragment);
            return fragment;
        }
        return null;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Relies on getFragment having set fragmentRef before any selection callback; a collected
        // fragment yields null and the refresh is skipped.
        Fragment fragment = fragmentRef.get();
        if (null != fragment && fragment instanceof SmartingHomeFragment) {
            ((SmartingHomeFragment) fragment).refreshHome();
        }
    }

    @Override
    public void onUnselected() {
        super.onUnselected();
        Fragment fragment = fragmentRef.get();
        // Same lookup as onSelected, but it only notifies the fragment, whose onTabHidden does
        // nothing.
        if (null != fragment && fragment instanceof SmartingHomeFragment) {
            ((SmartingHomeFragment) fragment).onTabHidden();
        }
    }
}
