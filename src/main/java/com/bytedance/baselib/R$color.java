/*
 * Maps colour resource names to int IDs that code passes to resource lookups such as
 * Resources.getColor, ContextCompat.getColor or getColorStateList, which return the actual colour
 * or colour state list; the int held here is never itself a colour. The class holds only public
 * static final int constants and a private constructor, so it is used purely through its static
 * fields and keeps no state. Because the fields are compile-time constants, javac copies their
 * values into every class that reads them, so a class compiled against older values keeps those
 * values until it is rebuilt. The values rise strictly from the first field to the last, so no two
 * names share an ID. They skip numbers in places, so no code should reach one colour by adding an
 * offset to another.
 */
package com.bytedance.baselib;

/**
 * Reading a field needs no Context; only turning the ID into a colour does. That lookup throws
 * Resources.NotFoundException when the ID is not present in the Resources it is looked up in.
 */
public final class R$color {
  /**
   * The abc_ entries down to abc_tint_switch_track sit on consecutive values, one higher per line,
   * from 2131034233 to 2131034257. Several of them end in _selector or carry tint in the name, but
   * the int does not say whether the resource is a single colour or a state list, so the caller
   * has to choose getColor or getColorStateList to match the resource.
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
   * The value jumps by three from abc_tint_switch_track (2131034257) to here (2131034260) rather
   * than by one. This is one reason the sequence can't be treated as dense and IDs must always be
   * taken by field name.
   */
  public static final int accent_material_dark = 2131034260;
  
  public static final int accent_material_light = 2131034261;
  
  public static final int actionsheet_blue = 2131034262;
  
  public static final int actionsheet_divider_color = 2131034263;
  
  public static final int actionsheet_gray = 2131034264;
  
  public static final int actionsheet_pressed_color = 2131034265;
  
  public static final int actionsheet_red = 2131034266;
  
  public static final int androidx_core_ripple_material_light = 2131034267;
  
  public static final int androidx_core_secondary_text_default_material_light = 2131034268;
  
  /**
   * Each _dark and _light pair from here on is two separate IDs, here 2131034269 and 2131034270.
   * Nothing in this class picks one of the pair by theme; the code that reads them has to decide
   * which one applies.
   */
  public static final int background_floating_material_dark = 2131034269;
  
  public static final int background_floating_material_light = 2131034270;
  
  public static final int background_material_dark = 2131034271;
  
  public static final int background_material_light = 2131034272;
  
  public static final int bg_error_dialog_dark = 2131034278;
  
  /**
   * black, black_text, color_black, color_000000 and hybrid_black are five distinct IDs
   * (2131034281, 2131034289, 2131034529, 2131034401, 2131034726). Comparing two of these ints only
   * tells whether they name the same resource, not whether they resolve to the same colour, so
   * similar-looking names can't stand in for each other.
   */
  public static final int black = 2131034281;
  
  public static final int black_text = 2131034289;
  
  public static final int blue = 2131034290;
  
  public static final int bright_foreground_disabled_material_dark = 2131034334;
  
  public static final int bright_foreground_disabled_material_light = 2131034335;
  
  public static final int bright_foreground_inverse_material_dark = 2131034336;
  
  public static final int bright_foreground_inverse_material_light = 2131034337;
  
  public static final int bright_foreground_material_dark = 2131034338;
  
  public static final int bright_foreground_material_light = 2131034339;
  
  public static final int browser_actions_bg_grey = 2131034340;
  
  public static final int browser_actions_divider_color = 2131034341;
  
  public static final int browser_actions_text_color = 2131034342;
  
  public static final int browser_actions_title_color = 2131034343;
  
  public static final int button_material_dark = 2131034345;
  
  public static final int button_material_light = 2131034346;
  
  public static final int cardview_dark_background = 2131034347;
  
  public static final int cardview_light_background = 2131034348;
  
  public static final int cardview_shadow_end_color = 2131034349;
  
  public static final int cardview_shadow_start_color = 2131034350;
  
  public static final int checkbox_themeable_attribute_color = 2131034380;
  
