package unnamed;

/**
 * Resource ids of the community home and smart-home tabs, pointing at R.
 */
public final class CommunityR {
    public static final class color {
        public static final int transparent = R.color.transparent;
        public static final int white = R.color.white;
    }

    public static final class dimen {
        public static final int dp_108 = R.dimen.dp_108;
        public static final int dp_22 = R.dimen.dp_22;
        public static final int dp_26 = R.dimen.dp_26;
        public static final int dp_45 = R.dimen.dp_45;
        public static final int uispecs_refresh_pull_offset = R.dimen.uispecs_refresh_pull_offset;
    }

    public static final class drawable {
        public static final int community_home_add_family_bg = R.drawable.community_home_add_family_bg;
        public static final int community_home_address_icon = R.drawable.community_home_address_icon;
        public static final int community_home_message_icon = R.drawable.community_home_message_icon;
        public static final int community_home_up_arrow = R.drawable.community_home_up_arrow;
        public static final int recommend_empty = R.drawable.recommend_empty;
    }

    public static final class id {
        public static final int banner_indicator = R.id.banner_indicator;
        public static final int csl_banner_container = R.id.csl_banner_container;
        public static final int fl_dashboard_container = R.id.fl_dashboard_container;
        public static final int image = R.id.image;
        public static final int image_desc = R.id.image_desc;
        public static final int iv_ipc_menu = R.id.iv_ipc_menu;
        public static final int iv_load = R.id.iv_load;
        public static final int iv_menu_item_icon = R.id.iv_menu_item_icon;
        public static final int iv_menu_item_name = R.id.iv_menu_item_name;
        public static final int iv_recommend = R.id.iv_recommend;
        public static final int iv_voice_menu = R.id.iv_voice_menu;
        public static final int ll_announces = R.id.ll_announces;
        public static final int ll_center_bg = R.id.ll_center_bg;
        public static final int ll_empty = R.id.ll_empty;
        public static final int ll_header_menu = R.id.ll_header_menu;
        public static final int ll_header_right = R.id.ll_header_right;
        public static final int ll_home_service_list_empty = R.id.ll_home_service_list_empty;
        public static final int ll_recommend = R.id.ll_recommend;
        public static final int ll_recommend_all = R.id.ll_recommend_all;
        public static final int loop_view_pager = R.id.loop_view_pager;
        public static final int pager_tab = R.id.pager_tab;
        public static final int refresh_message = R.id.refresh_message;
        public static final int rl_empty = R.id.rl_empty;
        public static final int rv_recommend = R.id.rv_recommend;
        public static final int rv_service_menu = R.id.rv_service_menu;
        public static final int swipe_layout = R.id.swipe_layout;
        public static final int tvRefresh = R.id.tvRefresh;
        public static final int tv_announce_type = R.id.tv_announce_type;
        public static final int tv_banner = R.id.tv_banner;
        public static final int tv_community_service_co = R.id.tv_community_service_co;
        public static final int tv_date = R.id.tv_date;
        public static final int tv_empty_announce = R.id.tv_empty_announce;
        public static final int tv_empty_recommend = R.id.tv_empty_recommend;
        public static final int tv_family = R.id.tv_family;
        public static final int tv_menu_item_hot = R.id.tv_menu_item_hot;
        public static final int tv_title = R.id.tv_title;
        public static final int view_vertical_switch = R.id.view_vertical_switch;
        public static final int vp_fragment = R.id.vp_fragment;
    }

    public static final class layout {
        public static final int activity_recommend = R.layout.activity_recommend;
        public static final int comm_home_announce_item = R.layout.comm_home_announce_item;
        public static final int fragment_community_home = R.layout.fragment_community_home;
        public static final int item_comm_home_banner = R.layout.item_comm_home_banner;
        public static final int item_community_recommend = R.layout.item_community_recommend;
        public static final int item_footer = R.layout.item_footer;
        public static final int item_recommend = R.layout.item_recommend;
        public static final int layout_comm_home_center_menu_item = R.layout.layout_comm_home_center_menu_item;
    }

    public static final class string {
        public static final int Confirm = R.string.Confirm;
        public static final int ty_community_family_got_it = R.string.ty_community_family_got_it;
        public static final int ty_community_guest_add_house = R.string.ty_community_guest_add_house;
        public static final int ty_community_guest_house_tip = R.string.ty_community_guest_house_tip;
        public static final int ty_community_hello_guest = R.string.ty_community_hello_guest;
        public static final int ty_community_house_certification_tip = R.string.ty_community_house_certification_tip;
        public static final int ty_home_recommend = R.string.ty_home_recommend;
        public static final int ty_home_tip_refresh_over = R.string.ty_home_tip_refresh_over;
        public static final int ty_home_tip_refresh_start = R.string.ty_home_tip_refresh_start;
        public static final int ty_home_tip_refreshing = R.string.ty_home_tip_refreshing;
    }
}
