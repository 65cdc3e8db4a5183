package unnamed;

/**
 * Resource ids of the house switcher and its dialogs; each points at R.
 */
public final class CommunityRes {
    public static final class layout {
        public static final int homepage_dialog_family_shift = R.layout.homepage_dialog_family_shift;
    }

    public static final class id {
        public static final int rv_func = R.id.rv_func;
        public static final int tv_add_home = R.id.tv_add_home;
    }

    public static final class string {
        public static final int ty_family_community_home_deny_status_dialog_tip = R.string.ty_family_community_home_deny_status_dialog_tip;
        public static final int ty_family_community_home_deny_status_dialog_title = R.string.ty_family_community_home_deny_status_dialog_title;
    }

    public static final class drawable {
        public static final int community_familylist_add_bg = R.drawable.community_familylist_add_bg;
    }
}
