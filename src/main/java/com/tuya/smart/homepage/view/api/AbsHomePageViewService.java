package com.tuya.smart.homepage.view.api;

import androidx.fragment.app.Fragment;

import unnamed.AbsFamilyServiceBase;

/**
 * The vendor's device list page of the smart-home tab; its stand-in is stubs/'s
 * HomePageViewService.
 */
public abstract class AbsHomePageViewService extends AbsFamilyServiceBase {
    public abstract Fragment getHomepageFragment();
}
