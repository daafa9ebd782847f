/*
 * Gives each named drawable a fixed int constant that other code can refer to by name instead of
 * by number. The class holds nothing but public static final int fields with literal initializers,
 * so it has no methods, no mutable state and no order of calls to respect. Because these are
 * compile-time constants, the Java compiler copies each value into any class that reads it;
 * changing a number here does not reach callers until they are recompiled too. The values all
 * share the same upper sixteen bits, 0x7f08, and strictly increase as the names go down the class
 * in alphabetical order, so no two fields share a value.
 */
package app.locale;

/**
 * R Ids class
 *
*/
public final class DrawableResources {
    /**
     * From here through abc_vector_test the values form an unbroken run that rises by exactly one
     * per field: 0x7f080080 minus 0x7f080032 is 0x4e, or 78, plus one gives 79 values, which
     * matches the 79 fields in that stretch. A field inserted into this run by name would find no
     * free number between its neighbours without renumbering those after it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080032;

    public static final int abc_action_bar_item_background_material = 0x7f080033;

    public static final int abc_btn_borderless_material = 0x7f080034;

    public static final int abc_btn_check_material = 0x7f080035;

    /**
     * This name and the one two fields earlier differ only by the _anim suffix, yet they are
     * separate constants with adjacent values, so code has to choose which one it passes.
     */
    public static final int abc_btn_check_material_anim = 0x7f080036;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080037;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080038;

    public static final int abc_btn_colored_material = 0x7f080039;

    public static final int abc_btn_default_mtrl_shape = 0x7f08003a;

    public static final int abc_btn_radio_material = 0x7f08003b;

    public static final int abc_btn_radio_material_anim = 0x7f08003c;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003d;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003e;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003f;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080040;

    public static final int abc_cab_background_internal_bg = 0x7f080041;

    public static final int abc_cab_background_top_material = 0x7f080042;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080043;

    public static final int abc_control_background_material = 0x7f080044;

    public static final int abc_dialog_material_background = 0x7f080045;

    public static final int abc_edit_text_material = 0x7f080046;

    public static final int abc_ic_ab_back_material = 0x7f080047;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080048;

    public static final int abc_ic_clear_material = 0x7f080049;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004a;

    public static final int abc_ic_go_search_api_material = 0x7f08004b;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004c;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004d;

    public static final int abc_ic_menu_overflow_material = 0x7f08004e;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004f;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080050;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080051;

    public static final int abc_ic_search_api_material = 0x7f080052;

    public static final int abc_ic_voice_search_api_material = 0x7f080053;

    public static final int abc_item_background_holo_dark = 0x7f080054;

    public static final int abc_item_background_holo_light = 0x7f080055;

    public static final int abc_list_divider_material = 0x7f080056;

    public static final int abc_list_divider_mtrl_alpha = 0x7f080057;

    public static final int abc_list_focused_holo = 0x7f080058;

    public static final int abc_list_longpressed_holo = 0x7f080059;

    public static final int abc_list_pressed_holo_dark = 0x7f08005a;

    public static final int abc_list_pressed_holo_light = 0x7f08005b;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005c;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f08005d;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f08005e;

    public static final int abc_list_selector_disabled_holo_light = 0x7f08005f;

    public static final int abc_list_selector_holo_dark = 0x7f080060;

    public static final int abc_list_selector_holo_light = 0x7f080061;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080062;

    public static final int abc_popup_background_mtrl_mult = 0x7f080063;

    public static final int abc_ratingbar_indicator_material = 0x7f080064;

    public static final int abc_ratingbar_material = 0x7f080065;

    public static final int abc_ratingbar_small_material = 0x7f080066;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080067;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080068;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080069;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006a;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006b;

    public static final int abc_seekbar_thumb_material = 0x7f08006c;

    public static final int abc_seekbar_tick_mark_material = 0x7f08006d;

    public static final int abc_seekbar_track_material = 0x7f08006e;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f08006f;

    public static final int abc_spinner_textfield_background_material = 0x7f080070;

    public static final int abc_star_black_48dp = 0x7f080071;

    public static final int abc_star_half_black_48dp = 0x7f080072;

    public static final int abc_switch_thumb_material = 0x7f080073;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080074;

    public static final int abc_tab_indicator_material = 0x7f080075;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080076;

    public static final int abc_text_cursor_material = 0x7f080077;

    public static final int abc_text_select_handle_left_mtrl = 0x7f080078;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f080079;

    public static final int abc_text_select_handle_right_mtrl = 0x7f08007a;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007b;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f08007c;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007d;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007e;

    public static final int abc_textfield_search_material = 0x7f08007f;

    public static final int abc_vector_test = 0x7f080080;

