package unnamed;

/**
 * Resource ids of the house certification screens; each points at R.
 */
public final class ResourceIds2 {
    public static final class layout {
    }

    public static final class id {
        public static final int ll_content = R.id.ll_content;
        public static final int tv_content = R.id.tv_content;
    }

    public static final class string {
        public static final int action_cancel = R.string.action_cancel;
        public static final int action_tips_exit_hint = R.string.action_tips_exit_hint;
        public static final int app_name = R.string.app_name;
        public static final int ty_community_family_got_it = R.string.ty_community_family_got_it;
        public static final int ty_community_family_limit_date_to = R.string.ty_community_family_limit_date_to;
        public static final int ty_community_house_certification_owner_tip = R.string.ty_community_house_certification_owner_tip;
        public static final int ty_community_my_home = R.string.ty_community_my_home;
        public static final int ty_family_choose_community_nav_title = R.string.ty_family_choose_community_nav_title;
        public static final int ty_family_empty_search_result_template = R.string.ty_family_empty_search_result_template;
    }

    public static final class color {
        public static final int uispecs_text_color_title = R.color.uispecs_text_color_title;
    }

    public static final class dimen {
        public static final int dp_16 = R.dimen.dp_16;
    }

    public static final class drawable {
    }

    public static final class style {
    }
}