  /**
   * Java field names are case-sensitive, so colorAccent, colorPrimary and colorPrimaryDark must be
   * referenced with exactly this capitalisation. The fields are ordered by name as text, and 'A'
   * sorts before '_', which is why these camel-case names come before the color_ fields.
   */
  public static final int colorAccent = 2131034398;
  
  public static final int colorPrimary = 2131034399;
  
  public static final int colorPrimaryDark = 2131034400;
  
  /**
   * The hex-like suffix in names such as color_000000, color_80000000 or color_FFFFFF is only part
   * of the name. For example, color_000000 holds 2131034401, and whatever colour a lookup returns
   * for it comes from the resource, not from the suffix, so the two need not agree.
   */
  public static final int color_000000 = 2131034401;
  
  public static final int color_0F1E2023 = 2131034412;
  
  public static final int color_1A000000 = 2131034416;
  
  public static final int color_1E2023 = 2131034417;
  
  public static final int color_661E2023 = 2131034434;
  
  /**
   * Some suffixes have eight digits and some have six, as with color_FA6725 and color_FFFA6725
   * (2131034480 and 2131034509). These are two separate fields with their own IDs, so code that
   * uses one does not pick up the other.
   */
  public static final int color_80000000 = 2131034441;
  
  public static final int color_888888 = 2131034442;
  
  public static final int color_991E2023 = 2131034444;
  
  public static final int color_CCFFFFFF = 2131034452;
  
  public static final int color_EEEEEE = 2131034469;
  
  public static final int color_F1F1F1 = 2131034471;
  
  public static final int color_F5FAFAFA = 2131034474;
  
  public static final int color_F8F8F8 = 2131034477;
  
  public static final int color_FA6725 = 2131034480;
  
  public static final int color_FF1E2023 = 2131034489;
  
  public static final int color_FFFA6725 = 2131034509;
  
  public static final int color_FFFFFF = 2131034510;
  
  /**
   * color_background and color_background_dark are consecutive IDs (2131034526, 2131034527).
   * Changing which one a view uses means changing the field it references.
   */
  public static final int color_background = 2131034526;
  
  public static final int color_background_dark = 2131034527;
  
  public static final int color_bg = 2131034528;
  
  public static final int color_black = 2131034529;
  
  public static final int color_black_8_mask = 2131034530;
  
  /**
   * The numbers in the color_gray_ names (03, 06, 08, 10, 30, 40, 70, 88) are part of the names
   * only. Their IDs run one apart from 2131034550 to 2131034557 while the name numbers do not, so
   * no formula maps a grey level onto an ID.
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
   * color_main and color_orange_brand are separate IDs five apart (2131034559, 2131034564). A
   * screen that should follow one of them must reference that field itself.
   */
  public static final int color_main = 2131034559;
  
  public static final int color_orange_brand = 2131034564;
  
  /**
   * The two skeleton fields are adjacent IDs, 2131034569 and 2131034570. Code that draws with both
   * has to look up each one.
   */
  public static final int color_skeleton_background = 2131034569;
  
  public static final int color_skeleton_highlight = 2131034570;
  
  /**
   * color_transparent here, share_sdk_transparent and transparent further down are three different
   * IDs. Any of them may be used where a transparent colour is wanted, but they are not
   * interchangeable as ints.
   */
  public static final int color_transparent = 2131034576;
  
  public static final int color_white = 2131034577;
  
  public static final int color_white_30_mask = 2131034578;
  
  public static final int color_white_50 = 2131034579;
  
  /**
   * The com_facebook_ block takes consecutive IDs from 2131034580 to 2131034595. Its pressed and
   * disabled variants are separate fields, so colouring one button across states means referencing
   * each variant.
   */
  public static final int com_facebook_blue = 2131034580;
  
  public static final int com_facebook_button_background_color = 2131034581;
  
  public static final int com_facebook_button_background_color_disabled = 2131034582;
  
  public static final int com_facebook_button_background_color_pressed = 2131034583;
  
  public static final int com_facebook_button_send_background_color = 2131034584;
  
  public static final int com_facebook_button_send_background_color_pressed = 2131034585;
  
  public static final int com_facebook_button_text_color = 2131034586;
  
