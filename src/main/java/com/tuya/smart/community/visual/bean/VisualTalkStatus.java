package com.tuya.smart.community.visual.bean;

/**
 * Reply of cloudtalk.conversationStatus: the number of a VisualTalkMessageType as text, empty when
 * there is no call.
 */
public class VisualTalkStatus {
    private String conversationStatus;

    public String getConversationStatus() {
        return conversationStatus;
    }

    public void setConversationStatus(String conversationStatus) {
        this.conversationStatus = conversationStatus;
    }
}
