/*
 * Maps Android color resource names to the int ids that the code in this package passes to
 * resource lookups at run time. The Javadoc above each public static final int names its resource
 * after "@color/", and the field uses that same name. A lookup with the id returns the color or
 * color state list defined for the current configuration. The class holds no state and has no
 * methods, so it is a constant table read by class name. The ids rise in the order listed but skip
 * numbers: abc_tint_switch_track is 2131034257 and the next field, accent_material_dark, is
 * 2131034260, so a neighbour's id cannot be found by adding one.
 */
package com.fenrivel.novel.component.impl.payment;

/**
 * The fields are compile-time constants, so javac copies their values into every class that reads
 * them. If an id here changes, classes compiled earlier keep the old number until they are rebuilt
 * too. Each field holds an id, not a color. For example, color_FFFFFF holds 2131034510, not
 * 0xFFFFFF (16777215), so passing the field straight to a call that expects a color value would
 * use the wrong number. Resolve it first through a lookup such as ContextCompat.getColor or
 * Resources.getColorStateList.
 */
public final class R$color {

    /**
     * The constructor is private and empty, so no instance can be made. Because the class is also
     * final, the ids can only be read as statics through the class name.
     */
    private R$color() {
    }

    /**
     * @color/abc_background_cache_hint_selector_material_dark
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034233;

    /**
     * @color/abc_background_cache_hint_selector_material_light
     */
    public static final int abc_background_cache_hint_selector_material_light = 2131034234;

    /**
     * @color/abc_btn_colored_borderless_text_material
     */
    public static final int abc_btn_colored_borderless_text_material = 2131034235;

    /**
     * @color/abc_btn_colored_text_material
     */
    public static final int abc_btn_colored_text_material = 2131034236;

    /**
     * @color/abc_color_highlight_material
     */
    public static final int abc_color_highlight_material = 2131034237;

    /**
     * @color/abc_decor_view_status_guard
     */
    public static final int abc_decor_view_status_guard = 2131034238;

    /**
     * @color/abc_decor_view_status_guard_light
     */
    public static final int abc_decor_view_status_guard_light = 2131034239;

    /**
     * @color/abc_hint_foreground_material_dark
     */
    public static final int abc_hint_foreground_material_dark = 2131034240;

    /**
     * @color/abc_hint_foreground_material_light
     */
    public static final int abc_hint_foreground_material_light = 2131034241;

    /**
     * @color/abc_primary_text_disable_only_material_dark
     */
    public static final int abc_primary_text_disable_only_material_dark = 2131034242;

    /**
     * @color/abc_primary_text_disable_only_material_light
     */
    public static final int abc_primary_text_disable_only_material_light = 2131034243;

    /**
     * @color/abc_primary_text_material_dark
     */
    public static final int abc_primary_text_material_dark = 2131034244;

    /**
     * @color/abc_primary_text_material_light
     */
    public static final int abc_primary_text_material_light = 2131034245;

    /**
     * @color/abc_search_url_text
     */
    public static final int abc_search_url_text = 2131034246;

    /**
     * @color/abc_search_url_text_normal
     */
    public static final int abc_search_url_text_normal = 2131034247;

    /**
     * @color/abc_search_url_text_pressed
     */
    public static final int abc_search_url_text_pressed = 2131034248;

    /**
     * @color/abc_search_url_text_selected
     */
    public static final int abc_search_url_text_selected = 2131034249;

    /**
     * @color/abc_secondary_text_material_dark
     */
    public static final int abc_secondary_text_material_dark = 2131034250;

    /**
     * @color/abc_secondary_text_material_light
     */
    public static final int abc_secondary_text_material_light = 2131034251;

    /**
     * @color/abc_tint_btn_checkable
     */
    public static final int abc_tint_btn_checkable = 2131034252;

    /**
     * @color/abc_tint_default
     */
    public static final int abc_tint_default = 2131034253;

    /**
     * @color/abc_tint_edittext
     */
    public static final int abc_tint_edittext = 2131034254;

    /**
     * @color/abc_tint_seek_thumb
     */
    public static final int abc_tint_seek_thumb = 2131034255;

    /**
     * @color/abc_tint_spinner
     */
    public static final int abc_tint_spinner = 2131034256;

    /**
     * @color/abc_tint_switch_track
     */
    public static final int abc_tint_switch_track = 2131034257;

    /**
     * @color/accent_material_dark
     */
    public static final int accent_material_dark = 2131034260;

    /**
     * @color/accent_material_light
     */
    public static final int accent_material_light = 2131034261;

    /**
     * @color/actionsheet_blue
     */
    public static final int actionsheet_blue = 2131034262;

    /**
     * @color/actionsheet_divider_color
     */
    public static final int actionsheet_divider_color = 2131034263;

    /**
     * @color/actionsheet_gray
     */
    public static final int actionsheet_gray = 2131034264;

    /**
     * @color/actionsheet_pressed_color
     */
    public static final int actionsheet_pressed_color = 2131034265;

    /**
     * @color/actionsheet_red
     */
    public static final int actionsheet_red = 2131034266;

    /**
     * @color/androidx_core_ripple_material_light
     */
    public static final int androidx_core_ripple_material_light = 2131034267;

    /**
     * @color/androidx_core_secondary_text_default_material_light
     */
    public static final int androidx_core_secondary_text_default_material_light = 2131034268;

    /**
     * @color/background_floating_material_dark
     */
    public static final int background_floating_material_dark = 2131034269;

    /**
     * @color/background_floating_material_light
     */
    public static final int background_floating_material_light = 2131034270;

    /**
     * @color/background_material_dark
     */
    public static final int background_material_dark = 2131034271;

    /**
     * @color/background_material_light
     */
    public static final int background_material_light = 2131034272;

