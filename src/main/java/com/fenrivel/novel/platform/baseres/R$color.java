/*
 * Holds one public int constant per named color resource, and nothing else but a private
 * constructor, so the only use other code can make of it is reading a field. The fields appear in
 * ASCII order of their names, with names that start in uppercase placed before lowercase ones. The
 * values climb strictly down the file, from 2131034113 at the top to 2131035091 at the bottom, so
 * no two fields share a value and each can serve as a unique key. The numbering has holes in
 * several places, so a value can never be derived from its neighbour by adding a fixed step across
 * the whole file.
 */
package com.fenrivel.novel.platform.baseres;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated from outside. The dollar sign is an ordinary Java identifier character, and code
 * must spell the class name exactly as R$color to reach these fields.
 */
public final class R$color {
    /**
     * Every field is a static final int set from a literal, which makes it a compile-time
     * constant. The compiler copies the number into each class that reads it rather than fetching
     * it from here, so after any value changes every class that uses it must be recompiled or it
     * keeps the old number. Such constants can also be switch case labels, and reading one does
     * not trigger initialisation of this class.
     */
    public static final int C1_16_skblack = 2131034113;
    public static final int C1_16_skblack_v1 = 2131034114;
    public static final int C1_16_skblack_v2 = 2131034115;
    public static final int C1_16_skblue = 2131034116;
    public static final int C1_16_skgreen = 2131034117;
    public static final int C1_16_skwhite = 2131034118;
    public static final int C1_16_skyellow = 2131034119;
    public static final int C1_32_skblack = 2131034120;
    public static final int C1_32_skblack_v1 = 2131034121;
    public static final int C1_32_skblack_v2 = 2131034122;
    public static final int C1_32_skblue = 2131034123;
    public static final int C1_32_skgreen = 2131034124;
    public static final int C1_32_skwhite = 2131034125;
    public static final int C1_32_skyellow = 2131034126;
    /**
     * C1_4 sits after C1_32 and before C1_64 because names are compared character by character,
     * not by numeric value. The characters '1', '3', '4', '6' and '8' sort in that order. A new
     * field must be slotted in by the same rule to keep the file ordered.
     */
    public static final int C1_4_skblack = 2131034127;
    public static final int C1_4_skblack_v1 = 2131034128;
    public static final int C1_4_skblack_v2 = 2131034129;
    public static final int C1_4_skblue = 2131034130;
    public static final int C1_4_skgreen = 2131034131;
    public static final int C1_4_skwhite = 2131034132;
    public static final int C1_4_skyellow = 2131034133;
    public static final int C1_64_skblack = 2131034134;
    public static final int C1_64_skblack_v1 = 2131034135;
    public static final int C1_64_skblack_v2 = 2131034136;
    public static final int C1_64_skblue = 2131034137;
    public static final int C1_64_skgreen = 2131034138;
    public static final int C1_64_skwhite = 2131034139;
    public static final int C1_64_skyellow = 2131034140;
    /**
     * C1_8 is the last numbered C1 prefix, at 2131034141 to 2131034147. The unnumbered C1_skblack
     * set follows it because every digit sorts before the letter 's'.
     */
    public static final int C1_8_skblack = 2131034141;
    public static final int C1_8_skblack_v1 = 2131034142;
    public static final int C1_8_skblack_v2 = 2131034143;
    public static final int C1_8_skblue = 2131034144;
    public static final int C1_8_skgreen = 2131034145;
    public static final int C1_8_skwhite = 2131034146;
    public static final int C1_8_skyellow = 2131034147;
    /**
     * C1, C2 and C3 each carry the full seven suffixes, on consecutive values 2131034148 to
     * 2131034154, 2131034155 to 2131034161 and 2131034162 to 2131034168.
     */
    public static final int C1_skblack = 2131034148;
    public static final int C1_skblack_v1 = 2131034149;
    public static final int C1_skblack_v2 = 2131034150;
    public static final int C1_skblue = 2131034151;
    public static final int C1_skgreen = 2131034152;
    public static final int C1_skwhite = 2131034153;
    public static final int C1_skyellow = 2131034154;
    public static final int C2_skblack = 2131034155;
    public static final int C2_skblack_v1 = 2131034156;
    public static final int C2_skblack_v2 = 2131034157;
    public static final int C2_skblue = 2131034158;
    public static final int C2_skgreen = 2131034159;
    public static final int C2_skwhite = 2131034160;
    public static final int C2_skyellow = 2131034161;
    public static final int C3_skblack = 2131034162;
    public static final int C3_skblack_v1 = 2131034163;
    public static final int C3_skblack_v2 = 2131034164;
    public static final int C3_skblue = 2131034165;
    public static final int C3_skgreen = 2131034166;
    public static final int C3_skwhite = 2131034167;
    public static final int C3_skyellow = 2131034168;
    /**
     * C4_88 has only four members: skblack, skblack_v1, skblack_v2 and skwhite, at 2131034169 to
     * 2131034172. No skblue, skgreen or skyellow field exists under this prefix, so code that
     * picks a field by suffix has nothing to find for those three. C4_88 sorts before C4_skblack
     * because '8' precedes 's'.
     */
    public static final int C4_88_skblack = 2131034169;
    public static final int C4_88_skblack_v1 = 2131034170;
    public static final int C4_88_skblack_v2 = 2131034171;
    public static final int C4_88_skwhite = 2131034172;
    /**
     * C4, C5 and C6 return to the full seven-suffix shape, at 2131034173 to 2131034179, 2131034180
     * to 2131034186 and 2131034187 to 2131034193.
     */
    public static final int C4_skblack = 2131034173;
    public static final int C4_skblack_v1 = 2131034174;
    public static final int C4_skblack_v2 = 2131034175;
    public static final int C4_skblue = 2131034176;
    public static final int C4_skgreen = 2131034177;
    public static final int C4_skwhite = 2131034178;
    public static final int C4_skyellow = 2131034179;
    public static final int C5_skblack = 2131034180;
    public static final int C5_skblack_v1 = 2131034181;
    public static final int C5_skblack_v2 = 2131034182;
    public static final int C5_skblue = 2131034183;
    public static final int C5_skgreen = 2131034184;
    public static final int C5_skwhite = 2131034185;
    public static final int C5_skyellow = 2131034186;
    public static final int C6_skblack = 2131034187;
    public static final int C6_skblack_v1 = 2131034188;
    public static final int C6_skblack_v2 = 2131034189;
    public static final int C6_skblue = 2131034190;
    public static final int C6_skgreen = 2131034191;
    public static final int C6_skwhite = 2131034192;
    public static final int C6_skyellow = 2131034193;
    /**
     * Cards01 through Cards05 each hold the same seven suffixes: C1, C2, C2_40, C3, C3_32, C3_48
     * and C3_64. They occupy consecutive blocks of seven starting at 2131034194, 2131034201,
     * 2131034208, 2131034215 and 2131034222. Cards05_C3_64, the 116th field, ends the block at
     * 2131034113 + 115 = 2131034228. These names sort after C6_skyellow because '6' precedes 'a'.
     */
    public static final int Cards01_C1 = 2131034194;
    public static final int Cards01_C2 = 2131034195;
    public static final int Cards01_C2_40 = 2131034196;
    public static final int Cards01_C3 = 2131034197;
    public static final int Cards01_C3_32 = 2131034198;
    public static final int Cards01_C3_48 = 2131034199;
    public static final int Cards01_C3_64 = 2131034200;
    public static final int Cards02_C1 = 2131034201;
    public static final int Cards02_C2 = 2131034202;
    public static final int Cards02_C2_40 = 2131034203;
    public static final int Cards02_C3 = 2131034204;
    public static final int Cards02_C3_32 = 2131034205;
    public static final int Cards02_C3_48 = 2131034206;
    public static final int Cards02_C3_64 = 2131034207;
    public static final int Cards03_C1 = 2131034208;
    public static final int Cards03_C2 = 2131034209;
    public static final int Cards03_C2_40 = 2131034210;
    public static final int Cards03_C3 = 2131034211;
    public static final int Cards03_C3_32 = 2131034212;
    public static final int Cards03_C3_48 = 2131034213;
    public static final int Cards03_C3_64 = 2131034214;
    public static final int Cards04_C1 = 2131034215;
    public static final int Cards04_C2 = 2131034216;
    public static final int Cards04_C2_40 = 2131034217;
    public static final int Cards04_C3 = 2131034218;
    public static final int Cards04_C3_32 = 2131034219;
    public static final int Cards04_C3_48 = 2131034220;
    public static final int Cards04_C3_64 = 2131034221;
    public static final int Cards05_C1 = 2131034222;
    public static final int Cards05_C2 = 2131034223;
    public static final int Cards05_C2_40 = 2131034224;
    public static final int Cards05_C3 = 2131034225;
    public static final int Cards05_C3_32 = 2131034226;
    public static final int Cards05_C3_48 = 2131034227;
    public static final int Cards05_C3_64 = 2131034228;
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
     * accent_G1 and accent_Y1 come before accent_material_dark because the uppercase letters G and
     * Y sort before the lowercase m.
     */
    public static final int accent_G1 = 2131034258;
    public static final int accent_Y1 = 2131034259;
    public static final int accent_material_dark = 2131034260;
    public static final int accent_material_light = 2131034261;
    public static final int actionsheet_blue = 2131034262;
    public static final int actionsheet_divider_color = 2131034263;
    public static final int actionsheet_gray = 2131034264;
    public static final int actionsheet_pressed_color = 2131034265;
    public static final int actionsheet_red = 2131034266;
    public static final int androidx_core_ripple_material_light = 2131034267;
    public static final int androidx_core_secondary_text_default_material_light = 2131034268;
    public static final int background_floating_material_dark = 2131034269;
    public static final int background_floating_material_light = 2131034270;
    public static final int background_material_dark = 2131034271;
    public static final int background_material_light = 2131034272;
    /**
     * bg_catalog_return_ spreads across five color words, black, blue, green, white and yellow, at
     * 2131034273 to 2131034277. The same five words recur in the theme_background_ set, so a
     * lookup keyed on one of these words must cover all five.
     */
    public static final int bg_catalog_return_black = 2131034273;
    public static final int bg_catalog_return_blue = 2131034274;
    public static final int bg_catalog_return_green = 2131034275;
    public static final int bg_catalog_return_white = 2131034276;
    public static final int bg_catalog_return_yellow = 2131034277;
    public static final int bg_error_dialog_dark = 2131034278;
    /**
     * black is 2131034281, skipping 2131034279 and 2131034280. black_text is 2131034289, skipping
     * 2131034282 to 2131034288, so neighbours here differ by 8. blue is 2131034290, and blue_C1
     * skips 2131034291.
     */
    public static final int black = 2131034281;
    public static final int black_text = 2131034289;
    public static final int blue = 2131034290;
    /**
     * blue_C1 through blue_C6 are 11 consecutive fields, 2131034292 to 2131034302. C1 comes with
     * _16, _32, _4, _64 and _8 variants, then C2 to C6 follow plain. green_ and yellow_ have this
     * same shape. light_ has it too, plus one more member, C4_88.
     */
    public static final int blue_C1 = 2131034292;
    public static final int blue_C1_16 = 2131034293;
    public static final int blue_C1_32 = 2131034294;
    public static final int blue_C1_4 = 2131034295;
    public static final int blue_C1_64 = 2131034296;
    public static final int blue_C1_8 = 2131034297;
    public static final int blue_C2 = 2131034298;
    public static final int blue_C3 = 2131034299;
    public static final int blue_C4 = 2131034300;
    public static final int blue_C5 = 2131034301;
    public static final int blue_C6 = 2131034302;
    /**
     * After blue_C6 the values jump from 2131034302 to 2131034334, leaving 31 numbers unused. From
     * here 2131034334 to 2131034343 run unbroken. 2131034344 is skipped, then 2131034345 to
     * 2131034370 run unbroken through casual_tts_Yellow.
     */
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
    /**
     * casual_ holds four five-member sets in 20 consecutive values, 2131034351 to 2131034370.
     * AddBook and tts each take five color-style suffixes, hotlist takes C1 to C5, and reader
     * takes R1 to R5. Within each set the suffixes are capitalised, and those capitals decide the
     * order.
     */
    public static final int casual_AddBook_Blue = 2131034351;
    public static final int casual_AddBook_Dark = 2131034352;
    public static final int casual_AddBook_Green = 2131034353;
    public static final int casual_AddBook_Light = 2131034354;
    public static final int casual_AddBook_Yelloy = 2131034355;
    public static final int casual_hotlist_C1 = 2131034356;
    public static final int casual_hotlist_C2 = 2131034357;
    public static final int casual_hotlist_C3 = 2131034358;
    public static final int casual_hotlist_C4 = 2131034359;
    public static final int casual_hotlist_C5 = 2131034360;
    public static final int casual_reader_R1 = 2131034361;
    public static final int casual_reader_R2 = 2131034362;
    public static final int casual_reader_R3 = 2131034363;
    public static final int casual_reader_R4 = 2131034364;
    public static final int casual_reader_R5 = 2131034365;
    public static final int casual_tts_Blue = 2131034366;
    public static final int casual_tts_Dark = 2131034367;
    public static final int casual_tts_Green = 2131034368;
    public static final int casual_tts_Light = 2131034369;
    public static final int casual_tts_Yellow = 2131034370;
    /**
     * checkbox_themeable_attribute_color is 2131034380, nine numbers past the previous field.
     * color4_black then skips a further seven values to 2131034388.
     */
    public static final int checkbox_themeable_attribute_color = 2131034380;
    /**
     * From 2131034388 to 2131034401 the values run unbroken through color_000000, which is 14
     * fields. The ten color4_ names interleave plain and sk-prefixed words because 'w' and 'y'
     * sort after "sk". That is why color4_white, at 2131034396, follows color4_skyellow at
     * 2131034395.
     */
    public static final int color4_black = 2131034388;
    public static final int color4_blue = 2131034389;
    public static final int color4_green = 2131034390;
    public static final int color4_skblack = 2131034391;
    public static final int color4_skblue = 2131034392;
    public static final int color4_skgreen = 2131034393;
    public static final int color4_skwhite = 2131034394;
    public static final int color4_skyellow = 2131034395;
    public static final int color4_white = 2131034396;
    public static final int color4_yellow = 2131034397;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark sort before every color_ name because 'A' and
     * 'P' precede '_'.
     */
    public static final int colorAccent = 2131034398;
    public static final int colorPrimary = 2131034399;
    public static final int colorPrimaryDark = 2131034400;
    /**
     * These 18 color_ fields spread sparsely over 2131034401 to 2131034510. For example,
     * 2131034401 is followed by 2131034412, then 2131034416 and 2131034417, then 2131034434. The
     * int is the only data each field carries; nothing in this class relates the characters in a
     * name to anything else.
     */
    public static final int color_000000 = 2131034401;
    public static final int color_0F1E2023 = 2131034412;
    public static final int color_1A000000 = 2131034416;
    public static final int color_1E2023 = 2131034417;
    public static final int color_661E2023 = 2131034434;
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
    public static final int color_FF4A00 = 2131034495;
    public static final int color_FFFA6725 = 2131034509;
    public static final int color_FFFFFF = 2131034510;
    /**
     * color_background through color_black_8_mask take the five consecutive values 2131034526 to
     * 2131034530. A further hole follows, up to 2131034550.
     */
    public static final int color_background = 2131034526;
    public static final int color_background_dark = 2131034527;
    public static final int color_bg = 2131034528;
    public static final int color_black = 2131034529;
    public static final int color_black_8_mask = 2131034530;
    /**
     * The color_gray_ suffixes all have two digits, from 03 to 88. Here string order and numeric
     * order agree, unlike the C1_4 and C1_32 pair near the top. The eight fields are consecutive,
     * 2131034550 to 2131034557.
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
     * Between color_main and color_white_50 the steps are uneven. 2131034559 is followed by
     * 2131034564, then 2131034569 and 2131034570, then 2131034576 to 2131034579.
     */
    public static final int color_main = 2131034559;
    public static final int color_orange_brand = 2131034564;
    public static final int color_skeleton_background = 2131034569;
    public static final int color_skeleton_highlight = 2131034570;
    public static final int color_transparent = 2131034576;
    public static final int color_white = 2131034577;
    public static final int color_white_30_mask = 2131034578;
    public static final int color_white_50 = 2131034579;
    /**
     * The longest unbroken run so far starts here: 119 fields, 2131034580 through dlg_text_content
     * at 2131034698. Within it, value = 2131034580 + lines below this one. For example,
     * components_C1 is 29 lines down, so 2131034580 + 29 = 2131034609, which matches its
     * declaration.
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
    /**
     * com_smart_login_code, at 2131034596, sorts before comment_like_count_tv_color because the
     * '_' after "com" precedes the 'm' of "comment".
     */
    public static final int com_smart_login_code = 2131034596;
    public static final int comment_like_count_tv_color = 2131034597;
    /**
     * These 11 consecutive fields, 2131034598 to 2131034608, pair dark and light variants of a
     * base name with default, disabled, focused and pressed suffixes, followed by one tint field.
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
     * components_ holds five fields: C1, C1_4, C2, C3 and C3_8, at 2131034609 to 2131034613.
     */
    public static final int components_C1 = 2131034609;
    public static final int components_C1_4 = 2131034610;
    public static final int components_C2 = 2131034611;
    public static final int components_C3 = 2131034612;
    public static final int components_C3_8 = 2131034613;
    /**
     * dark_ holds 36 consecutive fields, 2131034614 to 2131034649. C1 takes 18 of them: the base,
     * its five size variants, a V1 and V2 of each, plus C1_V1 and C1_V2. C2, C3, C5 and C6 take
     * three each. These variants use an uppercase V, while the C1_16_skblack_v1 family uses a
     * lowercase v. Java names are case-sensitive, so a name built from strings must match each
     * family's case.
     */
    public static final int dark_C1 = 2131034614;
    public static final int dark_C1_16 = 2131034615;
    public static final int dark_C1_16_V1 = 2131034616;
    public static final int dark_C1_16_V2 = 2131034617;
    public static final int dark_C1_32 = 2131034618;
    public static final int dark_C1_32_V1 = 2131034619;
    public static final int dark_C1_32_V2 = 2131034620;
    public static final int dark_C1_4 = 2131034621;
    public static final int dark_C1_4_V1 = 2131034622;
    public static final int dark_C1_4_V2 = 2131034623;
    public static final int dark_C1_64 = 2131034624;
    public static final int dark_C1_64_V1 = 2131034625;
    public static final int dark_C1_64_V2 = 2131034626;
    public static final int dark_C1_8 = 2131034627;
    public static final int dark_C1_8_V1 = 2131034628;
    public static final int dark_C1_8_V2 = 2131034629;
    public static final int dark_C1_V1 = 2131034630;
    public static final int dark_C1_V2 = 2131034631;
    public static final int dark_C2 = 2131034632;
    public static final int dark_C2_V1 = 2131034633;
    public static final int dark_C2_V2 = 2131034634;
    public static final int dark_C3 = 2131034635;
    public static final int dark_C3_V1 = 2131034636;
    public static final int dark_C3_V2 = 2131034637;
    /**
     * dark_C4 has six members rather than three, because C4_88 carries its own V1 and V2. So
     * dark_C4_V1 lands at 2131034642, four past dark_C4 at 2131034638.
     */
    public static final int dark_C4 = 2131034638;
    public static final int dark_C4_88 = 2131034639;
    public static final int dark_C4_88_V1 = 2131034640;
    public static final int dark_C4_88_V2 = 2131034641;
    public static final int dark_C4_V1 = 2131034642;
    public static final int dark_C4_V2 = 2131034643;
    public static final int dark_C5 = 2131034644;
    public static final int dark_C5_V1 = 2131034645;
    public static final int dark_C5_V2 = 2131034646;
    public static final int dark_C6 = 2131034647;
    public static final int dark_C6_V1 = 2131034648;
    public static final int dark_C6_V2 = 2131034649;
    /**
     * design_ covers 38 consecutive fields, 2131034650 to 2131034687. The dark_default subset and
     * the default subset each hold the same 13 suffixes, so matching members stand exactly 13
     * apart. For example, design_dark_default_color_background is 2131034652 and
     * design_default_color_background is 2131034665. That spacing depends on both subsets keeping
     * identical members.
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
    /**
     * design_error and the seven design_fab_ shadow and stroke fields take 2131034678 to
     * 2131034685, still inside the unbroken run.
     */
    public static final int design_error = 2131034678;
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
     * The dialog_, dim_ and dlg_ fields fill 2131034688 to 2131034698, the last value of the run
     * that began at com_facebook_blue.
     */
    public static final int dialog_confirm_color = 2131034688;
    public static final int dialog_feedback_color = 2131034689;
    public static final int dialog_feedback_tint_color = 2131034690;
    public static final int dim_foreground_disabled_material_dark = 2131034691;
    public static final int dim_foreground_disabled_material_light = 2131034692;
    public static final int dim_foreground_material_dark = 2131034693;
    public static final int dim_foreground_material_light = 2131034694;
    public static final int dlg_cancel_text = 2131034695;
    public static final int dlg_line = 2131034696;
    public static final int dlg_text_black = 2131034697;
    public static final int dlg_text_content = 2131034698;
    /**
     * Short holes come next. 2131034699 is skipped before error_color_material_dark, 2131034702 is
     * skipped before fliter_selected_icon_tint_color, and four values, 2131034706 to 2131034709,
     * are skipped after foreground_material_light.
     */
    public static final int error_color_material_dark = 2131034700;
    public static final int error_color_material_light = 2131034701;
    public static final int fliter_selected_icon_tint_color = 2131034703;
    public static final int foreground_material_dark = 2131034704;
    public static final int foreground_material_light = 2131034705;
    /**
     * green_C1 opens another unbroken run of 61 fields, 2131034710 through material_deep_teal_500
     * at 2131034770. The eleven green_ fields have the same shape as blue_ and yellow_ and sit at
     * 2131034710 to 2131034720.
     */
    public static final int green_C1 = 2131034710;
    public static final int green_C1_16 = 2131034711;
    public static final int green_C1_32 = 2131034712;
    public static final int green_C1_4 = 2131034713;
    public static final int green_C1_64 = 2131034714;
    public static final int green_C1_8 = 2131034715;
    public static final int green_C2 = 2131034716;
    public static final int green_C3 = 2131034717;
    public static final int green_C4 = 2131034718;
    public static final int green_C5 = 2131034719;
    public static final int green_C6 = 2131034720;
    public static final int highlighted_text_material_dark = 2131034721;
    public static final int highlighted_text_material_light = 2131034722;
    /**
     * The 12 hybrid_ fields, 2131034723 to 2131034734, list BGPrimary, Primary and TextPrimary
     * first because uppercase letters sort before the lowercase black, live_ad_loading, purple,
     * teal and white.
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
    public static final int icon_estimation_tint_color = 2131034735;
    public static final int image_border_color = 2131034736;
    /**
     * layout_ holds 11 fields, 2131034737 to 2131034747. String order places L3_4 between L3_32
     * and L3_40, and L3_8 last among the L3 group, which is the same rule seen with C1_4.
     */
    public static final int layout_L1 = 2131034737;
    public static final int layout_L1_0 = 2131034738;
    public static final int layout_L2 = 2131034739;
    public static final int layout_L3 = 2131034740;
    public static final int layout_L3_10 = 2131034741;
    public static final int layout_L3_16 = 2131034742;
    public static final int layout_L3_32 = 2131034743;
    public static final int layout_L3_4 = 2131034744;
    public static final int layout_L3_40 = 2131034745;
    public static final int layout_L3_8 = 2131034746;
    public static final int layout_L4 = 2131034747;
    /**
     * light_ holds 12 consecutive fields, 2131034748 to 2131034759. It follows the blue_ shape and
     * adds C4_88 between C4 and C5. It has none of the V1 and V2 variants found in dark_.
     */
    public static final int light_C1 = 2131034748;
    public static final int light_C1_16 = 2131034749;
    public static final int light_C1_32 = 2131034750;
    public static final int light_C1_4 = 2131034751;
    public static final int light_C1_64 = 2131034752;
    public static final int light_C1_8 = 2131034753;
    public static final int light_C2 = 2131034754;
    public static final int light_C3 = 2131034755;
    public static final int light_C4 = 2131034756;
    public static final int light_C4_88 = 2131034757;
    public static final int light_C5 = 2131034758;
    public static final int light_C6 = 2131034759;
    /**
     * login_page_email_icon_tint_color and the four market_feedback_ fields take 2131034760 to
     * 2131034764, still inside the run that started at green_C1.
     */
    public static final int login_page_email_icon_tint_color = 2131034760;
    public static final int market_feedback_dialog_bg = 2131034761;
    public static final int market_feedback_divider_color = 2131034762;
    public static final int market_feedback_good_bg = 2131034763;
    public static final int market_feedback_title_color = 2131034764;
    /**
     * The first six material_ fields reach 2131034770. 2131034771 has no field, so
     * material_grey_100 starts a new run at 2131034772.
     */
    public static final int material_blue_grey_800 = 2131034765;
    public static final int material_blue_grey_900 = 2131034766;
    public static final int material_blue_grey_950 = 2131034767;
    public static final int material_cursor_color = 2131034768;
    public static final int material_deep_teal_200 = 2131034769;
    public static final int material_deep_teal_500 = 2131034770;
    /**
     * String order places material_grey_50 between 300 and 600. From material_grey_100 to
     * material_on_surface_stroke, the values 2131034772 to 2131034788 run unbroken.
     */
    public static final int material_grey_100 = 2131034772;
    public static final int material_grey_300 = 2131034773;
    public static final int material_grey_50 = 2131034774;
    public static final int material_grey_600 = 2131034775;
    public static final int material_grey_800 = 2131034776;
    public static final int material_grey_850 = 2131034777;
    public static final int material_grey_900 = 2131034778;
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
    /**
     * 2131034789 is skipped. From material_slider_active_tick_marks_color to
     * primary_text_disabled_material_light, 78 fields run unbroken from 2131034790 to 2131034867.
     */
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
    public static final int mine_center_bg = 2131034801;
    public static final int mine_center_edit_bg = 2131034802;
    public static final int mine_center_top_bg = 2131034803;
    public static final int mine_center_top_shrink_bg = 2131034804;
    /**
     * mtrl_ is the largest single prefix group: 51 consecutive fields, 2131034805 to 2131034855.
     * mtrl_btn_bg_color_selector is first and mtrl_textinput_hovered_box_stroke_color is last.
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
     * The three notification_ fields, pink, and the eight primary_ dark and light fields close the
     * run at 2131034867. A hole of three values follows before
     * radiobutton_themeable_attribute_color at 2131034871.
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
     * Each of the five reader color themes has a bg, light_color and text_color field, but the
     * spacing is not uniform. Black uses 2131034879, 2131034885 and 2131034887, which is +6 and
     * then +2. Blue, green, white and yellow each step +5 and then +2, for example 2131034889,
     * 2131034894 and 2131034896. So one member's value cannot be computed from another's.
     */
    public static final int reader_black_theme_bg = 2131034879;
    public static final int reader_black_theme_light_color = 2131034885;
    public static final int reader_black_theme_text_color = 2131034887;
    public static final int reader_blue_theme_bg = 2131034889;
    public static final int reader_blue_theme_light_color = 2131034894;
    public static final int reader_blue_theme_text_color = 2131034896;
    /**
     * The five reader_catalog_header_theme_color_ fields are consecutive, 2131034902 to
     * 2131034906. Their words are blue, dark, green, light and yellow, not the black and white
     * words used by reader_*_theme_bg.
     */
    public static final int reader_catalog_header_theme_color_blue = 2131034902;
    public static final int reader_catalog_header_theme_color_dark = 2131034903;
    public static final int reader_catalog_header_theme_color_green = 2131034904;
    public static final int reader_catalog_header_theme_color_light = 2131034905;
    public static final int reader_catalog_header_theme_color_yellow = 2131034906;
    public static final int reader_green_theme_bg = 2131034917;
    public static final int reader_green_theme_light_color = 2131034922;
    public static final int reader_green_theme_text_color = 2131034924;
    /**
     * reader_link_color, at 2131034925, directly follows reader_green_theme_text_color at
     * 2131034924. Then the values jump to 2131034941 for reader_theme_change_color_skblack.
     */
    public static final int reader_link_color = 2131034925;
    /**
     * The five reader_theme_change_color_sk fields take 2131034941 to 2131034945.
     * reader_white_theme_bg follows immediately at 2131034946.
     */
    public static final int reader_theme_change_color_skblack = 2131034941;
    public static final int reader_theme_change_color_skblue = 2131034942;
    public static final int reader_theme_change_color_skgreen = 2131034943;
    public static final int reader_theme_change_color_skwhite = 2131034944;
    public static final int reader_theme_change_color_skyellow = 2131034945;
    public static final int reader_white_theme_bg = 2131034946;
    public static final int reader_white_theme_light_color = 2131034951;
    public static final int reader_white_theme_text_color = 2131034953;
    public static final int reader_yellow_theme_bg = 2131034955;
    public static final int reader_yellow_theme_light_color = 2131034960;
    public static final int reader_yellow_theme_text_color = 2131034962;
    /**
     * ripple_ and secondary_ take 2131034965 to 2131034970. 2131034971 is skipped, then the eight
     * share_sdk_ fields run from 2131034972 to 2131034979.
     */
    public static final int ripple_material_dark = 2131034965;
    public static final int ripple_material_light = 2131034966;
    public static final int secondary_text_default_material_dark = 2131034967;
    public static final int secondary_text_default_material_light = 2131034968;
    public static final int secondary_text_disabled_material_dark = 2131034969;
    public static final int secondary_text_disabled_material_light = 2131034970;
    public static final int share_sdk_loading_text = 2131034972;
    public static final int share_sdk_panel_line = 2131034973;
    public static final int share_sdk_ssxinzi1_selector = 2131034974;
    public static final int share_sdk_token_dialog_bg = 2131034975;
    public static final int share_sdk_token_dialog_bt_text = 2131034976;
    public static final int share_sdk_token_dialog_tips = 2131034977;
    public static final int share_sdk_transparent = 2131034978;
    public static final int share_sdk_word_text_color = 2131034979;
    /**
     * spark_color_debug_tag is 2131034987, after seven unused values. From it, status_, switch_
     * and test_ run unbroken to 2131035005.
     */
    public static final int spark_color_debug_tag = 2131034987;
    /**
     * status_S1 to status_S4 come before status_bar_color_black because uppercase 'S' sorts before
     * lowercase 'b'. The ten status_ fields take 2131034988 to 2131034997.
     */
    public static final int status_S1 = 2131034988;
    public static final int status_S2 = 2131034989;
    public static final int status_S3 = 2131034990;
    public static final int status_S4 = 2131034991;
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
    /**
     * The two test_mtrl_calendar_ fields end at 2131035005. Seven values, 2131035006 to
     * 2131035012, follow with no field.
     */
    public static final int test_mtrl_calendar_day = 2131035004;
    public static final int test_mtrl_calendar_day_selected = 2131035005;
    /**
     * texticon_T1 opens the last long run: 61 fields from 2131035013 through white at 2131035073.
     * The 17 texticon_ fields are placed by string order, so T1_88 precedes T2, and T5's _32, _64
     * and _88 variants precede T6.
     */
    public static final int texticon_T1 = 2131035013;
    public static final int texticon_T1_16 = 2131035014;
    public static final int texticon_T1_32 = 2131035015;
    public static final int texticon_T1_40 = 2131035016;
    public static final int texticon_T1_64 = 2131035017;
    public static final int texticon_T1_88 = 2131035018;
    public static final int texticon_T2 = 2131035019;
    public static final int texticon_T3 = 2131035020;
    public static final int texticon_T4 = 2131035021;
    public static final int texticon_T4_88 = 2131035022;
    public static final int texticon_T5 = 2131035023;
    public static final int texticon_T5_32 = 2131035024;
    public static final int texticon_T5_64 = 2131035025;
    public static final int texticon_T5_88 = 2131035026;
    public static final int texticon_T6 = 2131035027;
    public static final int texticon_T7 = 2131035028;
    public static final int texticon_T8 = 2131035029;
    /**
     * theme_ holds three five-member sets in 15 consecutive values. background (black, blue,
     * green, white, yellow) takes 2131035030 to 2131035034. selected_sk takes 2131035035 to
     * 2131035039, and text_sk takes 2131035040 to 2131035044. For example, theme_selected_skblue =
     * theme_text_skblue - 5 = 2131035036.
     */
    public static final int theme_background_black = 2131035030;
    public static final int theme_background_blue = 2131035031;
    public static final int theme_background_green = 2131035032;
    public static final int theme_background_white = 2131035033;
    public static final int theme_background_yellow = 2131035034;
    public static final int theme_selected_skblack = 2131035035;
    public static final int theme_selected_skblue = 2131035036;
    public static final int theme_selected_skgreen = 2131035037;
    public static final int theme_selected_skwhite = 2131035038;
    public static final int theme_selected_skyellow = 2131035039;
    public static final int theme_text_skblack = 2131035040;
    public static final int theme_text_skblue = 2131035041;
    public static final int theme_text_skgreen = 2131035042;
    public static final int theme_text_skwhite = 2131035043;
    public static final int theme_text_skyellow = 2131035044;
    /**
     * tooltip_background_dark and light, translucent_background and transparent take 2131035045 to
     * 2131035048. translucent sorts first because 'l' precedes 'p'.
     */
    public static final int tooltip_background_dark = 2131035045;
    public static final int tooltip_background_light = 2131035046;
    public static final int translucent_background = 2131035047;
    public static final int transparent = 2131035048;
    /**
     * The 23 tw__ fields take 2131035049 to 2131035071. The double underscore places them before
     * twice_verify_white, because '_' sorts before 'i'.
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
     * white, at 2131035073, ends the run. yellow_C1 then starts at 2131035081, with no field for
     * 2131035074 to 2131035080.
     */
    public static final int white = 2131035073;
    /**
     * yellow_ repeats the 11-field blue_ and green_ shape on 2131035081 to 2131035091. yellow_C6
     * holds the largest value in the class.
     */
    public static final int yellow_C1 = 2131035081;
    public static final int yellow_C1_16 = 2131035082;
    public static final int yellow_C1_32 = 2131035083;
    public static final int yellow_C1_4 = 2131035084;
    public static final int yellow_C1_64 = 2131035085;
    public static final int yellow_C1_8 = 2131035086;
    public static final int yellow_C2 = 2131035087;
    public static final int yellow_C3 = 2131035088;
    public static final int yellow_C4 = 2131035089;
    public static final int yellow_C5 = 2131035090;
    public static final int yellow_C6 = 2131035091;

    /**
     * The private no-argument constructor has an empty body. Only code inside this class could
     * call it, and none does, so no R$color object is ever created.
     */
    private R$color() {}
}
