/*
 * Callbacks for a member detail screen: showing the loaded member and permission options, plus
 * success or error reports for passing, inviting, setting permissions, transferring, removing,
 * deleting and loading. Each error callback receives a code and a message.
 */
package com.tuya.community.family.member.activity;

import com.tuya.community.family.bean.MemberResponseBean;

import java.util.List;

public interface IMemberDetailView {
    void showMemberDetail(MemberResponseBean bean);
    void showTransferError(String errorCode, String errorMessage);
    void showPermissionList(List<Integer> data);
    void showInviteError(String errorCode, String errorMessage);
    void showRemoveError(String errorCode, String errorMessage);
    void onPassSuccess();
    void showPermissionError(String errorCode, String errorMessage);
    void onPermissionSet();
    void showDeleteError(String errorCode, String errorMessage);
    void onInviteSuccess();
    void showLoadError(String errorCode, String errorMessage);
    void onTransferSuccess();
    void onRemoveSuccess();
}
