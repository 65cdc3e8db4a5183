/*
 * Holds integer resource identifiers as named constants, grouped into a drawable set and a string
 * set so callers can refer to them by name instead of by raw number. Most fields are compile-time
 * constants whose values are copied into any class that reads them when that class is compiled.
 * Four fields are blank finals filled in by a static initializer and read from this class at run
 * time. Each nested class shares one upper-16-bit prefix across all its values, so the two groups
 * never overlap.
 */
package unnamed;

/**
 * Declared final and holding only static members, so it cannot be subclassed and is used through
 * qualified names such as ResourceIds.StringRes.app_name.
 */
public final class ResourceIds {
    /**
     * Every value here has 0x7f08 as its upper 16 bits: 0x7f080642 >>> 16 gives 0x7f08, whereas
     * any StringRes value gives 0x7f10, so that shift tells the two kinds apart.
     */
    public static final class DrawableRes {
        /**
         * Because this field has a constant initializer, its value is inlined into calling classes
         * at compile time; changing it here has no effect on those classes until they are
         * recompiled too.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
        public static final int abc_action_bar_item_background_material = 0x7f080008;
        public static final int abc_btn_borderless_material = 0x7f080009;
        public static final int abc_btn_check_material = 0x7f08000a;
        public static final int abc_btn_check_material_anim = 0x7f08000b;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
        public static final int abc_btn_colored_material = 0x7f08000e;
        public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
        public static final int abc_btn_radio_material = 0x7f080010;
        public static final int abc_btn_radio_material_anim = 0x7f080011;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
        public static final int abc_cab_background_internal_bg = 0x7f080016;
        public static final int abc_cab_background_top_material = 0x7f080017;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
        public static final int abc_control_background_material = 0x7f080019;
        public static final int abc_dialog_material_background = 0x7f08001a;
        public static final int abc_edit_text_material = 0x7f08001b;
        public static final int abc_ic_ab_back_material = 0x7f08001c;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
        public static final int abc_ic_clear_material = 0x7f08001e;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
        public static final int abc_ic_go_search_api_material = 0x7f080020;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
        public static final int abc_ic_menu_overflow_material = 0x7f080023;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
        public static final int abc_ic_search_api_material = 0x7f080027;
        public static final int abc_ic_star_black_16dp = 0x7f080028;
        public static final int abc_ic_star_black_36dp = 0x7f080029;
        public static final int abc_ic_star_black_48dp = 0x7f08002a;
        public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
        public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
        public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
        public static final int abc_ic_voice_search_api_material = 0x7f08002e;
        public static final int abc_item_background_holo_dark = 0x7f08002f;
        public static final int abc_item_background_holo_light = 0x7f080030;
        public static final int abc_list_divider_material = 0x7f080031;
        public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
        public static final int abc_list_focused_holo = 0x7f080033;
        public static final int abc_list_longpressed_holo = 0x7f080034;
        public static final int abc_list_pressed_holo_dark = 0x7f080035;
        public static final int abc_list_pressed_holo_light = 0x7f080036;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
        public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
        public static final int abc_list_selector_holo_dark = 0x7f08003b;
        public static final int abc_list_selector_holo_light = 0x7f08003c;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
        public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
        public static final int abc_ratingbar_indicator_material = 0x7f08003f;
        public static final int abc_ratingbar_material = 0x7f080040;
        public static final int abc_ratingbar_small_material = 0x7f080041;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
        public static final int abc_seekbar_thumb_material = 0x7f080047;
        public static final int abc_seekbar_tick_mark_material = 0x7f080048;
        public static final int abc_seekbar_track_material = 0x7f080049;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
        public static final int abc_spinner_textfield_background_material = 0x7f08004b;
        public static final int abc_switch_thumb_material = 0x7f08004c;
        public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
        public static final int abc_tab_indicator_material = 0x7f08004e;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
        public static final int abc_text_cursor_material = 0x7f080050;
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
        public static final int abc_textfield_search_material = 0x7f08005b;
        public static final int abc_vector_test = 0x7f08005c;
        /**
         * The values jump here from 0x7f08005c to 0x7f0800a1, and again further down, so code must
         * not assume that every id between the lowest and highest listed belongs to a field of
         * this class.
         */
        public static final int btn_checkbox_checked_mtrl = 0x7f0800a1;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a2;
        public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a3;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a4;
        public static final int btn_radio_off_mtrl = 0x7f0800a9;
        public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800aa;
        public static final int btn_radio_on_mtrl = 0x7f0800ab;
        public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ac;
        /**
         * Left blank here and assigned in the static block below, so unlike its neighbours this is
         * not a compile-time constant. It cannot appear as a switch case label or annotation
         * value, and readers fetch it from this class at run time, which also triggers this
         * class's initialization.
         */
        public static final int ic_launcher_48;
        public static final int notification_action_background = 0x7f080457;
        public static final int notification_bg = 0x7f080458;
        public static final int notification_bg_low = 0x7f080459;
        public static final int notification_bg_low_normal = 0x7f08045a;
        public static final int notification_bg_low_pressed = 0x7f08045b;
        public static final int notification_bg_normal = 0x7f08045c;
        public static final int notification_bg_normal_pressed = 0x7f08045d;
        public static final int notification_icon_background = 0x7f08045e;
        public static final int notification_template_icon_bg = 0x7f08045f;
        public static final int notification_template_icon_low_bg = 0x7f080460;
        public static final int notification_tile_bg = 0x7f080461;
        public static final int notify_panel_notification_icon_bg = 0x7f080462;
        /**
         * Values increase strictly from the first field to this last pair, 0x7f080007 up to
         * 0x7f080642. The value of ic_launcher_48, 0x7f0803ca, also falls in sequence between the
         * btn_ and notification_ entries.
         */
        public static final int tooltip_frame_dark = 0x7f080641;
        public static final int tooltip_frame_light = 0x7f080642;

