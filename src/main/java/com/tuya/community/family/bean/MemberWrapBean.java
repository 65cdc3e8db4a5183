/*
 * Pairs a HouseBean with its member list and exposes the house's project id, with a fallback when
 * there is no house.
 */
package com.tuya.community.family.bean;

import java.util.List;

/**
 * 该类只是一个包裹，包含房屋信息及其{@link MemberBean}列表。
 */
public class MemberWrapBean {

    private HouseBean mHouseBean;

    private List<MemberBean> mMembers;

    public MemberWrapBean(HouseBean houseBean, List<MemberBean> members) {
        mHouseBean = houseBean;
        // The list reference is kept as passed, so later changes made by the caller show through
        // getMembers.
        mMembers = members;
    }

    public String getProjectId() {
        // Returns "" instead of null when no house is set, but a house whose project id is null
        // still yields null.
        if (mHouseBean != null) {
            return mHouseBean.getProjectId();
        } else {
            return "";
        }
    }

    public HouseBean getHouseBean() {
        return mHouseBean;
    }

    public List<MemberBean> getMembers() {
        return mMembers;
    }
}
