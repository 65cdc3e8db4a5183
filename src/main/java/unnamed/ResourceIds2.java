package unnamed;

/**
 * Resource ids of the house certification screens; each points at R.
 */
public final class ResourceIds2 {
    public static final class layout {
        public static final int uipsecs_layout_family_dialog = R.layout.uipsecs_layout_family_dialog;
    }

    public static final class id {
        public static final int iv_check_icon = R.id.iv_check_icon;
        public static final int ll_content = R.id.ll_content;
        public static final int ll_footer = R.id.ll_footer;
        public static final int ll_title = R.id.ll_title;
        public static final int toolbar_left_back = R.id.toolbar_left_back;
        public static final int tv_community_name = R.id.tv_community_name;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_title = R.id.tv_title;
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
        public static final int uispecs_bg_dialog_center = R.drawable.uispecs_bg_dialog_center;
        public static final int uispecs_bg_dialog_no_space = R.drawable.uispecs_bg_dialog_no_space;
    }

    public static final class style {
        public static final int FamilyDialog = R.style.FamilyDialog;
        public static final int dialogBottomAnimation = R.style.dialogBottomAnimation;
        public static final int dialogCenterAnimation = R.style.dialogCenterAnimation;
    }
}
