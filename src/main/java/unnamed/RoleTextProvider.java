/*
 * Maps a role number to its texts. Title and name both come from MemberBean's role naming, while
 * the description picks one of four strings.
 */
package unnamed;

import com.tuya.community.family.bean.MemberBean;

/** The texts of a member's smart-home role: -1 none, 0 member, 1 administrator, 2 owner. */
public class RoleTextProvider {
    public static String getRoleTitle(int role) {
        MemberBean bean = new MemberBean();
        bean.setRoleId(role);
        return bean.getRoleName();
    }

    public static String getRoleName(int role) {
        return getRoleTitle(role);
    }

    public static String getRoleDescription(int role) {
        // Any role other than 2, 1 or 0, such as -1 or 5, gets the none description.
        return ServiceLocator.getAppContext().getString(role == 2 ? R.string.family_role_owner_desc
                : role == 1 ? R.string.family_role_admin_desc : role == 0 ? R.string.family_role_member_desc : R.string.family_role_none_desc);
    }
}
