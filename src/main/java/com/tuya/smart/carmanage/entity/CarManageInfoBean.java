package com.tuya.smart.carmanage.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of vehicle.info: the resident's cars in one project.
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
