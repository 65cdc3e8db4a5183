/*
 * Plain mutable bean holding a community's display name and id; both stay null until set, and
 * nothing checks their values.
 */
package com.tuya.community.android.home.bean;

/** One community of "app.community.list". */
public class CommunityBean {
    private String communityName;
    private String communityId;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }
}
