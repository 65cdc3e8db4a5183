/*
 * Role helpers where a higher role id means more rights. One lists the fixed role ids below a
 * given one, and the other decides whether an operator may manage a member.
 */
package unnamed;

import com.tuya.community.family.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class MemberUtils {

    public static List<Integer> getRoleIdsBelow(Integer roleId) {
        List<Integer> ids = new ArrayList<Integer>() {{
            add(-1);
            add(0);
            add(1);
            add(2);
        }};
        List<Integer> beans = new ArrayList<>();
        // Example: roleId 1 yields [-1, 0]; a null roleId yields an empty list, and so does roleId
        // -1 or lower.
        if (roleId == null) return beans;
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i) < roleId) {
                beans.add(ids.get(i));
            }
        }
        return beans;
    }

    public static boolean canManageMember(MemberBean operator, MemberBean currentMember) {
        // The operator needs role 1 or higher and strictly above the member's, so equal roles
        // cannot manage each other: 2 may manage 1, but 1 may not manage 1.
        return operator != null && currentMember != null
                && operator.getRoleId() >= 1
                && operator.getRoleId() > currentMember.getRoleId();
    }
}
