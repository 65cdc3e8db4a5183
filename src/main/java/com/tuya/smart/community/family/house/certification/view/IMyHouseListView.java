/*
 * Callbacks for the house list screen: the loaded houses, or an error text to show.
 */
package com.tuya.smart.community.family.house.certification.view;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

/** The user's houses. */
public interface IMyHouseListView {
    void showHomeList(List<HomeBean> homes);

    void showError(String error);
}