    /**
     * @color/bg_error_dialog_dark
     */
    public static final int bg_error_dialog_dark = 2131034278;

    /**
     * @color/black
     */
    public static final int black = 2131034281;

    /**
     * @color/black_text
     */
    public static final int black_text = 2131034289;

    /**
     * @color/blue
     */
    public static final int blue = 2131034290;

    /**
     * @color/bright_foreground_disabled_material_dark
     */
    public static final int bright_foreground_disabled_material_dark = 2131034334;

    /**
     * @color/bright_foreground_disabled_material_light
     */
    public static final int bright_foreground_disabled_material_light = 2131034335;

    /**
     * @color/bright_foreground_inverse_material_dark
     */
    public static final int bright_foreground_inverse_material_dark = 2131034336;

    /**
     * @color/bright_foreground_inverse_material_light
     */
    public static final int bright_foreground_inverse_material_light = 2131034337;

    /**
     * @color/bright_foreground_material_dark
     */
    public static final int bright_foreground_material_dark = 2131034338;

    /**
     * @color/bright_foreground_material_light
     */
    public static final int bright_foreground_material_light = 2131034339;

    /**
     * @color/browser_actions_bg_grey
     */
    public static final int browser_actions_bg_grey = 2131034340;

    /**
     * @color/browser_actions_divider_color
     */
    public static final int browser_actions_divider_color = 2131034341;

    /**
     * @color/browser_actions_text_color
     */
    public static final int browser_actions_text_color = 2131034342;

    /**
     * @color/browser_actions_title_color
     */
    public static final int browser_actions_title_color = 2131034343;

    /**
     * @color/button_material_dark
     */
    public static final int button_material_dark = 2131034345;

    /**
     * @color/button_material_light
     */
    public static final int button_material_light = 2131034346;

    /**
     * @color/cardview_dark_background
     */
    public static final int cardview_dark_background = 2131034347;

    /**
     * @color/cardview_light_background
     */
    public static final int cardview_light_background = 2131034348;

    /**
     * @color/cardview_shadow_end_color
     */
    public static final int cardview_shadow_end_color = 2131034349;

    /**
     * @color/cardview_shadow_start_color
     */
    public static final int cardview_shadow_start_color = 2131034350;

    /**
     * @color/checkbox_themeable_attribute_color
     */
    public static final int checkbox_themeable_attribute_color = 2131034380;

    /**
     * @color/colorAccent
     */
    public static final int colorAccent = 2131034398;

    /**
     * @color/colorPrimary
     */
    public static final int colorPrimary = 2131034399;

    /**
     * @color/colorPrimaryDark
     */
    public static final int colorPrimaryDark = 2131034400;

    /**
     * @color/color_000000
     */
    public static final int color_000000 = 2131034401;

    /**
     * @color/color_0F1E2023
     */
    public static final int color_0F1E2023 = 2131034412;

    /**
     * @color/color_1A000000
     */
    public static final int color_1A000000 = 2131034416;

    /**
     * @color/color_1E2023
     */
    public static final int color_1E2023 = 2131034417;

    /**
     * @color/color_661E2023
     */
    public static final int color_661E2023 = 2131034434;

    /**
     * @color/color_80000000
     */
    public static final int color_80000000 = 2131034441;

    /**
     * @color/color_888888
     */
    public static final int color_888888 = 2131034442;

    /**
     * @color/color_991E2023
     */
    public static final int color_991E2023 = 2131034444;

    /**
     * @color/color_CCFFFFFF
     */
    public static final int color_CCFFFFFF = 2131034452;

    /**
     * @color/color_EEEEEE
     */
    public static final int color_EEEEEE = 2131034469;

    /**
     * @color/color_F1F1F1
     */
    public static final int color_F1F1F1 = 2131034471;

    /**
     * @color/color_F5FAFAFA
     */
    public static final int color_F5FAFAFA = 2131034474;

    /**
     * @color/color_F8F8F8
     */
    public static final int color_F8F8F8 = 2131034477;

    /**
     * @color/color_FA6725
     */
    public static final int color_FA6725 = 2131034480;

    /**
     * @color/color_FF1E2023
     */
    public static final int color_FF1E2023 = 2131034489;

    /**
     * @color/color_FFFA6725
     */
    public static final int color_FFFA6725 = 2131034509;

    /**
     * @color/color_FFFFFF
     */
    public static final int color_FFFFFF = 2131034510;

    /**
     * @color/color_background
     */
    public static final int color_background = 2131034526;

    /**
     * @color/color_background_dark
     */
    public static final int color_background_dark = 2131034527;

    /**
     * @color/color_bg
     */
    public static final int color_bg = 2131034528;

    /**
     * @color/color_black
     */
    public static final int color_black = 2131034529;

    /**
     * @color/color_black_8_mask
     */
    public static final int color_black_8_mask = 2131034530;

    /**
     * @color/color_gray_03
     */
    public static final int color_gray_03 = 2131034550;

    /**
     * @color/color_gray_06
     */
    public static final int color_gray_06 = 2131034551;

    /**
     * @color/color_gray_08
     */
    public static final int color_gray_08 = 2131034552;

    /**
     * @color/color_gray_10
     */
    public static final int color_gray_10 = 2131034553;

    /**
     * @color/color_gray_30
     */
    public static final int color_gray_30 = 2131034554;

    /**
     * @color/color_gray_40
     */
    public static final int color_gray_40 = 2131034555;

    /**
     * @color/color_gray_70
     */
    public static final int color_gray_70 = 2131034556;

    /**
     * @color/color_gray_88
     */
    public static final int color_gray_88 = 2131034557;

    /**
     * @color/color_main
     */
    public static final int color_main = 2131034559;

