/*
 * Holds int identifiers for color resources as compile-time constants that code resolves through
 * Android resource lookups. Each field is a handle, not a color. For example, color_white is
 * 2131034577, which must be resolved to get the actual shade, and using the raw int where a color
 * value is expected gives a wrong color. Every value lies above the animation, animator and
 * boolean identifiers, so the ranges never overlap.
 */
package com.belnevio.lorviren;

public final class R$color {
    /**
     * The values rise in declaration order, and fields follow the alphabetical order of their
     * names. This first field holds the lowest value in the class, 2131034233.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034233;
    public static final int abc_background_cache_hint_selector_material_light = 2131034234;
    public static final int abc_btn_colored_borderless_text_material = 2131034235;
    public static final int abc_btn_colored_text_material = 2131034236;
    public static final int abc_color_highlight_material = 2131034237;
    public static final int abc_decor_view_status_guard = 2131034238;
    public static final int abc_decor_view_status_guard_light = 2131034239;
    public static final int abc_hint_foreground_material_dark = 2131034240;
    public static final int abc_hint_foreground_material_light = 2131034241;
    public static final int abc_primary_text_disable_only_material_dark = 2131034242;
    public static final int abc_primary_text_disable_only_material_light = 2131034243;
    public static final int abc_primary_text_material_dark = 2131034244;
    public static final int abc_primary_text_material_light = 2131034245;
    public static final int abc_search_url_text = 2131034246;
    public static final int abc_search_url_text_normal = 2131034247;
    public static final int abc_search_url_text_pressed = 2131034248;
    public static final int abc_search_url_text_selected = 2131034249;
    public static final int abc_secondary_text_material_dark = 2131034250;
    public static final int abc_secondary_text_material_light = 2131034251;
    public static final int abc_tint_btn_checkable = 2131034252;
    public static final int abc_tint_default = 2131034253;
    public static final int abc_tint_edittext = 2131034254;
    public static final int abc_tint_seek_thumb = 2131034255;
    public static final int abc_tint_spinner = 2131034256;
    public static final int abc_tint_switch_track = 2131034257;
    /**
     * 2131034258 and 2131034259 fall between the previous field (2131034257) and this one, and no
     * field is declared for either. So a field's position in the list does not give its value.
     */
    public static final int accent_material_dark = 2131034260;
    public static final int accent_material_light = 2131034261;
    public static final int androidx_core_ripple_material_light = 2131034267;
    public static final int androidx_core_secondary_text_default_material_light = 2131034268;
    public static final int background_floating_material_dark = 2131034269;
    public static final int background_floating_material_light = 2131034270;
    public static final int background_material_dark = 2131034271;
    public static final int background_material_light = 2131034272;
    /**
     * This is a larger gap: background_material_light is 2131034272 and this field is 2131034334,
     * a jump of 62 values with no fields.
     */
    public static final int bright_foreground_disabled_material_dark = 2131034334;
    public static final int bright_foreground_disabled_material_light = 2131034335;
    public static final int bright_foreground_inverse_material_dark = 2131034336;
    public static final int bright_foreground_inverse_material_light = 2131034337;
    public static final int bright_foreground_material_dark = 2131034338;
    public static final int bright_foreground_material_light = 2131034339;
    public static final int button_material_dark = 2131034345;
    public static final int button_material_light = 2131034346;
    public static final int cardview_dark_background = 2131034347;
    public static final int cardview_light_background = 2131034348;
    public static final int cardview_shadow_end_color = 2131034349;
    public static final int cardview_shadow_start_color = 2131034350;
    /**
     * These fields are ints like the rest. A caller reading colorPrimary gets 2131034399, a handle
     * that still has to be resolved through the app's resources.
     */
    public static final int colorAccent = 2131034398;
    public static final int colorPrimary = 2131034399;
    public static final int colorPrimaryDark = 2131034400;
    /**
     * The value 2131034469 carries no color data, so nothing in this class ties the characters in
     * the name to the shade the resource resolves to.
     */
    public static final int color_EEEEEE = 2131034469;
    public static final int color_background = 2131034526;
    public static final int color_background_dark = 2131034527;
    public static final int color_black = 2131034529;
    /**
     * The eight gray fields take the consecutive values 2131034550 through 2131034557. That
     * adjacency holds only for this run, not across the class.
     */
    public static final int color_gray_03 = 2131034550;
    public static final int color_gray_06 = 2131034551;
    public static final int color_gray_08 = 2131034552;
    public static final int color_gray_10 = 2131034553;
    public static final int color_gray_30 = 2131034554;
    public static final int color_gray_40 = 2131034555;
    public static final int color_gray_70 = 2131034556;
    public static final int color_gray_88 = 2131034557;
    /**
     * The value jumps from 2131034557 to 2131034564 here, skipping six values that have no fields.
     */
    public static final int color_orange_brand = 2131034564;
    /**
     * This is a nonzero handle, like every field here. So code can use 0 to mean no color resource
     * without clashing with any field in this class.
     */
    public static final int color_transparent = 2131034576;
    public static final int color_white = 2131034577;
    public static final int color_white_50 = 2131034579;
    public static final int design_bottom_navigation_shadow_color = 2131034650;
    /**
     * design_default_color_primary (2131034672) and colorPrimary (2131034399) are separate fields
     * with separate values, and neither refers to the other.
     */
    public static final int design_default_color_primary = 2131034672;
    public static final int design_default_color_primary_dark = 2131034673;
    public static final int design_error = 2131034678;
    public static final int design_fab_shadow_end_color = 2131034679;
    public static final int design_fab_shadow_mid_color = 2131034680;
    public static final int design_fab_shadow_start_color = 2131034681;
    public static final int design_fab_stroke_end_inner_color = 2131034682;
    public static final int design_fab_stroke_end_outer_color = 2131034683;
    public static final int design_fab_stroke_top_inner_color = 2131034684;
    public static final int design_fab_stroke_top_outer_color = 2131034685;
    public static final int design_snackbar_background_color = 2131034687;
    public static final int dim_foreground_disabled_material_dark = 2131034691;
    public static final int dim_foreground_disabled_material_light = 2131034692;
    public static final int dim_foreground_material_dark = 2131034693;
    public static final int dim_foreground_material_light = 2131034694;
    public static final int error_color_material_dark = 2131034700;
    public static final int error_color_material_light = 2131034701;
    public static final int foreground_material_dark = 2131034704;
    public static final int foreground_material_light = 2131034705;
    public static final int highlighted_text_material_dark = 2131034721;
    public static final int highlighted_text_material_light = 2131034722;
    public static final int material_blue_grey_800 = 2131034765;
    public static final int material_blue_grey_900 = 2131034766;
    public static final int material_blue_grey_950 = 2131034767;
    public static final int material_deep_teal_200 = 2131034769;
    public static final int material_deep_teal_500 = 2131034770;
    public static final int material_grey_100 = 2131034772;
    public static final int material_grey_300 = 2131034773;
    /**
     * Because the order is alphabetical, material_grey_50 gets 2131034774, after material_grey_300
     * (2131034773) and before material_grey_600 (2131034775), rather than coming first.
     */
    public static final int material_grey_50 = 2131034774;
    public static final int material_grey_600 = 2131034775;
    public static final int material_grey_800 = 2131034776;
    public static final int material_grey_850 = 2131034777;
    public static final int material_grey_900 = 2131034778;
    public static final int mtrl_btn_bg_color_selector = 2131034805;
    public static final int mtrl_btn_ripple_color = 2131034806;
    public static final int mtrl_btn_stroke_color_selector = 2131034807;
    public static final int mtrl_btn_text_btn_ripple_color = 2131034809;
    public static final int mtrl_btn_text_color_disabled = 2131034810;
    public static final int mtrl_btn_text_color_selector = 2131034811;
    public static final int mtrl_btn_transparent_bg_color = 2131034812;
    public static final int mtrl_chip_background_color = 2131034817;
    public static final int mtrl_chip_close_icon_tint = 2131034818;
    public static final int mtrl_chip_text_color = 2131034820;
    public static final int mtrl_fab_ripple_color = 2131034827;
    public static final int mtrl_scrim_color = 2131034844;
    public static final int mtrl_tabs_colored_ripple_color = 2131034845;
    public static final int mtrl_tabs_icon_color_selector = 2131034846;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131034847;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131034848;
    public static final int mtrl_tabs_ripple_color = 2131034849;
    public static final int mtrl_text_btn_text_color_selector = 2131034850;
    public static final int mtrl_textinput_default_box_stroke_color = 2131034851;
    public static final int mtrl_textinput_disabled_color = 2131034852;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131034853;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131034855;
    public static final int notification_action_color_filter = 2131034856;
    public static final int notification_icon_bg_color = 2131034857;
    public static final int notification_material_background_media_default_color = 2131034858;
    public static final int primary_dark_material_dark = 2131034860;
    public static final int primary_dark_material_light = 2131034861;
    public static final int primary_material_dark = 2131034862;
    public static final int primary_material_light = 2131034863;
    public static final int primary_text_default_material_dark = 2131034864;
    public static final int primary_text_default_material_light = 2131034865;
    public static final int primary_text_disabled_material_dark = 2131034866;
    public static final int primary_text_disabled_material_light = 2131034867;
    /**
     * Another wide gap: primary_text_disabled_material_light is 2131034867 and this field is
     * 2131034965, 98 values apart.
     */
    public static final int ripple_material_dark = 2131034965;
    public static final int ripple_material_light = 2131034966;
    public static final int secondary_text_default_material_dark = 2131034967;
    public static final int secondary_text_default_material_light = 2131034968;
    public static final int secondary_text_disabled_material_dark = 2131034969;
    public static final int secondary_text_disabled_material_light = 2131034970;
    public static final int switch_thumb_disabled_material_dark = 2131034998;
    public static final int switch_thumb_disabled_material_light = 2131034999;
    public static final int switch_thumb_material_dark = 2131035000;
    public static final int switch_thumb_material_light = 2131035001;
    public static final int switch_thumb_normal_material_dark = 2131035002;
    public static final int switch_thumb_normal_material_light = 2131035003;
    public static final int tooltip_background_dark = 2131035045;
    /**
     * This is the highest value in the class. The values span 2131034233 to 2131035046, which is
     * 814 possible identifiers, yet only 145 fields are declared.
     */
    public static final int tooltip_background_light = 2131035046;

    /**
     * Private, so the class is never instantiated. Callers use only its static fields.
     */
    private R$color() {
    }
}
