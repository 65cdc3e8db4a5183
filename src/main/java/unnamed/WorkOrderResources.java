package unnamed;

/**
 * Resource ids of the work order screens under readable group names; each points at R.
 */
public final class WorkOrderResources {
    public static final class LayoutRes {
        public static final int include_appointment_time_picker = R.layout.include_appointment_time_picker;
        public static final int item_work_order_progress_submit_orders = R.layout.item_work_order_progress_submit_orders;
    }

    public static final class IdRes {
        public static final int iv_progress_tip = R.id.iv_progress_tip;
        public static final int loop_view_date = R.id.loop_view_date;
        public static final int loop_view_time = R.id.loop_view_time;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_progress_status = R.id.tv_progress_status;
        public static final int tv_time = R.id.tv_time;
        public static final int view_line_bottom = R.id.view_line_bottom;
        public static final int view_line_top = R.id.view_line_top;
    }

    public static final class StringRes {
        public static final int order_num_copy_success = R.string.order_num_copy_success;
        public static final int ty_cancel = R.string.ty_cancel;
        public static final int ty_community_work_order_category_appending = R.string.ty_community_work_order_category_appending;
        public static final int ty_community_work_order_category_discard = R.string.ty_community_work_order_category_discard;
        public static final int ty_community_work_order_category_processing = R.string.ty_community_work_order_category_processing;
        public static final int ty_community_work_order_discard_success = R.string.ty_community_work_order_discard_success;
        public static final int ty_community_work_order_flow_complete = R.string.ty_community_work_order_flow_complete;
        public static final int ty_community_work_order_friday = R.string.ty_community_work_order_friday;
        public static final int ty_community_work_order_monday = R.string.ty_community_work_order_monday;
        public static final int ty_community_work_order_saturday = R.string.ty_community_work_order_saturday;
        public static final int ty_community_work_order_sunday = R.string.ty_community_work_order_sunday;
        public static final int ty_community_work_order_the_day_before_yesterday = R.string.ty_community_work_order_the_day_before_yesterday;
        public static final int ty_community_work_order_thursday = R.string.ty_community_work_order_thursday;
        public static final int ty_community_work_order_tuesday = R.string.ty_community_work_order_tuesday;
        public static final int ty_community_work_order_wednesday = R.string.ty_community_work_order_wednesday;
        public static final int ty_community_work_order_yesterday = R.string.ty_community_work_order_yesterday;
        public static final int ty_confirm = R.string.ty_confirm;
        public static final int work_order_confirm_delete = R.string.work_order_confirm_delete;
        public static final int work_order_today = R.string.work_order_today;
    }

    public static final class ColorRes {
        public static final int work_order_CCCDD1 = R.color.work_order_CCCDD1;
        public static final int work_order_list_cancled_normal_color = R.color.work_order_list_cancled_normal_color;
        public static final int work_order_list_dealing_normal_color = R.color.work_order_list_dealing_normal_color;
        public static final int work_order_list_finished_normal_color = R.color.work_order_list_finished_normal_color;
        public static final int work_order_list_hint_text_color2 = R.color.work_order_list_hint_text_color2;
        public static final int work_order_list_undeal_normal_color = R.color.work_order_list_undeal_normal_color;
    }

    public static final class DrawableRes {
        public static final int bg_work_order_progress_tip_selected = R.drawable.bg_work_order_progress_tip_selected;
        public static final int bg_work_order_progress_tip_unselected = R.drawable.bg_work_order_progress_tip_unselected;
        public static final int shape_work_order_detail_cancled_bg = R.drawable.shape_work_order_detail_cancled_bg;
        public static final int shape_work_order_detail_dealing_bg = R.drawable.shape_work_order_detail_dealing_bg;
        public static final int shape_work_order_detail_finished_bg = R.drawable.shape_work_order_detail_finished_bg;
        public static final int shape_work_order_detail_undeal_bg = R.drawable.shape_work_order_detail_undeal_bg;
        public static final int work_order_progress_finished = R.drawable.work_order_progress_finished;
        public static final int work_order_progress_unfinished = R.drawable.work_order_progress_unfinished;
        public static final int work_order_status_cancled = R.drawable.work_order_status_cancled;
        public static final int work_order_status_dealing = R.drawable.work_order_status_dealing;
        public static final int work_order_status_finished = R.drawable.work_order_status_finished;
        public static final int work_order_status_untreat = R.drawable.work_order_status_untreat;
    }
}
