/*
 * Carries one call event from a door station to OnVisualSpeakCallListener: the device id, serial
 * number, target address, message id and where the event arrived from. It is a plain mutable
 * holder with no checks.
 */
package com.tuya.community.android.visualspeak.bean;

public class DeviceCallDataBean {
    private String devId;
    private String sn;
    private String targetAddress;
    private String msgId;
    /**
     * false unless it is set, as for any boolean field.
     */
    private boolean fromMqtt;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public boolean isFromMqtt() {
        return fromMqtt;
    }

    public void setFromMqtt(boolean fromMqtt) {
        this.fromMqtt = fromMqtt;
    }
}