  public static final int com_facebook_device_auth_text = 2131034587;
  
  public static final int com_facebook_likeboxcountview_border_color = 2131034588;
  
  public static final int com_facebook_likeboxcountview_text_color = 2131034589;
  
  public static final int com_facebook_likeview_text_color = 2131034590;
  
  public static final int com_facebook_messenger_blue = 2131034591;
  
  public static final int com_facebook_primary_button_disabled_text_color = 2131034592;
  
  public static final int com_facebook_primary_button_pressed_text_color = 2131034593;
  
  public static final int com_facebook_primary_button_text_color = 2131034594;
  
  public static final int com_facebook_send_button_text_color = 2131034595;
  
  public static final int com_smart_login_code = 2131034596;
  
  /**
   * The common_google_signin_btn_ fields occupy 2131034598 to 2131034608. There are separate light
   * and dark sets, each with a base name followed by _default, _disabled, _focused and _pressed
   * variants, then a single _tint field that is shared by both sets.
   */
  public static final int common_google_signin_btn_text_dark = 2131034598;
  
  public static final int common_google_signin_btn_text_dark_default = 2131034599;
  
  public static final int common_google_signin_btn_text_dark_disabled = 2131034600;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131034601;
  
  public static final int common_google_signin_btn_text_dark_pressed = 2131034602;
  
  public static final int common_google_signin_btn_text_light = 2131034603;
  
  public static final int common_google_signin_btn_text_light_default = 2131034604;
  
  public static final int common_google_signin_btn_text_light_disabled = 2131034605;
  
  public static final int common_google_signin_btn_text_light_focused = 2131034606;
  
  public static final int common_google_signin_btn_text_light_pressed = 2131034607;
  
  public static final int common_google_signin_btn_tint = 2131034608;
  
  /**
   * The design_dark_default_color_ set (13 fields, 2131034652 to 2131034664) and the
   * design_default_color_ set (13 fields, 2131034665 to 2131034677) use the same suffixes in the
   * same order. For example, design_dark_default_color_background is 2131034652 and
   * design_default_color_background is 13 higher at 2131034665. The offset only falls out of name
   * ordering, so code should still name each field.
   */
  public static final int design_bottom_navigation_shadow_color = 2131034650;
  
  public static final int design_box_stroke_color = 2131034651;
  
  public static final int design_dark_default_color_background = 2131034652;
  
  public static final int design_dark_default_color_error = 2131034653;
  
  public static final int design_dark_default_color_on_background = 2131034654;
  
  public static final int design_dark_default_color_on_error = 2131034655;
  
  public static final int design_dark_default_color_on_primary = 2131034656;
  
  public static final int design_dark_default_color_on_secondary = 2131034657;
  
  public static final int design_dark_default_color_on_surface = 2131034658;
  
  public static final int design_dark_default_color_primary = 2131034659;
  
  public static final int design_dark_default_color_primary_dark = 2131034660;
  
  public static final int design_dark_default_color_primary_variant = 2131034661;
  
  public static final int design_dark_default_color_secondary = 2131034662;
  
  public static final int design_dark_default_color_secondary_variant = 2131034663;
  
  public static final int design_dark_default_color_surface = 2131034664;
  
  public static final int design_default_color_background = 2131034665;
  
  public static final int design_default_color_error = 2131034666;
  
  public static final int design_default_color_on_background = 2131034667;
  
  public static final int design_default_color_on_error = 2131034668;
  
  public static final int design_default_color_on_primary = 2131034669;
  
  public static final int design_default_color_on_secondary = 2131034670;
  
  public static final int design_default_color_on_surface = 2131034671;
  
  public static final int design_default_color_primary = 2131034672;
  
  public static final int design_default_color_primary_dark = 2131034673;
  
  public static final int design_default_color_primary_variant = 2131034674;
  
  public static final int design_default_color_secondary = 2131034675;
  
  public static final int design_default_color_secondary_variant = 2131034676;
  
  public static final int design_default_color_surface = 2131034677;
  
  public static final int design_error = 2131034678;
  
