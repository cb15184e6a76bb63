/*
 * Holds a flat table of int resource identifiers for color entries, one public static final field
 * per name, with no methods and no state that changes at run time. Each value follows the Android
 * resource ID layout 0xPPTTEEEE. Every field here shares the package byte 0x7f and the type byte
 * 0x05, and the low 16 bits select the entry. Down the list the names run in ASCII order and the
 * values rise with them, so capital-led names such as colorAccent sort before color_000000.
 * Callers read the fields statically, and the class cannot be instantiated.
 */
package com.fenrivel.novel.user;

/**
 * The class is final and its constructor is private, so it serves only as a holder of constants.
 * Each field is a static final int set from a constant expression, so the Java compiler copies its
 * value into every class that reads it. Changing a value here therefore has no effect on readers
 * that were already compiled until they are rebuilt.
 */
public final class R$color {
  /**
   * As a worked example of the ID layout, 0x7f050079 splits into package 0x7f, type 0x05 and entry
   * 0x0079, which is 121 in decimal.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f050079;

  /**
   * The _dark and _light variants take adjacent values, 0x7f050079 and 0x7f05007a, because name
   * order puts dark before light. The same pairing repeats for the later _material_dark and
   * _material_light names.
   */
  public static final int abc_background_cache_hint_selector_material_light = 0x7f05007a;

  public static final int abc_btn_colored_borderless_text_material = 0x7f05007b;

  public static final int abc_btn_colored_text_material = 0x7f05007c;

  public static final int abc_color_highlight_material = 0x7f05007d;

  public static final int abc_decor_view_status_guard = 0x7f05007e;

  public static final int abc_decor_view_status_guard_light = 0x7f05007f;

  public static final int abc_hint_foreground_material_dark = 0x7f050080;

  public static final int abc_hint_foreground_material_light = 0x7f050081;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f050082;

  public static final int abc_primary_text_disable_only_material_light = 0x7f050083;

  public static final int abc_primary_text_material_dark = 0x7f050084;

  public static final int abc_primary_text_material_light = 0x7f050085;

  public static final int abc_search_url_text = 0x7f050086;

  public static final int abc_search_url_text_normal = 0x7f050087;

  public static final int abc_search_url_text_pressed = 0x7f050088;

  public static final int abc_search_url_text_selected = 0x7f050089;

  public static final int abc_secondary_text_material_dark = 0x7f05008a;

  public static final int abc_secondary_text_material_light = 0x7f05008b;

  public static final int abc_tint_btn_checkable = 0x7f05008c;

  public static final int abc_tint_default = 0x7f05008d;

  public static final int abc_tint_edittext = 0x7f05008e;

  public static final int abc_tint_seek_thumb = 0x7f05008f;

  public static final int abc_tint_spinner = 0x7f050090;

  public static final int abc_tint_switch_track = 0x7f050091;

  /**
   * abc_tint_switch_track holds 0x7f050091, and the next listed value is 0x7f050094. The values
   * rise but are not always one apart, so one ID cannot be derived from its neighbour by adding
   * one.
   */
  public static final int accent_material_dark = 0x7f050094;

  public static final int accent_material_light = 0x7f050095;

  /**
   * The five actionsheet_ names take 0x7f050096 through 0x7f05009a, with blue, divider_color,
   * gray, pressed_color and red in text order.
   */
  public static final int actionsheet_blue = 0x7f050096;

  public static final int actionsheet_divider_color = 0x7f050097;

  public static final int actionsheet_gray = 0x7f050098;

  public static final int actionsheet_pressed_color = 0x7f050099;

  public static final int actionsheet_red = 0x7f05009a;

  public static final int androidx_core_ripple_material_light = 0x7f05009b;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f05009c;

  public static final int background_floating_material_dark = 0x7f05009d;

  public static final int background_floating_material_light = 0x7f05009e;

  public static final int background_material_dark = 0x7f05009f;

  public static final int background_material_light = 0x7f0500a0;

  public static final int bg_error_dialog_dark = 0x7f0500a6;

  /**
   * black at 0x7f0500a9 and black_text at 0x7f0500b1 are separate fields with distinct IDs.
   * Sharing a word in the name does not link them, and the same holds for color_black,
   * color_000000 and hybrid_black.
   */
  public static final int black = 0x7f0500a9;