    /**
     * The sequence jumps here from 0x7f080080 to 0x7f080086, so the five values 0x7f080081 through
     * 0x7f080085 are assigned to no field in this class.
     */
    public static final int avd_hide_password = 0x7f080086;

    public static final int avd_show_password = 0x7f080087;

    /**
     * The two background constants sit next to each other, 0x7f080092 and 0x7f080093, after a gap
     * of ten values from the previous field.
     */
    public static final int background = 0x7f080092;

    public static final int background_chickaboom = 0x7f080093;

    /**
     * The eight btn_ constants from here down to btn_radio_on_to_off_mtrl_animation take the
     * consecutive values 0x7f080134 through 0x7f08013b, following a large gap after
     * background_chickaboom.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080134;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080135;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f080136;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080137;

    public static final int btn_radio_off_mtrl = 0x7f080138;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080139;

    public static final int btn_radio_on_mtrl = 0x7f08013a;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08013b;

    /**
     * Both circle_indicator constants are adjacent, 0x7f080162 and 0x7f080163, with no other field
     * between them in value or in name order.
     */
    public static final int circle_indicator_focus = 0x7f080162;

    public static final int circle_indicator_unfocus = 0x7f080163;

    /**
     * The five design_ constants run without gaps from 0x7f08019b to 0x7f08019f.
     */
    public static final int design_fab_background = 0x7f08019b;

    public static final int design_ic_visibility = 0x7f08019c;

    public static final int design_ic_visibility_off = 0x7f08019d;

    public static final int design_password_eye = 0x7f08019e;

    public static final int design_snackbar_background = 0x7f08019f;

    /**
     * From here the ic_ constants are spread out rather than consecutive; for example ic_add is
     * 0x7f0801b7 and the next field starts at 0x7f0801bc, leaving four values in between unused by
     * this class.
     */
    public static final int ic_add = 0x7f0801b7;

    public static final int ic_arrow_back = 0x7f0801bc;

    public static final int ic_arrow_back_black_24 = 0x7f0801bd;

    public static final int ic_check_yellow = 0x7f0801e2;

    public static final int ic_clear_black_24 = 0x7f0801e8;

    public static final int ic_clock_black_24dp = 0x7f0801ea;

    public static final int ic_keyboard_black_24dp = 0x7f080236;

    /**
     * The three ic_m3_ constants take the adjacent values 0x7f080246, 0x7f080247 and 0x7f080248.
     */
    public static final int ic_m3_chip_check = 0x7f080246;

    public static final int ic_m3_chip_checked_circle = 0x7f080247;

    public static final int ic_m3_chip_close = 0x7f080248;

    public static final int ic_minus = 0x7f080254;

    /**
     * The four ic_mtrl_ constants run from 0x7f080258 to 0x7f08025b with no gaps.
     */
    public static final int ic_mtrl_checked_circle = 0x7f080258;

    public static final int ic_mtrl_chip_checked_black = 0x7f080259;

    public static final int ic_mtrl_chip_checked_circle = 0x7f08025a;

    public static final int ic_mtrl_chip_close_circle = 0x7f08025b;

    public static final int ic_plus = 0x7f080291;

    public static final int ic_remove = 0x7f0802a0;

    public static final int ic_search_black_24 = 0x7f0802aa;

    public static final int ic_uncheck_grey = 0x7f0802d7;

    public static final int ic_uncheck_yellow = 0x7f0802d8;

    /**
     * The eleven m3_ constants fill 0x7f0802f1 through 0x7f0802fb without a gap; 0x2fb minus 0x2f1
     * is 10, plus one is 11.
     */
    public static final int m3_appbar_background = 0x7f0802f1;

    public static final int m3_avd_hide_password = 0x7f0802f2;

    public static final int m3_avd_show_password = 0x7f0802f3;

    public static final int m3_password_eye = 0x7f0802f4;

    public static final int m3_popupmenu_background_overlay = 0x7f0802f5;

    public static final int m3_radiobutton_ripple = 0x7f0802f6;

    public static final int m3_selection_control_ripple = 0x7f0802f7;

    public static final int m3_tabs_background = 0x7f0802f8;

    public static final int m3_tabs_line_indicator = 0x7f0802f9;

    public static final int m3_tabs_rounded_line_indicator = 0x7f0802fa;

    public static final int m3_tabs_transparent_background = 0x7f0802fb;

    /**
     * The ten material_ constants continue from 0x7f0802fe to 0x7f080307, two values after the
     * last m3_ field.
     */
    public static final int material_cursor_drawable = 0x7f0802fe;

    public static final int material_ic_calendar_black_24dp = 0x7f0802ff;

    public static final int material_ic_clear_black_24dp = 0x7f080300;

