/*
 * Maps color resource names to the int IDs that Android uses to look up color resources, so
 * callers can write a name such as R$color.white instead of the bare number 2131035073. The class
 * holds only public static final int constants and a private constructor, with no state, no
 * methods and no call order to keep. A caller hands one of these IDs to a resource lookup, which
 * returns the actual color for the current configuration. The @ColorRes marks let lint tell these
 * IDs apart from other ints at build time.
 */
package com.fenrivel.novel.component.impl.aaaexample;

import androidx.annotation.ColorRes;

/**
 * This is a top-level class whose name contains a dollar sign, which is a legal identifier
 * character, so code refers to it as R$color and not as a nested R.color. Being final, with only a
 * private constructor, it can be neither subclassed nor instantiated from outside, so every use
 * goes through the static fields.
 */
public final class R$color {
  /**
   * Read in hex, 2131034233 is 0x7F050079. In the usual Android resource ID layout, the top byte
   * 0x7F is the package, the next byte 0x05 is the resource type, and the low 16 bits, 0x0079 or
   * 121, are the entry. Every value in this class lies between 2131034233 and 2131035073, below
   * 0x7F060000 (2131099648), so all of them share the 0x7F05 prefix.
   */
  @ColorRes
  public static final int abc_background_cache_hint_selector_material_dark = 2131034233;

  /**
   * This field and the one above are adjacent, 2131034233 and 2131034234, but light and dark
   * variants are not always one apart: design_dark_default_color_background is 2131034652 and
   * design_default_color_background is 2131034665, thirteen apart. Code that picks a variant
   * should name both fields rather than add one to the dark ID.
   */
  @ColorRes
  public static final int abc_background_cache_hint_selector_material_light = 2131034234;

  @ColorRes
  public static final int abc_btn_colored_borderless_text_material = 2131034235;

  @ColorRes
  public static final int abc_btn_colored_text_material = 2131034236;

  @ColorRes
  public static final int abc_color_highlight_material = 2131034237;

  @ColorRes
  public static final int abc_decor_view_status_guard = 2131034238;

  /**
   * Each field is a compile-time constant, so javac copies its number into every class that reads
   * it instead of reading this field at run time. If a value here changes, classes compiled
   * against the old value keep the old number until they are recompiled, and they can then load an
   * unrelated color.
   */
  @ColorRes
  public static final int abc_decor_view_status_guard_light = 2131034239;

  @ColorRes
  public static final int abc_hint_foreground_material_dark = 2131034240;

  @ColorRes
  public static final int abc_hint_foreground_material_light = 2131034241;

  @ColorRes
  public static final int abc_primary_text_disable_only_material_dark = 2131034242;

  @ColorRes
  public static final int abc_primary_text_disable_only_material_light = 2131034243;

  @ColorRes
  public static final int abc_primary_text_material_dark = 2131034244;

  @ColorRes
  public static final int abc_primary_text_material_light = 2131034245;

  @ColorRes
  public static final int abc_search_url_text = 2131034246;

  @ColorRes
  public static final int abc_search_url_text_normal = 2131034247;

  @ColorRes
  public static final int abc_search_url_text_pressed = 2131034248;

  @ColorRes
  public static final int abc_search_url_text_selected = 2131034249;

  @ColorRes
  public static final int abc_secondary_text_material_dark = 2131034250;

  @ColorRes
  public static final int abc_secondary_text_material_light = 2131034251;

  @ColorRes
  public static final int abc_tint_btn_checkable = 2131034252;

  @ColorRes
  public static final int abc_tint_default = 2131034253;

  @ColorRes
  public static final int abc_tint_edittext = 2131034254;

  @ColorRes
  public static final int abc_tint_seek_thumb = 2131034255;

  @ColorRes
  public static final int abc_tint_spinner = 2131034256;

  @ColorRes
  public static final int abc_tint_switch_track = 2131034257;

  /**
   * The values step by one from 2131034233 up to abc_tint_switch_track at 2131034257, then jump to
   * 2131034260 here, skipping two numbers. Because of gaps like this, code must not reach a
   * neighbouring color by adding or subtracting 1 from an ID; only the named fields are valid
   * references.
   */
  @ColorRes
  public static final int accent_material_dark = 2131034260;

  @ColorRes
  public static final int accent_material_light = 2131034261;

  @ColorRes
  public static final int actionsheet_blue = 2131034262;

  @ColorRes
  public static final int actionsheet_divider_color = 2131034263;