        static {
            // Runs once when DrawableRes is initialized; the blank final must be assigned exactly
            // once here, because a missing or second assignment makes the class fail to compile.
            ic_launcher_48 = 0x7f0803ca;
        }
    }

    /**
     * Every value here has 0x7f10 as its upper 16 bits, from 0x7f10001b to 0x7f100f34, and the
     * values rise down the list in the same order as the names.
     */
    public static final class StringRes {
        /**
         * The first 27 fields run without gaps, so each value in this run equals 0x7f10001b plus
         * the field's position from the top. For example, abc_search_hint, the nineteenth, is
         * 0x7f10001b + 18 = 0x7f10002d.
         */
        public static final int abc_action_bar_home_description = 0x7f10001b;
        public static final int abc_action_bar_up_description = 0x7f10001c;
        public static final int abc_action_menu_overflow_description = 0x7f10001d;
        public static final int abc_action_mode_done = 0x7f10001e;
        public static final int abc_activity_chooser_view_see_all = 0x7f10001f;
        public static final int abc_activitychooserview_choose_application = 0x7f100020;
        public static final int abc_capital_off = 0x7f100021;
        public static final int abc_capital_on = 0x7f100022;
        public static final int abc_menu_alt_shortcut_label = 0x7f100023;
        public static final int abc_menu_ctrl_shortcut_label = 0x7f100024;
        public static final int abc_menu_delete_shortcut_label = 0x7f100025;
        public static final int abc_menu_enter_shortcut_label = 0x7f100026;
        public static final int abc_menu_function_shortcut_label = 0x7f100027;
        public static final int abc_menu_meta_shortcut_label = 0x7f100028;
        public static final int abc_menu_shift_shortcut_label = 0x7f100029;
        public static final int abc_menu_space_shortcut_label = 0x7f10002a;
        public static final int abc_menu_sym_shortcut_label = 0x7f10002b;
        public static final int abc_prepend_shortcut_label = 0x7f10002c;
        public static final int abc_search_hint = 0x7f10002d;
        public static final int abc_searchview_description_clear = 0x7f10002e;
        public static final int abc_searchview_description_query = 0x7f10002f;
        public static final int abc_searchview_description_search = 0x7f100030;
        public static final int abc_searchview_description_submit = 0x7f100031;
        public static final int abc_searchview_description_voice = 0x7f100032;
        public static final int abc_shareactionprovider_share_with = 0x7f100033;
        public static final int abc_shareactionprovider_share_with_application = 0x7f100034;
        public static final int abc_toolbar_collapse_description = 0x7f100035;
        /**
         * At 0x7f1000a1, this value is 0x6c past the end of the contiguous run at 0x7f100035, and
         * from here on the string values are widely spaced.
         */
        public static final int app_name = 0x7f1000a1;
        /**
         * Like ic_launcher_48, this field and the two ty_ fields below are blank finals set in the
         * static block. They are therefore read at run time and cannot serve as case labels, while
         * the other fields in this class can.
         */
        public static final int push_channel_common;
        public static final int search_menu_title = 0x7f100b3e;
        public static final int status_bar_notification_info_overflow = 0x7f100bae;
        public static final int ty_fdq_call_phone;
        public static final int ty_fqd_disconnect_tips;

        static {
            // Assigns the three blank finals once each when StringRes initializes, and each must
            // get exactly one assignment or the class will not compile. The values keep the list's
            // ascending order: 0x7f100a59 comes before 0x7f100b3e, and 0x7f100f31 and 0x7f100f34
            // come after 0x7f100bae.
            push_channel_common = 0x7f100a59;
            ty_fdq_call_phone = 0x7f100f31;
            ty_fqd_disconnect_tips = 0x7f100f34;
        }
    }
}
