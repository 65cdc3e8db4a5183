/*
 * Declares the member detail operations: querying a member by project and room user id,
 * transferring ownership, changing a role, removing and inviting members, and notifyRole.
 */
package com.tuya.community.family.member.model;

import com.tuya.community.family.bean.MemberBean;

public interface IMemberDetailModel {

    void transferOwner(MemberBean member);

    void notifyRole(Integer selfRole);

    void updateMemberRole(Long memberId, Integer role);

    void queryMemberDetail(String projectId, String roomUserId);

    void removeMember(String homeId, String projectId, String roomUserId);

    void inviteMember(String projectId, String name, String phone, String memberType, String roomId, String homeId, Integer role);

}