    /**
     * @color/color_orange_brand
     */
    public static final int color_orange_brand = 2131034564;

    /**
     * @color/color_skeleton_background
     */
    public static final int color_skeleton_background = 2131034569;

    /**
     * @color/color_skeleton_highlight
     */
    public static final int color_skeleton_highlight = 2131034570;

    /**
     * @color/color_transparent
     */
    public static final int color_transparent = 2131034576;

    /**
     * @color/color_white
     */
    public static final int color_white = 2131034577;

    /**
     * @color/color_white_30_mask
     */
    public static final int color_white_30_mask = 2131034578;

    /**
     * @color/color_white_50
     */
    public static final int color_white_50 = 2131034579;

    /**
     * @color/com_facebook_blue
     */
    public static final int com_facebook_blue = 2131034580;

    /**
     * @color/com_facebook_button_background_color
     */
    public static final int com_facebook_button_background_color = 2131034581;

    /**
     * @color/com_facebook_button_background_color_disabled
     */
    public static final int com_facebook_button_background_color_disabled = 2131034582;

    /**
     * @color/com_facebook_button_background_color_pressed
     */
    public static final int com_facebook_button_background_color_pressed = 2131034583;

    /**
     * @color/com_facebook_button_send_background_color
     */
    public static final int com_facebook_button_send_background_color = 2131034584;

    /**
     * @color/com_facebook_button_send_background_color_pressed
     */
    public static final int com_facebook_button_send_background_color_pressed = 2131034585;

    /**
     * @color/com_facebook_button_text_color
     */
    public static final int com_facebook_button_text_color = 2131034586;

    /**
     * @color/com_facebook_device_auth_text
     */
    public static final int com_facebook_device_auth_text = 2131034587;

    /**
     * @color/com_facebook_likeboxcountview_border_color
     */
    public static final int com_facebook_likeboxcountview_border_color = 2131034588;

    /**
     * @color/com_facebook_likeboxcountview_text_color
     */
    public static final int com_facebook_likeboxcountview_text_color = 2131034589;

    /**
     * @color/com_facebook_likeview_text_color
     */
    public static final int com_facebook_likeview_text_color = 2131034590;

    /**
     * @color/com_facebook_messenger_blue
     */
    public static final int com_facebook_messenger_blue = 2131034591;

    /**
     * @color/com_facebook_primary_button_disabled_text_color
     */
    public static final int com_facebook_primary_button_disabled_text_color = 2131034592;

    /**
     * @color/com_facebook_primary_button_pressed_text_color
     */
    public static final int com_facebook_primary_button_pressed_text_color = 2131034593;

    /**
     * @color/com_facebook_primary_button_text_color
     */
    public static final int com_facebook_primary_button_text_color = 2131034594;

    /**
     * @color/com_facebook_send_button_text_color
     */
    public static final int com_facebook_send_button_text_color = 2131034595;

    /**
     * @color/com_smart_login_code
     */
    public static final int com_smart_login_code = 2131034596;

    /**
     * @color/common_google_signin_btn_text_dark
     */
    public static final int common_google_signin_btn_text_dark = 2131034598;

    /**
     * @color/common_google_signin_btn_text_dark_default
     */
    public static final int common_google_signin_btn_text_dark_default = 2131034599;

    /**
     * @color/common_google_signin_btn_text_dark_disabled
     */
    public static final int common_google_signin_btn_text_dark_disabled = 2131034600;

    /**
     * @color/common_google_signin_btn_text_dark_focused
     */
    public static final int common_google_signin_btn_text_dark_focused = 2131034601;

    /**
     * @color/common_google_signin_btn_text_dark_pressed
     */
    public static final int common_google_signin_btn_text_dark_pressed = 2131034602;

    /**
     * @color/common_google_signin_btn_text_light
     */
    public static final int common_google_signin_btn_text_light = 2131034603;

    /**
     * @color/common_google_signin_btn_text_light_default
     */
    public static final int common_google_signin_btn_text_light_default = 2131034604;

    /**
     * @color/common_google_signin_btn_text_light_disabled
     */
    public static final int common_google_signin_btn_text_light_disabled = 2131034605;

    /**
     * @color/common_google_signin_btn_text_light_focused
     */
    public static final int common_google_signin_btn_text_light_focused = 2131034606;

    /**
     * @color/common_google_signin_btn_text_light_pressed
     */
    public static final int common_google_signin_btn_text_light_pressed = 2131034607;

    /**
     * @color/common_google_signin_btn_tint
     */
    public static final int common_google_signin_btn_tint = 2131034608;

    /**
     * @color/design_bottom_navigation_shadow_color
     */
    public static final int design_bottom_navigation_shadow_color = 2131034650;

    /**
     * @color/design_box_stroke_color
     */
    public static final int design_box_stroke_color = 2131034651;

    /**
     * @color/design_dark_default_color_background
     */
    public static final int design_dark_default_color_background = 2131034652;

    /**
     * @color/design_dark_default_color_error
     */
    public static final int design_dark_default_color_error = 2131034653;

    /**
     * @color/design_dark_default_color_on_background
     */
    public static final int design_dark_default_color_on_background = 2131034654;

    /**
     * @color/design_dark_default_color_on_error
     */
    public static final int design_dark_default_color_on_error = 2131034655;

    /**
     * @color/design_dark_default_color_on_primary
     */
    public static final int design_dark_default_color_on_primary = 2131034656;

    /**
     * @color/design_dark_default_color_on_secondary
     */
    public static final int design_dark_default_color_on_secondary = 2131034657;

    /**
     * @color/design_dark_default_color_on_surface
     */
    public static final int design_dark_default_color_on_surface = 2131034658;

