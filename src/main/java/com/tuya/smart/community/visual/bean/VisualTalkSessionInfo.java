/*
 * Describes one talk session with values fixed in the constructor and no setters.
 * VisualTalkActivity compares its devId with the presenter's to decide whether a SessionEvent
 * concerns the open call.
 */
package com.tuya.smart.community.visual.bean;

public class VisualTalkSessionInfo {
    private String devId;
    private String projectId;
    private String sn;
    private String targetAddress;

    public VisualTalkSessionInfo(String devId, String projectId, String sn, String targetAddress) {
        this.devId = devId;
        this.projectId = projectId;
        this.sn = sn;
        this.targetAddress = targetAddress;
    }

    public String getDevId() {
        return devId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSn() {
        return sn;
    }

    public String getTargetAddress() {
        return targetAddress;
    }
}
