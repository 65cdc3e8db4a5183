/*
 * Serializable holder for one vehicle record: id, review state, plate, notes, license image, space
 * or group name, bind status and monthly-card fields. Every field is a plain get/set pair except
 * getCarParkDesc, which maps the numeric bindStatus through ParkBindStatus to a text id on each
 * call.
 */
package com.tuya.community.android.car.bean;

import java.io.Serializable;

public class CarBean implements Serializable {

    private String residentVehicleId;
    private String reviewStatus;
    private String carNum;
    private String comments;
    private String drivingLicenseImg;
    /**
     * Starts non-null, so callers get a string back before any setter runs.
     */
    private String spaceOrGroupName = "";
    /**
     * Boxed and starts at 0, which ParkBindStatus.convert maps to UNBIND. After
     * setBindStatus(null), getCarParkDesc throws NullPointerException when it unboxes the value.
     */
    private Integer bindStatus = 0;
    private long monthCardTime;
    private int monthCard;
    private int expired;

    public void setResidentVehicleId(String residentVehicleId) {
        this.residentVehicleId = residentVehicleId;
    }

    public String getResidentVehicleId() {
        return residentVehicleId;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }


    public void setDrivingLicenseImg(String drivingLicenseImg) {
        this.drivingLicenseImg = drivingLicenseImg;
    }

    public String getDrivingLicenseImg() {
        return drivingLicenseImg;
    }

    public String getSpaceOrGroupName() {
        return spaceOrGroupName;
    }

    public void setSpaceOrGroupName(String spaceOrGroupName) {
        this.spaceOrGroupName = spaceOrGroupName;
    }


    public Integer getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(Integer bindStatus) {
        this.bindStatus = bindStatus;
    }

    /**
     * A value of 1 takes the early return with PROPERTY_RIGHT_PARK's text id. Any other value goes
     * through convert: 2 gives FREE_FLEET's id, while 0, 3 or an unknown value such as 7 give
     * UNBIND or OTHER, whose ids are empty.
     */
    public String getCarParkDesc() {
        if (bindStatus == ParkBindStatus.PROPERTY_RIGHT_PARK.getValue()) {
            return ParkBindStatus.PROPERTY_RIGHT_PARK.getDesc();
        }
        return ParkBindStatus.convert(bindStatus).getDesc();
    }

    public long getMonthCardTime() {
        return monthCardTime;
    }

    public void setMonthCardTime(long monthCardTime) {
        this.monthCardTime = monthCardTime;
    }

    public int getMonthCard() {
        return monthCard;
    }

    public void setMonthCard(int monthCard) {
        this.monthCard = monthCard;
    }

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }
}
