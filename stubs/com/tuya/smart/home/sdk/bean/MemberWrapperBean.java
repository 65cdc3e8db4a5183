package com.tuya.smart.home.sdk.bean;

/**
 * Stand-in for the vendor home SDK's member update: which member, its new role and admin flag.
 */
public class MemberWrapperBean {
    public long memberId;
    public int role;
    public boolean admin;

    public static class Builder {
        private final MemberWrapperBean bean = new MemberWrapperBean();

        public Builder setMemberId(long memberId) {
            bean.memberId = memberId;
            return this;
        }

        public Builder setRole(int role) {
            bean.role = role;
            return this;
        }

        public Builder setAdmin(boolean admin) {
            bean.admin = admin;
            return this;
        }

        public MemberWrapperBean build() {
            return bean;
        }
    }
}
