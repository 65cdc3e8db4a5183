package com.tuya.smart.community.workorder.bean;

/**
 * Header look of the detail screen for one status (resource ids).
 */
public class WorkOrderDetailInitBean {
    public int topBackground;
    public int middleBackground;
    public int statusName;
    public int statusIcon;
    public boolean showCancle;
}
