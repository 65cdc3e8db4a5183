/*
 * Declares the calls for handling a member request: notifyRole, approveApply, refuseApply and
 * updateMemberRole, implemented by MemberApplyModel.
 */
package com.tuya.community.family.member.model;

public interface IMemberApplyModel {

    void notifyRole(Integer selfRole);

    void approveApply(String projectId, String roomUserId, Integer role);

    void refuseApply(String projectId, String roomUserId, Integer role);

    void updateMemberRole(Long memberId, Integer role);

}