  /**
   * The design_fab_ shadow and stroke fields are seven consecutive IDs, 2131034679 to 2131034685.
   * Each one has to be resolved separately when they are drawn together.
   */
  public static final int design_fab_shadow_end_color = 2131034679;
  
  public static final int design_fab_shadow_mid_color = 2131034680;
  
  public static final int design_fab_shadow_start_color = 2131034681;
  
  public static final int design_fab_stroke_end_inner_color = 2131034682;
  
  public static final int design_fab_stroke_end_outer_color = 2131034683;
  
  public static final int design_fab_stroke_top_inner_color = 2131034684;
  
  public static final int design_fab_stroke_top_outer_color = 2131034685;
  
  public static final int design_icon_tint = 2131034686;
  
  public static final int design_snackbar_background_color = 2131034687;
  
  /**
   * dialog_confirm_color and the dlg_ fields below are unrelated IDs with a gap between them
   * (2131034688, then 2131034695 onward). Dialog code that uses both must reference both groups.
   */
  public static final int dialog_confirm_color = 2131034688;
  
  public static final int dim_foreground_disabled_material_dark = 2131034691;
  
  public static final int dim_foreground_disabled_material_light = 2131034692;
  
  public static final int dim_foreground_material_dark = 2131034693;
  
  public static final int dim_foreground_material_light = 2131034694;
  
  public static final int dlg_cancel_text = 2131034695;
  
  public static final int dlg_line = 2131034696;
  
  public static final int dlg_text_black = 2131034697;
  
  public static final int dlg_text_content = 2131034698;
  
  /**
   * The error_color_material_ pair is separate from design_error and mtrl_error further along.
   * Each is its own ID, so switching error styling means changing which field is read.
   */
  public static final int error_color_material_dark = 2131034700;
  
  public static final int error_color_material_light = 2131034701;
  
  public static final int foreground_material_dark = 2131034704;
  
  public static final int foreground_material_light = 2131034705;
  
  public static final int highlighted_text_material_dark = 2131034721;
  
  public static final int highlighted_text_material_light = 2131034722;
  
  /**
   * hybrid_BGPrimary, hybrid_Primary and hybrid_TextPrimary mix capitals into the names. Because
   * they sort before the lowercase hybrid_ names, they come first, and references must keep this
   * exact spelling.
   */
  public static final int hybrid_BGPrimary = 2131034723;
  
  public static final int hybrid_Primary = 2131034724;
  
  public static final int hybrid_TextPrimary = 2131034725;
  
  public static final int hybrid_black = 2131034726;
  
  public static final int hybrid_live_ad_loading_color1 = 2131034727;
  
  public static final int hybrid_live_ad_loading_color2 = 2131034728;
  
  public static final int hybrid_purple_200 = 2131034729;
  
  public static final int hybrid_purple_500 = 2131034730;
  
  public static final int hybrid_purple_700 = 2131034731;
  
  public static final int hybrid_teal_200 = 2131034732;
  
  public static final int hybrid_teal_700 = 2131034733;
  
  public static final int hybrid_white = 2131034734;
  
  public static final int image_border_color = 2131034736;
  
  public static final int market_feedback_dialog_bg = 2131034761;
  
  public static final int market_feedback_divider_color = 2131034762;
  
  public static final int market_feedback_good_bg = 2131034763;
  
  public static final int market_feedback_title_color = 2131034764;
  
  /**
   * The material_ fields are also ordered by name as text rather than by the number in the name.
   * For example, material_grey_50 (2131034774) comes after material_grey_300 (2131034773), so the
   * grey level can't be read off the ID order.
   */
  public static final int material_blue_grey_800 = 2131034765;
  
  public static final int material_blue_grey_900 = 2131034766;
  
  public static final int material_blue_grey_950 = 2131034767;
  
  public static final int material_cursor_color = 2131034768;
  
  public static final int material_deep_teal_200 = 2131034769;
  
  public static final int material_deep_teal_500 = 2131034770;
  
  public static final int material_grey_100 = 2131034772;
  
  public static final int material_grey_300 = 2131034773;
  
  public static final int material_grey_50 = 2131034774;
  
  public static final int material_grey_600 = 2131034775;
  
  public static final int material_grey_800 = 2131034776;
  
