package unnamed;

/**
 * Resource ids of the family screens, under both naming schemes the screens use; each points at R.
 */
public final class FamilyResources {
    public static final class layout {
        public static final int family_community_activity_family_manage = R.layout.family_community_activity_family_manage;
        public static final int family_community_activity_member_detail = R.layout.family_community_activity_member_detail;
        public static final int family_community_dialog_bottom_title = R.layout.family_community_dialog_bottom_title;
        public static final int family_community_item_linear_radio_group = R.layout.family_community_item_linear_radio_group;
        public static final int family_community_manage_banner_page = R.layout.family_community_manage_banner_page;
        public static final int family_community_view_banner = R.layout.family_community_view_banner;
        public static final int family_community_view_light_item = R.layout.family_community_view_light_item;
        public static final int family_community_view_linear_radio_group = R.layout.family_community_view_linear_radio_group;
    }

    public static final class id {
        public static final int bv_family = R.id.bv_family;
        public static final int family_community_banner_view_item_id = R.id.family_community_banner_view_item_id;
        public static final int fl_root = R.id.fl_root;
        public static final int iv_check_icon = R.id.iv_check_icon;
        public static final int iv_title_bar_back = R.id.iv_title_bar_back;
        public static final int li_face_service = R.id.li_face_service;
        public static final int li_family_permission = R.id.li_family_permission;
        public static final int li_member_mobile = R.id.li_member_mobile;
        public static final int li_member_name = R.id.li_member_name;
        public static final int li_member_permission = R.id.li_member_permission;
        public static final int ll_check_group = R.id.ll_check_group;
        public static final int ll_circle_container = R.id.ll_circle_container;
        public static final int ll_content = R.id.ll_content;
        public static final int ll_empty_container = R.id.ll_empty_container;
        public static final int ll_main_content_container = R.id.ll_main_content_container;
        public static final int rv_member_list = R.id.rv_member_list;
        public static final int svp_pager = R.id.svp_pager;
        public static final int toolbar_left_back = R.id.toolbar_left_back;
        public static final int toolbar_right = R.id.toolbar_right;
        public static final int tv_community_name = R.id.tv_community_name;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_empty_add_btn = R.id.tv_empty_add_btn;
        public static final int tv_extra = R.id.tv_extra;
        public static final int tv_family_detail = R.id.tv_family_detail;
        public static final int tv_group_title = R.id.tv_group_title;
        public static final int tv_invite_again = R.id.tv_invite_again;
        public static final int tv_leave_family_btn = R.id.tv_leave_family_btn;
        public static final int tv_remove_member = R.id.tv_remove_member;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_title_bar_right = R.id.tv_title_bar_right;
        public static final int tv_transfer_intelligence_family_privilege = R.id.tv_transfer_intelligence_family_privilege;
        public static final int view_status_bar = R.id.view_status_bar;
    }

    public static final class color {
        public static final int color_3F88D8 = R.color.color_3F88D8;
        public static final int color_41D86A = R.color.color_41D86A;
    }

    public static final class dimen {
        public static final int dp_13 = R.dimen.dp_13;
        public static final int dp_28 = R.dimen.dp_28;
        public static final int dp_6 = R.dimen.dp_6;
        public static final int dp_7 = R.dimen.dp_7;
        public static final int dp_8 = R.dimen.dp_8;
    }

    public static final class drawable {
        public static final int family_arrow = R.drawable.family_arrow;
        public static final int family_community_banner_step_checked = R.drawable.family_community_banner_step_checked;
        public static final int family_community_banner_step_unchecked = R.drawable.family_community_banner_step_unchecked;
    }

    public static final class styleable {
        public static final int[] LightItem = R.styleable.LightItem;
        public static final int LightItem_extra = R.styleable.LightItem_extra;
        public static final int LightItem_title = R.styleable.LightItem_title;
    }

    public static final class FamilyLayouts {
        public static final int family_community_activity_invite_member = R.layout.family_community_activity_invite_member;
        public static final int family_community_activity_member_apply = R.layout.family_community_activity_member_apply;
        public static final int family_community_recycle_item_family_member = R.layout.family_community_recycle_item_family_member;
        public static final int family_community_recycle_item_invite_member_footer = R.layout.family_community_recycle_item_invite_member_footer;
        public static final int family_community_recycle_item_member_header = R.layout.family_community_recycle_item_member_header;
    }

    public static final class FamilyIds {
        public static final int et_member_account = R.id.et_member_account;
        public static final int et_member_name = R.id.et_member_name;
        public static final int iv_arrow = R.id.iv_arrow;
        public static final int li_family_permission = R.id.li_family_permission;
        public static final int li_member_mobile = R.id.li_member_mobile;
        public static final int li_member_name = R.id.li_member_name;
        public static final int li_member_permission = R.id.li_member_permission;
        public static final int ll_audit_container = R.id.ll_audit_container;
        public static final int lrgv_family_role_group = R.id.lrgv_family_role_group;
        public static final int lrgv_member_type_group = R.id.lrgv_member_type_group;
        public static final int rl_root_container = R.id.rl_root_container;
        public static final int sdv_head_icon = R.id.sdv_head_icon;
        public static final int toolbar_left_back = R.id.toolbar_left_back;
        public static final int toolbar_left_cancel = R.id.toolbar_left_cancel;
        public static final int toolbar_right = R.id.toolbar_right;
        public static final int tv_audit_status = R.id.tv_audit_status;
        public static final int tv_invite_member_btn = R.id.tv_invite_member_btn;
        public static final int tv_member_mobile = R.id.tv_member_mobile;
        public static final int tv_member_name = R.id.tv_member_name;
        public static final int tv_mobile_area_code = R.id.tv_mobile_area_code;
        public static final int tv_pass_btn = R.id.tv_pass_btn;
        public static final int tv_reject_btn = R.id.tv_reject_btn;
        public static final int tv_send_invite_btn = R.id.tv_send_invite_btn;
        public static final int tv_user_type_name = R.id.tv_user_type_name;
    }