  public static final int black_text = 0x7f0500b1;

  public static final int blue = 0x7f0500b2;

  public static final int bright_foreground_disabled_material_dark = 0x7f0500de;

  public static final int bright_foreground_disabled_material_light = 0x7f0500df;

  public static final int bright_foreground_inverse_material_dark = 0x7f0500e0;

  public static final int bright_foreground_inverse_material_light = 0x7f0500e1;

  public static final int bright_foreground_material_dark = 0x7f0500e2;

  public static final int bright_foreground_material_light = 0x7f0500e3;

  public static final int browser_actions_bg_grey = 0x7f0500e4;

  public static final int browser_actions_divider_color = 0x7f0500e5;

  public static final int browser_actions_text_color = 0x7f0500e6;

  public static final int browser_actions_title_color = 0x7f0500e7;

  public static final int button_material_dark = 0x7f0500e9;

  public static final int button_material_light = 0x7f0500ea;

  public static final int cardview_dark_background = 0x7f0500eb;

  public static final int cardview_light_background = 0x7f0500ec;

  public static final int cardview_shadow_end_color = 0x7f0500ed;

  public static final int cardview_shadow_start_color = 0x7f0500ee;

  public static final int checkbox_themeable_attribute_color = 0x7f05010c;

  /**
   * colorAccent, colorPrimary and colorPrimaryDark come before color_000000 because in ASCII the
   * capitals A and P (0x41 and 0x50) sort below the underscore (0x5F). Their IDs, 0x7f05011e to
   * 0x7f050120, are followed by 0x7f050121 for color_000000 in that same order.
   */
  public static final int colorAccent = 0x7f05011e;

  public static final int colorPrimary = 0x7f05011f;

  public static final int colorPrimaryDark = 0x7f050120;

  /**
   * The hex digits in names such as color_000000 are only part of the identifier. The field holds
   * 0x7f050121, a resource ID, so passing it where a color value is expected would use the ID's
   * own bits as the color instead of resolving the entry.
   */
  public static final int color_000000 = 0x7f050121;

  /**
   * Eight-digit names such as color_0F1E2023 and six-digit names such as color_1E2023 are separate
   * fields with separate IDs, 0x7f05012c and 0x7f050131. Neither name makes one field derive from
   * the other, and the same applies to color_FF1E2023 at 0x7f050179.
   */
  public static final int color_0F1E2023 = 0x7f05012c;

  public static final int color_1A000000 = 0x7f050130;

  public static final int color_1E2023 = 0x7f050131;

  public static final int color_661E2023 = 0x7f050142;

  public static final int color_80000000 = 0x7f050149;

  public static final int color_888888 = 0x7f05014a;

  public static final int color_991E2023 = 0x7f05014c;

  public static final int color_CCFFFFFF = 0x7f050154;

  public static final int color_EEEEEE = 0x7f050165;

  public static final int color_F1F1F1 = 0x7f050167;

  public static final int color_F5FAFAFA = 0x7f05016a;

  public static final int color_F8F8F8 = 0x7f05016d;

  public static final int color_FA6725 = 0x7f050170;

  public static final int color_FF1E2023 = 0x7f050179;

  public static final int color_FFFA6725 = 0x7f05018d;

  public static final int color_FFFFFF = 0x7f05018e;

  /**
   * color_background and the other lowercase color_ names follow every color_ name that starts
   * with a digit or a capital, because lowercase letters sort above both in ASCII.
   */
  public static final int color_background = 0x7f05019e;

  public static final int color_background_dark = 0x7f05019f;

  public static final int color_bg = 0x7f0501a0;

  public static final int color_black = 0x7f0501a1;

  public static final int color_black_8_mask = 0x7f0501a2;

  /**
   * The color_gray_ suffixes sort as text, but each is exactly two digits (03, 06, 08, 10, 30, 40,
   * 70, 88), so text order matches numeric order here. They take 0x7f0501b6 through 0x7f0501bd.
   */
  public static final int color_gray_03 = 0x7f0501b6;

  public static final int color_gray_06 = 0x7f0501b7;

  public static final int color_gray_08 = 0x7f0501b8;

  public static final int color_gray_10 = 0x7f0501b9;

  public static final int color_gray_30 = 0x7f0501ba;

  public static final int color_gray_40 = 0x7f0501bb;

