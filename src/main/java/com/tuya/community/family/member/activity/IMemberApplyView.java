/*
 * Callbacks through which the apply screen receives permission options and the results of setting
 * a role, passing or rejecting an application.
 */
package com.tuya.community.family.member.activity;

import java.util.List;

public interface IMemberApplyView {
    void showPermissionOptions(List<Integer> data);
    void onPermissionSet();
    void showPermissionError(String errorCode, String errorMessage);
    void onPassSuccess();
    void showPassError(String errorCode, String errorMessage);
    void onRejectSuccess();
    void showRejectError(String errorCode, String errorMessage);
}
