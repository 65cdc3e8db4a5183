package com.tuya.community.android.home.bean;

import com.tuya.smart.home.sdk.bean.HomeBean;

/**
 * The community SDK's home: a HomeBean with the house (space tree) id.
 */
public class CommunityHomeBean extends HomeBean {
    private String houseId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