  @ColorRes
  public static final int actionsheet_gray = 2131034264;

  @ColorRes
  public static final int actionsheet_pressed_color = 2131034265;

  @ColorRes
  public static final int actionsheet_red = 2131034266;

  /**
   * All values in this class are distinct and rise strictly down the list. As constant expressions
   * they are allowed as case labels, and any set of them can share one switch statement without a
   * duplicate-label compile error.
   */
  @ColorRes
  public static final int androidx_core_ripple_material_light = 2131034267;

  @ColorRes
  public static final int androidx_core_secondary_text_default_material_light = 2131034268;

  @ColorRes
  public static final int background_floating_material_dark = 2131034269;

  @ColorRes
  public static final int background_floating_material_light = 2131034270;

  @ColorRes
  public static final int background_material_dark = 2131034271;

  @ColorRes
  public static final int background_material_light = 2131034272;

  @ColorRes
  public static final int bg_error_dialog_dark = 2131034278;

  /**
   * The int is an ID, not a color. Handing 2131034281 straight to a method that expects an ARGB
   * value would paint with 0x7F0500A9 instead of the color this resource holds. To get the real
   * color, resolve the ID first, for example with ContextCompat.getColor(context, R$color.black),
   * which returns the ARGB int defined for it.
   */
  @ColorRes
  public static final int black = 2131034281;

  @ColorRes
  public static final int black_text = 2131034289;

  @ColorRes
  public static final int blue = 2131034290;

  @ColorRes
  public static final int bright_foreground_disabled_material_dark = 2131034334;

  @ColorRes
  public static final int bright_foreground_disabled_material_light = 2131034335;

  @ColorRes
  public static final int bright_foreground_inverse_material_dark = 2131034336;

  @ColorRes
  public static final int bright_foreground_inverse_material_light = 2131034337;

  @ColorRes
  public static final int bright_foreground_material_dark = 2131034338;

  @ColorRes
  public static final int bright_foreground_material_light = 2131034339;

  @ColorRes
  public static final int browser_actions_bg_grey = 2131034340;

  @ColorRes
  public static final int browser_actions_divider_color = 2131034341;

  @ColorRes
  public static final int browser_actions_text_color = 2131034342;

  @ColorRes
  public static final int browser_actions_title_color = 2131034343;

  @ColorRes
  public static final int button_material_dark = 2131034345;

  @ColorRes
  public static final int button_material_light = 2131034346;

  @ColorRes
  public static final int cardview_dark_background = 2131034347;

  @ColorRes
  public static final int cardview_light_background = 2131034348;

  @ColorRes
  public static final int cardview_shadow_end_color = 2131034349;

  @ColorRes
  public static final int cardview_shadow_start_color = 2131034350;

  @ColorRes
  public static final int checkbox_themeable_attribute_color = 2131034380;

  /**
   * Resolution goes through the resource system, so the same ID may give different colors under
   * different configurations, such as night mode against day mode, when the resource is defined
   * with qualifiers. Caching the resolved ARGB int across a configuration change can therefore
   * keep a stale color.
   */
  @ColorRes
  public static final int colorAccent = 2131034398;

  @ColorRes
  public static final int colorPrimary = 2131034399;

  @ColorRes
  public static final int colorPrimaryDark = 2131034400;

  /**
   * The digits in this name belong to the identifier only. The field's value is 2131034401, which
   * is 0x7F050121, entry 289 in the color type, and nothing in this class ties those digits to the
   * color a lookup returns.
   */
  @ColorRes
  public static final int color_000000 = 2131034401;

  @ColorRes
  public static final int color_0F1E2023 = 2131034412;

  @ColorRes
  public static final int color_1A000000 = 2131034416;

  @ColorRes
  public static final int color_1E2023 = 2131034417;

  @ColorRes
  public static final int color_661E2023 = 2131034434;

  @ColorRes
  public static final int color_80000000 = 2131034441;

  @ColorRes
  public static final int color_888888 = 2131034442;

  @ColorRes
  public static final int color_991E2023 = 2131034444;

  @ColorRes
  public static final int color_CCFFFFFF = 2131034452;

  @ColorRes
  public static final int color_EEEEEE = 2131034469;

  @ColorRes
  public static final int color_F1F1F1 = 2131034471;

  @ColorRes
  public static final int color_F5FAFAFA = 2131034474;

  @ColorRes
  public static final int color_F8F8F8 = 2131034477;

  @ColorRes
  public static final int color_FA6725 = 2131034480;