    /**
     * @color/design_dark_default_color_primary
     */
    public static final int design_dark_default_color_primary = 2131034659;

    /**
     * @color/design_dark_default_color_primary_dark
     */
    public static final int design_dark_default_color_primary_dark = 2131034660;

    /**
     * @color/design_dark_default_color_primary_variant
     */
    public static final int design_dark_default_color_primary_variant = 2131034661;

    /**
     * @color/design_dark_default_color_secondary
     */
    public static final int design_dark_default_color_secondary = 2131034662;

    /**
     * @color/design_dark_default_color_secondary_variant
     */
    public static final int design_dark_default_color_secondary_variant = 2131034663;

    /**
     * @color/design_dark_default_color_surface
     */
    public static final int design_dark_default_color_surface = 2131034664;

    /**
     * @color/design_default_color_background
     */
    public static final int design_default_color_background = 2131034665;

    /**
     * @color/design_default_color_error
     */
    public static final int design_default_color_error = 2131034666;

    /**
     * @color/design_default_color_on_background
     */
    public static final int design_default_color_on_background = 2131034667;

    /**
     * @color/design_default_color_on_error
     */
    public static final int design_default_color_on_error = 2131034668;

    /**
     * @color/design_default_color_on_primary
     */
    public static final int design_default_color_on_primary = 2131034669;

    /**
     * @color/design_default_color_on_secondary
     */
    public static final int design_default_color_on_secondary = 2131034670;

    /**
     * @color/design_default_color_on_surface
     */
    public static final int design_default_color_on_surface = 2131034671;

    /**
     * @color/design_default_color_primary
     */
    public static final int design_default_color_primary = 2131034672;

    /**
     * @color/design_default_color_primary_dark
     */
    public static final int design_default_color_primary_dark = 2131034673;

    /**
     * @color/design_default_color_primary_variant
     */
    public static final int design_default_color_primary_variant = 2131034674;

    /**
     * @color/design_default_color_secondary
     */
    public static final int design_default_color_secondary = 2131034675;

    /**
     * @color/design_default_color_secondary_variant
     */
    public static final int design_default_color_secondary_variant = 2131034676;

    /**
     * @color/design_default_color_surface
     */
    public static final int design_default_color_surface = 2131034677;

    /**
     * @color/design_error
     */
    public static final int design_error = 2131034678;

    /**
     * @color/design_fab_shadow_end_color
     */
    public static final int design_fab_shadow_end_color = 2131034679;

    /**
     * @color/design_fab_shadow_mid_color
     */
    public static final int design_fab_shadow_mid_color = 2131034680;

    /**
     * @color/design_fab_shadow_start_color
     */
    public static final int design_fab_shadow_start_color = 2131034681;

    /**
     * @color/design_fab_stroke_end_inner_color
     */
    public static final int design_fab_stroke_end_inner_color = 2131034682;

    /**
     * @color/design_fab_stroke_end_outer_color
     */
    public static final int design_fab_stroke_end_outer_color = 2131034683;

    /**
     * @color/design_fab_stroke_top_inner_color
     */
    public static final int design_fab_stroke_top_inner_color = 2131034684;

    /**
     * @color/design_fab_stroke_top_outer_color
     */
    public static final int design_fab_stroke_top_outer_color = 2131034685;

    /**
     * @color/design_icon_tint
     */
    public static final int design_icon_tint = 2131034686;

    /**
     * @color/design_snackbar_background_color
     */
    public static final int design_snackbar_background_color = 2131034687;

    /**
     * @color/dialog_confirm_color
     */
    public static final int dialog_confirm_color = 2131034688;

    /**
     * @color/dim_foreground_disabled_material_dark
     */
    public static final int dim_foreground_disabled_material_dark = 2131034691;

    /**
     * @color/dim_foreground_disabled_material_light
     */
    public static final int dim_foreground_disabled_material_light = 2131034692;

    /**
     * @color/dim_foreground_material_dark
     */
    public static final int dim_foreground_material_dark = 2131034693;

    /**
     * @color/dim_foreground_material_light
     */
    public static final int dim_foreground_material_light = 2131034694;

    /**
     * @color/dlg_cancel_text
     */
    public static final int dlg_cancel_text = 2131034695;

    /**
     * @color/dlg_line
     */
    public static final int dlg_line = 2131034696;

    /**
     * @color/dlg_text_black
     */
    public static final int dlg_text_black = 2131034697;

    /**
     * @color/dlg_text_content
     */
    public static final int dlg_text_content = 2131034698;

    /**
     * @color/error_color_material_dark
     */
    public static final int error_color_material_dark = 2131034700;

    /**
     * @color/error_color_material_light
     */
    public static final int error_color_material_light = 2131034701;

    /**
     * @color/foreground_material_dark
     */
    public static final int foreground_material_dark = 2131034704;

    /**
     * @color/foreground_material_light
     */
    public static final int foreground_material_light = 2131034705;

    /**
     * @color/highlighted_text_material_dark
     */
    public static final int highlighted_text_material_dark = 2131034721;

    /**
     * @color/highlighted_text_material_light
     */
    public static final int highlighted_text_material_light = 2131034722;

    /**
     * @color/hybrid_BGPrimary
     */
    public static final int hybrid_BGPrimary = 2131034723;

    /**
     * @color/hybrid_Primary
     */
    public static final int hybrid_Primary = 2131034724;

    /**
     * @color/hybrid_TextPrimary
     */
    public static final int hybrid_TextPrimary = 2131034725;

    /**
     * @color/hybrid_black
     */
    public static final int hybrid_black = 2131034726;

    /**
     * @color/hybrid_live_ad_loading_color1
     */
    public static final int hybrid_live_ad_loading_color1 = 2131034727;