  public static final int material_grey_850 = 2131034777;
  
  public static final int material_grey_900 = 2131034778;
  
  /**
   * The material_on_background_, material_on_primary_ and material_on_surface_ groups each have
   * _disabled, _emphasis_high_type and _emphasis_medium fields on consecutive IDs (2131034779 to
   * 2131034787). material_on_surface_stroke follows them at 2131034788.
   */
  public static final int material_on_background_disabled = 2131034779;
  
  public static final int material_on_background_emphasis_high_type = 2131034780;
  
  public static final int material_on_background_emphasis_medium = 2131034781;
  
  public static final int material_on_primary_disabled = 2131034782;
  
  public static final int material_on_primary_emphasis_high_type = 2131034783;
  
  public static final int material_on_primary_emphasis_medium = 2131034784;
  
  public static final int material_on_surface_disabled = 2131034785;
  
  public static final int material_on_surface_emphasis_high_type = 2131034786;
  
  public static final int material_on_surface_emphasis_medium = 2131034787;
  
  public static final int material_on_surface_stroke = 2131034788;
  
  public static final int material_slider_active_tick_marks_color = 2131034790;
  
  public static final int material_slider_active_track_color = 2131034791;
  
  public static final int material_slider_halo_color = 2131034792;
  
  public static final int material_slider_inactive_tick_marks_color = 2131034793;
  
  public static final int material_slider_inactive_track_color = 2131034794;
  
  public static final int material_slider_thumb_color = 2131034795;
  
  public static final int material_timepicker_button_background = 2131034796;
  
  public static final int material_timepicker_button_stroke = 2131034797;
  
  public static final int material_timepicker_clock_text_color = 2131034798;
  
  public static final int material_timepicker_clockface = 2131034799;
  
  public static final int material_timepicker_modebutton_tint = 2131034800;
  
  /**
   * The mtrl_ block runs unbroken from 2131034805 to 2131034855, one ID per field. Many names end
   * in _selector, _tint or _ripple_color, so getColorStateList may be the matching lookup, but the
   * int alone doesn't show which.
   */
  public static final int mtrl_btn_bg_color_selector = 2131034805;
  
  public static final int mtrl_btn_ripple_color = 2131034806;
  
  public static final int mtrl_btn_stroke_color_selector = 2131034807;
  
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131034808;
  
  public static final int mtrl_btn_text_btn_ripple_color = 2131034809;
  
  public static final int mtrl_btn_text_color_disabled = 2131034810;
  
  public static final int mtrl_btn_text_color_selector = 2131034811;
  
  public static final int mtrl_btn_transparent_bg_color = 2131034812;
  
  public static final int mtrl_calendar_item_stroke_color = 2131034813;
  
  public static final int mtrl_calendar_selected_range = 2131034814;
  
  public static final int mtrl_card_view_foreground = 2131034815;
  
  public static final int mtrl_card_view_ripple = 2131034816;
  
  public static final int mtrl_chip_background_color = 2131034817;
  
  public static final int mtrl_chip_close_icon_tint = 2131034818;
  
  public static final int mtrl_chip_surface_color = 2131034819;
  
  public static final int mtrl_chip_text_color = 2131034820;
  
  public static final int mtrl_choice_chip_background_color = 2131034821;
  
  public static final int mtrl_choice_chip_ripple_color = 2131034822;
  
  public static final int mtrl_choice_chip_text_color = 2131034823;
  
  public static final int mtrl_error = 2131034824;
  
  public static final int mtrl_fab_bg_color_selector = 2131034825;
  
  public static final int mtrl_fab_icon_text_color_selector = 2131034826;
  
  public static final int mtrl_fab_ripple_color = 2131034827;
  
  public static final int mtrl_filled_background_color = 2131034828;
  
  public static final int mtrl_filled_icon_tint = 2131034829;
  
  public static final int mtrl_filled_stroke_color = 2131034830;
  
  public static final int mtrl_indicator_text_color = 2131034831;
  
  public static final int mtrl_navigation_bar_colored_item_tint = 2131034832;
  
  public static final int mtrl_navigation_bar_colored_ripple_color = 2131034833;
  
