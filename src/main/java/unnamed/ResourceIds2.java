package unnamed;

/**
 * Resource ids of the house certification screens; each points at R.
 */
public final class ResourceIds2 {
    public static final class layout {
        public static final int family_community_activity_choice_list = R.layout.family_community_activity_choice_list;
        public static final int family_community_activity_choose_identify = R.layout.family_community_activity_choose_identify;
        public static final int family_community_activity_community_list = R.layout.family_community_activity_community_list;
        public static final int family_community_activity_my_house_list = R.layout.family_community_activity_my_house_list;
        public static final int family_community_item_family_member = R.layout.family_community_item_family_member;
        public static final int family_community_recycle_item_choice_list_group_header = R.layout.family_community_recycle_item_choice_list_group_header;
        public static final int family_community_recycle_item_choice_list_normal = R.layout.family_community_recycle_item_choice_list_normal;
        public static final int family_community_recycle_item_community_list_divider = R.layout.family_community_recycle_item_community_list_divider;
        public static final int family_community_recycle_item_community_list_location_header = R.layout.family_community_recycle_item_community_list_location_header;
        public static final int family_community_recycle_item_my_home = R.layout.family_community_recycle_item_my_home;
        public static final int uipsecs_layout_family_dialog = R.layout.uipsecs_layout_family_dialog;
    }

    public static final class id {
        public static final int btn_add_home = R.id.btn_add_home;
        public static final int csv_search = R.id.csv_search;
        public static final int fl_search_result = R.id.fl_search_result;
        public static final int iv_arrow = R.id.iv_arrow;
        public static final int iv_check_icon = R.id.iv_check_icon;
        public static final int ll_content = R.id.ll_content;
        public static final int ll_content_view = R.id.ll_content_view;
        public static final int ll_footer = R.id.ll_footer;
        public static final int ll_title = R.id.ll_title;
        public static final int rv_choice_list = R.id.rv_choice_list;
        public static final int rv_community_list = R.id.rv_community_list;
        public static final int rv_member_type = R.id.rv_member_type;
        public static final int rv_my_home_list = R.id.rv_my_home_list;
        public static final int rv_search_history = R.id.rv_search_history;
        public static final int toolbar_left_back = R.id.toolbar_left_back;
        public static final int tv_community_name = R.id.tv_community_name;
        public static final int tv_confirm_btn = R.id.tv_confirm_btn;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_empty_result = R.id.tv_empty_result;
        public static final int tv_group_title = R.id.tv_group_title;
        public static final int tv_house_name = R.id.tv_house_name;
        public static final int tv_retry_location = R.id.tv_retry_location;
        public static final int tv_status = R.id.tv_status;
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