    /**
     * @color/hybrid_live_ad_loading_color2
     */
    public static final int hybrid_live_ad_loading_color2 = 2131034728;

    /**
     * @color/hybrid_purple_200
     */
    public static final int hybrid_purple_200 = 2131034729;

    /**
     * @color/hybrid_purple_500
     */
    public static final int hybrid_purple_500 = 2131034730;

    /**
     * @color/hybrid_purple_700
     */
    public static final int hybrid_purple_700 = 2131034731;

    /**
     * @color/hybrid_teal_200
     */
    public static final int hybrid_teal_200 = 2131034732;

    /**
     * @color/hybrid_teal_700
     */
    public static final int hybrid_teal_700 = 2131034733;

    /**
     * @color/hybrid_white
     */
    public static final int hybrid_white = 2131034734;

    /**
     * @color/image_border_color
     */
    public static final int image_border_color = 2131034736;

    /**
     * @color/market_feedback_dialog_bg
     */
    public static final int market_feedback_dialog_bg = 2131034761;

    /**
     * @color/market_feedback_divider_color
     */
    public static final int market_feedback_divider_color = 2131034762;

    /**
     * @color/market_feedback_good_bg
     */
    public static final int market_feedback_good_bg = 2131034763;

    /**
     * @color/market_feedback_title_color
     */
    public static final int market_feedback_title_color = 2131034764;

    /**
     * @color/material_blue_grey_800
     */
    public static final int material_blue_grey_800 = 2131034765;

    /**
     * @color/material_blue_grey_900
     */
    public static final int material_blue_grey_900 = 2131034766;

    /**
     * @color/material_blue_grey_950
     */
    public static final int material_blue_grey_950 = 2131034767;

    /**
     * @color/material_cursor_color
     */
    public static final int material_cursor_color = 2131034768;

    /**
     * @color/material_deep_teal_200
     */
    public static final int material_deep_teal_200 = 2131034769;

    /**
     * @color/material_deep_teal_500
     */
    public static final int material_deep_teal_500 = 2131034770;

    /**
     * @color/material_grey_100
     */
    public static final int material_grey_100 = 2131034772;

    /**
     * @color/material_grey_300
     */
    public static final int material_grey_300 = 2131034773;

    /**
     * @color/material_grey_50
     */
    public static final int material_grey_50 = 2131034774;

    /**
     * @color/material_grey_600
     */
    public static final int material_grey_600 = 2131034775;

    /**
     * @color/material_grey_800
     */
    public static final int material_grey_800 = 2131034776;

    /**
     * @color/material_grey_850
     */
    public static final int material_grey_850 = 2131034777;

    /**
     * @color/material_grey_900
     */
    public static final int material_grey_900 = 2131034778;

    /**
     * @color/material_on_background_disabled
     */
    public static final int material_on_background_disabled = 2131034779;

    /**
     * @color/material_on_background_emphasis_high_type
     */
    public static final int material_on_background_emphasis_high_type = 2131034780;

    /**
     * @color/material_on_background_emphasis_medium
     */
    public static final int material_on_background_emphasis_medium = 2131034781;

    /**
     * @color/material_on_primary_disabled
     */
    public static final int material_on_primary_disabled = 2131034782;

    /**
     * @color/material_on_primary_emphasis_high_type
     */
    public static final int material_on_primary_emphasis_high_type = 2131034783;

    /**
     * @color/material_on_primary_emphasis_medium
     */
    public static final int material_on_primary_emphasis_medium = 2131034784;

    /**
     * @color/material_on_surface_disabled
     */
    public static final int material_on_surface_disabled = 2131034785;

    /**
     * @color/material_on_surface_emphasis_high_type
     */
    public static final int material_on_surface_emphasis_high_type = 2131034786;

    /**
     * @color/material_on_surface_emphasis_medium
     */
    public static final int material_on_surface_emphasis_medium = 2131034787;

    /**
     * @color/material_on_surface_stroke
     */
    public static final int material_on_surface_stroke = 2131034788;

    /**
     * @color/material_slider_active_tick_marks_color
     */
    public static final int material_slider_active_tick_marks_color = 2131034790;

    /**
     * @color/material_slider_active_track_color
     */
    public static final int material_slider_active_track_color = 2131034791;

    /**
     * @color/material_slider_halo_color
     */
    public static final int material_slider_halo_color = 2131034792;

    /**
     * @color/material_slider_inactive_tick_marks_color
     */
    public static final int material_slider_inactive_tick_marks_color = 2131034793;

    /**
     * @color/material_slider_inactive_track_color
     */
    public static final int material_slider_inactive_track_color = 2131034794;

    /**
     * @color/material_slider_thumb_color
     */
    public static final int material_slider_thumb_color = 2131034795;

    /**
     * @color/material_timepicker_button_background
     */
    public static final int material_timepicker_button_background = 2131034796;

    /**
     * @color/material_timepicker_button_stroke
     */
    public static final int material_timepicker_button_stroke = 2131034797;

    /**
     * @color/material_timepicker_clock_text_color
     */
    public static final int material_timepicker_clock_text_color = 2131034798;

    /**
     * @color/material_timepicker_clockface
     */
    public static final int material_timepicker_clockface = 2131034799;

    /**
     * @color/material_timepicker_modebutton_tint
     */
    public static final int material_timepicker_modebutton_tint = 2131034800;

    /**
     * @color/mtrl_btn_bg_color_selector
     */
    public static final int mtrl_btn_bg_color_selector = 2131034805;

    /**
     * @color/mtrl_btn_ripple_color
     */
    public static final int mtrl_btn_ripple_color = 2131034806;

    /**
     * @color/mtrl_btn_stroke_color_selector
     */
    public static final int mtrl_btn_stroke_color_selector = 2131034807;

