/*
 * Carries the scene list that getSceneList delivers; getList returns null until setList has run.
 */
package com.tuya.smart.community.smartexperience.api.bean;

import java.util.List;

public class SmartMainListResponse {
    private List<SmartSceneBean> list;

    public List<SmartSceneBean> getList() {
        return list;
    }

    public void setList(List<SmartSceneBean> list) {
        this.list = list;
    }
}
