package com.tuya.community.family.member.activity;

import com.tuya.community.family.bean.MemberResponseBean;

import java.util.List;

/**
 * Callbacks for the member detail screen. Each operation has its own error callback carrying a
 * code and a message, so the view can tell which request failed.
 */
public interface IMemberDetailView {
    void showMemberDetail(MemberResponseBean bean);
    void showLoadError(String errorCode, String errorMessage);
    void showPermissionList(List<Integer> data);
    void showRemoveError(String errorCode, String errorMessage);
    void showPassError(String errorCode, String errorMessage);
    void onPassSuccess();
    void showRejectError(String errorCode, String errorMessage);
    void onRejectSuccess();
    void showDeleteError(String errorCode, String errorMessage);
    void onDeleteSuccess();
    void showPermissionError(String errorCode, String errorMessage);
    void showLoading();
    void hideLoading();
}