    /**
     * @color/mtrl_btn_text_btn_bg_color_selector
     */
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131034808;

    /**
     * @color/mtrl_btn_text_btn_ripple_color
     */
    public static final int mtrl_btn_text_btn_ripple_color = 2131034809;

    /**
     * @color/mtrl_btn_text_color_disabled
     */
    public static final int mtrl_btn_text_color_disabled = 2131034810;

    /**
     * @color/mtrl_btn_text_color_selector
     */
    public static final int mtrl_btn_text_color_selector = 2131034811;

    /**
     * @color/mtrl_btn_transparent_bg_color
     */
    public static final int mtrl_btn_transparent_bg_color = 2131034812;

    /**
     * @color/mtrl_calendar_item_stroke_color
     */
    public static final int mtrl_calendar_item_stroke_color = 2131034813;

    /**
     * @color/mtrl_calendar_selected_range
     */
    public static final int mtrl_calendar_selected_range = 2131034814;

    /**
     * @color/mtrl_card_view_foreground
     */
    public static final int mtrl_card_view_foreground = 2131034815;

    /**
     * @color/mtrl_card_view_ripple
     */
    public static final int mtrl_card_view_ripple = 2131034816;

    /**
     * @color/mtrl_chip_background_color
     */
    public static final int mtrl_chip_background_color = 2131034817;

    /**
     * @color/mtrl_chip_close_icon_tint
     */
    public static final int mtrl_chip_close_icon_tint = 2131034818;

    /**
     * @color/mtrl_chip_surface_color
     */
    public static final int mtrl_chip_surface_color = 2131034819;

    /**
     * @color/mtrl_chip_text_color
     */
    public static final int mtrl_chip_text_color = 2131034820;

    /**
     * @color/mtrl_choice_chip_background_color
     */
    public static final int mtrl_choice_chip_background_color = 2131034821;

    /**
     * @color/mtrl_choice_chip_ripple_color
     */
    public static final int mtrl_choice_chip_ripple_color = 2131034822;

    /**
     * @color/mtrl_choice_chip_text_color
     */
    public static final int mtrl_choice_chip_text_color = 2131034823;

    /**
     * @color/mtrl_error
     */
    public static final int mtrl_error = 2131034824;

    /**
     * @color/mtrl_fab_bg_color_selector
     */
    public static final int mtrl_fab_bg_color_selector = 2131034825;

    /**
     * @color/mtrl_fab_icon_text_color_selector
     */
    public static final int mtrl_fab_icon_text_color_selector = 2131034826;

    /**
     * @color/mtrl_fab_ripple_color
     */
    public static final int mtrl_fab_ripple_color = 2131034827;

    /**
     * @color/mtrl_filled_background_color
     */
    public static final int mtrl_filled_background_color = 2131034828;

    /**
     * @color/mtrl_filled_icon_tint
     */
    public static final int mtrl_filled_icon_tint = 2131034829;

    /**
     * @color/mtrl_filled_stroke_color
     */
    public static final int mtrl_filled_stroke_color = 2131034830;

    /**
     * @color/mtrl_indicator_text_color
     */
    public static final int mtrl_indicator_text_color = 2131034831;

    /**
     * @color/mtrl_navigation_bar_colored_item_tint
     */
    public static final int mtrl_navigation_bar_colored_item_tint = 2131034832;

    /**
     * @color/mtrl_navigation_bar_colored_ripple_color
     */
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131034833;

    /**
     * @color/mtrl_navigation_bar_item_tint
     */
    public static final int mtrl_navigation_bar_item_tint = 2131034834;

    /**
     * @color/mtrl_navigation_bar_ripple_color
     */
    public static final int mtrl_navigation_bar_ripple_color = 2131034835;

    /**
     * @color/mtrl_navigation_item_background_color
     */
    public static final int mtrl_navigation_item_background_color = 2131034836;

    /**
     * @color/mtrl_navigation_item_icon_tint
     */
    public static final int mtrl_navigation_item_icon_tint = 2131034837;

    /**
     * @color/mtrl_navigation_item_text_color
     */
    public static final int mtrl_navigation_item_text_color = 2131034838;

    /**
     * @color/mtrl_on_primary_text_btn_text_color_selector
     */
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131034839;

    /**
     * @color/mtrl_on_surface_ripple_color
     */
    public static final int mtrl_on_surface_ripple_color = 2131034840;

    /**
     * @color/mtrl_outlined_icon_tint
     */
    public static final int mtrl_outlined_icon_tint = 2131034841;

    /**
     * @color/mtrl_outlined_stroke_color
     */
    public static final int mtrl_outlined_stroke_color = 2131034842;

    /**
     * @color/mtrl_popupmenu_overlay_color
     */
    public static final int mtrl_popupmenu_overlay_color = 2131034843;

    /**
     * @color/mtrl_scrim_color
     */
    public static final int mtrl_scrim_color = 2131034844;

    /**
     * @color/mtrl_tabs_colored_ripple_color
     */
    public static final int mtrl_tabs_colored_ripple_color = 2131034845;

    /**
     * @color/mtrl_tabs_icon_color_selector
     */
    public static final int mtrl_tabs_icon_color_selector = 2131034846;

    /**
     * @color/mtrl_tabs_icon_color_selector_colored
     */
    public static final int mtrl_tabs_icon_color_selector_colored = 2131034847;

    /**
     * @color/mtrl_tabs_legacy_text_color_selector
     */
    public static final int mtrl_tabs_legacy_text_color_selector = 2131034848;

    /**
     * @color/mtrl_tabs_ripple_color
     */
    public static final int mtrl_tabs_ripple_color = 2131034849;

