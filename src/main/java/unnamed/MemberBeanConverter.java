/*
 * Copies the fields of a server MemberResponseBean into a new MemberBean and renames several on
 * the way, for example userDisplay to name, headPic to avatarUrl, audit to auditStatus and id to
 * memberId.
 */
package unnamed;

import com.tuya.community.family.bean.MemberBean;
import com.tuya.community.family.bean.MemberResponseBean;

public class MemberBeanConverter {

    public static MemberBean convert(MemberResponseBean bean) {
        // A null bean fails at the first field read, and every call returns a fresh object.
        MemberBean memberBean = new MemberBean();
        memberBean.setUid(bean.uid);
        memberBean.setName(bean.userDisplay);
        memberBean.setUserTypeCode(bean.userTypeCode);
        memberBean.setUserTypeName(bean.userTypeName);
        memberBean.setRoleId(bean.role);
        memberBean.setRoomUserId(bean.roomUserId);
        memberBean.setAuditStatus(bean.audit);
        memberBean.setAvatarUrl(bean.headPic);
        memberBean.setHomeId(bean.homeId);
        memberBean.setAdmin(bean.admin);
        memberBean.setMemberId(bean.id);

        memberBean.setAccount(bean.account);
        memberBean.setCountryCode(bean.countryCode);
        memberBean.setActiveStatus(bean.activeStatus);
        memberBean.setUpload(bean.upload);
        memberBean.setUploaded(bean.uploaded);

        return memberBean;
    }
}
