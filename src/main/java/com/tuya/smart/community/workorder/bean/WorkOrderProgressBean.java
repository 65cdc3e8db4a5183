/*
 * Plain holder of one timeline step, filled through setters. It keeps the step's data alongside
 * display fields such as progressFoldStatus and flodNum. progressFoldStatus is public and has a
 * setter but no getter, so readers use the field directly.
 */
package com.tuya.smart.community.workorder.bean;

import java.util.ArrayList;

/**
 * One step of a work order's progress timeline. operationType is one of create, unsubmit,
 * accept, reassign_claim, complete, remark, revisit.
 */
public class WorkOrderProgressBean {
    private String operationType;
    /**
     * A long time value stored as given, with no conversion done here.
     */
    private long operationTime;
    private String workerName;
    private String workerPhoneNum;
    /**
     * A flag of its own rather than one derived from workerPhoneNum; nothing here keeps the two in
     * step.
     */
    private boolean showPhoneIcon;
    private boolean evaluated;
    private boolean cancled;
    /** 0 no folding, 1 expanded, 2 folded. */
    public int progressFoldStatus;
    private int flodNum;
    /**
     * Declared as ArrayList rather than List, unlike the attachments field of WorkOrderBean.
     */
    private ArrayList<String> attachments;
    private int payMethod;
    /**
     * payAmount is kept as text, so its digits and decimal places arrive exactly as given;
     * payMethod and serviceType are bare ints with no named constants here.
     */
    private String payAmount;
    private int serviceType;
    private String content;
    private String evaluation;
    /**
     * A float, so a value like 4.5 fits, whereas the request bean's serviceEvaluate is an int.
     */
    private float stars;

    public String getOperationType() { return operationType; }
    public void setOperationType(String operationType) { this.operationType = operationType; }
    public long getOperationTime() { return operationTime; }
    public void setOperationTime(long operationTime) { this.operationTime = operationTime; }
    public String getWorkerName() { return workerName; }
    public void setWorkerName(String workerName) { this.workerName = workerName; }
    public String getWorkerPhoneNum() { return workerPhoneNum; }
    public void setWorkerPhoneNum(String workerPhoneNum) { this.workerPhoneNum = workerPhoneNum; }
    public boolean isShowPhoneIcon() { return showPhoneIcon; }
    public void setShowPhoneIcon(boolean showPhoneIcon) { this.showPhoneIcon = showPhoneIcon; }
    public boolean isEvaluated() { return evaluated; }
    public void setEvaluated(boolean evaluated) { this.evaluated = evaluated; }
    public boolean isCancled() { return cancled; }
    public void setCancled(boolean cancled) { this.cancled = cancled; }
    /**
     * This setter writes the public field; there is no matching getter.
     */
    public void setProgressFoldStatus(int progressFoldStatus) { this.progressFoldStatus = progressFoldStatus; }
    public int getFlodNum() { return flodNum; }
    public void setFlodNum(int flodNum) { this.flodNum = flodNum; }
    public ArrayList<String> getAttachments() { return attachments; }
    public void setAttachments(ArrayList<String> attachments) { this.attachments = attachments; }
    public int getPayMethod() { return payMethod; }
    public void setPayMethod(int payMethod) { this.payMethod = payMethod; }
    public String getPayAmount() { return payAmount; }
    public void setPayAmount(String payAmount) { this.payAmount = payAmount; }
    public int getServiceType() { return serviceType; }
    public void setServiceType(int serviceType) { this.serviceType = serviceType; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getEvaluation() { return evaluation; }
    public void setEvaluation(String evaluation) { this.evaluation = evaluation; }
    public float getStars() { return stars; }
    public void setStars(float stars) { this.stars = stars; }
}
