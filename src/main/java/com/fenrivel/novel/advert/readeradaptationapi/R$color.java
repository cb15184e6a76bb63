/*
 * Gives names to the integer ids that the Android resource system uses to look up colors, so other
 * code can write R$color.someName instead of a raw number. Each field is a public static final int
 * with a constant value and a @ColorRes mark; the class keeps no state and does no work. A caller
 * passes a field to a lookup such as Resources.getColor or ContextCompat.getColor, and that lookup
 * returns the color, so no color values are stored here. The ids rise as the names go up in
 * character order, but some numbers are skipped, so an id can never be worked out from a
 * neighbouring one.
 */
package com.fenrivel.novel.advert.readeradaptationapi;

import androidx.annotation.ColorRes;

/**
 * A final class whose only constructor is private, so it cannot be subclassed or instantiated from
 * outside, and every member is read statically as R$color.fieldName. Java allows the dollar sign
 * in an identifier, so the class name must be written exactly as declared. Since every field is a
 * compile-time constant, a field can be used as a case label in a switch, and the compiler copies
 * its value into each class that reads it. If a value changes here, a class that was compiled
 * earlier keeps the old number until it is compiled again.
 */
public final class R$color {
    @ColorRes
    public static final int C1_16_skblack = 2131034113;
    /**
     * These numbers are useful only while they match the entries in the packaged resource table.
     * If one is edited by hand, a lookup will either return another color or fail with
     * Resources.NotFoundException, and the compiler cannot catch either result.
     */
    @ColorRes
    public static final int C1_16_skblack_v1 = 2131034114;
    @ColorRes
    public static final int C1_16_skblack_v2 = 2131034115;
    /**
     * The ids rise strictly from each field to the next in declaration order, so no two fields
     * share a value. That makes the ids safe to use as keys in a map or as distinct case labels.
     * For example, C1_16_skblue is 2131034116 and the next field, C1_16_skgreen, is 2131034117.
     */
    @ColorRes
    public static final int C1_16_skblue = 2131034116;
    @ColorRes
    public static final int C1_16_skgreen = 2131034117;
    @ColorRes
    public static final int C1_16_skwhite = 2131034118;
    @ColorRes
    public static final int C1_16_skyellow = 2131034119;
    /**
     * The C1_32 group uses 2131034120 to 2131034126. The number in a group name is ordered as
     * text, not as a number, so the order runs 16, 32, 4, 64, 8. C1_4 therefore comes after C1_32
     * and gets the higher ids 2131034127 to 2131034133.
     */
    @ColorRes
    public static final int C1_32_skblack = 2131034120;
    @ColorRes
    public static final int C1_32_skblack_v1 = 2131034121;
    @ColorRes
    public static final int C1_32_skblack_v2 = 2131034122;
    @ColorRes
    public static final int C1_32_skblue = 2131034123;
    @ColorRes
    public static final int C1_32_skgreen = 2131034124;
    @ColorRes
    public static final int C1_32_skwhite = 2131034125;
    @ColorRes
    public static final int C1_32_skyellow = 2131034126;
    /**
     * C1_4 sits between C1_32 and C1_64 because the character 4 sorts after 3 and before 6. It
     * holds the usual seven suffixes in 2131034127 through 2131034133.
     */
    @ColorRes
    public static final int C1_4_skblack = 2131034127;
    @ColorRes
    public static final int C1_4_skblack_v1 = 2131034128;
    @ColorRes
    public static final int C1_4_skblack_v2 = 2131034129;
    @ColorRes
    public static final int C1_4_skblue = 2131034130;
    @ColorRes
    public static final int C1_4_skgreen = 2131034131;
    @ColorRes
    public static final int C1_4_skwhite = 2131034132;
    @ColorRes
    public static final int C1_4_skyellow = 2131034133;
    /**
     * The C1_64 group takes 2131034134 to 2131034140, and the C1_8 group after it takes 2131034141
     * to 2131034147. Each holds the same seven suffixes in the same order.
     */
    @ColorRes
    public static final int C1_64_skblack = 2131034134;
    @ColorRes
    public static final int C1_64_skblack_v1 = 2131034135;
    @ColorRes
    public static final int C1_64_skblack_v2 = 2131034136;
    @ColorRes
    public static final int C1_64_skblue = 2131034137;
    @ColorRes
    public static final int C1_64_skgreen = 2131034138;
    @ColorRes
    public static final int C1_64_skwhite = 2131034139;
    @ColorRes
    public static final int C1_64_skyellow = 2131034140;
    @ColorRes
    public static final int C1_8_skblack = 2131034141;
    @ColorRes
    public static final int C1_8_skblack_v1 = 2131034142;
    @ColorRes
    public static final int C1_8_skblack_v2 = 2131034143;
    @ColorRes
    public static final int C1_8_skblue = 2131034144;
    @ColorRes
    public static final int C1_8_skgreen = 2131034145;
    @ColorRes
    public static final int C1_8_skwhite = 2131034146;
    @ColorRes
    public static final int C1_8_skyellow = 2131034147;
    /**
     * The C1 group with no number, such as C1_skblack at 2131034148, sorts after every numbered C1
     * group because the letter s comes after every digit. Its seven ids run up to 2131034154.
     */
    @ColorRes
    public static final int C1_skblack = 2131034148;
    @ColorRes
    public static final int C1_skblack_v1 = 2131034149;
    @ColorRes
    public static final int C1_skblack_v2 = 2131034150;
    @ColorRes
    public static final int C1_skblue = 2131034151;
    @ColorRes
    public static final int C1_skgreen = 2131034152;
    @ColorRes
    public static final int C1_skwhite = 2131034153;
    @ColorRes
    public static final int C1_skyellow = 2131034154;
    /**
     * The C2 group uses 2131034155 to 2131034161 and the C3 group uses 2131034162 to 2131034168.
     * Each has seven consecutive ids with the standard suffix set.
     */
    @ColorRes
    public static final int C2_skblack = 2131034155;
    @ColorRes
    public static final int C2_skblack_v1 = 2131034156;
    @ColorRes
    public static final int C2_skblack_v2 = 2131034157;
    @ColorRes
    public static final int C2_skblue = 2131034158;
    @ColorRes
    public static final int C2_skgreen = 2131034159;
    @ColorRes
    public static final int C2_skwhite = 2131034160;
    @ColorRes
    public static final int C2_skyellow = 2131034161;
    @ColorRes
    public static final int C3_skblack = 2131034162;
    @ColorRes
    public static final int C3_skblack_v1 = 2131034163;
    @ColorRes
    public static final int C3_skblack_v2 = 2131034164;
    @ColorRes
    public static final int C3_skblue = 2131034165;
    @ColorRes
    public static final int C3_skgreen = 2131034166;
    @ColorRes
    public static final int C3_skwhite = 2131034167;
    @ColorRes
    public static final int C3_skyellow = 2131034168;
    /**
     * C4_88 has only four fields, 2131034169 to 2131034172: skblack, skblack_v1, skblack_v2 and
     * skwhite. There are no skblue, skgreen or skyellow forms, so code that builds a field name
     * from a theme suffix will find nothing for those three here.
     */
    @ColorRes
    public static final int C4_88_skblack = 2131034169;
    @ColorRes
    public static final int C4_88_skblack_v1 = 2131034170;
    @ColorRes
    public static final int C4_88_skblack_v2 = 2131034171;
    @ColorRes
    public static final int C4_88_skwhite = 2131034172;
    /**
     * The C4 group returns to the full seven suffixes at 2131034173 to 2131034179. It sorts after
     * C4_88 because the character 8 comes before s.
     */
    @ColorRes
    public static final int C4_skblack = 2131034173;
    @ColorRes
    public static final int C4_skblack_v1 = 2131034174;
    @ColorRes
    public static final int C4_skblack_v2 = 2131034175;
    @ColorRes
    public static final int C4_skblue = 2131034176;
    @ColorRes
    public static final int C4_skgreen = 2131034177;
    @ColorRes
    public static final int C4_skwhite = 2131034178;
    @ColorRes
    public static final int C4_skyellow = 2131034179;
    /**
     * The C5 group uses 2131034180 to 2131034186, and the C6 group after it uses 2131034187 to
     * 2131034193. This closes the run of C-prefixed groups, which all sort before the Cards fields
     * because the digits come before the letter a.
     */
    @ColorRes
    public static final int C5_skblack = 2131034180;
    @ColorRes
    public static final int C5_skblack_v1 = 2131034181;
    @ColorRes
    public static final int C5_skblack_v2 = 2131034182;
    @ColorRes
    public static final int C5_skblue = 2131034183;
    @ColorRes
    public static final int C5_skgreen = 2131034184;
    @ColorRes
    public static final int C5_skwhite = 2131034185;
    @ColorRes
    public static final int C5_skyellow = 2131034186;
    @ColorRes
    public static final int C6_skblack = 2131034187;
    @ColorRes
    public static final int C6_skblack_v1 = 2131034188;
    @ColorRes
    public static final int C6_skblack_v2 = 2131034189;
    @ColorRes
    public static final int C6_skblue = 2131034190;
    @ColorRes
    public static final int C6_skgreen = 2131034191;
    @ColorRes
    public static final int C6_skwhite = 2131034192;
    @ColorRes
    public static final int C6_skyellow = 2131034193;
    /**
     * Cards01 holds seven fields at 2131034194 to 2131034200: C1, C2, C2_40, C3, C3_32, C3_48 and
     * C3_64. Cards02 through Cards05 repeat this exact set, each in seven consecutive ids, so
     * Cards02_C1 is 2131034201 and Cards05_C3_64 ends the run at 2131034228.
     */
    @ColorRes
    public static final int Cards01_C1 = 2131034194;
    @ColorRes
    public static final int Cards01_C2 = 2131034195;
    @ColorRes
    public static final int Cards01_C2_40 = 2131034196;
    @ColorRes
    public static final int Cards01_C3 = 2131034197;
    @ColorRes
    public static final int Cards01_C3_32 = 2131034198;
    @ColorRes
    public static final int Cards01_C3_48 = 2131034199;
    @ColorRes
    public static final int Cards01_C3_64 = 2131034200;
    /**
     * Cards02 spans 2131034201 to 2131034207. Its fields line up one to one with the Cards01
     * fields, and each id is seven higher than the matching Cards01 id.
     */
    @ColorRes
    public static final int Cards02_C1 = 2131034201;
    @ColorRes
    public static final int Cards02_C2 = 2131034202;
    @ColorRes
    public static final int Cards02_C2_40 = 2131034203;
    @ColorRes
    public static final int Cards02_C3 = 2131034204;
    @ColorRes
    public static final int Cards02_C3_32 = 2131034205;
    @ColorRes
    public static final int Cards02_C3_48 = 2131034206;
    @ColorRes
    public static final int Cards02_C3_64 = 2131034207;
    /**
     * Cards03 spans 2131034208 to 2131034214 and Cards04 spans 2131034215 to 2131034221. Both keep
     * the same seven names after the prefix.
     */
    @ColorRes
    public static final int Cards03_C1 = 2131034208;
    @ColorRes
    public static final int Cards03_C2 = 2131034209;
    @ColorRes
    public static final int Cards03_C2_40 = 2131034210;
    @ColorRes
    public static final int Cards03_C3 = 2131034211;
    @ColorRes
    public static final int Cards03_C3_32 = 2131034212;
    @ColorRes
    public static final int Cards03_C3_48 = 2131034213;
    @ColorRes
    public static final int Cards03_C3_64 = 2131034214;
    @ColorRes
    public static final int Cards04_C1 = 2131034215;
    @ColorRes
    public static final int Cards04_C2 = 2131034216;
    @ColorRes
    public static final int Cards04_C2_40 = 2131034217;
    @ColorRes
    public static final int Cards04_C3 = 2131034218;
    @ColorRes
    public static final int Cards04_C3_32 = 2131034219;
    @ColorRes
    public static final int Cards04_C3_48 = 2131034220;
    @ColorRes
    public static final int Cards04_C3_64 = 2131034221;
    /**
     * Cards05 spans 2131034222 to 2131034228. It is the last field whose name starts with an
     * uppercase letter, because the uppercase letters sort before the lowercase abc names that
     * follow.
     */
    @ColorRes
    public static final int Cards05_C1 = 2131034222;
    @ColorRes
    public static final int Cards05_C2 = 2131034223;
    @ColorRes
    public static final int Cards05_C2_40 = 2131034224;
    @ColorRes
    public static final int Cards05_C3 = 2131034225;
    @ColorRes
    public static final int Cards05_C3_32 = 2131034226;
    @ColorRes
    public static final int Cards05_C3_48 = 2131034227;
    @ColorRes
    public static final int Cards05_C3_64 = 2131034228;
    /**
     * After Cards05_C3_64 at 2131034228, the next id is 2131034233, so 2131034229 through
     * 2131034232 belong to no field in this class. The abc_ fields then take 25 consecutive ids,
     * from 2131034233 to 2131034257.
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 2131034233;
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
    /**
     * The abc_tint fields run from 2131034252 to 2131034257. Like every field here, each holds
     * only an id, and which color or state list it resolves to is decided by the resource table
     * when the id is looked up.
     */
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
     * The accent fields take 2131034258 to 2131034261, and the actionsheet fields take the five
     * consecutive ids 2131034262 to 2131034266.
     */
    @ColorRes
    public static final int accent_G1 = 2131034258;
    @ColorRes
    public static final int accent_Y1 = 2131034259;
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
     * The two androidx_core fields take 2131034267 and 2131034268, and the four background_ fields
     * after them take 2131034269 to 2131034272.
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
    /**
     * The five bg_catalog_return fields, 2131034273 to 2131034277, end in black, blue, green,
     * white and yellow. These are plain color words, not the sk-prefixed forms used by the C
     * groups.
     */
    @ColorRes
    public static final int bg_catalog_return_black = 2131034273;
    @ColorRes
    public static final int bg_catalog_return_blue = 2131034274;
    @ColorRes
    public static final int bg_catalog_return_green = 2131034275;
    @ColorRes
    public static final int bg_catalog_return_white = 2131034276;
    @ColorRes
    public static final int bg_catalog_return_yellow = 2131034277;
    @ColorRes
    public static final int bg_error_dialog_dark = 2131034278;
    /**
     * Here black is 2131034281, so 2131034279 and 2131034280 are skipped after
     * bg_error_dialog_dark. The next field, black_text, jumps again to 2131034289, so 2131034282
     * to 2131034288 have no field here.
     */
    @ColorRes
    public static final int black = 2131034281;
    @ColorRes
    public static final int black_text = 2131034289;
    @ColorRes
    public static final int blue = 2131034290;
    /**
     * The id 2131034291 is skipped before blue_C1 at 2131034292. The blue_ family then has eleven
     * fields ending at 2131034302: C1 and its 16, 32, 4, 64 and 8 forms, followed by C2 through
     * C6. The green_ and yellow_ families have the same eleven names after the prefix.
     */
    @ColorRes
    public static final int blue_C1 = 2131034292;
    @ColorRes
    public static final int blue_C1_16 = 2131034293;
    @ColorRes
    public static final int blue_C1_32 = 2131034294;
    @ColorRes
    public static final int blue_C1_4 = 2131034295;
    @ColorRes
    public static final int blue_C1_64 = 2131034296;
    @ColorRes
    public static final int blue_C1_8 = 2131034297;
    @ColorRes
    public static final int blue_C2 = 2131034298;
    @ColorRes
    public static final int blue_C3 = 2131034299;
    @ColorRes
    public static final int blue_C4 = 2131034300;
    @ColorRes
    public static final int blue_C5 = 2131034301;
    @ColorRes
    public static final int blue_C6 = 2131034302;
    /**
     * The ids jump from blue_C6 at 2131034302 to 2131034334. That skips 31 numbers, which is the
     * widest gap in the class, and the bright_foreground fields then fill 2131034334 to
     * 2131034339.
     */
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
    /**
     * The browser_actions fields take 2131034340 to 2131034343. The id 2131034344 is skipped
     * before button_material_dark at 2131034345.
     */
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
    /**
     * The four cardview fields take 2131034347 to 2131034350 and follow button_material_light at
     * 2131034346 with no gap.
     */
    @ColorRes
    public static final int cardview_dark_background = 2131034347;
    @ColorRes
    public static final int cardview_light_background = 2131034348;
    @ColorRes
    public static final int cardview_shadow_end_color = 2131034349;
    @ColorRes
    public static final int cardview_shadow_start_color = 2131034350;
    /**
     * The casual_ fields fill twenty consecutive ids from 2131034351 to 2131034370, in groups of
     * AddBook, hotlist, reader and tts. Java names are case-sensitive, so callers must use each
     * name exactly as declared, including its capitals.
     */
    @ColorRes
    public static final int casual_AddBook_Blue = 2131034351;
    @ColorRes
    public static final int casual_AddBook_Dark = 2131034352;
    @ColorRes
    public static final int casual_AddBook_Green = 2131034353;
    @ColorRes
    public static final int casual_AddBook_Light = 2131034354;
    @ColorRes
    public static final int casual_AddBook_Yelloy = 2131034355;
    @ColorRes
    public static final int casual_hotlist_C1 = 2131034356;
    @ColorRes
    public static final int casual_hotlist_C2 = 2131034357;
    @ColorRes
    public static final int casual_hotlist_C3 = 2131034358;
    @ColorRes
    public static final int casual_hotlist_C4 = 2131034359;
    @ColorRes
    public static final int casual_hotlist_C5 = 2131034360;
    @ColorRes
    public static final int casual_reader_R1 = 2131034361;
    @ColorRes
    public static final int casual_reader_R2 = 2131034362;
    @ColorRes
    public static final int casual_reader_R3 = 2131034363;
    @ColorRes
    public static final int casual_reader_R4 = 2131034364;
    @ColorRes
    public static final int casual_reader_R5 = 2131034365;
    /**
     * The five casual_tts fields take 2131034366 to 2131034370. Their suffixes, Blue, Dark, Green,
     * Light and Yellow, match the AddBook set rather than the sk-prefixed set used by the C
     * groups.
     */
    @ColorRes
    public static final int casual_tts_Blue = 2131034366;
    @ColorRes
    public static final int casual_tts_Dark = 2131034367;
    @ColorRes
    public static final int casual_tts_Green = 2131034368;
    @ColorRes
    public static final int casual_tts_Light = 2131034369;
    @ColorRes
    public static final int casual_tts_Yellow = 2131034370;
    /**
     * The ids 2131034371 to 2131034379 are skipped before checkbox_themeable_attribute_color at
     * 2131034380, and 2131034381 to 2131034387 are skipped after it.
     */
    @ColorRes
    public static final int checkbox_themeable_attribute_color = 2131034380;
    /**
     * The color4 fields take ten consecutive ids, from 2131034388 to 2131034397. The five plain
     * color words come first, then the five sk forms, and then the last two plain words, white and
     * yellow, because the characters s, w and y sort in that order.
     */
    @ColorRes
    public static final int color4_black = 2131034388;
    @ColorRes
    public static final int color4_blue = 2131034389;
    @ColorRes
    public static final int color4_green = 2131034390;
    @ColorRes
    public static final int color4_skblack = 2131034391;
    @ColorRes
    public static final int color4_skblue = 2131034392;
    @ColorRes
    public static final int color4_skgreen = 2131034393;
    @ColorRes
    public static final int color4_skwhite = 2131034394;
    @ColorRes
    public static final int color4_skyellow = 2131034395;
    @ColorRes
    public static final int color4_white = 2131034396;
    @ColorRes
    public static final int color4_yellow = 2131034397;
    /**
     * The field colorAccent, at 2131034398, sorts after color4_ because 4 comes before A. It sorts
     * before color_ because A comes before the underscore. The same rule places colorPrimary and
     * colorPrimaryDark at 2131034399 and 2131034400.
     */
    @ColorRes
    public static final int colorAccent = 2131034398;
    @ColorRes
    public static final int colorPrimary = 2131034399;
    @ColorRes
    public static final int colorPrimaryDark = 2131034400;
    /**
     * In the color_ fields, the letters and digits after the prefix are only part of each name.
     * The color that an id resolves to comes from the resource table, and nothing in this class
     * checks that it matches the name. The ids in this run are sparse; for example, 2131034401 is
     * followed directly by 2131034412.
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
    /**
     * The fields color_FF1E2023, color_FF4A00, color_FFFA6725 and color_FFFFFF take 2131034489,
     * 2131034495, 2131034509 and 2131034510. The gaps between them have no fields here, so code
     * must not step through these ids by adding one.
     */
    @ColorRes
    public static final int color_FF1E2023 = 2131034489;
    @ColorRes
    public static final int color_FF4A00 = 2131034495;
    @ColorRes
    public static final int color_FFFA6725 = 2131034509;
    @ColorRes
    public static final int color_FFFFFF = 2131034510;
    /**
     * The color_ad fields start with color_ad_background at 2131034513. The five btn_text ids
     * follow at 2131034514 to 2131034518, then the five primary ids at 2131034519 to 2131034523.
     * Each set covers blue, default, green, night and yellow in that order.
     */
    @ColorRes
    public static final int color_ad_background = 2131034513;
    @ColorRes
    public static final int color_ad_btn_text_blue_theme = 2131034514;
    @ColorRes
    public static final int color_ad_btn_text_default_theme = 2131034515;
    @ColorRes
    public static final int color_ad_btn_text_green_theme = 2131034516;
    @ColorRes
    public static final int color_ad_btn_text_night_theme = 2131034517;
    @ColorRes
    public static final int color_ad_btn_text_yellow_theme = 2131034518;
    @ColorRes
    public static final int color_ad_primary_blue_theme = 2131034519;
    @ColorRes
    public static final int color_ad_primary_default_theme = 2131034520;
    @ColorRes
    public static final int color_ad_primary_green_theme = 2131034521;
    @ColorRes
    public static final int color_ad_primary_night_theme = 2131034522;
    @ColorRes
    public static final int color_ad_primary_yellow_theme = 2131034523;
    /**
     * After 2131034523, the numbers jump to color_background at 2131034526. The run then ends with
     * color_black_8_mask at 2131034530, after which 2131034531 to 2131034549 are skipped.
     */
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
    /**
     * The eight color_gray fields fill 2131034550 to 2131034557. All of their suffixes have two
     * digits, so the text order and the numeric order agree for this group only.
     */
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
    /**
     * The fields color_main, color_orange_brand and the two skeleton fields take 2131034559,
     * 2131034564, 2131034569 and 2131034570, leaving gaps between each of them.
     */
    @ColorRes
    public static final int color_main = 2131034559;
    @ColorRes
    public static final int color_orange_brand = 2131034564;
    @ColorRes
    public static final int color_skeleton_background = 2131034569;
    @ColorRes
    public static final int color_skeleton_highlight = 2131034570;
    /**
     * The last color_ fields take 2131034576 to 2131034579. The field named transparent further
     * down is a separate id, so the two names are not interchangeable.
     */
    @ColorRes
    public static final int color_transparent = 2131034576;
    @ColorRes
    public static final int color_white = 2131034577;
    @ColorRes
    public static final int color_white_30_mask = 2131034578;
    @ColorRes
    public static final int color_white_50 = 2131034579;
    /**
     * The com_facebook fields fill sixteen consecutive ids, from 2131034580 to 2131034595. Each is
     * an ordinary int constant in this class, and reading one does not touch any library code.
     */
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
    /**
     * The fields com_smart_login_code and comment_like_count_tv_color take 2131034596 and
     * 2131034597, and they sort between com_facebook and common_ by plain character order.
     */
    @ColorRes
    public static final int com_smart_login_code = 2131034596;
    @ColorRes
    public static final int comment_like_count_tv_color = 2131034597;
    /**
     * The common_google_signin fields fill eleven consecutive ids, from 2131034598 to 2131034608.
     * That covers the dark and light text sets of five each, plus the tint field.
     */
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
     * The five components fields take 2131034609 to 2131034613: C1, C1_4, C2, C3 and C3_8.
     */
    @ColorRes
    public static final int components_C1 = 2131034609;
    @ColorRes
    public static final int components_C1_4 = 2131034610;
    @ColorRes
    public static final int components_C2 = 2131034611;
    @ColorRes
    public static final int components_C3 = 2131034612;
    @ColorRes
    public static final int components_C3_8 = 2131034613;
    /**
     * The dark_ family fills 36 consecutive ids, from 2131034614 to 2131034649. Its variants use
     * uppercase V1 and V2, while the C groups use lowercase v1 and v2. Because names are
     * case-sensitive, dark_C1_v1 does not exist, and a lookup built from a suffix string must
     * match the case.
     */
    @ColorRes
    public static final int dark_C1 = 2131034614;
    @ColorRes
    public static final int dark_C1_16 = 2131034615;
    @ColorRes
    public static final int dark_C1_16_V1 = 2131034616;
    @ColorRes
    public static final int dark_C1_16_V2 = 2131034617;
    @ColorRes
    public static final int dark_C1_32 = 2131034618;
    @ColorRes
    public static final int dark_C1_32_V1 = 2131034619;
    @ColorRes
    public static final int dark_C1_32_V2 = 2131034620;
    @ColorRes
    public static final int dark_C1_4 = 2131034621;
    @ColorRes
    public static final int dark_C1_4_V1 = 2131034622;
    @ColorRes
    public static final int dark_C1_4_V2 = 2131034623;
    @ColorRes
    public static final int dark_C1_64 = 2131034624;
    @ColorRes
    public static final int dark_C1_64_V1 = 2131034625;
    @ColorRes
    public static final int dark_C1_64_V2 = 2131034626;
    @ColorRes
    public static final int dark_C1_8 = 2131034627;
    @ColorRes
    public static final int dark_C1_8_V1 = 2131034628;
    @ColorRes
    public static final int dark_C1_8_V2 = 2131034629;
    /**
     * In the dark_ family, dark_C1_V1 and dark_C1_V2 come after every numbered dark_C1 entry
     * because V sorts after the digits. That places them at 2131034630 and 2131034631, right
     * before dark_C2.
     */
    @ColorRes
    public static final int dark_C1_V1 = 2131034630;
    @ColorRes
    public static final int dark_C1_V2 = 2131034631;
    @ColorRes
    public static final int dark_C2 = 2131034632;
    @ColorRes
    public static final int dark_C2_V1 = 2131034633;
    @ColorRes
    public static final int dark_C2_V2 = 2131034634;
    @ColorRes
    public static final int dark_C3 = 2131034635;
    @ColorRes
    public static final int dark_C3_V1 = 2131034636;
    @ColorRes
    public static final int dark_C3_V2 = 2131034637;
    @ColorRes
    public static final int dark_C4 = 2131034638;
    @ColorRes
    public static final int dark_C4_88 = 2131034639;
    @ColorRes
    public static final int dark_C4_88_V1 = 2131034640;
    @ColorRes
    public static final int dark_C4_88_V2 = 2131034641;
    @ColorRes
    public static final int dark_C4_V1 = 2131034642;
    @ColorRes
    public static final int dark_C4_V2 = 2131034643;
    @ColorRes
    public static final int dark_C5 = 2131034644;
    @ColorRes
    public static final int dark_C5_V1 = 2131034645;
    @ColorRes
    public static final int dark_C5_V2 = 2131034646;
    @ColorRes
    public static final int dark_C6 = 2131034647;
    @ColorRes
    public static final int dark_C6_V1 = 2131034648;
    @ColorRes
    public static final int dark_C6_V2 = 2131034649;
    /**
     * The design_ fields fill 38 consecutive ids, from 2131034650 to 2131034687, with the
     * dark_default set listed before the default set.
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
    /**
     * The dialog, dim and dlg fields take 2131034688 to 2131034698. The id 2131034699 is skipped
     * before error_color_material_dark at 2131034700.
     */
    @ColorRes
    public static final int dialog_confirm_color = 2131034688;
    @ColorRes
    public static final int dialog_feedback_color = 2131034689;
    @ColorRes
    public static final int dialog_feedback_tint_color = 2131034690;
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
    /**
     * The field fliter_selected_icon_tint_color sits at 2131034703, with 2131034702 skipped before
     * it. Callers must use the name exactly as it is written here.
     */
    @ColorRes
    public static final int fliter_selected_icon_tint_color = 2131034703;
    @ColorRes
    public static final int foreground_material_dark = 2131034704;
    @ColorRes
    public static final int foreground_material_light = 2131034705;
    /**
     * The ids 2131034706 to 2131034709 are skipped after foreground_material_light. The eleven
     * green_ fields then fill 2131034710 to 2131034720, in the same name order as the blue_ and
     * yellow_ families.
     */
    @ColorRes
    public static final int green_C1 = 2131034710;
    @ColorRes
    public static final int green_C1_16 = 2131034711;
    @ColorRes
    public static final int green_C1_32 = 2131034712;
    @ColorRes
    public static final int green_C1_4 = 2131034713;
    @ColorRes
    public static final int green_C1_64 = 2131034714;
    @ColorRes
    public static final int green_C1_8 = 2131034715;
    @ColorRes
    public static final int green_C2 = 2131034716;
    @ColorRes
    public static final int green_C3 = 2131034717;
    @ColorRes
    public static final int green_C4 = 2131034718;
    @ColorRes
    public static final int green_C5 = 2131034719;
    @ColorRes
    public static final int green_C6 = 2131034720;
    @ColorRes
    public static final int highlighted_text_material_dark = 2131034721;
    @ColorRes
    public static final int highlighted_text_material_light = 2131034722;
    /**
     * The hybrid_ fields fill twelve consecutive ids, from 2131034723 to 2131034734. The
     * capitalised names come first because uppercase letters sort before lowercase ones.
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
    public static final int icon_estimation_tint_color = 2131034735;
    @ColorRes
    public static final int image_border_color = 2131034736;
    /**
     * The layout_ fields fill eleven consecutive ids, from 2131034737 to 2131034747. Among the L3
     * suffixes, text order gives 10, 16, 32, 4, 40 and 8, so layout_L3_4 at 2131034744 falls
     * between L3_32 and L3_40.
     */
    @ColorRes
    public static final int layout_L1 = 2131034737;
    @ColorRes
    public static final int layout_L1_0 = 2131034738;
    @ColorRes
    public static final int layout_L2 = 2131034739;
    @ColorRes
    public static final int layout_L3 = 2131034740;
    @ColorRes
    public static final int layout_L3_10 = 2131034741;
    @ColorRes
    public static final int layout_L3_16 = 2131034742;
    @ColorRes
    public static final int layout_L3_32 = 2131034743;
    @ColorRes
    public static final int layout_L3_4 = 2131034744;
    @ColorRes
    public static final int layout_L3_40 = 2131034745;
    @ColorRes
    public static final int layout_L3_8 = 2131034746;
    @ColorRes
    public static final int layout_L4 = 2131034747;
    /**
     * The light_ fields fill twelve consecutive ids, from 2131034748 to 2131034759. There are no
     * V1 or V2 variants in this family, so a dark_ name ending in V1 or V2 has no light_ field of
     * the same shape.
     */
    @ColorRes
    public static final int light_C1 = 2131034748;
    @ColorRes
    public static final int light_C1_16 = 2131034749;
    @ColorRes
    public static final int light_C1_32 = 2131034750;
    @ColorRes
    public static final int light_C1_4 = 2131034751;
    @ColorRes
    public static final int light_C1_64 = 2131034752;
    @ColorRes
    public static final int light_C1_8 = 2131034753;
    @ColorRes
    public static final int light_C2 = 2131034754;
    @ColorRes
    public static final int light_C3 = 2131034755;
    @ColorRes
    public static final int light_C4 = 2131034756;
    @ColorRes
    public static final int light_C4_88 = 2131034757;
    @ColorRes
    public static final int light_C5 = 2131034758;
    @ColorRes
    public static final int light_C6 = 2131034759;
    /**
     * The login and market_feedback fields take 2131034760 to 2131034764.
     */
    @ColorRes
    public static final int login_page_email_icon_tint_color = 2131034760;
    @ColorRes
    public static final int market_feedback_dialog_bg = 2131034761;
    @ColorRes
    public static final int market_feedback_divider_color = 2131034762;
    @ColorRes
    public static final int market_feedback_good_bg = 2131034763;
    @ColorRes
    public static final int market_feedback_title_color = 2131034764;
    /**
     * The material_ grey fields show that text order rules the ids: material_grey_100, 300 and 50
     * take 2131034772, 2131034773 and 2131034774, so 50 comes after 300. The id 2131034771 is
     * skipped before them.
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
    /**
     * The material_on fields fill 2131034779 to 2131034788. The id 2131034789 is skipped before
     * the slider fields begin at 2131034790.
     */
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
    /**
     * The material_timepicker fields take 2131034796 to 2131034800, and the four mine_center
     * fields after them take 2131034801 to 2131034804.
     */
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
    @ColorRes
    public static final int mine_center_bg = 2131034801;
    @ColorRes
    public static final int mine_center_edit_bg = 2131034802;
    @ColorRes
    public static final int mine_center_top_bg = 2131034803;
    @ColorRes
    public static final int mine_center_top_shrink_bg = 2131034804;
    /**
     * The mtrl_ fields fill 51 consecutive ids with no gaps, from 2131034805 to 2131034855. This
     * is the longest unbroken run in the class.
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
     * The three notification fields take 2131034856 to 2131034858, and the field pink takes
     * 2131034859.
     */
    @ColorRes
    public static final int notification_action_color_filter = 2131034856;
    @ColorRes
    public static final int notification_icon_bg_color = 2131034857;
    @ColorRes
    public static final int notification_material_background_media_default_color = 2131034858;
    @ColorRes
    public static final int pink = 2131034859;
    /**
     * The eight primary fields fill 2131034860 to 2131034867. Then 2131034868 to 2131034870 are
     * skipped before radiobutton_themeable_attribute_color.
     */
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
     * In the reader theme fields, each of the five themes black, blue, green, white and yellow has
     * a bg, a light_color and a text_color field. These ids are spread out, for example
     * 2131034879, 2131034885 and 2131034887, and the numbers skipped between them have no field
     * here.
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
    /**
     * The reader_catalog_header fields take 2131034902 to 2131034906 and end in blue, dark, green,
     * light and yellow. That set differs from the black, blue, green, white and yellow used by the
     * reader theme fields, so a suffix string from one set cannot be reused as is to find a field
     * in the other.
     */
    @ColorRes
    public static final int reader_catalog_header_theme_color_blue = 2131034902;
    @ColorRes
    public static final int reader_catalog_header_theme_color_dark = 2131034903;
    @ColorRes
    public static final int reader_catalog_header_theme_color_green = 2131034904;
    @ColorRes
    public static final int reader_catalog_header_theme_color_light = 2131034905;
    @ColorRes
    public static final int reader_catalog_header_theme_color_yellow = 2131034906;
    @ColorRes
    public static final int reader_green_theme_bg = 2131034917;
    @ColorRes
    public static final int reader_green_theme_light_color = 2131034922;
    @ColorRes
    public static final int reader_green_theme_text_color = 2131034924;
    /**
     * The field reader_link_color sits at 2131034925, directly after reader_green_theme_text_color
     * at 2131034924. The ids then skip to 2131034941 for the theme_change set.
     */
    @ColorRes
    public static final int reader_link_color = 2131034925;
    /**
     * The reader_theme_change fields take 2131034941 to 2131034945 and use the sk-prefixed
     * suffixes, unlike the reader theme and catalog header fields around them.
     */
    @ColorRes
    public static final int reader_theme_change_color_skblack = 2131034941;
    @ColorRes
    public static final int reader_theme_change_color_skblue = 2131034942;
    @ColorRes
    public static final int reader_theme_change_color_skgreen = 2131034943;
    @ColorRes
    public static final int reader_theme_change_color_skwhite = 2131034944;
    @ColorRes
    public static final int reader_theme_change_color_skyellow = 2131034945;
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
    /**
     * The ripple and secondary_text fields fill 2131034965 to 2131034970. The id 2131034971 is
     * skipped before the share_sdk fields.
     */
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
    /**
     * The share_sdk fields fill eight consecutive ids, from 2131034972 to 2131034979. After them,
     * 2131034980 to 2131034986 are skipped before spark_color_debug_tag.
     */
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
    /**
     * The status_S fields take 2131034988 to 2131034991, and the six status_bar_color fields
     * follow without a gap from 2131034992 to 2131034997.
     */
    @ColorRes
    public static final int status_S1 = 2131034988;
    @ColorRes
    public static final int status_S2 = 2131034989;
    @ColorRes
    public static final int status_S3 = 2131034990;
    @ColorRes
    public static final int status_S4 = 2131034991;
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
    /**
     * The switch_thumb fields run from 2131034998 to 2131035003. These ids are simply consecutive,
     * and passing from 2131034999 to 2131035000 has no special meaning.
     */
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
     * The ids 2131035006 to 2131035012 are skipped after the test_ fields. The texticon fields
     * then fill seventeen consecutive ids, from 2131035013 to 2131035029.
     */
    @ColorRes
    public static final int texticon_T1 = 2131035013;
    @ColorRes
    public static final int texticon_T1_16 = 2131035014;
    @ColorRes
    public static final int texticon_T1_32 = 2131035015;
    @ColorRes
    public static final int texticon_T1_40 = 2131035016;
    @ColorRes
    public static final int texticon_T1_64 = 2131035017;
    @ColorRes
    public static final int texticon_T1_88 = 2131035018;
    @ColorRes
    public static final int texticon_T2 = 2131035019;
    @ColorRes
    public static final int texticon_T3 = 2131035020;
    @ColorRes
    public static final int texticon_T4 = 2131035021;
    @ColorRes
    public static final int texticon_T4_88 = 2131035022;
    @ColorRes
    public static final int texticon_T5 = 2131035023;
    @ColorRes
    public static final int texticon_T5_32 = 2131035024;
    @ColorRes
    public static final int texticon_T5_64 = 2131035025;
    @ColorRes
    public static final int texticon_T5_88 = 2131035026;
    @ColorRes
    public static final int texticon_T6 = 2131035027;
    @ColorRes
    public static final int texticon_T7 = 2131035028;
    @ColorRes
    public static final int texticon_T8 = 2131035029;
    /**
     * The theme_background fields take 2131035030 to 2131035034 and use plain color words. The
     * theme_selected fields (2131035035 to 2131035039) and theme_text fields (2131035040 to
     * 2131035044) use the sk-prefixed forms.
     */
    @ColorRes
    public static final int theme_background_black = 2131035030;
    @ColorRes
    public static final int theme_background_blue = 2131035031;
    @ColorRes
    public static final int theme_background_green = 2131035032;
    @ColorRes
    public static final int theme_background_white = 2131035033;
    @ColorRes
    public static final int theme_background_yellow = 2131035034;
    @ColorRes
    public static final int theme_selected_skblack = 2131035035;
    @ColorRes
    public static final int theme_selected_skblue = 2131035036;
    @ColorRes
    public static final int theme_selected_skgreen = 2131035037;
    @ColorRes
    public static final int theme_selected_skwhite = 2131035038;
    @ColorRes
    public static final int theme_selected_skyellow = 2131035039;
    @ColorRes
    public static final int theme_text_skblack = 2131035040;
    @ColorRes
    public static final int theme_text_skblue = 2131035041;
    @ColorRes
    public static final int theme_text_skgreen = 2131035042;
    @ColorRes
    public static final int theme_text_skwhite = 2131035043;
    @ColorRes
    public static final int theme_text_skyellow = 2131035044;
    /**
     * The fields tooltip_background_dark and tooltip_background_light, translucent_background and
     * transparent fill 2131035045 to 2131035048.
     */
    @ColorRes
    public static final int tooltip_background_dark = 2131035045;
    @ColorRes
    public static final int tooltip_background_light = 2131035046;
    @ColorRes
    public static final int translucent_background = 2131035047;
    @ColorRes
    public static final int transparent = 2131035048;
    /**
     * The tw__ fields fill 23 consecutive ids, from 2131035049 to 2131035071. The double
     * underscore sorts them before twice_verify_white, because the underscore comes before i.
     */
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
    /**
     * The field twice_verify_white takes 2131035072 and white takes 2131035073. After that,
     * 2131035074 to 2131035080 are skipped.
     */
    @ColorRes
    public static final int twice_verify_white = 2131035072;
    @ColorRes
    public static final int white = 2131035073;
    /**
     * The eleven yellow_ fields fill 2131035081 to 2131035091, the highest id in the class. Their
     * names follow the same order as the blue_ and green_ families, so yellow_C1_4 at 2131035084
     * comes after yellow_C1_32.
     */
    @ColorRes
    public static final int yellow_C1 = 2131035081;
    @ColorRes
    public static final int yellow_C1_16 = 2131035082;
    @ColorRes
    public static final int yellow_C1_32 = 2131035083;
    @ColorRes
    public static final int yellow_C1_4 = 2131035084;
    @ColorRes
    public static final int yellow_C1_64 = 2131035085;
    @ColorRes
    public static final int yellow_C1_8 = 2131035086;
    @ColorRes
    public static final int yellow_C2 = 2131035087;
    @ColorRes
    public static final int yellow_C3 = 2131035088;
    @ColorRes
    public static final int yellow_C4 = 2131035089;
    @ColorRes
    public static final int yellow_C5 = 2131035090;
    @ColorRes
    public static final int yellow_C6 = 2131035091;

    /**
     * The private constructor has an empty body, and it is the class's only constructor. Because
     * of it, nothing outside this class can create an instance, and every field is read through
     * the class name.
     */
    private R$color() {}
}