  @ColorRes
  public static final int color_FF1E2023 = 2131034489;

  @ColorRes
  public static final int color_FFFA6725 = 2131034509;

  @ColorRes
  public static final int color_FFFFFF = 2131034510;

  @ColorRes
  public static final int color_background = 2131034526;

  @ColorRes
  public static final int color_background_dark = 2131034527;

  @ColorRes
  public static final int color_bg = 2131034528;

  @ColorRes
  public static final int color_black = 2131034529;

  @ColorRes
  public static final int color_black_8_mask = 2131034530;

  @ColorRes
  public static final int color_gray_03 = 2131034550;

  @ColorRes
  public static final int color_gray_06 = 2131034551;

  @ColorRes
  public static final int color_gray_08 = 2131034552;

  @ColorRes
  public static final int color_gray_10 = 2131034553;

  @ColorRes
  public static final int color_gray_30 = 2131034554;

  @ColorRes
  public static final int color_gray_40 = 2131034555;

  @ColorRes
  public static final int color_gray_70 = 2131034556;

  @ColorRes
  public static final int color_gray_88 = 2131034557;

  @ColorRes
  public static final int color_main = 2131034559;

  @ColorRes
  public static final int color_orange_brand = 2131034564;

  @ColorRes
  public static final int color_skeleton_background = 2131034569;

  @ColorRes
  public static final int color_skeleton_highlight = 2131034570;

  /**
   * None of the values here is zero, and Android treats resource ID 0 as no resource. Code can
   * therefore keep 0 as a marker for no color chosen without colliding with any entry, for example
   * this one at 2131034576.
   */
  @ColorRes
  public static final int color_transparent = 2131034576;

  @ColorRes
  public static final int color_white = 2131034577;

  @ColorRes
  public static final int color_white_30_mask = 2131034578;

  @ColorRes
  public static final int color_white_50 = 2131034579;

  @ColorRes
  public static final int com_facebook_blue = 2131034580;

  @ColorRes
  public static final int com_facebook_button_background_color = 2131034581;

  @ColorRes
  public static final int com_facebook_button_background_color_disabled = 2131034582;

  @ColorRes
  public static final int com_facebook_button_background_color_pressed = 2131034583;

  @ColorRes
  public static final int com_facebook_button_send_background_color = 2131034584;

  @ColorRes
  public static final int com_facebook_button_send_background_color_pressed = 2131034585;

  @ColorRes
  public static final int com_facebook_button_text_color = 2131034586;

  @ColorRes
  public static final int com_facebook_device_auth_text = 2131034587;

  @ColorRes
  public static final int com_facebook_likeboxcountview_border_color = 2131034588;

  @ColorRes
  public static final int com_facebook_likeboxcountview_text_color = 2131034589;

  @ColorRes
  public static final int com_facebook_likeview_text_color = 2131034590;

  @ColorRes
  public static final int com_facebook_messenger_blue = 2131034591;

  @ColorRes
  public static final int com_facebook_primary_button_disabled_text_color = 2131034592;

  @ColorRes
  public static final int com_facebook_primary_button_pressed_text_color = 2131034593;

  @ColorRes
  public static final int com_facebook_primary_button_text_color = 2131034594;

  @ColorRes
  public static final int com_facebook_send_button_text_color = 2131034595;

  @ColorRes
  public static final int com_smart_login_code = 2131034596;

  @ColorRes
  public static final int common_google_signin_btn_text_dark = 2131034598;

  @ColorRes
  public static final int common_google_signin_btn_text_dark_default = 2131034599;

  @ColorRes
  public static final int common_google_signin_btn_text_dark_disabled = 2131034600;

  @ColorRes
  public static final int common_google_signin_btn_text_dark_focused = 2131034601;

  @ColorRes
  public static final int common_google_signin_btn_text_dark_pressed = 2131034602;

  @ColorRes
  public static final int common_google_signin_btn_text_light = 2131034603;

  @ColorRes
  public static final int common_google_signin_btn_text_light_default = 2131034604;

  @ColorRes
  public static final int common_google_signin_btn_text_light_disabled = 2131034605;

  @ColorRes
  public static final int common_google_signin_btn_text_light_focused = 2131034606;

  @ColorRes
  public static final int common_google_signin_btn_text_light_pressed = 2131034607;

  @ColorRes
  public static final int common_google_signin_btn_tint = 2131034608;

