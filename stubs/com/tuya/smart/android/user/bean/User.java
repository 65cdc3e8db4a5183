package com.tuya.smart.android.user.bean;

/**
 * Stand-in for the vendor SDK's signed-in user (the in-memory cloud's "user").
 */
public class User {
    private String uid;
    private String mobile;
    private String headPic;

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadPic() {
        return headPic;
    }
}
