package com.tuya.smart.community.smartexperience.api.bean;

/** Whether the house can use smart scenes, and how many it has. */
public class SmartMainCheckResponse {
    private boolean open;
    private int sceneCount;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getSceneCount() {
        return sceneCount;
    }

    public void setSceneCount(int sceneCount) {
        this.sceneCount = sceneCount;
    }
}
