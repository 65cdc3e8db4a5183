/*
 * Plain holder of one work order, filled through setters; the text and list fields stay null and
 * gmtCreate stays 0 until they are set.
 */
package com.tuya.smart.community.workorder.bean;

import java.util.List;

/**
 * One repair work order as the service.order.page / detail APIs return it.
 */
public class WorkOrderBean {
    private String serviceOrderId;
    /**
     * status is free text, and nothing here restricts its values.
     */
    private String status;
    private String orderContent;
    private String categoryName;
    private long gmtCreate;
    private List<String> attachments;
    /**
     * The timeline steps, each a WorkOrderProgressBean with its own operationType; the order of
     * the list is whatever the setter received.
     */
    private List<WorkOrderProgressBean> progressList;

    public String getServiceOrderId() { return serviceOrderId; }
    public void setServiceOrderId(String serviceOrderId) { this.serviceOrderId = serviceOrderId; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getOrderContent() { return orderContent; }
    public void setOrderContent(String orderContent) { this.orderContent = orderContent; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public long getGmtCreate() { return gmtCreate; }
    public void setGmtCreate(long gmtCreate) { this.gmtCreate = gmtCreate; }
    public List<String> getAttachments() { return attachments; }
    public void setAttachments(List<String> attachments) { this.attachments = attachments; }
    public List<WorkOrderProgressBean> getProgressList() { return progressList; }
    public void setProgressList(List<WorkOrderProgressBean> progressList) { this.progressList = progressList; }
}
