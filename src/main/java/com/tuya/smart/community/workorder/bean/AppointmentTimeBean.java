/*
 * Plain holder with no checks. The two times bound the slot, and displayInfo is text stored as
 * given rather than derived from them.
 */
package com.tuya.smart.community.workorder.bean;

/**
 * An appointment slot in epoch milliseconds, with its display text.
 */
public class AppointmentTimeBean {
    private long startTime;
    private long endTime;
    private String displayInfo;

    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public String getDisplayInfo() { return displayInfo; }
    public void setDisplayInfo(String displayInfo) { this.displayInfo = displayInfo; }
}
