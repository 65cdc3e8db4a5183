/*
 * Plain serializable pair of a parking space id and its name, with no checks or derived values;
 * both fields are private and reached only through their getters and setters.
 */
package com.tuya.smart.carmanage.entity;

import java.io.Serializable;

/**
 * Parking space.
 */
public class ParkingSpace implements Serializable {
    /**
     * Parking space id.
     */
    private String parkingSpaceId;

    /**
     * Parking space name.
     */
    private String parkingSpaceName;

    public void setParkingSpaceId(String parkingSpaceId) {
        this.parkingSpaceId = parkingSpaceId;
    }

    public String getParkingSpaceId() {
        return parkingSpaceId;
    }

    public void setParkingSpaceName(String parkingSpaceName) {
        this.parkingSpaceName = parkingSpaceName;
    }

    public String getParkingSpaceName() {
        return parkingSpaceName;
    }
}
