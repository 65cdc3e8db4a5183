package com.tuya.smart.community.house.security.domain.bean;

import java.util.ArrayList;

/**
 * The house's members who can be notified of a mode's alarms.
 */
public class MemberWrapResponseBean {
    public ArrayList<FamilyMemberBean> list = new ArrayList<>();
}
