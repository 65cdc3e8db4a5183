/*
 * Plain holder for one car-list row. Each field has a bare getter and setter with no checks, so a
 * row is filled by setting fields one by one. Any field left unset stays null, or 0 for type.
 */
package com.tuya.smart.carmanage.entity;

import unnamed.AuthState;

/**
 * One row of the car list. Type 1 is a car, 3 the empty placeholder.
 */
public class CarManageItemUIBean {
    private String title;
    private String subTitle;
    /**
     * Defaults to 0, which is neither the car type 1 nor the placeholder 3, so every row needs its
     * type set explicitly.
     */
    private int type;
    private String residentVehicleId;
    private AuthState status;
    private String comments;
    private String monthCardTime;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getSubTitle() { return subTitle; }

    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getResidentVehicleId() { return residentVehicleId; }

    public void setResidentVehicleId(String residentVehicleId) { this.residentVehicleId = residentVehicleId; }

    public AuthState getStatus() { return status; }

    public void setStatus(AuthState status) { this.status = status; }

    public String getComments() { return comments; }

    public void setComments(String comments) { this.comments = comments; }

    public String getMonthCardTime() { return monthCardTime; }

    public void setMonthCardTime(String monthCardTime) { this.monthCardTime = monthCardTime; }
}
