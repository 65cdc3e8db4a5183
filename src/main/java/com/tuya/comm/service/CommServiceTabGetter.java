/*
 * Connects the tab framework to whichever AbsCommServiceService the ServiceLocator holds. The
 * tab's view and fragment both come from that service, and each getter returns null when no
 * service is registered. The fragment from the latest getTabFragment call is held weakly, so that
 * selecting the tab can call reloadIfEmpty on it when it is a ServiceFragment.
 */
package com.tuya.comm.service;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.comm.service.api.AbsCommServiceService;
import com.tuya.comm.service.fragment.ServiceFragment;
import com.tuya.smart.api.tab.BaseTabWidget;

import java.lang.ref.WeakReference;

import unnamed.ServiceLocator;

public class CommServiceTabGetter extends BaseTabWidget {
    private Fragment fragment;
    /**
     * Read by onTabSelected. Each getTabFragment call replaces it, so only the latest fragment is
     * notified.
     */
    private WeakReference<Fragment> fragmentRef;

    @Override
    public View getTabView(Context context) {
        View v = null;
        AbsCommServiceService absCommServiceService = (AbsCommServiceService)ServiceLocator.getInstance().getService(AbsCommServiceService.class.getName());
        if (absCommServiceService != null) {
            v = absCommServiceService.getServiceView(context);
        }
        return v;
    }

    @Override
    public Fragment getTabFragment() {
        Fragment result = null;
        AbsCommServiceService absCommServiceService = (AbsCommServiceService)ServiceLocator.getInstance().getService(AbsCommServiceService.class.getName());
        if (absCommServiceService != null) {
            fragment = absCommServiceService.getServiceFragment();
            fragmentRef = new WeakReference<>(fragment);
            result = fragment;
        }

        return result;
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        // This is null before getTabFragment has produced a fragment, or after that fragment has
        // been collected. In either case selection does nothing beyond the base behavior.
        Fragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment != null) {
            if (fragment instanceof ServiceFragment) {
                ((ServiceFragment) fragment).reloadIfEmpty();
            }
        }
    }
}
