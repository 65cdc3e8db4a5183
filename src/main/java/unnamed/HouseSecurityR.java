package unnamed;

/**
 * Resource ids of the house security module, pointing at R.
 */
public final class HouseSecurityR {
    public static final class layout {
        public static final int community_house_security_item_alarm_record = R.layout.community_house_security_item_alarm_record;
    }

    public static final class id {
        public static final int tv_record_area_name = R.id.tv_record_area_name;
        public static final int tv_alarm_time = R.id.tv_alarm_time;
        public static final int iv_device_icon = R.id.iv_device_icon;
        public static final int tv_device_name = R.id.tv_device_name;
        public static final int tv_alarm_type = R.id.tv_alarm_type;
    }

    public static final class string {
        public static final int ty_community_security_today = R.string.ty_community_security_today;
    }

    public static final class drawable {
        public static final int community_house_security_device_default_icon = R.drawable.community_house_security_device_default_icon;
    }
}
