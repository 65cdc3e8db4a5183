/*
 * Serializable pair of parking-space id and name. Each value is stored and returned unchanged
 * through plain getters and setters, with no checks or derived values.
 */
package com.tuya.community.android.car.bean;

import java.io.Serializable;

public class ParkingSpace implements Serializable {
    private String parkingSpaceId;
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
