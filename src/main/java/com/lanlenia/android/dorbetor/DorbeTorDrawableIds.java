/*
 * Maps drawable-style names to int values and does nothing else: there are no methods, no instance
 * state, and no field changes once the class is initialized. Most fields take a literal
 * initializer on their own line. The two declared first get their values in the static block at
 * the end. Across the whole class no value repeats. The literal list runs in ascending order of
 * both name and value, and the two static-block values would slot into that same order.
 */
package com.lanlenia.android.dorbetor;

public final class DorbeTorDrawableIds {

    /**
     * Blank final: it has no initializer here, so Java requires exactly one assignment in the
     * static block, and it is not a constant variable. It cannot serve as a switch case label.
     * Each read is resolved at run time, and the first such read triggers initialization of this
     * class if that has not yet happened.
     */
    public static final int ic_payment_failed;
    /**
     * Second blank final, assigned right after ic_payment_failed in the static block and handled
     * by the same rules.
     */
    public static final int ic_true_money_wallet;

    /**
     * From here to the end of the list each field has a literal initializer, which makes it a
     * constant variable. Code elsewhere that reads it keeps the value from its own build, so
     * changing a number here reaches that code only once it is rebuilt. The abc_ fields take
     * adjacent values, from 2131230770 up to 2131230848 for abc_vector_test, so 79 names map to 79
     * consecutive integers.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230770;
    public static final int abc_action_bar_item_background_material = 2131230771;
    public static final int abc_btn_borderless_material = 2131230772;
    public static final int abc_btn_check_material = 2131230773;
    public static final int abc_btn_check_material_anim = 2131230774;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230775;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230776;
    public static final int abc_btn_colored_material = 2131230777;
    public static final int abc_btn_default_mtrl_shape = 2131230778;
    public static final int abc_btn_radio_material = 2131230779;
    public static final int abc_btn_radio_material_anim = 2131230780;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230781;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230782;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230783;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230784;
    public static final int abc_cab_background_internal_bg = 2131230785;
    public static final int abc_cab_background_top_material = 2131230786;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230787;
    public static final int abc_control_background_material = 2131230788;
    public static final int abc_dialog_material_background = 2131230789;
    public static final int abc_edit_text_material = 2131230790;
    public static final int abc_ic_ab_back_material = 2131230791;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230792;
    public static final int abc_ic_clear_material = 2131230793;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230794;
    public static final int abc_ic_go_search_api_material = 2131230795;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230796;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230797;
    public static final int abc_ic_menu_overflow_material = 2131230798;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230799;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230800;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230801;
    public static final int abc_ic_search_api_material = 2131230802;
    public static final int abc_ic_voice_search_api_material = 2131230803;
    public static final int abc_item_background_holo_dark = 2131230804;
    public static final int abc_item_background_holo_light = 2131230805;
    public static final int abc_list_divider_material = 2131230806;
    public static final int abc_list_divider_mtrl_alpha = 2131230807;
    public static final int abc_list_focused_holo = 2131230808;
    public static final int abc_list_longpressed_holo = 2131230809;
    public static final int abc_list_pressed_holo_dark = 2131230810;
    public static final int abc_list_pressed_holo_light = 2131230811;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230812;
    public static final int abc_list_selector_background_transition_holo_light = 2131230813;
    public static final int abc_list_selector_disabled_holo_dark = 2131230814;
    public static final int abc_list_selector_disabled_holo_light = 2131230815;
    public static final int abc_list_selector_holo_dark = 2131230816;
    public static final int abc_list_selector_holo_light = 2131230817;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230818;
    public static final int abc_popup_background_mtrl_mult = 2131230819;
    public static final int abc_ratingbar_indicator_material = 2131230820;
    public static final int abc_ratingbar_material = 2131230821;
    public static final int abc_ratingbar_small_material = 2131230822;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230823;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230824;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230825;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230826;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230827;
    public static final int abc_seekbar_thumb_material = 2131230828;
    public static final int abc_seekbar_tick_mark_material = 2131230829;
    public static final int abc_seekbar_track_material = 2131230830;
    public static final int abc_spinner_mtrl_am_alpha = 2131230831;
    public static final int abc_spinner_textfield_background_material = 2131230832;
    public static final int abc_star_black_48dp = 2131230833;
    public static final int abc_star_half_black_48dp = 2131230834;
    public static final int abc_switch_thumb_material = 2131230835;
    public static final int abc_switch_track_mtrl_alpha = 2131230836;
    public static final int abc_tab_indicator_material = 2131230837;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230838;
    public static final int abc_text_cursor_material = 2131230839;
    public static final int abc_text_select_handle_left_mtrl = 2131230840;
    public static final int abc_text_select_handle_middle_mtrl = 2131230841;
    public static final int abc_text_select_handle_right_mtrl = 2131230842;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230843;
    public static final int abc_textfield_default_mtrl_alpha = 2131230844;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230845;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230846;
    public static final int abc_textfield_search_material = 2131230847;
    public static final int abc_vector_test = 2131230848;
    /**
     * Values jump here: abc_vector_test ends at 2131230848 and avd_hide_password takes 2131230854,
     * a gap of 6. Gaps are harmless because nothing in this class derives one value from another.
     */
    public static final int avd_hide_password = 2131230854;
    public static final int avd_show_password = 2131230855;
    /**
     * background and background_chickaboom take 2131230866 and 2131230867. As in every such pair
     * here, the name that is a prefix of the other comes first, for example ic_arrow_back before
     * ic_arrow_back_black_24.
     */
    public static final int background = 2131230866;
    public static final int background_chickaboom = 2131230867;
    /**
     * The btn_ fields form another unbroken run, 2131231028 through 2131231035, eight names for
     * eight adjacent values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231028;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231029;
    public static final int btn_checkbox_unchecked_mtrl = 2131231030;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231031;
    public static final int btn_radio_off_mtrl = 2131231032;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231033;
    public static final int btn_radio_on_mtrl = 2131231034;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231035;
    /**
     * Here "focus" sorts before "unfocus", so the pair takes 2131231074 and 2131231075 in that
     * order.
     */
    public static final int circle_indicator_focus = 2131231074;
    public static final int circle_indicator_unfocus = 2131231075;
    /**
     * The design_ run covers 2131231131 to 2131231135, five consecutive values.
     */
    public static final int design_fab_background = 2131231131;
    public static final int design_ic_visibility = 2131231132;
    public static final int design_ic_visibility_off = 2131231133;
    public static final int design_password_eye = 2131231134;
    public static final int design_snackbar_background = 2131231135;
    /**
     * The ic_ fields are scattered rather than adjacent. ic_add (2131231159) and ic_arrow_back
     * (2131231164) differ by 5, and ic_clock_black_24dp to ic_keyboard_black_24dp jumps by 76.
     */
    public static final int ic_add = 2131231159;
    public static final int ic_arrow_back = 2131231164;
    public static final int ic_arrow_back_black_24 = 2131231165;
    public static final int ic_check_yellow = 2131231202;
    public static final int ic_clear_black_24 = 2131231208;
    public static final int ic_clock_black_24dp = 2131231210;
    public static final int ic_keyboard_black_24dp = 2131231286;
    public static final int ic_launcher_background = 2131231287;
    public static final int ic_launcher_foreground = 2131231288;
    public static final int ic_m3_chip_check = 2131231302;
    public static final int ic_m3_chip_checked_circle = 2131231303;
    public static final int ic_m3_chip_close = 2131231304;
    public static final int ic_minus = 2131231316;
    public static final int ic_mtrl_checked_circle = 2131231320;
    public static final int ic_mtrl_chip_checked_black = 2131231321;
    public static final int ic_mtrl_chip_checked_circle = 2131231322;
    public static final int ic_mtrl_chip_close_circle = 2131231323;
    /**
     * ic_plus, 2131231377, is the first literal above ic_payment_failed's 2131231352, and
     * ic_mtrl_chip_close_circle, 2131231323, is the last below it; by name it falls between the
     * same two fields.
     */
    public static final int ic_plus = 2131231377;
    public static final int ic_remove = 2131231392;
    public static final int ic_search_black_24 = 2131231402;
    /**
     * ic_top_up_money (2131231440) and the next literal, ic_uncheck_grey (2131231447), bracket
     * ic_true_money_wallet's 2131231445 by both value and name.
     */
    public static final int ic_top_up_money = 2131231440;
    public static final int ic_uncheck_grey = 2131231447;
    public static final int ic_uncheck_yellow = 2131231448;
    /**
     * The m3_ fields run from 2131231473 through 2131231483 without a gap, eleven names.
     */
    public static final int m3_appbar_background = 2131231473;
    public static final int m3_avd_hide_password = 2131231474;
    public static final int m3_avd_show_password = 2131231475;
    public static final int m3_password_eye = 2131231476;
    public static final int m3_popupmenu_background_overlay = 2131231477;
    public static final int m3_radiobutton_ripple = 2131231478;
    public static final int m3_selection_control_ripple = 2131231479;
    public static final int m3_tabs_background = 2131231480;
    public static final int m3_tabs_line_indicator = 2131231481;
    public static final int m3_tabs_rounded_line_indicator = 2131231482;
    public static final int m3_tabs_transparent_background = 2131231483;
    /**
     * The material_ fields take 2131231486 through 2131231495, ten adjacent values, after a gap of
     * 3 from m3_tabs_transparent_background.
     */
    public static final int material_cursor_drawable = 2131231486;
    public static final int material_ic_calendar_black_24dp = 2131231487;
    public static final int material_ic_clear_black_24dp = 2131231488;
    public static final int material_ic_edit_black_24dp = 2131231489;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231490;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231491;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231492;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231493;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231494;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231495;
    /**
     * The longest unbroken run starts here. From mtrl_bottomsheet_drag_handle at 2131231502
     * through notify_panel_notification_icon_bg at 2131231551, fifty fields take fifty adjacent
     * values, crossing the mtrl_, navigation_ and notification prefixes without a break.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231502;
    public static final int mtrl_checkbox_button = 2131231503;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231504;
    public static final int mtrl_checkbox_button_icon = 2131231505;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231506;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231507;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231508;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231509;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231510;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231511;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231512;
    public static final int mtrl_dialog_background = 2131231513;
    public static final int mtrl_dropdown_arrow = 2131231514;
    public static final int mtrl_ic_arrow_drop_down = 2131231515;
    public static final int mtrl_ic_arrow_drop_up = 2131231516;
    public static final int mtrl_ic_cancel = 2131231517;
    public static final int mtrl_ic_check_mark = 2131231518;
    public static final int mtrl_ic_checkbox_checked = 2131231519;
    public static final int mtrl_ic_checkbox_unchecked = 2131231520;
    public static final int mtrl_ic_error = 2131231521;
    public static final int mtrl_ic_indeterminate = 2131231522;
    public static final int mtrl_navigation_bar_item_background = 2131231523;
    public static final int mtrl_popupmenu_background = 2131231524;
    public static final int mtrl_popupmenu_background_overlay = 2131231525;
    /**
     * mtrl_switch_thumb takes 2131231526. Its nine suffixed variants follow at 2131231527 through
     * 2131231535, ordered by suffix, before mtrl_switch_track.
     */
    public static final int mtrl_switch_thumb = 2131231526;
    public static final int mtrl_switch_thumb_checked = 2131231527;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231528;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231529;
    public static final int mtrl_switch_thumb_pressed = 2131231530;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231531;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231532;
    public static final int mtrl_switch_thumb_unchecked = 2131231533;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231534;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231535;
    public static final int mtrl_switch_track = 2131231536;
    public static final int mtrl_switch_track_decoration = 2131231537;
    public static final int mtrl_tabs_default_indicator = 2131231538;
    public static final int navigation_empty_icon = 2131231539;
    public static final int notification_action_background = 2131231540;
    public static final int notification_bg = 2131231541;
    public static final int notification_bg_low = 2131231542;
    public static final int notification_bg_low_normal = 2131231543;
    public static final int notification_bg_low_pressed = 2131231544;
    public static final int notification_bg_normal = 2131231545;
    public static final int notification_bg_normal_pressed = 2131231546;
    public static final int notification_icon_background = 2131231547;
    public static final int notification_template_icon_bg = 2131231548;
    public static final int notification_template_icon_low_bg = 2131231549;
    public static final int notification_tile_bg = 2131231550;
    public static final int notify_panel_notification_icon_bg = 2131231551;
    /**
     * After the long run the values spread out again. place_holder at 2131231622 is 71 above
     * notify_panel_notification_icon_bg, and sample_pizza at 2131231689 is a further 67 higher.
     */
    public static final int place_holder = 2131231622;
    public static final int sample_pizza = 2131231689;
    /**
     * shape_disable_radius_6 and shape_primary_radius_6 are adjacent at 2131231732 and 2131231733.
     * stated_shape_primary_radius_6 sorts after both by its leading "st" and takes 2131231740.
     */
    public static final int shape_disable_radius_6 = 2131231732;
    public static final int shape_primary_radius_6 = 2131231733;
    public static final int stated_shape_primary_radius_6 = 2131231740;
    public static final int test_level_drawable = 2131231747;
    /**
     * The tooltip_frame pair follows test_level_drawable (2131231747) with 2131231748 and
     * 2131231749.
     */
    public static final int tooltip_frame_dark = 2131231748;
    public static final int tooltip_frame_light = 2131231749;
    /**
     * This is the highest value in the class, 2131231752; both static-block values lie below it.
     */
    public static final int white_radius = 2131231752;

    static {
        // Runs once, when the class is initialized, so the blank finals hold their values before
        // any outside read returns. Dropping either assignment stops the class from building,
        // because a blank static final must be definitely assigned here.
        ic_payment_failed = 2131231352;
        // The two assignments do not depend on each other, so their order does not change the
        // result.
        ic_true_money_wallet = 2131231445;
    }

}
