/*
 * Holds one fixed int identifier per drawable name, as public static final fields of a class with
 * no methods and no instance state, so callers just read a field and pass the number on. The
 * fields come in two kinds. Most get their value in the declaration itself. The rest are blank
 * finals that the static block at the end of the class assigns. Across both kinds, the values rise
 * strictly in declaration order, so no two fields share a number.
 */
package app.ui.drawable;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static.
 */
public final class DrawableIds {
    /**
     * This field and every other field with an initializer on its own line is a compile-time
     * constant. The compiler copies its number into each class that reads it, so changing a value
     * here only takes effect elsewhere after those readers are recompiled. Such fields may also
     * serve as switch case labels and annotation arguments.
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
    /**
     * Values are not contiguous. The previous field holds 2131230832 and this one 2131230835, so
     * 2131230833 and 2131230834 belong to no field here. A lookup of either number will not match
     * any name in this class.
     */
    public static final int abc_switch_thumb_material = 2131230835;
    public static final int abc_switch_track_mtrl_alpha = 2131230836;
    public static final int abc_tab_indicator_material = 2131230837;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230838;
    public static final int abc_text_cursor_material = 2131230839;
    /**
     * Another gap: the previous value is 2131230839 and this one is 2131230843, so three numbers
     * in between are unassigned here.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230843;
    public static final int abc_textfield_default_mtrl_alpha = 2131230844;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230845;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230846;
    public static final int abc_textfield_search_material = 2131230847;
    public static final int abc_vector_test = 2131230848;
    /**
     * The jump from 2131230848 to 2131230854 leaves five numbers unused here. After these two
     * fields the spacing widens further, to 2131230868, 2131230870 and 2131230874.
     */
    public static final int avd_hide_password = 2131230854;
    public static final int avd_show_password = 2131230855;
    public static final int bank_logo = 2131230868;
    public static final int bblm = 2131230870;
    public static final int bg_button = 2131230874;
    public static final int bg_default_button = 2131230888;
    public static final int bg_dialog = 2131230891;
    public static final int bg_edit_text_outlined = 2131230892;
    /**
     * The seven brand_ fields have no initializer, so they are blank finals and each must be
     * assigned exactly once in the static block below. Otherwise the class does not compile. They
     * are not compile-time constants: other classes read them at run time, which also triggers
     * this class's initialization, and they cannot be used as switch case labels.
     */
    public static final int brand_amex;
    public static final int brand_diners;
    public static final int brand_discover;
    public static final int brand_jcb;
    public static final int brand_maestro;
    public static final int brand_mastercard;
    public static final int brand_visa;
    /**
     * Numbering resumes at 2131231028, one past brand_visa's 2131231027 from the static block.
     * Ascending order therefore holds across inline and block-assigned fields alike.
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
     * This run of nineteen inline fields covers 2131231101 through 2131231119 with no gap. The
     * next fields, cvv_3_digits and cvv_4_digits, continue at 2131231122.
     */
    public static final int common_full_open_on_phone = 2131231101;
    public static final int common_google_signin_btn_icon_dark = 2131231102;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231103;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231104;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231105;
    public static final int common_google_signin_btn_icon_disabled = 2131231106;
    public static final int common_google_signin_btn_icon_light = 2131231107;
    public static final int common_google_signin_btn_icon_light_focused = 2131231108;
    public static final int common_google_signin_btn_icon_light_normal = 2131231109;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231110;
    public static final int common_google_signin_btn_text_dark = 2131231111;
    public static final int common_google_signin_btn_text_dark_focused = 2131231112;
    public static final int common_google_signin_btn_text_dark_normal = 2131231113;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231114;
    public static final int common_google_signin_btn_text_disabled = 2131231115;
    public static final int common_google_signin_btn_text_light = 2131231116;
    public static final int common_google_signin_btn_text_light_focused = 2131231117;
    public static final int common_google_signin_btn_text_light_normal = 2131231118;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231119;
    /**
     * Both fields are blank finals set in the static block to 2131231122 and 2131231123. Code that
     * needs them as case labels must compare with if statements instead.
     */
    public static final int cvv_3_digits;
    public static final int cvv_4_digits;
    public static final int design_fab_background = 2131231131;
    public static final int design_ic_visibility = 2131231132;
    public static final int design_ic_visibility_off = 2131231133;
    public static final int design_password_eye = 2131231134;
    public static final int design_snackbar_background = 2131231135;
    public static final int divider = 2131231138;
    public static final int googleg_disabled_color_18 = 2131231142;
    public static final int googleg_standard_color_18 = 2131231143;
    /**
     * This blank final gets 2131231144 in the static block. That number falls exactly between the
     * inline values 2131231143 just above and 2131231145 just below, so the ordering is preserved
     * even though the assignment sits far away.
     */
    public static final int googlepay;
    public static final int googlepay_button_background = 2131231145;
    public static final int googlepay_button_background_image = 2131231146;
    public static final int googlepay_button_content = 2131231147;
    public static final int googlepay_button_no_shadow_background = 2131231148;
    public static final int googlepay_button_no_shadow_background_image = 2131231149;
    public static final int googlepay_button_overlay = 2131231150;
    public static final int ic_close = 2131231211;
    public static final int ic_close_small = 2131231214;
    public static final int ic_collapse = 2131231217;
    public static final int ic_error = 2131231249;
    public static final int ic_expand = 2131231257;
    public static final int ic_mtrl_chip_checked_black = 2131231321;
    public static final int ic_mtrl_chip_checked_circle = 2131231322;
    public static final int ic_mtrl_chip_close_circle = 2131231323;
    /**
     * ic_next (2131231342) and ic_redirect (2131231390) are blank finals placed between inline
     * values 2131231323 and 2131231439. Editing either assignment in the block changes where it
     * sorts relative to these neighbours.
     */
    public static final int ic_next;
    public static final int ic_redirect;
    public static final int ic_tooltip = 2131231439;
    /**
     * This blank final is assigned 2131231464, which lies between ic_tooltip's 2131231439 and
     * kma's 2131231467.
     */
    public static final int item_decoration;
    public static final int kma = 2131231467;
    public static final int logo_atome = 2131231470;
    public static final int logo_fpx = 2131231471;
    public static final int logo_dorbetor = 2131231472;
    /**
     * The jump from 2131231472 here to 2131231538 is the widest gap among nearby fields. The
     * notification group that follows runs contiguously from 2131231540 to 2131231551.
     */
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
    public static final int pay_with_googlepay_button_content = 2131231556;
    /**
     * The payment_ fields fill every number from 2131231557 through 2131231618, which is 62 values
     * for 62 fields. No slot in that range is free, so any new number placed inside it would
     * collide with an existing field. Most are blank finals, mixed with a few inline constants.
     */
    public static final int payment_affin;
    public static final int payment_agro;
    public static final int payment_alipay;
    public static final int payment_alipay_cn;
    public static final int payment_alipay_hk;
    public static final int payment_alliance;
    public static final int payment_ambank;
    public static final int payment_atome;
    public static final int payment_banking;
    /**
     * payment_bay and payment_bbl are inline constants (2131231566 and 2131231567) sitting amid
     * blank finals. The block-assigned payment_banking at 2131231565 and payment_bocm at
     * 2131231568 surround them, so the two kinds interleave within one numeric run.
     */
    public static final int payment_bay = 2131231566;
    public static final int payment_bbl = 2131231567;
    public static final int payment_bocm;
    public static final int payment_boost;
    public static final int payment_bsn;
    public static final int payment_card;
    public static final int payment_cimb;
    public static final int payment_citi = 2131231573;
    public static final int payment_conbini;
    public static final int payment_dana;
    public static final int payment_duitnow_obw;
    public static final int payment_duitnow_qr;
    public static final int payment_first_choice = 2131231578;
    public static final int payment_fpx;
    public static final int payment_gcash;
    public static final int payment_grabpay;
    public static final int payment_hongleong;
    public static final int payment_hsbc;
    public static final int payment_installment;
    public static final int payment_islam;
    public static final int payment_kakaopay;
    /**
     * The next five inline constants, from 2131231587 to 2131231592, are separated only by
     * payment_kfh at 2131231588. That field is set in the static block to fill the hole between
     * 2131231587 and 2131231589.
     */
    public static final int payment_kasikorn = 2131231587;
    public static final int payment_kfh;
    public static final int payment_kplus = 2131231589;
    public static final int payment_ktb = 2131231590;
    public static final int payment_ktb_next = 2131231591;
    public static final int payment_ktc = 2131231592;
    public static final int payment_mae_maybank;
    public static final int payment_maybank;
    public static final int payment_mobile;
    public static final int payment_muamalat;
    public static final int payment_netbank;
    public static final int payment_ocbc;
    public static final int payment_ocbc_pao;
    public static final int payment_payeasy;
    public static final int payment_paynow;
    public static final int payment_paypay;
    public static final int payment_points_citi;
    public static final int payment_promptpay;
    public static final int payment_publicbank;
    public static final int payment_rabbit_linepay;
    public static final int payment_rakyat;
    public static final int payment_rhb;
    public static final int payment_sc;
    public static final int payment_scb = 2131231610;
    public static final int payment_shopeepay;
    /**
     * This inline value, 2131231612, has neighbours 2131231611 and 2131231613 that are both
     * assigned in the static block.
     */
    public static final int payment_system_logo = 2131231612;
    public static final int payment_tesco;
    public static final int payment_touch_n_go;
    public static final int payment_dorbetor;
    /**
     * payment_ttb holds 2131231616 inline. It is bracketed by 2131231615 and 2131231617, both
     * assigned in the static block, so this run stays contiguous.
     */
    public static final int payment_ttb = 2131231616;
    public static final int payment_unknown;
    public static final int payment_uob;
    /**
     * After payment_uob's 2131231618, numbering leaps to 2131231693. The last four fields run in
     * ascending order to 2131231749, the largest value in the class and still below
     * Integer.MAX_VALUE.
     */
    public static final int scb_easy = 2131231693;
    public static final int temp_logo = 2131231746;
    public static final int tooltip_frame_dark = 2131231748;
    public static final int tooltip_frame_light = 2131231749;