    public static final int material_ic_edit_black_24dp = 0x7f080301;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080302;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080303;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080304;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080305;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080306;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080307;

    /**
     * From here through notify_panel_notification_icon_bg is the longest unbroken run in the
     * class: 0x7f08033f minus 0x7f08030e is 0x31, or 49, plus one gives 50 values, one for each of
     * the 50 fields in that stretch.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f08030e;

    /**
     * The mtrl_checkbox_button constants keep the alphabetical ordering even among variants, so
     * the bare name comes before the suffixed ones and each suffixed name gets the next value in
     * turn.
     */
    public static final int mtrl_checkbox_button = 0x7f08030f;

    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080310;

    public static final int mtrl_checkbox_button_icon = 0x7f080311;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080312;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080313;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080314;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080315;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080316;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080317;

    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080318;

    public static final int mtrl_dialog_background = 0x7f080319;

    public static final int mtrl_dropdown_arrow = 0x7f08031a;

    public static final int mtrl_ic_arrow_drop_down = 0x7f08031b;

    public static final int mtrl_ic_arrow_drop_up = 0x7f08031c;

    public static final int mtrl_ic_cancel = 0x7f08031d;

    public static final int mtrl_ic_check_mark = 0x7f08031e;

    public static final int mtrl_ic_checkbox_checked = 0x7f08031f;

    public static final int mtrl_ic_checkbox_unchecked = 0x7f080320;

    public static final int mtrl_ic_error = 0x7f080321;

    public static final int mtrl_ic_indeterminate = 0x7f080322;

    public static final int mtrl_navigation_bar_item_background = 0x7f080323;

    public static final int mtrl_popupmenu_background = 0x7f080324;

    public static final int mtrl_popupmenu_background_overlay = 0x7f080325;

    /**
     * The ten mtrl_switch_thumb constants, 0x7f080326 through 0x7f08032f, are separate values even
     * where the suffix words are the same ones in a different order, as with pressed_checked and
     * checked_pressed.
     */
    public static final int mtrl_switch_thumb = 0x7f080326;

    public static final int mtrl_switch_thumb_checked = 0x7f080327;

    public static final int mtrl_switch_thumb_checked_pressed = 0x7f080328;

    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080329;

    public static final int mtrl_switch_thumb_pressed = 0x7f08032a;

    public static final int mtrl_switch_thumb_pressed_checked = 0x7f08032b;

    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08032c;

    public static final int mtrl_switch_thumb_unchecked = 0x7f08032d;

    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08032e;

    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08032f;

    public static final int mtrl_switch_track = 0x7f080330;

    public static final int mtrl_switch_track_decoration = 0x7f080331;

    public static final int mtrl_tabs_default_indicator = 0x7f080332;

    public static final int navigation_empty_icon = 0x7f080333;

    public static final int notification_action_background = 0x7f080334;

    public static final int notification_bg = 0x7f080335;

    public static final int notification_bg_low = 0x7f080336;

    public static final int notification_bg_low_normal = 0x7f080337;

    public static final int notification_bg_low_pressed = 0x7f080338;

    public static final int notification_bg_normal = 0x7f080339;

    public static final int notification_bg_normal_pressed = 0x7f08033a;

    public static final int notification_icon_background = 0x7f08033b;

    public static final int notification_template_icon_bg = 0x7f08033c;

    public static final int notification_template_icon_low_bg = 0x7f08033d;

    public static final int notification_tile_bg = 0x7f08033e;

    public static final int notify_panel_notification_icon_bg = 0x7f08033f;

    /**
     * After notify_panel_notification_icon_bg the run ends; this value, 0x7f080386, comes after a
     * gap of 70 values.
     */
    public static final int place_holder = 0x7f080386;

    public static final int sample_pizza = 0x7f0803c9;

    /**
     * The two shape_ constants are adjacent, but stated_shape_primary_radius_6 that follows them
     * skips six values, to 0x7f0803fc.
     */
    public static final int shape_disable_radius_6 = 0x7f0803f4;

    public static final int shape_primary_radius_6 = 0x7f0803f5;

    public static final int stated_shape_primary_radius_6 = 0x7f0803fc;

    /**
     * Holds 0x7f080403, and the two tooltip_frame constants that follow take the next two values
     * without a gap.
     */
    public static final int test_level_drawable = 0x7f080403;

    public static final int tooltip_frame_dark = 0x7f080404;

    public static final int tooltip_frame_light = 0x7f080405;

    /**
     * The last and highest value in the class is 0x7f080408; a field added after it by name would
     * need a larger value to keep the rising order that every earlier field follows.
     */
    public static final int white_radius = 0x7f080408;
}
