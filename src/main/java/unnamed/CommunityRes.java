package unnamed;

/**
 * Resource ids of the house switcher and its dialogs; each points at R.
 */
public final class CommunityRes {
    public static final class layout {
    }

    public static final class id {
    }

    public static final class string {
        public static final int ty_family_community_home_deny_status_dialog_tip = R.string.ty_family_community_home_deny_status_dialog_tip;
        public static final int ty_family_community_home_deny_status_dialog_title = R.string.ty_family_community_home_deny_status_dialog_title;
    }

    public static final class drawable {
    }
}
