/*
 * Maps the integer audit codes 0, 1 and 2 to WAITING, PASS and DENY, and gives each a localized
 * label from the app context's resources.
 */
package com.tuya.community.family.api.bean;

import unnamed.R;
import unnamed.ServiceLocator;

public enum AuditStatus {

    /**
     * 待审核
     */
    WAITING(0),
    /**
     * 已通过
     */
    PASS(1),
    /**
     * 已拒绝
     */
    DENY(2);

    /**
     * value is stored, but convert switches on literals. A new constant therefore needs both its
     * constructor argument and a new case in convert.
     */
    int value;
    AuditStatus(int value) {
        this.value = value;
    }

    /**
     * Any unknown code, such as 5 or -1, falls back to WAITING rather than failing.
     */
    public static AuditStatus convert(int value) {
        switch (value) {
            case 0:
                return WAITING;
            case 1:
                return PASS;
            case 2:
                return DENY;
            default:
                return WAITING;
        }
    }

    /**
     * The string resource is resolved through ServiceLocator.getAppContext() on every call.
     */
    public String statusDesc() {
        String ret = "";
        switch (this) {
            case WAITING:
                ret = ServiceLocator.getAppContext().getString(R.string.community_audit_status_waiting);
                break;
            case PASS:
                ret = ServiceLocator.getAppContext().getString(R.string.community_audit_status_pass);
                break;
            case DENY:
                ret = ServiceLocator.getAppContext().getString(R.string.community_audit_status_deny);
                break;
            default:
                break;
        }
        return ret;
    }
}
