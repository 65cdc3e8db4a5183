package com.tuya.community.android.user.bean;

/** The signed-in resident as the community screens see him. */
public class CommunityUser {
    private final String uid;

    public CommunityUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