  /**
   * Another gap falls before this entry: the field just above is 2131034608 and this one is
   * 2131034650, 42 apart. An array indexed by entry number would be mostly empty, so a map keyed
   * by ID fits these values better.
   */
  @ColorRes
  public static final int design_bottom_navigation_shadow_color = 2131034650;

  @ColorRes
  public static final int design_box_stroke_color = 2131034651;

  @ColorRes
  public static final int design_dark_default_color_background = 2131034652;

  @ColorRes
  public static final int design_dark_default_color_error = 2131034653;

  @ColorRes
  public static final int design_dark_default_color_on_background = 2131034654;

  @ColorRes
  public static final int design_dark_default_color_on_error = 2131034655;

  @ColorRes
  public static final int design_dark_default_color_on_primary = 2131034656;

  @ColorRes
  public static final int design_dark_default_color_on_secondary = 2131034657;

  @ColorRes
  public static final int design_dark_default_color_on_surface = 2131034658;

  @ColorRes
  public static final int design_dark_default_color_primary = 2131034659;

  @ColorRes
  public static final int design_dark_default_color_primary_dark = 2131034660;

  @ColorRes
  public static final int design_dark_default_color_primary_variant = 2131034661;

  @ColorRes
  public static final int design_dark_default_color_secondary = 2131034662;

  @ColorRes
  public static final int design_dark_default_color_secondary_variant = 2131034663;

  @ColorRes
  public static final int design_dark_default_color_surface = 2131034664;

  @ColorRes
  public static final int design_default_color_background = 2131034665;

  @ColorRes
  public static final int design_default_color_error = 2131034666;

  @ColorRes
  public static final int design_default_color_on_background = 2131034667;

  @ColorRes
  public static final int design_default_color_on_error = 2131034668;

  @ColorRes
  public static final int design_default_color_on_primary = 2131034669;

  @ColorRes
  public static final int design_default_color_on_secondary = 2131034670;

  @ColorRes
  public static final int design_default_color_on_surface = 2131034671;

  @ColorRes
  public static final int design_default_color_primary = 2131034672;

  @ColorRes
  public static final int design_default_color_primary_dark = 2131034673;

  @ColorRes
  public static final int design_default_color_primary_variant = 2131034674;

  @ColorRes
  public static final int design_default_color_secondary = 2131034675;

  @ColorRes
  public static final int design_default_color_secondary_variant = 2131034676;

  @ColorRes
  public static final int design_default_color_surface = 2131034677;

  /**
   * To check whether an unknown ID is a color, take (id >>> 16) & 0xFF. For this field, 2131034678
   * >>> 16 is 32517, or 0x7F05, and masking with 0xFF leaves 0x05, the type byte that every field
   * in this class has.
   */
  @ColorRes
  public static final int design_error = 2131034678;

  @ColorRes
  public static final int design_fab_shadow_end_color = 2131034679;

  @ColorRes
  public static final int design_fab_shadow_mid_color = 2131034680;

  @ColorRes
  public static final int design_fab_shadow_start_color = 2131034681;

  @ColorRes
  public static final int design_fab_stroke_end_inner_color = 2131034682;

  @ColorRes
  public static final int design_fab_stroke_end_outer_color = 2131034683;

  @ColorRes
  public static final int design_fab_stroke_top_inner_color = 2131034684;

  @ColorRes
  public static final int design_fab_stroke_top_outer_color = 2131034685;

  @ColorRes
  public static final int design_icon_tint = 2131034686;

  @ColorRes
  public static final int design_snackbar_background_color = 2131034687;

  @ColorRes
  public static final int dialog_confirm_color = 2131034688;

  @ColorRes
  public static final int dim_foreground_disabled_material_dark = 2131034691;

  @ColorRes
  public static final int dim_foreground_disabled_material_light = 2131034692;

  @ColorRes
  public static final int dim_foreground_material_dark = 2131034693;

  @ColorRes
  public static final int dim_foreground_material_light = 2131034694;

  @ColorRes
  public static final int dlg_cancel_text = 2131034695;

  @ColorRes
  public static final int dlg_line = 2131034696;

  @ColorRes
  public static final int dlg_text_black = 2131034697;

  @ColorRes
  public static final int dlg_text_content = 2131034698;

  @ColorRes
  public static final int error_color_material_dark = 2131034700;

  @ColorRes
  public static final int error_color_material_light = 2131034701;

  @ColorRes
  public static final int foreground_material_dark = 2131034704;

  @ColorRes
  public static final int foreground_material_light = 2131034705;

