/*
 * View contract for the car list screen: show its items, or refresh it.
 */
package com.tuya.smart.carmanage.view;

import com.tuya.smart.carmanage.entity.CarManageItemUIBean;

import java.util.List;

public interface ICarInfoView {
    void showCarList(List<CarManageItemUIBean> items);

    void refreshList();
}
