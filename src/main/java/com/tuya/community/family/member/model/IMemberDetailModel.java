package com.tuya.community.family.member.model;

import com.tuya.community.family.bean.MemberBean;

/**
 * Operations for a member detail screen: reporting member, role and invite data, and editing role
 * or name.
 */
public interface IMemberDetailModel {

    void notifyMember(MemberBean member);

    void notifyRole(Integer selfRole);

    void updateMemberRole(Long memberId, Integer role);

    void updateMemberName(String name, String memberId);

    void notifyMemberInfo(String nickName, String mail, String image);

    void notifyInviteInfo(String homeId, String account, String countryCode, String name, String memberId, String roomId, Integer role);

}
