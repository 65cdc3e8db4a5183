/*
 * Serializable record of one vehicle pass: plate, record id, position, raw direction code and
 * time. getPassDirectionEnum decodes the stored int through PassDirection.convert on each call,
 * while getPassDirection still returns the raw value.
 */
package com.tuya.community.android.car.bean;

import java.io.Serializable;

public class PassRecordBean implements Serializable {
    private String carNum;
    private String recordId;
    private String recordPosition;
    /**
     * Defaults to 0, which getPassDirectionEnum reports as ENTRY. Only 2 reads as EXIT.
     */
    private int passDirection;
    private long passTime;

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public PassDirection getPassDirectionEnum() {
        return PassDirection.convert(passDirection);
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }


    public void setRecordPosition(String recordPosition) {
        this.recordPosition = recordPosition;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordPosition() {
        return recordPosition;
    }

    public int getPassDirection() {
        return passDirection;
    }

    public void setPassDirection(int passDirection) {
        this.passDirection = passDirection;
    }

    public long getPassTime() {
        return passTime;
    }

    public void setPassTime(long passTime) {
        this.passTime = passTime;
    }
}