    /**
     * @color/mtrl_text_btn_text_color_selector
     */
    public static final int mtrl_text_btn_text_color_selector = 2131034850;

    /**
     * @color/mtrl_textinput_default_box_stroke_color
     */
    public static final int mtrl_textinput_default_box_stroke_color = 2131034851;

    /**
     * @color/mtrl_textinput_disabled_color
     */
    public static final int mtrl_textinput_disabled_color = 2131034852;

    /**
     * @color/mtrl_textinput_filled_box_default_background_color
     */
    public static final int mtrl_textinput_filled_box_default_background_color = 2131034853;

    /**
     * @color/mtrl_textinput_focused_box_stroke_color
     */
    public static final int mtrl_textinput_focused_box_stroke_color = 2131034854;

    /**
     * @color/mtrl_textinput_hovered_box_stroke_color
     */
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131034855;

    /**
     * @color/notification_action_color_filter
     */
    public static final int notification_action_color_filter = 2131034856;

    /**
     * @color/notification_icon_bg_color
     */
    public static final int notification_icon_bg_color = 2131034857;

    /**
     * @color/notification_material_background_media_default_color
     */
    public static final int notification_material_background_media_default_color = 2131034858;

    /**
     * @color/pink
     */
    public static final int pink = 2131034859;

    /**
     * @color/primary_dark_material_dark
     */
    public static final int primary_dark_material_dark = 2131034860;

    /**
     * @color/primary_dark_material_light
     */
    public static final int primary_dark_material_light = 2131034861;

    /**
     * @color/primary_material_dark
     */
    public static final int primary_material_dark = 2131034862;

    /**
     * @color/primary_material_light
     */
    public static final int primary_material_light = 2131034863;

    /**
     * @color/primary_text_default_material_dark
     */
    public static final int primary_text_default_material_dark = 2131034864;

    /**
     * @color/primary_text_default_material_light
     */
    public static final int primary_text_default_material_light = 2131034865;

    /**
     * @color/primary_text_disabled_material_dark
     */
    public static final int primary_text_disabled_material_dark = 2131034866;

    /**
     * @color/primary_text_disabled_material_light
     */
    public static final int primary_text_disabled_material_light = 2131034867;

    /**
     * @color/radiobutton_themeable_attribute_color
     */
    public static final int radiobutton_themeable_attribute_color = 2131034871;

    /**
     * @color/reader_black_theme_bg
     */
    public static final int reader_black_theme_bg = 2131034879;

    /**
     * @color/reader_black_theme_light_color
     */
    public static final int reader_black_theme_light_color = 2131034885;

    /**
     * @color/reader_black_theme_text_color
     */
    public static final int reader_black_theme_text_color = 2131034887;

    /**
     * @color/reader_blue_theme_bg
     */
    public static final int reader_blue_theme_bg = 2131034889;

    /**
     * @color/reader_blue_theme_light_color
     */
    public static final int reader_blue_theme_light_color = 2131034894;

    /**
     * @color/reader_blue_theme_text_color
     */
    public static final int reader_blue_theme_text_color = 2131034896;

    /**
     * @color/reader_green_theme_bg
     */
    public static final int reader_green_theme_bg = 2131034917;

    /**
     * @color/reader_green_theme_light_color
     */
    public static final int reader_green_theme_light_color = 2131034922;

    /**
     * @color/reader_green_theme_text_color
     */
    public static final int reader_green_theme_text_color = 2131034924;

    /**
     * @color/reader_link_color
     */
    public static final int reader_link_color = 2131034925;

    /**
     * @color/reader_white_theme_bg
     */
    public static final int reader_white_theme_bg = 2131034946;

    /**
     * @color/reader_white_theme_light_color
     */
    public static final int reader_white_theme_light_color = 2131034951;

    /**
     * @color/reader_white_theme_text_color
     */
    public static final int reader_white_theme_text_color = 2131034953;

    /**
     * @color/reader_yellow_theme_bg
     */
    public static final int reader_yellow_theme_bg = 2131034955;

    /**
     * @color/reader_yellow_theme_light_color
     */
    public static final int reader_yellow_theme_light_color = 2131034960;

    /**
     * @color/reader_yellow_theme_text_color
     */
    public static final int reader_yellow_theme_text_color = 2131034962;

    /**
     * @color/ripple_material_dark
     */
    public static final int ripple_material_dark = 2131034965;

    /**
     * @color/ripple_material_light
     */
    public static final int ripple_material_light = 2131034966;

    /**
     * @color/secondary_text_default_material_dark
     */
    public static final int secondary_text_default_material_dark = 2131034967;

    /**
     * @color/secondary_text_default_material_light
     */
    public static final int secondary_text_default_material_light = 2131034968;

    /**
     * @color/secondary_text_disabled_material_dark
     */
    public static final int secondary_text_disabled_material_dark = 2131034969;

    /**
     * @color/secondary_text_disabled_material_light
     */
    public static final int secondary_text_disabled_material_light = 2131034970;

    /**
     * @color/share_sdk_loading_text
     */
    public static final int share_sdk_loading_text = 2131034972;

    /**
     * @color/share_sdk_panel_line
     */
    public static final int share_sdk_panel_line = 2131034973;

    /**
     * @color/share_sdk_ssxinzi1_selector
     */
    public static final int share_sdk_ssxinzi1_selector = 2131034974;

    /**
     * @color/share_sdk_token_dialog_bg
     */
    public static final int share_sdk_token_dialog_bg = 2131034975;

    /**
     * @color/share_sdk_token_dialog_bt_text
     */
    public static final int share_sdk_token_dialog_bt_text = 2131034976;

    /**
     * @color/share_sdk_token_dialog_tips
     */
    public static final int share_sdk_token_dialog_tips = 2131034977;

