/*
 * Holds one car as a serializable record: ids, plate number, review status, license image
 * reference, bind status with its park or garage name, and monthly-card fields, each reached
 * through a plain getter and setter. getCarParkInfo is the only derived value, turning the bind
 * status into display text.
 */
package com.tuya.smart.carmanage.entity;

import java.io.Serializable;

import unnamed.BindType;

public class CarBean implements Serializable {
    private String residentVehicleId;
    /**
     * Car review status.
     */
    private String reviewStatus;
    /**
     * License plate num
     */
    private String carNum;
    private String comments;
    /**
     * Bind type value, see BindType.
     */
    private Integer bindStatus = 0;
    /**
     * Park name or garage name.
     */
    private String spaceOrGroupName = "";

    private String drivingLicenseImg;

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
     * For the property-right park value this returns that type's description, " | " and
     * spaceOrGroupName, so a name of "B-12" yields the description followed by " | B-12", and the
     * default empty name leaves the text ending in " | ". Any other status is looked up through
     * BindType.convert and only its description is returned.
     */
    public String getCarParkInfo() {
        if (bindStatus == BindType.PROPERTY_RIGHT_PARK.getValue()) {
            return BindType.PROPERTY_RIGHT_PARK.getDesc() + " | " + spaceOrGroupName;
        } else {
            return BindType.convert(bindStatus).getDesc();
        }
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