  public static final int color_gray_70 = 0x7f0501bc;

  public static final int color_gray_88 = 0x7f0501bd;

  public static final int color_main = 0x7f0501bf;

  public static final int color_orange_brand = 0x7f0501c4;

  public static final int color_skeleton_background = 0x7f0501c9;

  public static final int color_skeleton_highlight = 0x7f0501ca;

  /**
   * color_transparent, share_sdk_transparent, status_bar_color_transparent and the plain
   * transparent field are four separate fields with four IDs. Nothing in this class ties them to a
   * single entry.
   */
  public static final int color_transparent = 0x7f0501d0;

  public static final int color_white = 0x7f0501d1;

  public static final int color_white_30_mask = 0x7f0501d2;

  public static final int color_white_50 = 0x7f0501d3;

  /**
   * The com_facebook_ names run from 0x7f0501d4 to 0x7f0501e3 and come before com_smart_login_code
   * because f sorts below s. Both sort before common_google_ because the underscore (0x5F) sorts
   * below m (0x6D).
   */
  public static final int com_facebook_blue = 0x7f0501d4;

  public static final int com_facebook_button_background_color = 0x7f0501d5;

  public static final int com_facebook_button_background_color_disabled = 0x7f0501d6;

  public static final int com_facebook_button_background_color_pressed = 0x7f0501d7;

  public static final int com_facebook_button_send_background_color = 0x7f0501d8;

  public static final int com_facebook_button_send_background_color_pressed = 0x7f0501d9;

  public static final int com_facebook_button_text_color = 0x7f0501da;

  public static final int com_facebook_device_auth_text = 0x7f0501db;

  public static final int com_facebook_likeboxcountview_border_color = 0x7f0501dc;

  public static final int com_facebook_likeboxcountview_text_color = 0x7f0501dd;

  public static final int com_facebook_likeview_text_color = 0x7f0501de;

  public static final int com_facebook_messenger_blue = 0x7f0501df;

  public static final int com_facebook_primary_button_disabled_text_color = 0x7f0501e0;

  public static final int com_facebook_primary_button_pressed_text_color = 0x7f0501e1;

  public static final int com_facebook_primary_button_text_color = 0x7f0501e2;

  public static final int com_facebook_send_button_text_color = 0x7f0501e3;

  public static final int com_smart_login_code = 0x7f0501e4;

  /**
   * The common_google_signin_btn_text_ names form two parallel sets, dark and light. Each set has
   * a base entry plus _default, _disabled, _focused and _pressed. The dark set takes 0x7f0501e6 to
   * 0x7f0501ea, and the light set takes 0x7f0501eb to 0x7f0501ef.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f0501e6;

  public static final int common_google_signin_btn_text_dark_default = 0x7f0501e7;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f0501e8;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0501e9;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f0501ea;

  public static final int common_google_signin_btn_text_light = 0x7f0501eb;

  public static final int common_google_signin_btn_text_light_default = 0x7f0501ec;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f0501ed;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0501ee;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f0501ef;

  public static final int common_google_signin_btn_tint = 0x7f0501f0;

  public static final int design_bottom_navigation_shadow_color = 0x7f05021a;

  public static final int design_box_stroke_color = 0x7f05021b;

  /**
   * design_dark_default_color_ and design_default_color_ list the same thirteen suffixes in the
   * same order. The dark set takes 0x7f05021c to 0x7f050228, and the other takes 0x7f050229 to
   * 0x7f050235, so matching suffixes are always thirteen apart.
   */
  public static final int design_dark_default_color_background = 0x7f05021c;

  public static final int design_dark_default_color_error = 0x7f05021d;

  public static final int design_dark_default_color_on_background = 0x7f05021e;

  public static final int design_dark_default_color_on_error = 0x7f05021f;

  public static final int design_dark_default_color_on_primary = 0x7f050220;

  public static final int design_dark_default_color_on_secondary = 0x7f050221;

  public static final int design_dark_default_color_on_surface = 0x7f050222;

  public static final int design_dark_default_color_primary = 0x7f050223;

  public static final int design_dark_default_color_primary_dark = 0x7f050224;

  public static final int design_dark_default_color_primary_variant = 0x7f050225;

  public static final int design_dark_default_color_secondary = 0x7f050226;

  public static final int design_dark_default_color_secondary_variant = 0x7f050227;