  @ColorRes
  public static final int highlighted_text_material_dark = 2131034721;

  @ColorRes
  public static final int highlighted_text_material_light = 2131034722;

  /**
   * Java names are case-sensitive, so hybrid_BGPrimary, hybrid_Primary and hybrid_TextPrimary are
   * three separate constants, 2131034723, 2131034724 and 2131034725. A lookup by name string, for
   * example through reflection on this class's public fields, must match the case exactly.
   */
  @ColorRes
  public static final int hybrid_BGPrimary = 2131034723;

  @ColorRes
  public static final int hybrid_Primary = 2131034724;

  @ColorRes
  public static final int hybrid_TextPrimary = 2131034725;

  @ColorRes
  public static final int hybrid_black = 2131034726;

  @ColorRes
  public static final int hybrid_live_ad_loading_color1 = 2131034727;

  @ColorRes
  public static final int hybrid_live_ad_loading_color2 = 2131034728;

  @ColorRes
  public static final int hybrid_purple_200 = 2131034729;

  @ColorRes
  public static final int hybrid_purple_500 = 2131034730;

  @ColorRes
  public static final int hybrid_purple_700 = 2131034731;

  @ColorRes
  public static final int hybrid_teal_200 = 2131034732;

  @ColorRes
  public static final int hybrid_teal_700 = 2131034733;

  @ColorRes
  public static final int hybrid_white = 2131034734;

  @ColorRes
  public static final int image_border_color = 2131034736;

  @ColorRes
  public static final int market_feedback_dialog_bg = 2131034761;

  @ColorRes
  public static final int market_feedback_divider_color = 2131034762;

  @ColorRes
  public static final int market_feedback_good_bg = 2131034763;

  @ColorRes
  public static final int market_feedback_title_color = 2131034764;

  /**
   * No field changes after the class is set up, so threads can read these values at any time
   * without locking; there is no state to share or guard.
   */
  @ColorRes
  public static final int material_blue_grey_800 = 2131034765;

  @ColorRes
  public static final int material_blue_grey_900 = 2131034766;

  @ColorRes
  public static final int material_blue_grey_950 = 2131034767;

  @ColorRes
  public static final int material_cursor_color = 2131034768;

  @ColorRes
  public static final int material_deep_teal_200 = 2131034769;

  @ColorRes
  public static final int material_deep_teal_500 = 2131034770;

  @ColorRes
  public static final int material_grey_100 = 2131034772;

  @ColorRes
  public static final int material_grey_300 = 2131034773;

  @ColorRes
  public static final int material_grey_50 = 2131034774;

  @ColorRes
  public static final int material_grey_600 = 2131034775;

  @ColorRes
  public static final int material_grey_800 = 2131034776;

  @ColorRes
  public static final int material_grey_850 = 2131034777;

  @ColorRes
  public static final int material_grey_900 = 2131034778;

  @ColorRes
  public static final int material_on_background_disabled = 2131034779;

  @ColorRes
  public static final int material_on_background_emphasis_high_type = 2131034780;

  @ColorRes
  public static final int material_on_background_emphasis_medium = 2131034781;

  @ColorRes
  public static final int material_on_primary_disabled = 2131034782;

  @ColorRes
  public static final int material_on_primary_emphasis_high_type = 2131034783;

  @ColorRes
  public static final int material_on_primary_emphasis_medium = 2131034784;

  @ColorRes
  public static final int material_on_surface_disabled = 2131034785;

  @ColorRes
  public static final int material_on_surface_emphasis_high_type = 2131034786;

  @ColorRes
  public static final int material_on_surface_emphasis_medium = 2131034787;

  @ColorRes
  public static final int material_on_surface_stroke = 2131034788;

  @ColorRes
  public static final int material_slider_active_tick_marks_color = 2131034790;

  @ColorRes
  public static final int material_slider_active_track_color = 2131034791;

  @ColorRes
  public static final int material_slider_halo_color = 2131034792;

  @ColorRes
  public static final int material_slider_inactive_tick_marks_color = 2131034793;

  @ColorRes
  public static final int material_slider_inactive_track_color = 2131034794;

  @ColorRes
  public static final int material_slider_thumb_color = 2131034795;

  @ColorRes
  public static final int material_timepicker_button_background = 2131034796;

  @ColorRes
  public static final int material_timepicker_button_stroke = 2131034797;

  @ColorRes
  public static final int material_timepicker_clock_text_color = 2131034798;

  @ColorRes
  public static final int material_timepicker_clockface = 2131034799;

