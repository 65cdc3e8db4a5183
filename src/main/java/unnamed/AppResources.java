package unnamed;

/**
 * Resource ids of the car module, pointing at R.
 */
public final class AppResources {
    public static final class LayoutRes {
        public static final int activity_carmanage_main = R.layout.activity_carmanage_main;
        public static final int car_monthly_item_layout = R.layout.car_monthly_item_layout;
        public static final int car_monthly_item_add_layout = R.layout.car_monthly_item_add_layout;
    }

    public static final class IdRes {
        public static final int car_info_list = R.id.car_info_list;
        public static final int iv_add_car = R.id.iv_add_car;
        public static final int swipe_layout = R.id.swipe_layout;
        public static final int btn_pay_monthly_card = R.id.btn_pay_monthly_card;
        public static final int tv_card_status = R.id.tv_card_status;
        public static final int tv_card_expiry_date = R.id.tv_card_expiry_date;
        public static final int ll_content = R.id.ll_content;
    }

    public static final class StringRes {
        public static final int car_manage_info = R.string.car_manage_info;
        public static final int pass_record = R.string.pass_record;
        public static final int operation_delete = R.string.operation_delete;
        public static final int car_monthly_card_opened = R.string.car_monthly_card_opened;
        public static final int car_monthly_card_expired = R.string.car_monthly_card_expired;
        public static final int car_monthly_card_forbidden = R.string.car_monthly_card_forbidden;
        public static final int car_monthly_card_expiry_date = R.string.car_monthly_card_expiry_date;
        public static final int pass_direction_entry = R.string.pass_direction_entry;
        public static final int pass_direction_exit = R.string.pass_direction_exit;
        public static final int ty_property_right_parking = R.string.ty_property_right_parking;
        public static final int ty_free_fleet_bound = R.string.ty_free_fleet_bound;
        public static final int ty_no_monthly_card = R.string.ty_no_monthly_card;
    }

    public static final class DrawableRes {
        public static final int car_manage_item_delete_bg = R.drawable.car_manage_item_delete_bg;
    }

    public static final class DimenRes {
        public static final int dp_91 = R.dimen.dp_91;
    }
}
