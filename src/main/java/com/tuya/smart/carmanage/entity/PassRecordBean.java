/*
 * Records one pass of a car through a community gate: record id, plate number, position, pass
 * timestamp and a raw direction code. GateDirection.convert turns the code into a GateDirection,
 * which then becomes localized entry or exit text using the context from ServiceLocator.
 */
package com.tuya.smart.carmanage.entity;

import java.io.Serializable;

import unnamed.R;
import unnamed.GateDirection;
import unnamed.ServiceLocator;

public class PassRecordBean implements Serializable {
    /**
     * Record unique id.
     */
    private String recordId;
    /**
     * Car license plate number.
     */
    private String carNum;
    /**
     * Raw direction code; getPassDirectionEnum and getPassDirectionStr interpret it.
     */
    private int passDirection;
    /**
     * Car pass community position.
     */
    private String recordPosition;
    /**
     * Car pass community timestamp.
     */
    private long passTime;

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public GateDirection getPassDirectionEnum() {
        return GateDirection.convert(passDirection);
    }

    /**
     * Directions other than ENTRY and EXIT fall through and return the empty string; a null from
     * convert would make the switch throw NullPointerException.
     */
    public String getPassDirectionStr() {
        String status = "";
        GateDirection gateDirection = getPassDirectionEnum();
        switch (gateDirection) {
            case ENTRY:
                status = ServiceLocator.getContext().getString(R.string.pass_direction_entry);
                break;
            case EXIT:
                status = ServiceLocator.getContext().getString(R.string.pass_direction_exit);
                break;
        }

        return status;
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

    public void setPassDirection(int passDirection) {
        this.passDirection = passDirection;
    }

    public int getPassDirection() {
        return passDirection;
    }

    public long getPassTime() {
        return passTime;
    }

    public void setPassTime(long passTime) {
        this.passTime = passTime;
    }
}
