package com.tuya.smart.personal.estate_delegate.bean;

/**
 * The resident's real-name state in a project (see AuthenticateStatus).
 */
public class AuthenticateStatusBean {
    private int realNameStatus;

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }
}
