package unnamed;

/**
 * Resource ids of the family screens, under both naming schemes the screens use; each points at R.
 */
public final class FamilyResources {
    public static final class layout {
    }

    public static final class id {
        public static final int ll_content = R.id.ll_content;
        public static final int tv_content = R.id.tv_content;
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
    }

    public static final class styleable {
    }

    public static final class FamilyLayouts {
    }

    public static final class FamilyIds {
    }

    public static final class FamilyStrings {
        public static final int Confirm = R.string.Confirm;
        public static final int can_not_leave = R.string.can_not_leave;
        public static final int cancel = R.string.cancel;
        public static final int confirm_leave = R.string.confirm_leave;
        public static final int delete_member_msg = R.string.delete_member_msg;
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
    }
}