  @ColorRes
  public static final int material_timepicker_modebutton_tint = 2131034800;

  /**
   * The word selector in a name does not change the field's type, and this is an int ID like the
   * rest. Whether it resolves to one color or to a state-dependent list depends on the resource
   * behind it. Callers that need per-state colors resolve it with ContextCompat.getColorStateList
   * instead of getColor.
   */
  @ColorRes
  public static final int mtrl_btn_bg_color_selector = 2131034805;

  @ColorRes
  public static final int mtrl_btn_ripple_color = 2131034806;

  @ColorRes
  public static final int mtrl_btn_stroke_color_selector = 2131034807;

  @ColorRes
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131034808;

  @ColorRes
  public static final int mtrl_btn_text_btn_ripple_color = 2131034809;

  @ColorRes
  public static final int mtrl_btn_text_color_disabled = 2131034810;

  @ColorRes
  public static final int mtrl_btn_text_color_selector = 2131034811;

  @ColorRes
  public static final int mtrl_btn_transparent_bg_color = 2131034812;

  @ColorRes
  public static final int mtrl_calendar_item_stroke_color = 2131034813;

  @ColorRes
  public static final int mtrl_calendar_selected_range = 2131034814;

  @ColorRes
  public static final int mtrl_card_view_foreground = 2131034815;

  @ColorRes
  public static final int mtrl_card_view_ripple = 2131034816;

  @ColorRes
  public static final int mtrl_chip_background_color = 2131034817;

  @ColorRes
  public static final int mtrl_chip_close_icon_tint = 2131034818;

  @ColorRes
  public static final int mtrl_chip_surface_color = 2131034819;

  @ColorRes
  public static final int mtrl_chip_text_color = 2131034820;

  @ColorRes
  public static final int mtrl_choice_chip_background_color = 2131034821;

  @ColorRes
  public static final int mtrl_choice_chip_ripple_color = 2131034822;

  @ColorRes
  public static final int mtrl_choice_chip_text_color = 2131034823;

  @ColorRes
  public static final int mtrl_error = 2131034824;

  @ColorRes
  public static final int mtrl_fab_bg_color_selector = 2131034825;

  @ColorRes
  public static final int mtrl_fab_icon_text_color_selector = 2131034826;

  @ColorRes
  public static final int mtrl_fab_ripple_color = 2131034827;

  @ColorRes
  public static final int mtrl_filled_background_color = 2131034828;

  @ColorRes
  public static final int mtrl_filled_icon_tint = 2131034829;

  @ColorRes
  public static final int mtrl_filled_stroke_color = 2131034830;

  @ColorRes
  public static final int mtrl_indicator_text_color = 2131034831;

  @ColorRes
  public static final int mtrl_navigation_bar_colored_item_tint = 2131034832;

  @ColorRes
  public static final int mtrl_navigation_bar_colored_ripple_color = 2131034833;

  @ColorRes
  public static final int mtrl_navigation_bar_item_tint = 2131034834;

  @ColorRes
  public static final int mtrl_navigation_bar_ripple_color = 2131034835;

  @ColorRes
  public static final int mtrl_navigation_item_background_color = 2131034836;

  @ColorRes
  public static final int mtrl_navigation_item_icon_tint = 2131034837;

  @ColorRes
  public static final int mtrl_navigation_item_text_color = 2131034838;

  @ColorRes
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131034839;

  @ColorRes
  public static final int mtrl_on_surface_ripple_color = 2131034840;

  @ColorRes
  public static final int mtrl_outlined_icon_tint = 2131034841;

  @ColorRes
  public static final int mtrl_outlined_stroke_color = 2131034842;

  @ColorRes
  public static final int mtrl_popupmenu_overlay_color = 2131034843;

  @ColorRes
  public static final int mtrl_scrim_color = 2131034844;

  @ColorRes
  public static final int mtrl_tabs_colored_ripple_color = 2131034845;

  @ColorRes
  public static final int mtrl_tabs_icon_color_selector = 2131034846;

  @ColorRes
  public static final int mtrl_tabs_icon_color_selector_colored = 2131034847;

  @ColorRes
  public static final int mtrl_tabs_legacy_text_color_selector = 2131034848;

  @ColorRes
  public static final int mtrl_tabs_ripple_color = 2131034849;

  @ColorRes
  public static final int mtrl_text_btn_text_color_selector = 2131034850;

  @ColorRes
  public static final int mtrl_textinput_default_box_stroke_color = 2131034851;

