package com.tuya.community.android.car.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The resident's cars in one community (SDK bean).
 */
public class CarManageInfoBean implements Serializable {
    private List<CarBean> vehicleInfos;

    public List<CarBean> getVehicleInfos() {
        return vehicleInfos;
    }

    public void setVehicleInfos(List<CarBean> vehicleInfos) {
        this.vehicleInfos = vehicleInfos;
    }
}
