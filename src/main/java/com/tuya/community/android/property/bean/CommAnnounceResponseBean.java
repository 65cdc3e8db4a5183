/*
 * Holds one announcement as plain mutable fields, each with a getter and a setter. Nothing is
 * checked or derived, so the strings stay null and publishTime stays 0 until they are set.
 */
package com.tuya.community.android.property.bean;

/**
 * An announcement of the property office: its title, type label and publish time (ms).
 */
public class CommAnnounceResponseBean {
    private String id;
    private String announcementTitle;
    private String typeName;
    /**
     * Kept as a raw long with no conversion, so callers format it themselves.
     */
    private long publishTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public void setAnnouncementTitle(String announcementTitle) {
        this.announcementTitle = announcementTitle;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }
}