  @ColorRes
  public static final int mtrl_textinput_disabled_color = 2131034852;

  @ColorRes
  public static final int mtrl_textinput_filled_box_default_background_color = 2131034853;

  @ColorRes
  public static final int mtrl_textinput_focused_box_stroke_color = 2131034854;

  @ColorRes
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131034855;

  /**
   * These numbers are fixed when the app is built. Storing one in preferences or a database ties
   * the stored data to this exact set of values, while storing the field name instead survives a
   * renumbering.
   */
  @ColorRes
  public static final int notification_action_color_filter = 2131034856;

  @ColorRes
  public static final int notification_icon_bg_color = 2131034857;

  @ColorRes
  public static final int notification_material_background_media_default_color = 2131034858;

  @ColorRes
  public static final int pink = 2131034859;

  @ColorRes
  public static final int primary_dark_material_dark = 2131034860;

  @ColorRes
  public static final int primary_dark_material_light = 2131034861;

  @ColorRes
  public static final int primary_material_dark = 2131034862;

  @ColorRes
  public static final int primary_material_light = 2131034863;

  @ColorRes
  public static final int primary_text_default_material_dark = 2131034864;

  @ColorRes
  public static final int primary_text_default_material_light = 2131034865;

  @ColorRes
  public static final int primary_text_disabled_material_dark = 2131034866;

  @ColorRes
  public static final int primary_text_disabled_material_light = 2131034867;

  @ColorRes
  public static final int radiobutton_themeable_attribute_color = 2131034871;

  /**
   * The reader theme fields do not sit at a fixed distance from one another, so one theme's colors
   * cannot be found from another's by offset. For black, bg is 2131034879 and light_color is
   * 2131034885, six apart. For blue, bg is 2131034889 and light_color is 2131034894, five apart.
   * Code that switches reader themes should list the three IDs for each theme explicitly.
   */
  @ColorRes
  public static final int reader_black_theme_bg = 2131034879;

  @ColorRes
  public static final int reader_black_theme_light_color = 2131034885;

  @ColorRes
  public static final int reader_black_theme_text_color = 2131034887;

  @ColorRes
  public static final int reader_blue_theme_bg = 2131034889;

  @ColorRes
  public static final int reader_blue_theme_light_color = 2131034894;

  @ColorRes
  public static final int reader_blue_theme_text_color = 2131034896;

  @ColorRes
  public static final int reader_green_theme_bg = 2131034917;

  @ColorRes
  public static final int reader_green_theme_light_color = 2131034922;

  @ColorRes
  public static final int reader_green_theme_text_color = 2131034924;

  @ColorRes
  public static final int reader_link_color = 2131034925;

  @ColorRes
  public static final int reader_white_theme_bg = 2131034946;

  @ColorRes
  public static final int reader_white_theme_light_color = 2131034951;

  @ColorRes
  public static final int reader_white_theme_text_color = 2131034953;

  @ColorRes
  public static final int reader_yellow_theme_bg = 2131034955;

  @ColorRes
  public static final int reader_yellow_theme_light_color = 2131034960;

  @ColorRes
  public static final int reader_yellow_theme_text_color = 2131034962;

  @ColorRes
  public static final int ripple_material_dark = 2131034965;

  @ColorRes
  public static final int ripple_material_light = 2131034966;

  @ColorRes
  public static final int secondary_text_default_material_dark = 2131034967;

  @ColorRes
  public static final int secondary_text_default_material_light = 2131034968;

  @ColorRes
  public static final int secondary_text_disabled_material_dark = 2131034969;

  @ColorRes
  public static final int secondary_text_disabled_material_light = 2131034970;

  @ColorRes
  public static final int share_sdk_loading_text = 2131034972;

  @ColorRes
  public static final int share_sdk_panel_line = 2131034973;

  @ColorRes
  public static final int share_sdk_ssxinzi1_selector = 2131034974;

  @ColorRes
  public static final int share_sdk_token_dialog_bg = 2131034975;

  @ColorRes
  public static final int share_sdk_token_dialog_bt_text = 2131034976;

  @ColorRes
  public static final int share_sdk_token_dialog_tips = 2131034977;

  @ColorRes
  public static final int share_sdk_transparent = 2131034978;

  @ColorRes
  public static final int share_sdk_word_text_color = 2131034979;

  @ColorRes
  public static final int spark_color_debug_tag = 2131034987;

  @ColorRes
  public static final int status_S2 = 2131034989;

