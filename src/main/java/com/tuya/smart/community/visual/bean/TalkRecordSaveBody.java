/*
 * Holds one call record, built by VisualTalkPresenter.endTalk and handed to saveTalkRecord. Its
 * fields are set only in the constructor and have no setters.
 */
package com.tuya.smart.community.visual.bean;

/**
 * One intercom call for cloudtalk.save. Times are in milliseconds; talkTime is 0 for a call that
 * was not answered.
 */
public class TalkRecordSaveBody {
    private String projectId;
    private String roomId;
    private String deviceId;
    /**
     * callTime marks when the call arrived, while talkTime is a duration; for example, 15 000
     * means fifteen seconds of talk.
     */
    private long callTime;
    private long talkTime;
    /**
     * VisualTalkPresenter always passes DIRECTION_DEVICE_TO_APP, which is 1.
     */
    private int direction;

    public TalkRecordSaveBody(String projectId, String roomId, String deviceId, long callTime, long talkTime, int direction) {
        this.projectId = projectId;
        this.roomId = roomId;
        this.deviceId = deviceId;
        this.callTime = callTime;
        this.talkTime = talkTime;
        this.direction = direction;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getCallTime() {
        return callTime;
    }

    public long getTalkTime() {
        return talkTime;
    }

    public int getDirection() {
        return direction;
    }
}
