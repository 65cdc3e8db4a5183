/*
 * Callbacks through which the invite screen receives member-type and role radio options and learns
 * whether the invitation succeeded.
 */
package com.tuya.community.family.member.activity;

import com.tuya.community.family.widget.LinearRadioGroupView;

import java.util.List;

public interface IInviteMemberView {
    void showMemberTypes(List<LinearRadioGroupView.RadioItem<String>> data);
    void showRoles(List<LinearRadioGroupView.RadioItem<Integer>> data);
    void onInviteSuccess();
    void onInviteFailed(String errorCode, String errorMessage);
}
