/*
 * Maps the server's real-name status codes to enum values and their display strings. Lookup is a
 * linear scan over values() comparing the string type, and any code that matches nothing falls
 * back to the not-certified value. Each status's text is read from the app context every time
 * getStatusStr is called, not stored.
 */
package com.tuya.smart.personal.estate_delegate.bean;

import unnamed.R;
import unnamed.ServiceLocator;

/**
 * Real-name states by their server type: 0 not certified, 1 certified, 2 in review, 3 refused.
 */
public enum AuthenticateStatus {
    AUTHENTICATION_STATUS_NONE("0", R.string.personal_real_name_none),
    AUTHENTICATION_STATUS_SUCCESS("1", R.string.personal_real_name_success),
    AUTHENTICATION_STATUS_REVIEW("2", R.string.personal_real_name_review),
    AUTHENTICATION_STATUS_FAIL("3", R.string.personal_real_name_fail);

    private final String type;
    private final int textRes;

    AuthenticateStatus(String type, int textRes) {
        this.type = type;
        this.textRes = textRes;
    }

    /** An unknown type counts as not certified. */
    public static AuthenticateStatus getStatusByType(String type) {
        for (AuthenticateStatus status : values()) {
            // The constant's own non-null type is on the left, so a null argument fails every
            // match and falls through to the not-certified value.
            if (status.type.equals(type)) {
                return status;
            }
        }
        return AUTHENTICATION_STATUS_NONE;
    }

    public String getStatusStr() {
        return ServiceLocator.getAppContext().getString(textRes);
    }
}
