package com.tuya.smart.community.smartexperience.api.bean;

/** A theme of the community's smart scenes, such as coming home. */
public class CommunitySceneSubjectsBean {
    private String subjectId;
    private String subjectName;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
