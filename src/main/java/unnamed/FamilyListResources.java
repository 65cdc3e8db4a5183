package unnamed;

/**
 * Resource ids of the house switcher list; each points at R.
 */
public final class FamilyListResources {
    public static final class layout {
        public static final int homepage_recycle_item_family = R.layout.homepage_recycle_item_family;
    }

    public static final class id {
        public static final int iv_checked = R.id.iv_checked;
        public static final int tv_status = R.id.tv_status;
        public static final int tv_title = R.id.tv_title;
    }

    public static final class dimen {
        public static final int dp_245 = R.dimen.dp_245;
        public static final int dp_275 = R.dimen.dp_275;
    }

    public static final class drawable {
        public static final int community_familylist_auditstatus_deny = R.drawable.community_familylist_auditstatus_deny;
    }
}