  public static final int mtrl_navigation_bar_item_tint = 2131034834;
  
  public static final int mtrl_navigation_bar_ripple_color = 2131034835;
  
  public static final int mtrl_navigation_item_background_color = 2131034836;
  
  public static final int mtrl_navigation_item_icon_tint = 2131034837;
  
  public static final int mtrl_navigation_item_text_color = 2131034838;
  
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131034839;
  
  public static final int mtrl_on_surface_ripple_color = 2131034840;
  
  public static final int mtrl_outlined_icon_tint = 2131034841;
  
  public static final int mtrl_outlined_stroke_color = 2131034842;
  
  public static final int mtrl_popupmenu_overlay_color = 2131034843;
  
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
  
  public static final int mtrl_textinput_focused_box_stroke_color = 2131034854;
  
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131034855;
  
  /**
   * The three notification_ fields are consecutive IDs. Each has to be resolved on its own before
   * it is applied.
   */
  public static final int notification_action_color_filter = 2131034856;
  
  public static final int notification_icon_bg_color = 2131034857;
  
  public static final int notification_material_background_media_default_color = 2131034858;
  
  public static final int pink = 2131034859;
  
  public static final int primary_dark_material_dark = 2131034860;
  
  public static final int primary_dark_material_light = 2131034861;
  
  public static final int primary_material_dark = 2131034862;
  
  public static final int primary_material_light = 2131034863;
  
  public static final int primary_text_default_material_dark = 2131034864;
  
  public static final int primary_text_default_material_light = 2131034865;
  
  public static final int primary_text_disabled_material_dark = 2131034866;
  
  public static final int primary_text_disabled_material_light = 2131034867;
  
  public static final int radiobutton_themeable_attribute_color = 2131034871;
  
  /**
   * Each of the five reader_ themes (black, blue, green, white, yellow) has a _bg, a _light_color
   * and a _text_color field. Their IDs have gaps, e.g. 2131034879, 2131034885 and 2131034887 for
   * black, so a theme's colours can't be found from its _bg ID by a fixed offset. A theme table
   * must list all three fields per theme.
   */
  public static final int reader_black_theme_bg = 2131034879;
  
  public static final int reader_black_theme_light_color = 2131034885;
  
  public static final int reader_black_theme_text_color = 2131034887;
  
  public static final int reader_blue_theme_bg = 2131034889;
  
  public static final int reader_blue_theme_light_color = 2131034894;
  
  public static final int reader_blue_theme_text_color = 2131034896;
  
  public static final int reader_green_theme_bg = 2131034917;
  
  public static final int reader_green_theme_light_color = 2131034922;
  
  public static final int reader_green_theme_text_color = 2131034924;
  
  /**
   * reader_link_color has no theme word in its name and sits between the green and white theme
   * fields only because of name ordering. No theme field points to it.
   */
  public static final int reader_link_color = 2131034925;
  
  public static final int reader_white_theme_bg = 2131034946;
  
  public static final int reader_white_theme_light_color = 2131034951;
  
  public static final int reader_white_theme_text_color = 2131034953;
  
  public static final int reader_yellow_theme_bg = 2131034955;
  
  public static final int reader_yellow_theme_light_color = 2131034960;
  
  public static final int reader_yellow_theme_text_color = 2131034962;
  
  public static final int ripple_material_dark = 2131034965;
  
  public static final int ripple_material_light = 2131034966;
  
  public static final int secondary_text_default_material_dark = 2131034967;
  
  public static final int secondary_text_default_material_light = 2131034968;
  
  public static final int secondary_text_disabled_material_dark = 2131034969;
  
  public static final int secondary_text_disabled_material_light = 2131034970;
  
  /**
   * The share_sdk_ fields run consecutively from 2131034972 to 2131034979.
   * share_sdk_ssxinzi1_selector is kept with its name as written; whether it is a single colour or
   * a state list is not shown here.
   */
  public static final int share_sdk_loading_text = 2131034972;
  
  public static final int share_sdk_panel_line = 2131034973;
  
  public static final int share_sdk_ssxinzi1_selector = 2131034974;
  
