/*
 * Carries one push message's fields as mutable properties. The send time is kept as a string
 * rather than a number.
 */
package com.tuya.smart.pushcenter.bean;

import java.util.HashMap;
import java.util.Map;

/** One push message: its id, type, link, send time (ms, as text) and extra values. */
public class PushCenterBean {
    private String msgId;
    private String msgType;
    private String link;
    private String timestamp;
    /**
     * Created empty with the bean and has no setter. Callers fill it through getExtra, which
     * returns this same map, so changes made to it change the bean.
     */
    private Map<String, Object> extra = new HashMap<>();

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }
}
