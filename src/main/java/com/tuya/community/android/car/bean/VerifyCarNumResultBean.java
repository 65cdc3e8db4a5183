package com.tuya.community.android.car.bean;

import java.io.Serializable;

/**
 * Whether a plate may be certified (SDK bean).
 */
public class VerifyCarNumResultBean implements Serializable {
    private boolean pass;
    private String msg;

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