    static {
        // The block runs once, when the class is first initialized, and gives each of the blank
        // finals declared above its value. The assignments follow declaration order and rise from
        // 2131231021 to 2131231618. Every blank final declared above has exactly one assignment
        // here, which the compiler enforces.
        brand_amex = 2131231021;
        brand_diners = 2131231022;
        brand_discover = 2131231023;
        brand_jcb = 2131231024;
        brand_maestro = 2131231025;
        brand_mastercard = 2131231026;
        brand_visa = 2131231027;
        cvv_3_digits = 2131231122;
        cvv_4_digits = 2131231123;
        // googlepay gets 2131231144, the only block-assigned value between the cvv_ pair and
        // ic_next.
        googlepay = 2131231144;
        // ic_next and ic_redirect get 2131231342 and 2131231390. Their declarations sit between
        // inline fields holding 2131231323 and 2131231439.
        ic_next = 2131231342;
        ic_redirect = 2131231390;
        item_decoration = 2131231464;
        // The payment_ assignments start here at 2131231557. Numbers held by inline payment_
        // fields are skipped: 2131231566 and 2131231567 go from payment_banking straight to
        // payment_bocm at 2131231568.
        payment_affin = 2131231557;
        payment_agro = 2131231558;
        payment_alipay = 2131231559;
        payment_alipay_cn = 2131231560;
        payment_alipay_hk = 2131231561;
        payment_alliance = 2131231562;
        payment_ambank = 2131231563;
        payment_atome = 2131231564;
        payment_banking = 2131231565;
        payment_bocm = 2131231568;
        payment_boost = 2131231569;
        payment_bsn = 2131231570;
        payment_card = 2131231571;
        payment_cimb = 2131231572;
        payment_conbini = 2131231574;
        payment_dana = 2131231575;
        payment_duitnow_obw = 2131231576;
        payment_duitnow_qr = 2131231577;
        payment_fpx = 2131231579;
        payment_gcash = 2131231580;
        payment_grabpay = 2131231581;
        payment_hongleong = 2131231582;
        payment_hsbc = 2131231583;
        payment_installment = 2131231584;
        payment_islam = 2131231585;
        payment_kakaopay = 2131231586;
        // payment_kfh takes 2131231588, the one value between the inline constants 2131231587 and
        // 2131231589 declared next to it.
        payment_kfh = 2131231588;
        payment_mae_maybank = 2131231593;
        payment_maybank = 2131231594;
        payment_mobile = 2131231595;
        payment_muamalat = 2131231596;
        payment_netbank = 2131231597;
        payment_ocbc = 2131231598;
        payment_ocbc_pao = 2131231599;
        payment_payeasy = 2131231600;
        payment_paynow = 2131231601;
        payment_paypay = 2131231602;
        payment_points_citi = 2131231603;
        payment_promptpay = 2131231604;
        payment_publicbank = 2131231605;
        payment_rabbit_linepay = 2131231606;
        payment_rakyat = 2131231607;
        payment_rhb = 2131231608;
        payment_sc = 2131231609;
        payment_shopeepay = 2131231611;
        payment_tesco = 2131231613;
        payment_touch_n_go = 2131231614;
        // payment_dorbetor gets 2131231615, directly before payment_ttb's inline 2131231616. That
        // keeps the payment_ run contiguous.
        payment_dorbetor = 2131231615;
        payment_unknown = 2131231617;
        // This is the last assignment. Once the block finishes, every field in the class holds its
        // final number, and no field is left at the default zero.
        payment_uob = 2131231618;
    }
}