  public static final int design_dark_default_color_surface = 0x7f050228;

  public static final int design_default_color_background = 0x7f050229;

  public static final int design_default_color_error = 0x7f05022a;

  public static final int design_default_color_on_background = 0x7f05022b;

  public static final int design_default_color_on_error = 0x7f05022c;

  public static final int design_default_color_on_primary = 0x7f05022d;

  public static final int design_default_color_on_secondary = 0x7f05022e;

  public static final int design_default_color_on_surface = 0x7f05022f;

  public static final int design_default_color_primary = 0x7f050230;

  public static final int design_default_color_primary_dark = 0x7f050231;

  public static final int design_default_color_primary_variant = 0x7f050232;

  public static final int design_default_color_secondary = 0x7f050233;

  public static final int design_default_color_secondary_variant = 0x7f050234;

  public static final int design_default_color_surface = 0x7f050235;

  public static final int design_error = 0x7f050236;

  /**
   * Text order puts end before mid and start, so the IDs 0x7f050237 to 0x7f050239 do not follow
   * the start-to-end order the names suggest. The same applies to the fab_stroke_ names, where end
   * sorts before top.
   */
  public static final int design_fab_shadow_end_color = 0x7f050237;

  public static final int design_fab_shadow_mid_color = 0x7f050238;

  public static final int design_fab_shadow_start_color = 0x7f050239;

  public static final int design_fab_stroke_end_inner_color = 0x7f05023a;

  public static final int design_fab_stroke_end_outer_color = 0x7f05023b;

  public static final int design_fab_stroke_top_inner_color = 0x7f05023c;

  public static final int design_fab_stroke_top_outer_color = 0x7f05023d;

  public static final int design_icon_tint = 0x7f05023e;

  public static final int design_snackbar_background_color = 0x7f05023f;

  public static final int dialog_confirm_color = 0x7f050240;

  public static final int dim_foreground_disabled_material_dark = 0x7f050243;

  public static final int dim_foreground_disabled_material_light = 0x7f050244;

  public static final int dim_foreground_material_dark = 0x7f050245;

  public static final int dim_foreground_material_light = 0x7f050246;

  public static final int dlg_cancel_text = 0x7f050247;

  public static final int dlg_line = 0x7f050248;

  public static final int dlg_text_black = 0x7f050249;

  public static final int dlg_text_content = 0x7f05024a;

  public static final int error_color_material_dark = 0x7f05024c;

  public static final int error_color_material_light = 0x7f05024d;

  public static final int foreground_material_dark = 0x7f050250;

  public static final int foreground_material_light = 0x7f050251;

  public static final int highlighted_text_material_dark = 0x7f050261;

  public static final int highlighted_text_material_light = 0x7f050262;

  /**
   * Within hybrid_, the capital-led names BGPrimary, Primary and TextPrimary sort before the
   * lowercase ones and take 0x7f050263 to 0x7f050265. The numbered purple_ and teal_ names that
   * follow sort their suffixes as text.
   */
  public static final int hybrid_BGPrimary = 0x7f050263;

  public static final int hybrid_Primary = 0x7f050264;

  public static final int hybrid_TextPrimary = 0x7f050265;

  public static final int hybrid_black = 0x7f050266;

  public static final int hybrid_live_ad_loading_color1 = 0x7f050267;

  public static final int hybrid_live_ad_loading_color2 = 0x7f050268;

  public static final int hybrid_purple_200 = 0x7f050269;

  public static final int hybrid_purple_500 = 0x7f05026a;

  public static final int hybrid_purple_700 = 0x7f05026b;

  public static final int hybrid_teal_200 = 0x7f05026c;

  public static final int hybrid_teal_700 = 0x7f05026d;

  public static final int hybrid_white = 0x7f05026e;

  public static final int image_border_color = 0x7f050270;

  public static final int market_feedback_dialog_bg = 0x7f050289;

  public static final int market_feedback_divider_color = 0x7f05028a;

  public static final int market_feedback_good_bg = 0x7f05028b;

  public static final int market_feedback_title_color = 0x7f05028c;

  public static final int material_blue_grey_800 = 0x7f05028d;

  public static final int material_blue_grey_900 = 0x7f05028e;

  public static final int material_blue_grey_950 = 0x7f05028f;

