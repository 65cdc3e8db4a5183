/*
 * Holds the fields of a new work order as a plain mutable bean, one getter and setter per field,
 * with no checks, so every value reads back exactly as it was set.
 */
package com.tuya.smart.community.workorder.bean;

/**
 * The form of a new work order. The app sends categoryId/region/source (WorkOrderApi), the SDK
 * sends category (WorkOrderBusiness).
 */
public class WorkOrderRequestBean {
    private String projectId;
    private String roomId;
    private String orderContent;
    /**
     * Attachments travel as a single String, not as a list.
     */
    private String attachments;
    /**
     * Both expiry times are plain longs; an unset one stays 0 and cannot be told apart from an
     * explicit zero.
     */
    private long expireStartDate;
    private long expireEndDate;
    /**
     * A boxed Long, so an order whose setCategoryId was never called reads back null, while region
     * and source fall back to 0.
     */
    private Long categoryId;
    private String category;
    private int region;
    private int source;

    public String getProjectId() { return projectId; }
    public void setProjectId(String projectId) { this.projectId = projectId; }
    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getOrderContent() { return orderContent; }
    public void setOrderContent(String orderContent) { this.orderContent = orderContent; }
    public String getAttachments() { return attachments; }
    public void setAttachments(String attachments) { this.attachments = attachments; }
    public long getExpireStartDate() { return expireStartDate; }
    public void setExpireStartDate(long expireStartDate) { this.expireStartDate = expireStartDate; }
    public long getExpireEndDate() { return expireEndDate; }
    public void setExpireEndDate(long expireEndDate) { this.expireEndDate = expireEndDate; }
    public Long getCategoryId() { return categoryId; }
    public void setCategoryId(Long categoryId) { this.categoryId = categoryId; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public int getRegion() { return region; }
    public void setRegion(int region) { this.region = region; }
    public int getSource() { return source; }
    public void setSource(int source) { this.source = source; }
}
