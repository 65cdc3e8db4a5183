/*
 * Plain request holder in which every int score starts at 0 and every text at null. Any field a
 * sender leaves unset stays at that default.
 */
package com.tuya.smart.community.workorder.bean;

/**
 * An evaluation of a finished work order. The app sends serviceEvaluate (stars), the SDK sends
 * serviceQuality/serviceSpeed/attachments.
 */
public class WorkOrderEvaluateRequestBean {
    private String projectId;
    /**
     * Names the order being evaluated, the same kind of id that WorkOrderBean carries as
     * serviceOrderId.
     */
    private String serviceOrderId;
    private String content;
    private int serviceEvaluate;
    private int serviceQuality;
    private int serviceSpeed;
    /**
     * All attachments sit in one String here, unlike the list fields of WorkOrderBean and
     * WorkOrderProgressBean.
     */
    private String attachments;

    public String getProjectId() { return projectId; }
    public void setProjectId(String projectId) { this.projectId = projectId; }
    public String getServiceOrderId() { return serviceOrderId; }
    public void setServiceOrderId(String serviceOrderId) { this.serviceOrderId = serviceOrderId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getServiceEvaluate() { return serviceEvaluate; }
    public void setServiceEvaluate(int serviceEvaluate) { this.serviceEvaluate = serviceEvaluate; }
    public int getServiceQuality() { return serviceQuality; }
    public void setServiceQuality(int serviceQuality) { this.serviceQuality = serviceQuality; }
    public int getServiceSpeed() { return serviceSpeed; }
    public void setServiceSpeed(int serviceSpeed) { this.serviceSpeed = serviceSpeed; }
    public String getAttachments() { return attachments; }
    public void setAttachments(String attachments) { this.attachments = attachments; }
}