  public static final int material_cursor_color = 0x7f050290;

  public static final int material_deep_teal_200 = 0x7f050291;

  public static final int material_deep_teal_500 = 0x7f050292;

  /**
   * The material_grey_ suffixes sort as text, not as numbers. 100, 300, 50, 600, 800, 850 and 900
   * map to 0x7f050294 through 0x7f05029a, so material_grey_50 lands between 300 and 600 rather
   * than first.
   */
  public static final int material_grey_100 = 0x7f050294;

  public static final int material_grey_300 = 0x7f050295;

  public static final int material_grey_50 = 0x7f050296;

  public static final int material_grey_600 = 0x7f050297;

  public static final int material_grey_800 = 0x7f050298;

  public static final int material_grey_850 = 0x7f050299;

  public static final int material_grey_900 = 0x7f05029a;

  /**
   * material_on_background_, material_on_primary_ and material_on_surface_ each carry _disabled,
   * _emphasis_high_type and _emphasis_medium in that order. Only the surface group adds _stroke,
   * at 0x7f0502a4.
   */
  public static final int material_on_background_disabled = 0x7f05029b;

  public static final int material_on_background_emphasis_high_type = 0x7f05029c;

  public static final int material_on_background_emphasis_medium = 0x7f05029d;

  public static final int material_on_primary_disabled = 0x7f05029e;

  public static final int material_on_primary_emphasis_high_type = 0x7f05029f;

  public static final int material_on_primary_emphasis_medium = 0x7f0502a0;

  public static final int material_on_surface_disabled = 0x7f0502a1;

  public static final int material_on_surface_emphasis_high_type = 0x7f0502a2;

  public static final int material_on_surface_emphasis_medium = 0x7f0502a3;

  public static final int material_on_surface_stroke = 0x7f0502a4;

  /**
   * The material_slider_ names sort active before halo, inactive and thumb. This places both
   * active_ fields ahead of the inactive_ ones, with halo_color between them at 0x7f0502a8.
   */
  public static final int material_slider_active_tick_marks_color = 0x7f0502a6;

  public static final int material_slider_active_track_color = 0x7f0502a7;

  public static final int material_slider_halo_color = 0x7f0502a8;

  public static final int material_slider_inactive_tick_marks_color = 0x7f0502a9;

  public static final int material_slider_inactive_track_color = 0x7f0502aa;

  public static final int material_slider_thumb_color = 0x7f0502ab;

  public static final int material_timepicker_button_background = 0x7f0502ac;

  public static final int material_timepicker_button_stroke = 0x7f0502ad;

  public static final int material_timepicker_clock_text_color = 0x7f0502ae;

  public static final int material_timepicker_clockface = 0x7f0502af;

  public static final int material_timepicker_modebutton_tint = 0x7f0502b0;

  /**
   * The mtrl_ names span 0x7f0502b5 to 0x7f0502e7, the most fields under one prefix in this class.
   * Suffix variants such as _selector and _color_selector are separate fields, not derived from a
   * shared base.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f0502b5;

  public static final int mtrl_btn_ripple_color = 0x7f0502b6;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0502b7;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0502b8;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0502b9;

  public static final int mtrl_btn_text_color_disabled = 0x7f0502ba;

  public static final int mtrl_btn_text_color_selector = 0x7f0502bb;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0502bc;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0502bd;

  public static final int mtrl_calendar_selected_range = 0x7f0502be;

  public static final int mtrl_card_view_foreground = 0x7f0502bf;

  public static final int mtrl_card_view_ripple = 0x7f0502c0;

  public static final int mtrl_chip_background_color = 0x7f0502c1;

  public static final int mtrl_chip_close_icon_tint = 0x7f0502c2;

  public static final int mtrl_chip_surface_color = 0x7f0502c3;

  public static final int mtrl_chip_text_color = 0x7f0502c4;

  public static final int mtrl_choice_chip_background_color = 0x7f0502c5;

  public static final int mtrl_choice_chip_ripple_color = 0x7f0502c6;

  public static final int mtrl_choice_chip_text_color = 0x7f0502c7;

  public static final int mtrl_error = 0x7f0502c8;

  public static final int mtrl_fab_bg_color_selector = 0x7f0502c9;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f0502ca;

  public static final int mtrl_fab_ripple_color = 0x7f0502cb;

  public static final int mtrl_filled_background_color = 0x7f0502cc;

  public static final int mtrl_filled_icon_tint = 0x7f0502cd;

  public static final int mtrl_filled_stroke_color = 0x7f0502ce;

  public static final int mtrl_indicator_text_color = 0x7f0502cf;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0502d0;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0502d1;

  public static final int mtrl_navigation_bar_item_tint = 0x7f0502d2;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f0502d3;

  public static final int mtrl_navigation_item_background_color = 0x7f0502d4;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0502d5;

  public static final int mtrl_navigation_item_text_color = 0x7f0502d6;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0502d7;

  public static final int mtrl_on_surface_ripple_color = 0x7f0502d8;

  public static final int mtrl_outlined_icon_tint = 0x7f0502d9;

  public static final int mtrl_outlined_stroke_color = 0x7f0502da;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0502db;

  public static final int mtrl_scrim_color = 0x7f0502dc;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0502dd;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0502de;

  /**
   * mtrl_tabs_icon_color_selector_colored at 0x7f0502df and mtrl_tabs_icon_color_selector at
   * 0x7f0502de differ only by a suffix, yet they are distinct IDs. A longer name always sorts
   * after its own prefix.
   */
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0502df;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0502e0;

