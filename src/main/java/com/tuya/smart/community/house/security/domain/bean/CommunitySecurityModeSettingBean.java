/*
 * Mutable data holder for one security mode's settings and the members assigned to it, with the
 * member type nested inside.
 */
package com.tuya.smart.community.house.security.domain.bean;

import java.util.ArrayList;
import java.util.List;

public class CommunitySecurityModeSettingBean {
    public int notifyProperty;
    public int defenceZoneType;
    public int delaySetTime;
    public int delayAlarmTime;
    public String defenceZoneModeId;
    /**
     * Starts as an empty list rather than null on a new instance, but it is public and can be
     * reassigned.
     */
    public List<MemberBean> userIdNameDtos = new ArrayList<>();
    public int defenceConfigNum;

    public static class MemberBean {
        public String userId;
        public String userName;

        /**
         * Leaves both ids null. The two-argument form fills them.
         */
        public MemberBean() {
        }

        public MemberBean(String userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }
    }
}
