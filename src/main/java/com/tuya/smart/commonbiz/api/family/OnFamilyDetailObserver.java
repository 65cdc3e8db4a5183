/*
 * Observer told when a home's detail bean has been loaded.
 */
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

public interface OnFamilyDetailObserver {
    void onFamilyDetailLoaded(HomeBean bean);
}