  public static final int mtrl_tabs_ripple_color = 0x7f0502e1;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0502e2;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0502e3;

  public static final int mtrl_textinput_disabled_color = 0x7f0502e4;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0502e5;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0502e6;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0502e7;

  public static final int notification_action_color_filter = 0x7f0502e8;

  public static final int notification_icon_bg_color = 0x7f0502e9;

  public static final int notification_material_background_media_default_color = 0x7f0502ea;

  public static final int pink = 0x7f0502eb;

  public static final int primary_dark_material_dark = 0x7f0502ec;

  public static final int primary_dark_material_light = 0x7f0502ed;

  public static final int primary_material_dark = 0x7f0502ee;

  public static final int primary_material_light = 0x7f0502ef;

  public static final int primary_text_default_material_dark = 0x7f0502f0;

  public static final int primary_text_default_material_light = 0x7f0502f1;

  public static final int primary_text_disabled_material_dark = 0x7f0502f2;

  public static final int primary_text_disabled_material_light = 0x7f0502f3;

  public static final int radiobutton_themeable_attribute_color = 0x7f0502f7;

  /**
   * The reader_ theme names come in five sets, black, blue, green, white and yellow, each with
   * _bg, _light_color and _text_color. reader_link_color stands alone at 0x7f05032d, between the
   * green and white sets. Any edit that selects by theme prefix needs all three names in each set.
   */
  public static final int reader_black_theme_bg = 0x7f0502ff;

  public static final int reader_black_theme_light_color = 0x7f050305;

  public static final int reader_black_theme_text_color = 0x7f050307;

  public static final int reader_blue_theme_bg = 0x7f050309;

  public static final int reader_blue_theme_light_color = 0x7f05030e;

  public static final int reader_blue_theme_text_color = 0x7f050310;

  public static final int reader_green_theme_bg = 0x7f050325;

  public static final int reader_green_theme_light_color = 0x7f05032a;

  public static final int reader_green_theme_text_color = 0x7f05032c;

  public static final int reader_link_color = 0x7f05032d;

  public static final int reader_white_theme_bg = 0x7f050342;

  public static final int reader_white_theme_light_color = 0x7f050347;

  public static final int reader_white_theme_text_color = 0x7f050349;

  public static final int reader_yellow_theme_bg = 0x7f05034b;

  public static final int reader_yellow_theme_light_color = 0x7f050350;

  public static final int reader_yellow_theme_text_color = 0x7f050352;

  public static final int ripple_material_dark = 0x7f050355;

  public static final int ripple_material_light = 0x7f050356;

  public static final int secondary_text_default_material_dark = 0x7f050357;

  public static final int secondary_text_default_material_light = 0x7f050358;

  public static final int secondary_text_disabled_material_dark = 0x7f050359;

  public static final int secondary_text_disabled_material_light = 0x7f05035a;

  public static final int share_sdk_loading_text = 0x7f05035c;

  public static final int share_sdk_panel_line = 0x7f05035d;

  public static final int share_sdk_ssxinzi1_selector = 0x7f05035e;

