/*
 * Widens the change observer with empty-list state and the loaded homes together with the current
 * one.
 */
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

public interface OnFamilyListObserver extends OnFamilyChangeExObserver {
    void onFamilyEmpty(boolean empty);

    void onFamilyListLoaded(List<HomeBean> homeBeans, HomeBean currentHome);
}