  @ColorRes
  public static final int status_bar_color_black = 2131034992;

  @ColorRes
  public static final int status_bar_color_gallery = 2131034993;

  @ColorRes
  public static final int status_bar_color_mask = 2131034994;

  @ColorRes
  public static final int status_bar_color_red = 2131034995;

  @ColorRes
  public static final int status_bar_color_transparent = 2131034996;

  @ColorRes
  public static final int status_bar_color_white = 2131034997;

  @ColorRes
  public static final int switch_thumb_disabled_material_dark = 2131034998;

  @ColorRes
  public static final int switch_thumb_disabled_material_light = 2131034999;

  @ColorRes
  public static final int switch_thumb_material_dark = 2131035000;

  @ColorRes
  public static final int switch_thumb_material_light = 2131035001;

  @ColorRes
  public static final int switch_thumb_normal_material_dark = 2131035002;

  @ColorRes
  public static final int switch_thumb_normal_material_light = 2131035003;

  @ColorRes
  public static final int test_mtrl_calendar_day = 2131035004;

  @ColorRes
  public static final int test_mtrl_calendar_day_selected = 2131035005;

  /**
   * texticon_T1 at 2131035013 and texticon_T2 at 2131035019 are six apart, which again shows that
   * a number at the end of a name does not map to a fixed step in the ID.
   */
  @ColorRes
  public static final int texticon_T1 = 2131035013;

  @ColorRes
  public static final int texticon_T2 = 2131035019;

  @ColorRes
  public static final int tooltip_background_dark = 2131035045;

  @ColorRes
  public static final int tooltip_background_light = 2131035046;

  @ColorRes
  public static final int translucent_background = 2131035047;

  /**
   * transparent (2131035048), color_transparent (2131034576) and status_bar_color_transparent
   * (2131034996) are three different IDs. Comparing a stored ID against only one of them will not
   * match the other two, even if their resources hold the same color.
   */
  @ColorRes
  public static final int transparent = 2131035048;

  @ColorRes
  public static final int tw__black_opacity_10 = 2131035049;

  @ColorRes
  public static final int tw__blue_default = 2131035050;

  @ColorRes
  public static final int tw__blue_pressed = 2131035051;

  @ColorRes
  public static final int tw__composer_black = 2131035052;

  @ColorRes
  public static final int tw__composer_blue = 2131035053;

  @ColorRes
  public static final int tw__composer_blue_text = 2131035054;

  @ColorRes
  public static final int tw__composer_deep_gray = 2131035055;

  @ColorRes
  public static final int tw__composer_light_gray = 2131035056;

  @ColorRes
  public static final int tw__composer_red = 2131035057;

  @ColorRes
  public static final int tw__composer_white = 2131035058;

  @ColorRes
  public static final int tw__cta_border_color = 2131035059;

  @ColorRes
  public static final int tw__cta_text_color = 2131035060;

  @ColorRes
  public static final int tw__light_gray = 2131035061;

  @ColorRes
  public static final int tw__seekbar_thumb_inner_color = 2131035062;

  @ColorRes
  public static final int tw__seekbar_thumb_outer_color = 2131035063;

  @ColorRes
  public static final int tw__solid_white = 2131035064;

  @ColorRes
  public static final int tw__tweet_action_color = 2131035065;

  @ColorRes
  public static final int tw__tweet_action_dark_highlight_color = 2131035066;

  @ColorRes
  public static final int tw__tweet_action_light_highlight_color = 2131035067;

  @ColorRes
  public static final int tw__tweet_dark_container_bg_color = 2131035068;

  @ColorRes
  public static final int tw__tweet_dark_primary_text_color = 2131035069;

  @ColorRes
  public static final int tw__tweet_light_container_bg_color = 2131035070;

  @ColorRes
  public static final int tw__tweet_light_primary_text_color = 2131035071;

  @ColorRes
  public static final int twice_verify_white = 2131035072;

  /**
   * This last entry is 2131035073, or 0x7F0503C1, entry 961. The 373 fields in this class cover
   * entry numbers 121 to 961, a span of 841 values, so most numbers in that span belong to no
   * field here. Any ID that comes from outside should be tested against the named fields and not
   * against the range alone.
   */
  @ColorRes
  public static final int white = 2131035073;

  /**
   * Reading a field such as R$color.white does not load or initialize this class, because the
   * number is copied into the reading code. The constructor is private and empty, so this class
   * cannot be instantiated from outside and has nothing to set up.
   */
  private R$color() {}
}