  public static final int share_sdk_token_dialog_bg = 0x7f05035f;

  public static final int share_sdk_token_dialog_bt_text = 0x7f050360;

  public static final int share_sdk_token_dialog_tips = 0x7f050361;

  public static final int share_sdk_transparent = 0x7f050362;

  public static final int share_sdk_word_text_color = 0x7f050363;

  public static final int spark_color_debug_tag = 0x7f05036b;

  /**
   * status_S2 comes before the status_bar_color_ names because the capital S (0x53) sorts below
   * the lowercase b (0x62). The six status_bar_color_ fields then take 0x7f050370 to 0x7f050375.
   */
  public static final int status_S2 = 0x7f05036d;

  public static final int status_bar_color_black = 0x7f050370;

  public static final int status_bar_color_gallery = 0x7f050371;

  public static final int status_bar_color_mask = 0x7f050372;

  public static final int status_bar_color_red = 0x7f050373;

  public static final int status_bar_color_transparent = 0x7f050374;

  public static final int status_bar_color_white = 0x7f050375;

  public static final int switch_thumb_disabled_material_dark = 0x7f050376;

  public static final int switch_thumb_disabled_material_light = 0x7f050377;

  public static final int switch_thumb_material_dark = 0x7f050378;

  public static final int switch_thumb_material_light = 0x7f050379;

  public static final int switch_thumb_normal_material_dark = 0x7f05037a;

  public static final int switch_thumb_normal_material_light = 0x7f05037b;

  public static final int test_mtrl_calendar_day = 0x7f05037c;

  public static final int test_mtrl_calendar_day_selected = 0x7f05037d;

  public static final int texticon_T1 = 0x7f050385;

  public static final int texticon_T2 = 0x7f05038b;

  public static final int tooltip_background_dark = 0x7f0503a5;

  public static final int tooltip_background_light = 0x7f0503a6;

  public static final int translucent_background = 0x7f0503a7;

  public static final int transparent = 0x7f0503a8;

  /**
   * The tw__ names use a double underscore, which sorts below the i in twice_verify_white. All
   * twenty-three tw__ fields therefore take 0x7f0503a9 to 0x7f0503bf, ahead of twice_verify_white
   * at 0x7f0503c0.
   */
  public static final int tw__black_opacity_10 = 0x7f0503a9;

  public static final int tw__blue_default = 0x7f0503aa;

  public static final int tw__blue_pressed = 0x7f0503ab;

  public static final int tw__composer_black = 0x7f0503ac;

  public static final int tw__composer_blue = 0x7f0503ad;

  public static final int tw__composer_blue_text = 0x7f0503ae;

  public static final int tw__composer_deep_gray = 0x7f0503af;

  public static final int tw__composer_light_gray = 0x7f0503b0;

  public static final int tw__composer_red = 0x7f0503b1;

  public static final int tw__composer_white = 0x7f0503b2;

  public static final int tw__cta_border_color = 0x7f0503b3;

  public static final int tw__cta_text_color = 0x7f0503b4;

  public static final int tw__light_gray = 0x7f0503b5;

  public static final int tw__seekbar_thumb_inner_color = 0x7f0503b6;

  public static final int tw__seekbar_thumb_outer_color = 0x7f0503b7;

  public static final int tw__solid_white = 0x7f0503b8;

  public static final int tw__tweet_action_color = 0x7f0503b9;

  public static final int tw__tweet_action_dark_highlight_color = 0x7f0503ba;

  public static final int tw__tweet_action_light_highlight_color = 0x7f0503bb;

  public static final int tw__tweet_dark_container_bg_color = 0x7f0503bc;

  public static final int tw__tweet_dark_primary_text_color = 0x7f0503bd;

  public static final int tw__tweet_light_container_bg_color = 0x7f0503be;

  public static final int tw__tweet_light_primary_text_color = 0x7f0503bf;

  public static final int twice_verify_white = 0x7f0503c0;

  /**
   * white holds 0x7f0503c1, the highest value in the class, because it sorts last. color_white,
   * hybrid_white, tw__composer_white and twice_verify_white are distinct fields with their own
   * IDs.
   */
  public static final int white = 0x7f0503c1;

  /**
   * The constructor is private and empty, so no instance can be created from outside the class.
   * All access goes through the static fields.
   */
  private R$color() {
  }
}
