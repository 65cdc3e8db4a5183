/*
 * Declares the calls for inviting a member: notifyRole, loadMemberTypes for a room, and
 * inviteMember.
 */
package com.tuya.community.family.member.model;

public interface IInviteMemberModel {

    void notifyRole(Integer selfRole);

    void loadMemberTypes(String roomId);

    void inviteMember(String projectId, String name, String phone, String memberType, String roomId, String homeId, Integer role);

}
