/*
 * Serializable answer holder with two plain fields. pass defaults to false and msg to null, which
 * the certification page treats as a refusal shown with its own fallback text.
 */
package com.tuya.smart.carmanage.entity;

import java.io.Serializable;

/**
 * Answer of vehicle.carnum.verify: whether the plate may be certified.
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
