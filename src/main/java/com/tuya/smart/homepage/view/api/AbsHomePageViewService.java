package com.tuya.smart.homepage.view.api;

import androidx.fragment.app.Fragment;

import unnamed.AbsFamilyServiceBase;

/**
 * The vendor's device list page of the smart-home tab. Not registered here (callers check for
 * null).
 */
public abstract class AbsHomePageViewService extends AbsFamilyServiceBase {
    public abstract Fragment getHomepageFragment();
}
