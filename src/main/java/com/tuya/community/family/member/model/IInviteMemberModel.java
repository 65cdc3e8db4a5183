package com.tuya.community.family.member.model;

/**
 * Operations the invite-member screen asks of its model.
 */
public interface IInviteMemberModel {

    void notifyRole(Integer selfRole);

    void showInviteCode(String memberInviteCode);

    void inviteMember(String homeId, String countryCode, String account, String name, String unitId, String headId, Integer role);

}
