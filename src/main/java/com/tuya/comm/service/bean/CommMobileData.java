/*
 * Wraps one list of CommMobileBean entries; the constructor and setData both store the given list
 * reference as is, so null stays null.
 */
package com.tuya.comm.service.bean;

import java.util.List;

/**
 * 社区电话bean
 */
public class CommMobileData {
    private List<CommMobileBean> data;

    public CommMobileData() {
    }

    public CommMobileData(List<CommMobileBean> data) {
        this.data = data;
    }

    public List<CommMobileBean> getData() {
        return data;
    }

    public void setData(List<CommMobileBean> data) {
        this.data = data;
    }
}