    public static final class FamilyStrings {
        public static final int Confirm = R.string.Confirm;
        public static final int can_not_leave = R.string.can_not_leave;
        public static final int cancel = R.string.cancel;
        public static final int confirm_leave = R.string.confirm_leave;
        public static final int delete_member_msg = R.string.delete_member_msg;
        public static final int family_invitation_title = R.string.family_invitation_title;
        public static final int family_transfer_family_owner_to_confirm_tips = R.string.family_transfer_family_owner_to_confirm_tips;
        public static final int leave_not_operate = R.string.leave_not_operate;
        public static final int only_one_leave = R.string.only_one_leave;
        public static final int sure_delete_member = R.string.sure_delete_member;
        public static final int sure_leave_home = R.string.sure_leave_home;
        public static final int tv_family_audit_reject = R.string.tv_family_audit_reject;
        public static final int tv_family_must_has_owner_tip = R.string.tv_family_must_has_owner_tip;
        public static final int tv_family_wait_audit = R.string.tv_family_wait_audit;
        public static final int ty_cancel = R.string.ty_cancel;
        public static final int ty_community_add_member_owner_tip = R.string.ty_community_add_member_owner_tip;
        public static final int ty_community_member_face_not_open = R.string.ty_community_member_face_not_open;
        public static final int ty_community_member_face_open_success = R.string.ty_community_member_face_open_success;
        public static final int ty_community_not_activated = R.string.ty_community_not_activated;
        public static final int ty_community_visitors_phone_invalid = R.string.ty_community_visitors_phone_invalid;
        public static final int ty_confirm = R.string.ty_confirm;
        public static final int ty_family_account_should_not_be_empty_tip = R.string.ty_family_account_should_not_be_empty_tip;
        public static final int ty_family_add_member = R.string.ty_family_add_member;
        public static final int ty_family_add_success = R.string.ty_family_add_success;
        public static final int ty_family_bind_room_please = R.string.ty_family_bind_room_please;
        public static final int ty_family_can_not_remove_owner_member_tip = R.string.ty_family_can_not_remove_owner_member_tip;
        public static final int ty_family_can_not_remove_owner_member_title = R.string.ty_family_can_not_remove_owner_member_title;
        public static final int ty_family_i_know = R.string.ty_family_i_know;
        public static final int ty_family_intelligence_family_permission = R.string.ty_family_intelligence_family_permission;
        public static final int ty_family_intelligence_family_role_admin_title = R.string.ty_family_intelligence_family_role_admin_title;
        public static final int ty_family_intelligence_family_role_none_title = R.string.ty_family_intelligence_family_role_none_title;
        public static final int ty_family_intelligence_family_role_normal_name = R.string.ty_family_intelligence_family_role_normal_name;
        public static final int ty_family_intelligence_family_role_owner_title = R.string.ty_family_intelligence_family_role_owner_title;
        public static final int ty_family_member_apply_nav_title = R.string.ty_family_member_apply_nav_title;
        public static final int ty_family_member_apply_passed_tip = R.string.ty_family_member_apply_passed_tip;
        public static final int ty_family_member_apply_rejected_tip = R.string.ty_family_member_apply_rejected_tip;
        public static final int ty_family_member_detail_nav_title = R.string.ty_family_member_detail_nav_title;
        public static final int ty_family_member_type = R.string.ty_family_member_type;
        public static final int ty_family_member_type_should_not_be_empty_tip = R.string.ty_family_member_type_should_not_be_empty_tip;
        public static final int ty_family_name_should_not_be_empty_tip = R.string.ty_family_name_should_not_be_empty_tip;
        public static final int ty_family_permission_setting = R.string.ty_family_permission_setting;
        public static final int ty_family_removed_success = R.string.ty_family_removed_success;
        public static final int ty_family_transfered_success = R.string.ty_family_transfered_success;
        public static final int ty_family_wait_distribute = R.string.ty_family_wait_distribute;
        public static final int you_are_only_manage = R.string.you_are_only_manage;
    }

    public static final class FamilyColors {
        public static final int family_community_color_blue_1 = R.color.family_community_color_blue_1;
        public static final int family_community_color_red_1 = R.color.family_community_color_red_1;
    }

    public static final class FamilyDimens {
        public static final int dp_28 = R.dimen.dp_28;
    }

    public static final class FamilyDrawables {
        public static final int family_community_shape_stroke_blue_corner_2_bg = R.drawable.family_community_shape_stroke_blue_corner_2_bg;
        public static final int family_community_shape_stroke_red_corner_2_bg = R.drawable.family_community_shape_stroke_red_corner_2_bg;
        public static final int personal_user_icon_default = R.drawable.personal_user_icon_default;
    }
}