    /**
     * @color/share_sdk_transparent
     */
    public static final int share_sdk_transparent = 2131034978;

    /**
     * @color/share_sdk_word_text_color
     */
    public static final int share_sdk_word_text_color = 2131034979;

    /**
     * @color/spark_color_debug_tag
     */
    public static final int spark_color_debug_tag = 2131034987;

    /**
     * @color/status_S2
     */
    public static final int status_S2 = 2131034989;

    /**
     * @color/status_bar_color_black
     */
    public static final int status_bar_color_black = 2131034992;

    /**
     * @color/status_bar_color_gallery
     */
    public static final int status_bar_color_gallery = 2131034993;

    /**
     * @color/status_bar_color_mask
     */
    public static final int status_bar_color_mask = 2131034994;

    /**
     * @color/status_bar_color_red
     */
    public static final int status_bar_color_red = 2131034995;

    /**
     * @color/status_bar_color_transparent
     */
    public static final int status_bar_color_transparent = 2131034996;

    /**
     * @color/status_bar_color_white
     */
    public static final int status_bar_color_white = 2131034997;

    /**
     * @color/switch_thumb_disabled_material_dark
     */
    public static final int switch_thumb_disabled_material_dark = 2131034998;

    /**
     * @color/switch_thumb_disabled_material_light
     */
    public static final int switch_thumb_disabled_material_light = 2131034999;

    /**
     * @color/switch_thumb_material_dark
     */
    public static final int switch_thumb_material_dark = 2131035000;

    /**
     * @color/switch_thumb_material_light
     */
    public static final int switch_thumb_material_light = 2131035001;

    /**
     * @color/switch_thumb_normal_material_dark
     */
    public static final int switch_thumb_normal_material_dark = 2131035002;

    /**
     * @color/switch_thumb_normal_material_light
     */
    public static final int switch_thumb_normal_material_light = 2131035003;

    /**
     * @color/test_mtrl_calendar_day
     */
    public static final int test_mtrl_calendar_day = 2131035004;

    /**
     * @color/test_mtrl_calendar_day_selected
     */
    public static final int test_mtrl_calendar_day_selected = 2131035005;

    /**
     * @color/texticon_T1
     */
    public static final int texticon_T1 = 2131035013;

    /**
     * @color/texticon_T2
     */
    public static final int texticon_T2 = 2131035019;

    /**
     * @color/tooltip_background_dark
     */
    public static final int tooltip_background_dark = 2131035045;

    /**
     * @color/tooltip_background_light
     */
    public static final int tooltip_background_light = 2131035046;

    /**
     * @color/translucent_background
     */
    public static final int translucent_background = 2131035047;

    /**
     * @color/transparent
     */
    public static final int transparent = 2131035048;

    /**
     * @color/tw__black_opacity_10
     */
    public static final int tw__black_opacity_10 = 2131035049;

    /**
     * @color/tw__blue_default
     */
    public static final int tw__blue_default = 2131035050;

    /**
     * @color/tw__blue_pressed
     */
    public static final int tw__blue_pressed = 2131035051;

    /**
     * @color/tw__composer_black
     */
    public static final int tw__composer_black = 2131035052;

    /**
     * @color/tw__composer_blue
     */
    public static final int tw__composer_blue = 2131035053;

    /**
     * @color/tw__composer_blue_text
     */
    public static final int tw__composer_blue_text = 2131035054;

    /**
     * @color/tw__composer_deep_gray
     */
    public static final int tw__composer_deep_gray = 2131035055;

    /**
     * @color/tw__composer_light_gray
     */
    public static final int tw__composer_light_gray = 2131035056;

    /**
     * @color/tw__composer_red
     */
    public static final int tw__composer_red = 2131035057;

    /**
     * @color/tw__composer_white
     */
    public static final int tw__composer_white = 2131035058;

    /**
     * @color/tw__cta_border_color
     */
    public static final int tw__cta_border_color = 2131035059;

    /**
     * @color/tw__cta_text_color
     */
    public static final int tw__cta_text_color = 2131035060;

    /**
     * @color/tw__light_gray
     */
    public static final int tw__light_gray = 2131035061;

    /**
     * @color/tw__seekbar_thumb_inner_color
     */
    public static final int tw__seekbar_thumb_inner_color = 2131035062;

    /**
     * @color/tw__seekbar_thumb_outer_color
     */
    public static final int tw__seekbar_thumb_outer_color = 2131035063;

    /**
     * @color/tw__solid_white
     */
    public static final int tw__solid_white = 2131035064;

    /**
     * @color/tw__tweet_action_color
     */
    public static final int tw__tweet_action_color = 2131035065;

    /**
     * @color/tw__tweet_action_dark_highlight_color
     */
    public static final int tw__tweet_action_dark_highlight_color = 2131035066;

    /**
     * @color/tw__tweet_action_light_highlight_color
     */
    public static final int tw__tweet_action_light_highlight_color = 2131035067;

    /**
     * @color/tw__tweet_dark_container_bg_color
     */
    public static final int tw__tweet_dark_container_bg_color = 2131035068;

    /**
     * @color/tw__tweet_dark_primary_text_color
     */
    public static final int tw__tweet_dark_primary_text_color = 2131035069;

    /**
     * @color/tw__tweet_light_container_bg_color
     */
    public static final int tw__tweet_light_container_bg_color = 2131035070;

    /**
     * @color/tw__tweet_light_primary_text_color
     */
    public static final int tw__tweet_light_primary_text_color = 2131035071;

    /**
     * @color/twice_verify_white
     */
    public static final int twice_verify_white = 2131035072;

    /**
     * @color/white
     */
    public static final int white = 2131035073;
}