  public static final int share_sdk_token_dialog_bg = 2131034975;
  
  public static final int share_sdk_token_dialog_bt_text = 2131034976;
  
  public static final int share_sdk_token_dialog_tips = 2131034977;
  
  public static final int share_sdk_transparent = 2131034978;
  
  public static final int share_sdk_word_text_color = 2131034979;
  
  public static final int spark_color_debug_tag = 2131034987;
  
  /**
   * status_S2 and the six status_bar_color_ fields are distinct IDs; status_S2 is 2131034989 and
   * the bar colours run 2131034992 to 2131034997. A status bar tint must use one field by name.
   */
  public static final int status_S2 = 2131034989;
  
  public static final int status_bar_color_black = 2131034992;
  
  public static final int status_bar_color_gallery = 2131034993;
  
  public static final int status_bar_color_mask = 2131034994;
  
  public static final int status_bar_color_red = 2131034995;
  
  public static final int status_bar_color_transparent = 2131034996;
  
  public static final int status_bar_color_white = 2131034997;
  
  public static final int switch_thumb_disabled_material_dark = 2131034998;
  
  public static final int switch_thumb_disabled_material_light = 2131034999;
  
  public static final int switch_thumb_material_dark = 2131035000;
  
  public static final int switch_thumb_material_light = 2131035001;
  
  public static final int switch_thumb_normal_material_dark = 2131035002;
  
  public static final int switch_thumb_normal_material_light = 2131035003;
  
  public static final int test_mtrl_calendar_day = 2131035004;
  
  public static final int test_mtrl_calendar_day_selected = 2131035005;
  
  /**
   * texticon_T1 (2131035013) and texticon_T2 (2131035019) are six apart. They are adjacent only in
   * name order.
   */
  public static final int texticon_T1 = 2131035013;
  
  public static final int texticon_T2 = 2131035019;
  
  public static final int tooltip_background_dark = 2131035045;
  
  public static final int tooltip_background_light = 2131035046;
  
  public static final int translucent_background = 2131035047;
  
  public static final int transparent = 2131035048;
  
  /**
   * The double underscore in tw__ names is part of each field name and must be kept in references.
   * These fields run consecutively from 2131035049 to 2131035071.
   */
  public static final int tw__black_opacity_10 = 2131035049;
  
  public static final int tw__blue_default = 2131035050;
  
  public static final int tw__blue_pressed = 2131035051;
  
  public static final int tw__composer_black = 2131035052;
  
  public static final int tw__composer_blue = 2131035053;
  
  public static final int tw__composer_blue_text = 2131035054;
  
  public static final int tw__composer_deep_gray = 2131035055;
  
  public static final int tw__composer_light_gray = 2131035056;
  
  public static final int tw__composer_red = 2131035057;
  
  public static final int tw__composer_white = 2131035058;
  
  public static final int tw__cta_border_color = 2131035059;
  
  public static final int tw__cta_text_color = 2131035060;
  
  public static final int tw__light_gray = 2131035061;
  
  public static final int tw__seekbar_thumb_inner_color = 2131035062;
  
  public static final int tw__seekbar_thumb_outer_color = 2131035063;
  
  public static final int tw__solid_white = 2131035064;
  
  public static final int tw__tweet_action_color = 2131035065;
  
  public static final int tw__tweet_action_dark_highlight_color = 2131035066;
  
  public static final int tw__tweet_action_light_highlight_color = 2131035067;
  
  public static final int tw__tweet_dark_container_bg_color = 2131035068;
  
  public static final int tw__tweet_dark_primary_text_color = 2131035069;
  
  public static final int tw__tweet_light_container_bg_color = 2131035070;
  
  public static final int tw__tweet_light_primary_text_color = 2131035071;
  
  public static final int twice_verify_white = 2131035072;
  
  /**
   * white holds the highest value in the class, 2131035073. Like black near the top, it is an ID
   * and not a colour value.
   */
  public static final int white = 2131035073;
  
  /**
   * This constructor is the only one and is private, so no code outside the class can create an
   * instance. With every field static, an instance would hold nothing anyway.
   */
  private R$color() {}
}
