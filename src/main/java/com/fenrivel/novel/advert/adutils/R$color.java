/*
 * Supplies a fixed int value for each of a long list of color-named fields, and holds no logic and
 * no changing state; other code reads the values by name. All values share the upper half 0x7f05,
 * and the lower half rises strictly in declaration order, which is also the ASCII order of the
 * names, so no two fields hold the same number. All fields but two are compile-time constants that
 * javac copies into every class that reads them. The other two, color_ad_background and white, are
 * blank finals set in the static initializer at the end, so they are read from this class at run
 * time, after that initializer has run.
 */
package com.fenrivel.novel.advert.adutils;

/**
 * Declared final, so no subclass can add or hide members; together with the private constructor
 * below, the class only serves as a namespace for its static fields, as in R$color.black. The $ is
 * an ordinary identifier character in Java, so the name R$color must be written exactly like that
 * wherever it is imported or qualified.
 */
public final class R$color {
    /**
     * Each initializer such as 0x7f050001 is a constant expression, so javac inlines the number at
     * every use site; a caller compiled earlier keeps the old number if a value here changes and
     * the caller is not recompiled. As a worked number, 0x7f050001 is 2131034113 in decimal, below
     * Integer.MAX_VALUE of 2147483647, so every value here is positive; the largest, 0x7f0503d3 on
     * yellow_C6, is 2131035091.
     */
    public static final int C1_16_skblack = 0x7f050001;
    public static final int C1_16_skblack_v1 = 0x7f050002;
    public static final int C1_16_skblack_v2 = 0x7f050003;
    public static final int C1_16_skblue = 0x7f050004;
    public static final int C1_16_skgreen = 0x7f050005;
    public static final int C1_16_skwhite = 0x7f050006;
    public static final int C1_16_skyellow = 0x7f050007;
    public static final int C1_32_skblack = 0x7f050008;
    public static final int C1_32_skblack_v1 = 0x7f050009;
    public static final int C1_32_skblack_v2 = 0x7f05000a;
    public static final int C1_32_skblue = 0x7f05000b;
    public static final int C1_32_skgreen = 0x7f05000c;
    public static final int C1_32_skwhite = 0x7f05000d;
    public static final int C1_32_skyellow = 0x7f05000e;
    /**
     * Names are ordered as ASCII text, so numeric parts compare character by character: C1_16,
     * C1_32, C1_4, C1_64, C1_8 and then C1_skblack, since '1' < '3' < '4' < '6' < '8' < 's'. The
     * values follow that order without gaps, from 0x7f050001 on C1_16_skblack up to 0x7f05002a on
     * C1_skyellow, so C1_4_skblack at 0x7f05000f comes after every C1_32 entry.
     */
    public static final int C1_4_skblack = 0x7f05000f;
    public static final int C1_4_skblack_v1 = 0x7f050010;
    public static final int C1_4_skblack_v2 = 0x7f050011;
    public static final int C1_4_skblue = 0x7f050012;
    public static final int C1_4_skgreen = 0x7f050013;
    public static final int C1_4_skwhite = 0x7f050014;
    public static final int C1_4_skyellow = 0x7f050015;
    public static final int C1_64_skblack = 0x7f050016;
    public static final int C1_64_skblack_v1 = 0x7f050017;
    public static final int C1_64_skblack_v2 = 0x7f050018;
    public static final int C1_64_skblue = 0x7f050019;
    public static final int C1_64_skgreen = 0x7f05001a;
    public static final int C1_64_skwhite = 0x7f05001b;
    public static final int C1_64_skyellow = 0x7f05001c;
    public static final int C1_8_skblack = 0x7f05001d;
    public static final int C1_8_skblack_v1 = 0x7f05001e;
    public static final int C1_8_skblack_v2 = 0x7f05001f;
    public static final int C1_8_skblue = 0x7f050020;
    public static final int C1_8_skgreen = 0x7f050021;
    public static final int C1_8_skwhite = 0x7f050022;
    public static final int C1_8_skyellow = 0x7f050023;
    /**
     * Every C prefix here except C4_88 carries the same seven suffixes in one order: skblack,
     * skblack_v1, skblack_v2, skblue, skgreen, skwhite, skyellow. Within such a block the suffix
     * fixes the offset from the block's skblack entry; for example, C1_skyellow is C1_skblack plus
     * 6, so 0x7f050024 plus 6 gives 0x7f05002a.
     */
    public static final int C1_skblack = 0x7f050024;
    public static final int C1_skblack_v1 = 0x7f050025;
    public static final int C1_skblack_v2 = 0x7f050026;
    public static final int C1_skblue = 0x7f050027;
    public static final int C1_skgreen = 0x7f050028;
    public static final int C1_skwhite = 0x7f050029;
    public static final int C1_skyellow = 0x7f05002a;
    /**
     * C2 starts a fresh seven-value block at 0x7f05002b, right after C1_skyellow. All C1 names
     * come first because the digit after C is compared before any suffix, and '1' precedes '2'. So
     * C2_skblue is 0x7f05002b plus 3, which is 0x7f05002e.
     */
    public static final int C2_skblack = 0x7f05002b;
    public static final int C2_skblack_v1 = 0x7f05002c;
    public static final int C2_skblack_v2 = 0x7f05002d;
    public static final int C2_skblue = 0x7f05002e;
    public static final int C2_skgreen = 0x7f05002f;
    public static final int C2_skwhite = 0x7f050030;
    public static final int C2_skyellow = 0x7f050031;
    public static final int C3_skblack = 0x7f050032;
    public static final int C3_skblack_v1 = 0x7f050033;
    public static final int C3_skblack_v2 = 0x7f050034;
    public static final int C3_skblue = 0x7f050035;
    public static final int C3_skgreen = 0x7f050036;
    public static final int C3_skwhite = 0x7f050037;
    public static final int C3_skyellow = 0x7f050038;
    /**
     * C4_88 has only four entries, skblack, skblack_v1, skblack_v2 and skwhite, so there is no
     * C4_88_skblue, C4_88_skgreen or C4_88_skyellow field. The block sits at 0x7f050039 to
     * 0x7f05003c, ahead of C4_skblack at 0x7f05003d, because '8' sorts before 's'. With only four
     * members, skwhite lies at offset 3 here rather than the offset 5 it has in the seven-member
     * blocks.
     */
    public static final int C4_88_skblack = 0x7f050039;
    public static final int C4_88_skblack_v1 = 0x7f05003a;
    public static final int C4_88_skblack_v2 = 0x7f05003b;
    public static final int C4_88_skwhite = 0x7f05003c;
    public static final int C4_skblack = 0x7f05003d;
    public static final int C4_skblack_v1 = 0x7f05003e;
    public static final int C4_skblack_v2 = 0x7f05003f;
    public static final int C4_skblue = 0x7f050040;
    public static final int C4_skgreen = 0x7f050041;
    public static final int C4_skwhite = 0x7f050042;
    public static final int C4_skyellow = 0x7f050043;
    /**
     * C5 and C6 close the C series with fourteen consecutive values, 0x7f050044 to 0x7f050051.
     * C6_skyellow at 0x7f050051 is followed directly by Cards01_C1 at 0x7f050052, since "C6" sorts
     * before "Ca" ('6' is 0x36, 'a' is 0x61).
     */
    public static final int C5_skblack = 0x7f050044;
    public static final int C5_skblack_v1 = 0x7f050045;
    public static final int C5_skblack_v2 = 0x7f050046;
    public static final int C5_skblue = 0x7f050047;
    public static final int C5_skgreen = 0x7f050048;
    public static final int C5_skwhite = 0x7f050049;
    public static final int C5_skyellow = 0x7f05004a;
    public static final int C6_skblack = 0x7f05004b;
    public static final int C6_skblack_v1 = 0x7f05004c;
    public static final int C6_skblack_v2 = 0x7f05004d;
    public static final int C6_skblue = 0x7f05004e;
    public static final int C6_skgreen = 0x7f05004f;
    public static final int C6_skwhite = 0x7f050050;
    public static final int C6_skyellow = 0x7f050051;
    /**
     * Cards01 to Cards05 each hold seven entries in the same order, C1, C2, C2_40, C3, C3_32,
     * C3_48, C3_64, filling 35 consecutive values from 0x7f050052 to 0x7f050074. A group's first
     * entry is 0x7f050052 plus 7 times (group number minus 1): Cards03_C1 is 0x7f050052 + 14,
     * which is 0x7f050060, matching its declaration.
     */
    public static final int Cards01_C1 = 0x7f050052;
    public static final int Cards01_C2 = 0x7f050053;
    public static final int Cards01_C2_40 = 0x7f050054;
    public static final int Cards01_C3 = 0x7f050055;
    public static final int Cards01_C3_32 = 0x7f050056;
    public static final int Cards01_C3_48 = 0x7f050057;
    public static final int Cards01_C3_64 = 0x7f050058;
    public static final int Cards02_C1 = 0x7f050059;
    public static final int Cards02_C2 = 0x7f05005a;
    public static final int Cards02_C2_40 = 0x7f05005b;
    public static final int Cards02_C3 = 0x7f05005c;
    public static final int Cards02_C3_32 = 0x7f05005d;
    public static final int Cards02_C3_48 = 0x7f05005e;
    public static final int Cards02_C3_64 = 0x7f05005f;
    public static final int Cards03_C1 = 0x7f050060;
    public static final int Cards03_C2 = 0x7f050061;
    public static final int Cards03_C2_40 = 0x7f050062;
    public static final int Cards03_C3 = 0x7f050063;
    public static final int Cards03_C3_32 = 0x7f050064;
    public static final int Cards03_C3_48 = 0x7f050065;
    public static final int Cards03_C3_64 = 0x7f050066;
    public static final int Cards04_C1 = 0x7f050067;
    public static final int Cards04_C2 = 0x7f050068;
    public static final int Cards04_C2_40 = 0x7f050069;
    public static final int Cards04_C3 = 0x7f05006a;
    public static final int Cards04_C3_32 = 0x7f05006b;
    public static final int Cards04_C3_48 = 0x7f05006c;
    public static final int Cards04_C3_64 = 0x7f05006d;
    public static final int Cards05_C1 = 0x7f05006e;
    public static final int Cards05_C2 = 0x7f05006f;
    public static final int Cards05_C2_40 = 0x7f050070;
    public static final int Cards05_C3 = 0x7f050071;
    public static final int Cards05_C3_32 = 0x7f050072;
    public static final int Cards05_C3_48 = 0x7f050073;
    public static final int Cards05_C3_64 = 0x7f050074;
    /**
     * The contiguous run ends here: no field holds 0x7f050075 through 0x7f050078, so
     * abc_background_cache_hint_selector_material_dark begins at 0x7f050079. All names starting
     * with an uppercase letter come before it, because 'C' (0x43) sorts before 'a' (0x61). Since
     * the values have gaps like this one, an ID cannot be reached from another by adding a
     * position count across a gap.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f050079;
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
    /**
     * abc_search_url_text sorts before abc_search_url_text_normal, _pressed and _selected, because
     * a name that is a prefix of a longer one comes first; the four take 0x7f050086 to 0x7f050089
     * in that order.
     */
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
    public static final int accent_G1 = 0x7f050092;
    public static final int accent_Y1 = 0x7f050093;
    public static final int accent_material_dark = 0x7f050094;
    public static final int accent_material_light = 0x7f050095;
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
    /**
     * bg_catalog_return_ has five entries, black, blue, green, white and yellow, at 0x7f0500a1 to
     * 0x7f0500a5 in alphabetical order. theme_background_ further down uses the same five words in
     * the same order, so the same word sits at the same offset in both blocks.
     */
    public static final int bg_catalog_return_black = 0x7f0500a1;
    public static final int bg_catalog_return_blue = 0x7f0500a2;
    public static final int bg_catalog_return_green = 0x7f0500a3;
    public static final int bg_catalog_return_white = 0x7f0500a4;
    public static final int bg_catalog_return_yellow = 0x7f0500a5;
    public static final int bg_error_dialog_dark = 0x7f0500a6;
    /**
     * black is 0x7f0500a9, three above bg_error_dialog_dark at 0x7f0500a6, and black_text jumps to
     * 0x7f0500b1; no field uses 0x7f0500a7, 0x7f0500a8 or 0x7f0500aa to 0x7f0500b0. It is a
     * separate field from color_black, color4_black and hybrid_black, each of which holds its own
     * distinct value.
     */
    public static final int black = 0x7f0500a9;
    public static final int black_text = 0x7f0500b1;
    public static final int blue = 0x7f0500b2;
    /**
     * blue_C1 opens an eleven-entry block, C1, C1_16, C1_32, C1_4, C1_64, C1_8, then C2 to C6,
     * over 0x7f0500b4 to 0x7f0500be. green_ and yellow_ repeat this exact shape, so the same
     * suffix sits at the same offset: blue_C3 is the eighth entry at 0x7f0500bb, green_C3 the
     * eighth at 0x7f05025d and yellow_C3 the eighth at 0x7f0503d0.
     */
    public static final int blue_C1 = 0x7f0500b4;
    public static final int blue_C1_16 = 0x7f0500b5;
    public static final int blue_C1_32 = 0x7f0500b6;
    public static final int blue_C1_4 = 0x7f0500b7;
    public static final int blue_C1_64 = 0x7f0500b8;
    public static final int blue_C1_8 = 0x7f0500b9;
    public static final int blue_C2 = 0x7f0500ba;
    public static final int blue_C3 = 0x7f0500bb;
    public static final int blue_C4 = 0x7f0500bc;
    public static final int blue_C5 = 0x7f0500bd;
    public static final int blue_C6 = 0x7f0500be;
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
    public static final int casual_AddBook_Blue = 0x7f0500ef;
    public static final int casual_AddBook_Dark = 0x7f0500f0;
    public static final int casual_AddBook_Green = 0x7f0500f1;
    public static final int casual_AddBook_Light = 0x7f0500f2;
    public static final int casual_AddBook_Yelloy = 0x7f0500f3;
    public static final int casual_hotlist_C1 = 0x7f0500f4;
    public static final int casual_hotlist_C2 = 0x7f0500f5;
    public static final int casual_hotlist_C3 = 0x7f0500f6;
    public static final int casual_hotlist_C4 = 0x7f0500f7;
    public static final int casual_hotlist_C5 = 0x7f0500f8;
    public static final int casual_reader_R1 = 0x7f0500f9;
    public static final int casual_reader_R2 = 0x7f0500fa;
    public static final int casual_reader_R3 = 0x7f0500fb;
    public static final int casual_reader_R4 = 0x7f0500fc;
    public static final int casual_reader_R5 = 0x7f0500fd;
    public static final int casual_tts_Blue = 0x7f0500fe;
    public static final int casual_tts_Dark = 0x7f0500ff;
    public static final int casual_tts_Green = 0x7f050100;
    public static final int casual_tts_Light = 0x7f050101;
    public static final int casual_tts_Yellow = 0x7f050102;
    public static final int checkbox_themeable_attribute_color = 0x7f05010c;
    /**
     * The color4_ group interleaves plain suffixes (black, blue, green, white, yellow) with
     * sk-prefixed ones in text order. So color4_skblack to color4_skyellow, at 0x7f050117 to
     * 0x7f05011b, sit between color4_green at 0x7f050116 and color4_white at 0x7f05011c.
     */
    public static final int color4_black = 0x7f050114;
    public static final int color4_blue = 0x7f050115;
    public static final int color4_green = 0x7f050116;
    public static final int color4_skblack = 0x7f050117;
    public static final int color4_skblue = 0x7f050118;
    public static final int color4_skgreen = 0x7f050119;
    public static final int color4_skwhite = 0x7f05011a;
    public static final int color4_skyellow = 0x7f05011b;
    public static final int color4_white = 0x7f05011c;
    public static final int color4_yellow = 0x7f05011d;
    /**
     * colorAccent follows color4_yellow (0x7f05011d) and precedes color_000000 (0x7f050121),
     * because ASCII orders '4' (0x34), 'A' (0x41) and '_' (0x5f) that way. colorPrimary and
     * colorPrimaryDark take 0x7f05011f and 0x7f050120, with the shorter name first.
     */
    public static final int colorAccent = 0x7f05011e;
    public static final int colorPrimary = 0x7f05011f;
    public static final int colorPrimaryDark = 0x7f050120;
    /**
     * The hex digits in these names are not the field values: color_000000 holds 0x7f050121 and
     * color_FFFFFF holds 0x7f05018e. Reading one of these constants therefore gives a number from
     * the same 0x7f05 sequence as every other field, not the digits spelled in its name. Gaps
     * between neighbours here are uneven, for example 0x7f050121 followed by 0x7f05012c on
     * color_0F1E2023.
     */
    public static final int color_000000 = 0x7f050121;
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
    public static final int color_FF4A00 = 0x7f05017f;
    public static final int color_FFFA6725 = 0x7f05018d;
    public static final int color_FFFFFF = 0x7f05018e;
    /**
     * Declared with no initializer, this blank final must be assigned exactly once in the static
     * block at the end; javac rejects the class if that assignment is removed or repeated. Because
     * it is not a constant expression, javac does not inline it, and it cannot be a switch case
     * label or an annotation element value. Reading it also requires R$color to be initialized
     * first. Its value 0x7f050191 still lies in order between color_FFFFFF at 0x7f05018e and
     * color_ad_btn_text_blue_theme at 0x7f050192.
     */
    public static final int color_ad_background;
    /**
     * The color_ad_btn_text_ and color_ad_primary_ groups each have five suffixes in the same
     * order, blue, default, green, night and yellow, in back-to-back blocks. Each primary value is
     * therefore the matching btn_text value plus 5: color_ad_btn_text_night_theme is 0x7f050195
     * and color_ad_primary_night_theme is 0x7f05019a.
     */
    public static final int color_ad_btn_text_blue_theme = 0x7f050192;
    public static final int color_ad_btn_text_default_theme = 0x7f050193;
    public static final int color_ad_btn_text_green_theme = 0x7f050194;
    public static final int color_ad_btn_text_night_theme = 0x7f050195;
    public static final int color_ad_btn_text_yellow_theme = 0x7f050196;
    public static final int color_ad_primary_blue_theme = 0x7f050197;
    public static final int color_ad_primary_default_theme = 0x7f050198;
    public static final int color_ad_primary_green_theme = 0x7f050199;
    public static final int color_ad_primary_night_theme = 0x7f05019a;
    public static final int color_ad_primary_yellow_theme = 0x7f05019b;
    public static final int color_background = 0x7f05019e;
    public static final int color_background_dark = 0x7f05019f;
    public static final int color_bg = 0x7f0501a0;
    public static final int color_black = 0x7f0501a1;
    public static final int color_black_8_mask = 0x7f0501a2;
    /**
     * The color_gray_ suffixes all have two digits, so text order and numeric order agree here:
     * 03, 06, 08, 10, 30, 40, 70 and 88 map to the eight consecutive values 0x7f0501b6 to
     * 0x7f0501bd.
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
    public static final int color_transparent = 0x7f0501d0;
    public static final int color_white = 0x7f0501d1;
    public static final int color_white_30_mask = 0x7f0501d2;
    public static final int color_white_50 = 0x7f0501d3;
    /**
     * Names beginning com_facebook_, common_google_signin_ or tw__ are plain int fields like the
     * rest. The prefix is only part of the identifier, and these fields take values from the same
     * ascending 0x7f05 sequence; for example, com_facebook_blue is 0x7f0501d4, right after
     * color_white_50 at 0x7f0501d3.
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
    public static final int comment_like_count_tv_color = 0x7f0501e5;
    /**
     * common_google_signin_btn_text_dark precedes its _default, _disabled, _focused and _pressed
     * forms, because a prefix sorts first. The whole dark set, 0x7f0501e6 to 0x7f0501ea, comes
     * before the light set, 0x7f0501eb to 0x7f0501ef, as 'd' precedes 'l', and the tint entry
     * follows at 0x7f0501f0.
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
    public static final int components_C1 = 0x7f0501f1;
    public static final int components_C1_4 = 0x7f0501f2;
    public static final int components_C2 = 0x7f0501f3;
    public static final int components_C3 = 0x7f0501f4;
    public static final int components_C3_8 = 0x7f0501f5;
    /**
     * The dark_ group uses uppercase V1 and V2 suffixes, unlike the lowercase v1 and v2 in the C
     * groups; Java identifiers are case-sensitive, so references must match that case exactly. Its
     * 36 entries run without gaps from 0x7f0501f6 to 0x7f050219, with each base name before its
     * _V1 and _V2 forms, as dark_C1_16 at 0x7f0501f7 comes before dark_C1_16_V1 at 0x7f0501f8.
     */
    public static final int dark_C1 = 0x7f0501f6;
    public static final int dark_C1_16 = 0x7f0501f7;
    public static final int dark_C1_16_V1 = 0x7f0501f8;
    public static final int dark_C1_16_V2 = 0x7f0501f9;
    public static final int dark_C1_32 = 0x7f0501fa;
    public static final int dark_C1_32_V1 = 0x7f0501fb;
    public static final int dark_C1_32_V2 = 0x7f0501fc;
    public static final int dark_C1_4 = 0x7f0501fd;
    public static final int dark_C1_4_V1 = 0x7f0501fe;
    public static final int dark_C1_4_V2 = 0x7f0501ff;
    public static final int dark_C1_64 = 0x7f050200;
    public static final int dark_C1_64_V1 = 0x7f050201;
    public static final int dark_C1_64_V2 = 0x7f050202;
    public static final int dark_C1_8 = 0x7f050203;
    public static final int dark_C1_8_V1 = 0x7f050204;
    public static final int dark_C1_8_V2 = 0x7f050205;
    public static final int dark_C1_V1 = 0x7f050206;
    public static final int dark_C1_V2 = 0x7f050207;
    public static final int dark_C2 = 0x7f050208;
    public static final int dark_C2_V1 = 0x7f050209;
    public static final int dark_C2_V2 = 0x7f05020a;
    public static final int dark_C3 = 0x7f05020b;
    public static final int dark_C3_V1 = 0x7f05020c;
    public static final int dark_C3_V2 = 0x7f05020d;
    public static final int dark_C4 = 0x7f05020e;
    public static final int dark_C4_88 = 0x7f05020f;
    public static final int dark_C4_88_V1 = 0x7f050210;
    public static final int dark_C4_88_V2 = 0x7f050211;
    public static final int dark_C4_V1 = 0x7f050212;
    public static final int dark_C4_V2 = 0x7f050213;
    public static final int dark_C5 = 0x7f050214;
    public static final int dark_C5_V1 = 0x7f050215;
    public static final int dark_C5_V2 = 0x7f050216;
    public static final int dark_C6 = 0x7f050217;
    public static final int dark_C6_V1 = 0x7f050218;
    public static final int dark_C6_V2 = 0x7f050219;
    public static final int design_bottom_navigation_shadow_color = 0x7f05021a;
    public static final int design_box_stroke_color = 0x7f05021b;
    /**
     * design_dark_default_color_ and design_default_color_ each hold the same thirteen suffixes in
     * the same order, with dark first since 'a' precedes 'e'. Each design_default_color_ value is
     * therefore its dark counterpart plus 13: design_dark_default_color_background is 0x7f05021c
     * and design_default_color_background is 0x7f050229.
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
    public static final int dialog_feedback_color = 0x7f050241;
    public static final int dialog_feedback_tint_color = 0x7f050242;
    public static final int dim_foreground_disabled_material_dark = 0x7f050243;
    public static final int dim_foreground_disabled_material_light = 0x7f050244;
    public static final int dim_foreground_material_dark = 0x7f050245;
    public static final int dim_foreground_material_light = 0x7f050246;
    public static final int dlg_cancel_text = 0x7f050247;
    public static final int dlg_line = 0x7f050248;
    public static final int dlg_text_black = 0x7f050249;
    public static final int dlg_text_content = 0x7f05024a;
    /**
     * error_color_material_dark and error_color_material_light sit at 0x7f05024c and 0x7f05024d.
     * 0x7f05024b is unused after dlg_text_content, and 0x7f05024e is unused before
     * fliter_selected_icon_tint_color at 0x7f05024f.
     */
    public static final int error_color_material_dark = 0x7f05024c;
    public static final int error_color_material_light = 0x7f05024d;
    public static final int fliter_selected_icon_tint_color = 0x7f05024f;
    public static final int foreground_material_dark = 0x7f050250;
    public static final int foreground_material_light = 0x7f050251;
    /**
     * green_C1 restarts the eleven-entry layout at 0x7f050256. It follows
     * fliter_selected_icon_tint_color and the two foreground_material_ entries, and no field holds
     * 0x7f050252 to 0x7f050255.
     */
    public static final int green_C1 = 0x7f050256;
    public static final int green_C1_16 = 0x7f050257;
    public static final int green_C1_32 = 0x7f050258;
    public static final int green_C1_4 = 0x7f050259;
    public static final int green_C1_64 = 0x7f05025a;
    public static final int green_C1_8 = 0x7f05025b;
    public static final int green_C2 = 0x7f05025c;
    public static final int green_C3 = 0x7f05025d;
    public static final int green_C4 = 0x7f05025e;
    public static final int green_C5 = 0x7f05025f;
    public static final int green_C6 = 0x7f050260;
    public static final int highlighted_text_material_dark = 0x7f050261;
    public static final int highlighted_text_material_light = 0x7f050262;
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
    public static final int icon_estimation_tint_color = 0x7f05026f;
    public static final int image_border_color = 0x7f050270;
    public static final int layout_L1 = 0x7f050271;
    public static final int layout_L1_0 = 0x7f050272;
    public static final int layout_L2 = 0x7f050273;
    public static final int layout_L3 = 0x7f050274;
    public static final int layout_L3_10 = 0x7f050275;
    public static final int layout_L3_16 = 0x7f050276;
    public static final int layout_L3_32 = 0x7f050277;
    public static final int layout_L3_4 = 0x7f050278;
    public static final int layout_L3_40 = 0x7f050279;
    public static final int layout_L3_8 = 0x7f05027a;
    public static final int layout_L4 = 0x7f05027b;
    /**
     * light_ has twelve entries, one more than blue_, green_ and yellow_, because it adds
     * light_C4_88 between C4 and C5. Offsets after C4 therefore shift by one: light_C5 is the
     * eleventh entry at 0x7f050286, while blue_C5 is the tenth at 0x7f0500bd.
     */
    public static final int light_C1 = 0x7f05027c;
    public static final int light_C1_16 = 0x7f05027d;
    public static final int light_C1_32 = 0x7f05027e;
    public static final int light_C1_4 = 0x7f05027f;
    public static final int light_C1_64 = 0x7f050280;
    public static final int light_C1_8 = 0x7f050281;
    public static final int light_C2 = 0x7f050282;
    public static final int light_C3 = 0x7f050283;
    public static final int light_C4 = 0x7f050284;
    public static final int light_C4_88 = 0x7f050285;
    public static final int light_C5 = 0x7f050286;
    public static final int light_C6 = 0x7f050287;
    public static final int login_page_email_icon_tint_color = 0x7f050288;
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
     * The material_grey_ suffixes compare as text, so 50 falls between 300 and 600:
     * material_grey_100, _300, _50, _600, _800, _850 and _900 take 0x7f050294 to 0x7f05029a in
     * that order. No field holds 0x7f050293, just before this run.
     */
    public static final int material_grey_100 = 0x7f050294;
    public static final int material_grey_300 = 0x7f050295;
    public static final int material_grey_50 = 0x7f050296;
    public static final int material_grey_600 = 0x7f050297;
    public static final int material_grey_800 = 0x7f050298;
    public static final int material_grey_850 = 0x7f050299;
    public static final int material_grey_900 = 0x7f05029a;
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
    public static final int mine_center_bg = 0x7f0502b1;
    public static final int mine_center_edit_bg = 0x7f0502b2;
    public static final int mine_center_top_bg = 0x7f0502b3;
    public static final int mine_center_top_shrink_bg = 0x7f0502b4;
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
    /**
     * Where one name is a prefix of another, the shorter one comes first, so
     * mtrl_tabs_icon_color_selector at 0x7f0502de precedes mtrl_tabs_icon_color_selector_colored
     * at 0x7f0502df.
     */
    public static final int mtrl_tabs_icon_color_selector = 0x7f0502de;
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
     * Each of the five reader_*_theme_ groups has bg, light_color and text_color entries, but the
     * spacing between them varies. Black uses 0x7f0502ff, 0x7f050305 and 0x7f050307, while blue
     * uses 0x7f050309, 0x7f05030e and 0x7f050310. No fixed offset leads from one theme's bg to its
     * text_color, so each must be named directly.
     */
    public static final int reader_black_theme_bg = 0x7f0502ff;
    public static final int reader_black_theme_light_color = 0x7f050305;
    public static final int reader_black_theme_text_color = 0x7f050307;
    public static final int reader_blue_theme_bg = 0x7f050309;
    public static final int reader_blue_theme_light_color = 0x7f05030e;
    public static final int reader_blue_theme_text_color = 0x7f050310;
    public static final int reader_catalog_header_theme_color_blue = 0x7f050316;
    public static final int reader_catalog_header_theme_color_dark = 0x7f050317;
    public static final int reader_catalog_header_theme_color_green = 0x7f050318;
    public static final int reader_catalog_header_theme_color_light = 0x7f050319;
    public static final int reader_catalog_header_theme_color_yellow = 0x7f05031a;
    public static final int reader_green_theme_bg = 0x7f050325;
    public static final int reader_green_theme_light_color = 0x7f05032a;
    public static final int reader_green_theme_text_color = 0x7f05032c;
    public static final int reader_link_color = 0x7f05032d;
    /**
     * The five reader_theme_change_color_ entries take consecutive values 0x7f05033d to 0x7f050341
     * in the order skblack, skblue, skgreen, skwhite, skyellow. This is the same suffix order as
     * the C groups, without the v1 and v2 forms.
     */
    public static final int reader_theme_change_color_skblack = 0x7f05033d;
    public static final int reader_theme_change_color_skblue = 0x7f05033e;
    public static final int reader_theme_change_color_skgreen = 0x7f05033f;
    public static final int reader_theme_change_color_skwhite = 0x7f050340;
    public static final int reader_theme_change_color_skyellow = 0x7f050341;
    public static final int reader_white_theme_bg = 0x7f050342;
    public static final int reader_white_theme_light_color = 0x7f050347;
    public static final int reader_white_theme_text_color = 0x7f050349;
    public static final int reader_yellow_theme_bg = 0x7f05034b;
    public static final int reader_yellow_theme_light_color = 0x7f050350;
    public static final int reader_yellow_theme_text_color = 0x7f050352;
    /**
     * In each _material_dark and _material_light pair from here through the switch_thumb_ entries,
     * dark comes first since 'd' precedes 'l', so the light value is its dark partner plus 1. For
     * example, ripple_material_dark is 0x7f050355 and ripple_material_light is 0x7f050356.
     */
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
     * status_S1 to status_S4, at 0x7f05036c to 0x7f05036f, come before status_bar_color_black at
     * 0x7f050370, because 'S' (0x53) sorts before 'b' (0x62).
     */
    public static final int status_S1 = 0x7f05036c;
    public static final int status_S2 = 0x7f05036d;
    public static final int status_S3 = 0x7f05036e;
    public static final int status_S4 = 0x7f05036f;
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
    /**
     * texticon_ entries run without gaps from 0x7f050385 to 0x7f050395, seventeen values. Each
     * base such as texticon_T1 precedes its suffixed forms, and those compare as text, so T1_16,
     * T1_32, T1_40, T1_64 and T1_88 all come before T2.
     */
    public static final int texticon_T1 = 0x7f050385;
    public static final int texticon_T1_16 = 0x7f050386;
    public static final int texticon_T1_32 = 0x7f050387;
    public static final int texticon_T1_40 = 0x7f050388;
    public static final int texticon_T1_64 = 0x7f050389;
    public static final int texticon_T1_88 = 0x7f05038a;
    public static final int texticon_T2 = 0x7f05038b;
    public static final int texticon_T3 = 0x7f05038c;
    public static final int texticon_T4 = 0x7f05038d;
    public static final int texticon_T4_88 = 0x7f05038e;
    public static final int texticon_T5 = 0x7f05038f;
    public static final int texticon_T5_32 = 0x7f050390;
    public static final int texticon_T5_64 = 0x7f050391;
    public static final int texticon_T5_88 = 0x7f050392;
    public static final int texticon_T6 = 0x7f050393;
    public static final int texticon_T7 = 0x7f050394;
    public static final int texticon_T8 = 0x7f050395;
    /**
     * theme_background_, theme_selected_ and theme_text_ are three back-to-back blocks of five in
     * the order black, blue, green, white, yellow, over 0x7f050396 to 0x7f0503a4. The same
     * position sits 5 apart from block to block, for example theme_background_green 0x7f050398,
     * theme_selected_skgreen 0x7f05039d and theme_text_skgreen 0x7f0503a2. The first block's names
     * lack the sk prefix that the other two carry.
     */
    public static final int theme_background_black = 0x7f050396;
    public static final int theme_background_blue = 0x7f050397;
    public static final int theme_background_green = 0x7f050398;
    public static final int theme_background_white = 0x7f050399;
    public static final int theme_background_yellow = 0x7f05039a;
    public static final int theme_selected_skblack = 0x7f05039b;
    public static final int theme_selected_skblue = 0x7f05039c;
    public static final int theme_selected_skgreen = 0x7f05039d;
    public static final int theme_selected_skwhite = 0x7f05039e;
    public static final int theme_selected_skyellow = 0x7f05039f;
    public static final int theme_text_skblack = 0x7f0503a0;
    public static final int theme_text_skblue = 0x7f0503a1;
    public static final int theme_text_skgreen = 0x7f0503a2;
    public static final int theme_text_skwhite = 0x7f0503a3;
    public static final int theme_text_skyellow = 0x7f0503a4;
    public static final int tooltip_background_dark = 0x7f0503a5;
    public static final int tooltip_background_light = 0x7f0503a6;
    public static final int translucent_background = 0x7f0503a7;
    public static final int transparent = 0x7f0503a8;
    /**
     * tw__ names carry a double underscore. Since '_' (0x5f) sorts before lowercase letters,
     * tw__black_opacity_10 at 0x7f0503a9 comes before twice_verify_white at 0x7f0503c0.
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
     * Like color_ad_background, white is a blank final whose only assignment is in the static
     * block, so it is not inlined and is read from this class at run time. It is distinct from
     * color_white, color4_white, hybrid_white and the other white-suffixed fields, each of which
     * has its own value.
     */
    public static final int white;
    /**
     * yellow_C1 to yellow_C6 repeat the eleven-entry layout of blue_ and green_ over 0x7f0503c9 to
     * 0x7f0503d3. No field holds 0x7f0503c2 to 0x7f0503c8, between white and this block, and
     * yellow_C6 holds the largest value in the class.
     */
    public static final int yellow_C1 = 0x7f0503c9;
    public static final int yellow_C1_16 = 0x7f0503ca;
    public static final int yellow_C1_32 = 0x7f0503cb;
    public static final int yellow_C1_4 = 0x7f0503cc;
    public static final int yellow_C1_64 = 0x7f0503cd;
    public static final int yellow_C1_8 = 0x7f0503ce;
    public static final int yellow_C2 = 0x7f0503cf;
    public static final int yellow_C3 = 0x7f0503d0;
    public static final int yellow_C4 = 0x7f0503d1;
    public static final int yellow_C5 = 0x7f0503d2;
    public static final int yellow_C6 = 0x7f0503d3;

    /**
     * Empty and private, so no code outside this class can create an instance, and none inside
     * does. With no instances there is no per-object state, and every field is shared through the
     * class.
     */
    private R$color() {
    }

    static {
        // These assignments run once, during class initialization, which the JVM completes before
        // a read from another class returns. Outside readers therefore get 0x7f050191 rather than
        // the int default of 0. The value keeps the ascending order, between 0x7f05018e and
        // 0x7f050192 on the neighbouring fields.
        color_ad_background = 0x7f050191;
        // white is assigned 0x7f0503c1, one above twice_verify_white at 0x7f0503c0 and below
        // yellow_C1 at 0x7f0503c9. Neither assignment reads the other field, so swapping the two
        // lines would not change either value.
        white = 0x7f0503c1;
    }
}
