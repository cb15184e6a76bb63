/*
 * Declares int constants, one per color name, each holding a value from 0x7f050001 to 0x7f0503d3
 * rather than a color built from its name. Every field is public static final with a literal
 * value, so other classes compile the number into their own code and see a changed value only
 * after they are recompiled. Fields are listed in character order of their names, and their values
 * rise strictly in that same order, so no two fields share a value. The class is final, has a
 * private constructor and holds no state, so it is used through its static fields.
 */
package com.fenrivel.novel.advert.adsdkapi;

/**
 * The class has only static members, so each constant is read through the class name, for example
 * R$color.white, and every reader gets the same int.
 */
public final class R$color {
    /**
     * Seven fields share the C1_16_ prefix and take the consecutive values 0x7f050001 to
     * 0x7f050007, so C1_16_skyellow minus C1_16_skblack is 6. The same seven suffixes, skblack,
     * skblack_v1, skblack_v2, skblue, skgreen, skwhite and skyellow, repeat in this order under
     * every C-numbered prefix down to C6, except C4_88.
     */
    public static final int C1_16_skblack = 0x7f050001;
    /**
     * The _v1 and _v2 names sit between skblack and skblue because skblack is a prefix of both,
     * and because 'a' sorts before 'u' where skblack and skblue first differ.
     */
    public static final int C1_16_skblack_v1 = 0x7f050002;
    public static final int C1_16_skblack_v2 = 0x7f050003;
    public static final int C1_16_skblue = 0x7f050004;
    public static final int C1_16_skgreen = 0x7f050005;
    public static final int C1_16_skwhite = 0x7f050006;
    public static final int C1_16_skyellow = 0x7f050007;
    /**
     * C1_32 starts at 0x7f050008, one past C1_16_skyellow, because the group of seven that starts
     * at 0x7f050001 ends at 0x7f050007.
     */
    public static final int C1_32_skblack = 0x7f050008;
    public static final int C1_32_skblack_v1 = 0x7f050009;
    public static final int C1_32_skblack_v2 = 0x7f05000a;
    public static final int C1_32_skblue = 0x7f05000b;
    public static final int C1_32_skgreen = 0x7f05000c;
    public static final int C1_32_skwhite = 0x7f05000d;
    public static final int C1_32_skyellow = 0x7f05000e;
    /**
     * C1_4 comes after C1_32 and before C1_64 because names are compared one character at a time,
     * with '4' after '3' and before '6', whatever the numbers mean. That puts C1_4_skblack at
     * 0x7f05000f, right after C1_32_skyellow at 0x7f05000e.
     */
    public static final int C1_4_skblack = 0x7f05000f;
    public static final int C1_4_skblack_v1 = 0x7f050010;
    public static final int C1_4_skblack_v2 = 0x7f050011;
    public static final int C1_4_skblue = 0x7f050012;
    public static final int C1_4_skgreen = 0x7f050013;
    public static final int C1_4_skwhite = 0x7f050014;
    public static final int C1_4_skyellow = 0x7f050015;
    /**
     * The fourth group of seven starts at 0x7f050001 + 3 × 7 = 0x7f050016, which is the value of
     * C1_64_skblack.
     */
    public static final int C1_64_skblack = 0x7f050016;
    public static final int C1_64_skblack_v1 = 0x7f050017;
    public static final int C1_64_skblack_v2 = 0x7f050018;
    public static final int C1_64_skblue = 0x7f050019;
    public static final int C1_64_skgreen = 0x7f05001a;
    public static final int C1_64_skwhite = 0x7f05001b;
    public static final int C1_64_skyellow = 0x7f05001c;
    /**
     * C1_8 follows C1_64 because '8' sorts after '6', and its start 0x7f05001d equals 0x7f050001 +
     * 4 × 7.
     */
    public static final int C1_8_skblack = 0x7f05001d;
    public static final int C1_8_skblack_v1 = 0x7f05001e;
    public static final int C1_8_skblack_v2 = 0x7f05001f;
    public static final int C1_8_skblue = 0x7f050020;
    public static final int C1_8_skgreen = 0x7f050021;
    public static final int C1_8_skwhite = 0x7f050022;
    public static final int C1_8_skyellow = 0x7f050023;
    /**
     * The C1_sk names come after every C1_ number group because 's' (0x73) sorts after all digits
     * (0x30 to 0x39). Their start 0x7f050024 equals 0x7f050001 + 5 × 7.
     */
    public static final int C1_skblack = 0x7f050024;
    public static final int C1_skblack_v1 = 0x7f050025;
    public static final int C1_skblack_v2 = 0x7f050026;
    public static final int C1_skblue = 0x7f050027;
    public static final int C1_skgreen = 0x7f050028;
    public static final int C1_skwhite = 0x7f050029;
    public static final int C1_skyellow = 0x7f05002a;
    /**
     * C2 keeps the seven-name layout and starts at 0x7f050001 + 6 × 7 = 0x7f05002b.
     */
    public static final int C2_skblack = 0x7f05002b;
    public static final int C2_skblack_v1 = 0x7f05002c;
    public static final int C2_skblack_v2 = 0x7f05002d;
    public static final int C2_skblue = 0x7f05002e;
    public static final int C2_skgreen = 0x7f05002f;
    public static final int C2_skwhite = 0x7f050030;
    public static final int C2_skyellow = 0x7f050031;
    /**
     * C3 starts at 0x7f050001 + 7 × 7 = 0x7f050032 and ends at 0x7f050038.
     */
    public static final int C3_skblack = 0x7f050032;
    public static final int C3_skblack_v1 = 0x7f050033;
    public static final int C3_skblack_v2 = 0x7f050034;
    public static final int C3_skblue = 0x7f050035;
    public static final int C3_skgreen = 0x7f050036;
    public static final int C3_skwhite = 0x7f050037;
    public static final int C3_skyellow = 0x7f050038;
    /**
     * C4_88 has only four members: skblack, its _v1 and _v2, and skwhite. They run from 0x7f050039
     * to 0x7f05003c, so from C4 on a group's start is no longer 0x7f050001 plus a multiple of
     * seven. A value here can't be worked out from a group's position alone.
     */
    public static final int C4_88_skblack = 0x7f050039;
    public static final int C4_88_skblack_v1 = 0x7f05003a;
    public static final int C4_88_skblack_v2 = 0x7f05003b;
    public static final int C4_88_skwhite = 0x7f05003c;
    /**
     * C4 sorts after C4_88 because '8' comes before 's'. Its seven values run from 0x7f05003d to
     * 0x7f050043, four past the start of C4_88.
     */
    public static final int C4_skblack = 0x7f05003d;
    public static final int C4_skblack_v1 = 0x7f05003e;
    public static final int C4_skblack_v2 = 0x7f05003f;
    public static final int C4_skblue = 0x7f050040;
    public static final int C4_skgreen = 0x7f050041;
    public static final int C4_skwhite = 0x7f050042;
    public static final int C4_skyellow = 0x7f050043;
    /**
     * C5 and C6 keep stepping by seven: C5 spans 0x7f050044 to 0x7f05004a and C6 spans 0x7f05004b
     * to 0x7f050051.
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
     * Cards01 sorts after C6 because its second character 'a' (0x61) follows '6' (0x36). Each of
     * the five Cards prefixes holds the same seven names, C1, C2, C2_40, C3, C3_32, C3_48 and
     * C3_64, at consecutive values, so Cards01 spans 0x7f050052 to 0x7f050058.
     */
    public static final int Cards01_C1 = 0x7f050052;
    public static final int Cards01_C2 = 0x7f050053;
    /**
     * C2_40 falls between C2 and C3 because C2 is a prefix of it and '2' sorts before '3'. In the
     * same way the C3_ number forms follow C3, in the text order 32, 48, 64.
     */
    public static final int Cards01_C2_40 = 0x7f050054;
    public static final int Cards01_C3 = 0x7f050055;
    public static final int Cards01_C3_32 = 0x7f050056;
    public static final int Cards01_C3_48 = 0x7f050057;
    public static final int Cards01_C3_64 = 0x7f050058;
    /**
     * Because each Cards block is seven long, CardsNN_C1 = 0x7f050052 + 7 × (NN − 1). For Cards05
     * that gives 0x7f050052 + 28 = 0x7f05006e, the value of Cards05_C1.
     */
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
    /**
     * Cards05_C3_64 at 0x7f050074 is the last name that starts with a capital letter. Every later
     * name starts with a lowercase letter, which sorts after all capitals, so it gets a larger
     * value.
     */
    public static final int Cards05_C1 = 0x7f05006e;
    public static final int Cards05_C2 = 0x7f05006f;
    public static final int Cards05_C2_40 = 0x7f050070;
    public static final int Cards05_C3 = 0x7f050071;
    public static final int Cards05_C3_32 = 0x7f050072;
    public static final int Cards05_C3_48 = 0x7f050073;
    public static final int Cards05_C3_64 = 0x7f050074;
    /**
     * The abc_ names take consecutive values, twenty-five of them from 0x7f050079 to
     * abc_tint_switch_track at 0x7f050091. Where a name has _dark and _light forms, dark comes
     * first because 'd' sorts before 'l'.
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
    /**
     * abc_primary_text_disable_only_material_dark comes before abc_primary_text_material_dark
     * because after the shared prefix 'd' sorts before 'm'.
     */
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
    /**
     * The six abc_tint_ names sort by what follows the prefix, btn_checkable, default, edittext,
     * seek_thumb, spinner, switch_track, and take 0x7f05008c to 0x7f050091.
     */
    public static final int abc_tint_btn_checkable = 0x7f05008c;
    public static final int abc_tint_default = 0x7f05008d;
    public static final int abc_tint_edittext = 0x7f05008e;
    public static final int abc_tint_seek_thumb = 0x7f05008f;
    public static final int abc_tint_spinner = 0x7f050090;
    public static final int abc_tint_switch_track = 0x7f050091;
    /**
     * accent_G1 and accent_Y1 come before accent_material_dark because the capitals 'G' and 'Y'
     * sort before lowercase 'm'.
     */
    public static final int accent_G1 = 0x7f050092;
    public static final int accent_Y1 = 0x7f050093;
    public static final int accent_material_dark = 0x7f050094;
    public static final int accent_material_light = 0x7f050095;
    /**
     * The five actionsheet_ fields run from 0x7f050096 to 0x7f05009a in the text order blue,
     * divider_color, gray, pressed_color, red.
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
    /**
     * bg_catalog_return_ has one field for each of black, blue, green, white and yellow, in that
     * alphabetical order, at 0x7f0500a1 to 0x7f0500a5. The same five words recur in
     * theme_background_ and, with the sk prefix, in theme_selected_ and theme_text_, always in
     * this order.
     */
    public static final int bg_catalog_return_black = 0x7f0500a1;
    public static final int bg_catalog_return_blue = 0x7f0500a2;
    public static final int bg_catalog_return_green = 0x7f0500a3;
    public static final int bg_catalog_return_white = 0x7f0500a4;
    public static final int bg_catalog_return_yellow = 0x7f0500a5;
    public static final int bg_error_dialog_dark = 0x7f0500a6;
    /**
     * black (0x7f0500a9) is a separate field from color_black (0x7f0501a1) and color4_black
     * (0x7f050114). Each has its own value, so swapping one name for another changes the int
     * passed on. black and black_text come before blue because 'a' sorts before 'u'.
     */
    public static final int black = 0x7f0500a9;
    public static final int black_text = 0x7f0500b1;
    public static final int blue = 0x7f0500b2;
    /**
     * blue_ holds eleven names at the consecutive values 0x7f0500b4 to 0x7f0500be: C1, then C1_16,
     * C1_32, C1_4, C1_64 and C1_8 in text order, then C2 to C6. green_ and yellow_ repeat these
     * eleven names, and light_ has them plus C4_88.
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
    /**
     * The bright_foreground_ fields come in _dark/_light pairs, dark first, and run from
     * 0x7f0500de to 0x7f0500e3. disabled and inverse pairs come before the bare pair because
     * "disabled" and "inverse" sort before "material".
     */
    public static final int bright_foreground_disabled_material_dark = 0x7f0500de;
    public static final int bright_foreground_disabled_material_light = 0x7f0500df;
    public static final int bright_foreground_inverse_material_dark = 0x7f0500e0;
    public static final int bright_foreground_inverse_material_light = 0x7f0500e1;
    public static final int bright_foreground_material_dark = 0x7f0500e2;
    public static final int bright_foreground_material_light = 0x7f0500e3;
    /**
     * The four browser_actions_ fields take 0x7f0500e4 to 0x7f0500e7 in the text order bg_grey,
     * divider_color, text_color, title_color. "te" sorts before "ti", so text_color comes before
     * title_color.
     */
    public static final int browser_actions_bg_grey = 0x7f0500e4;
    public static final int browser_actions_divider_color = 0x7f0500e5;
    public static final int browser_actions_text_color = 0x7f0500e6;
    public static final int browser_actions_title_color = 0x7f0500e7;
    public static final int button_material_dark = 0x7f0500e9;
    public static final int button_material_light = 0x7f0500ea;
    /**
     * cardview_dark_background and cardview_light_background come before the two shadow fields
     * because 'd' and 'l' sort before 's'. Within the shadow pair, end comes before start.
     */
    public static final int cardview_dark_background = 0x7f0500eb;
    public static final int cardview_light_background = 0x7f0500ec;
    public static final int cardview_shadow_end_color = 0x7f0500ed;
    public static final int cardview_shadow_start_color = 0x7f0500ee;
    /**
     * casual_AddBook_ and casual_tts_ each hold five fields, written Blue, Dark, Green, Light and
     * then Yelloy or Yellow. The capital 'A' puts casual_AddBook_ first, ahead of the lowercase
     * casual_hotlist_, casual_reader_ and casual_tts_ groups, which then sort h, r, t.
     */
    public static final int casual_AddBook_Blue = 0x7f0500ef;
    public static final int casual_AddBook_Dark = 0x7f0500f0;
    public static final int casual_AddBook_Green = 0x7f0500f1;
    public static final int casual_AddBook_Light = 0x7f0500f2;
    public static final int casual_AddBook_Yelloy = 0x7f0500f3;
    /**
     * casual_hotlist_C1 to C5 and casual_reader_R1 to R5 each take five consecutive values. So
     * casual_hotlist_C5 at 0x7f0500f8 is directly followed by casual_reader_R1 at 0x7f0500f9.
     */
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
     * color4_ holds ten fields at 0x7f050114 to 0x7f05011d. The plain words black, blue and green
     * come before the sk names because 'b' and 'g' sort before 's', while white and yellow come
     * after them because 'w' and 'y' sort after 's'.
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
     * colorAccent, colorPrimary and colorPrimaryDark fall between color4_ and color_ because 'A'
     * (0x41) and 'P' (0x50) sort after '4' (0x34) and before '_' (0x5F).
     */
    public static final int colorAccent = 0x7f05011e;
    public static final int colorPrimary = 0x7f05011f;
    public static final int colorPrimaryDark = 0x7f050120;
    /**
     * The color_ names made of hex digits sort as text, digits before capitals, and run from
     * 0x7f050121 to 0x7f05018e. No field's value matches the digits in its name; for example
     * color_000000 holds 0x7f050121, not 0.
     */
    public static final int color_000000 = 0x7f050121;
    /**
     * color_0F1E2023 sorts after color_000000 because its second character 'F' comes after '0'.
     * Six-digit and eight-digit names are mixed together by this character order.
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
    /**
     * color_FF4A00 comes before color_FFFA6725 because at the third digit '4' sorts before 'F'.
     * color_FFFA6725 comes before color_FFFFFF because at the fourth digit 'A' sorts before 'F'.
     */
    public static final int color_FA6725 = 0x7f050170;
    public static final int color_FF1E2023 = 0x7f050179;
    public static final int color_FF4A00 = 0x7f05017f;
    public static final int color_FFFA6725 = 0x7f05018d;
    public static final int color_FFFFFF = 0x7f05018e;
    /**
     * color_ad_ follows all the hex-digit names because lowercase 'a' sorts after 'F'.
     * color_ad_btn_text_ and color_ad_primary_ each end in blue_theme, default_theme, green_theme,
     * night_theme and yellow_theme, giving 0x7f050192 to 0x7f050196 and 0x7f050197 to 0x7f05019b.
     */
    public static final int color_ad_background = 0x7f050191;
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
     * Every color_gray_ suffix has two digits, so here text order matches numeric order. The eight
     * names 03, 06, 08, 10, 30, 40, 70 and 88 take 0x7f0501b6 to 0x7f0501bd.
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
     * The com_facebook_ group is sixteen fields at the consecutive values 0x7f0501d4 to
     * 0x7f0501e3. Within it, the button_background_color base name comes before its _disabled and
     * _pressed forms because a name sorts before any longer name it begins.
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
     * Under common_google_signin_btn_text_, each bare dark or light name comes before its
     * _default, _disabled, _focused and _pressed forms by the prefix rule.
     * common_google_signin_btn_tint follows both sets because "te" sorts before "ti".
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
    /**
     * components_C1_4 sits between components_C1 and components_C2, and components_C3_8 follows
     * components_C3, both by the rule that a name sorts just before the longer names it begins.
     */
    public static final int components_C1 = 0x7f0501f1;
    public static final int components_C1_4 = 0x7f0501f2;
    public static final int components_C2 = 0x7f0501f3;
    public static final int components_C3 = 0x7f0501f4;
    public static final int components_C3_8 = 0x7f0501f5;
    /**
     * dark_ carries 36 fields at the consecutive values 0x7f0501f6 to 0x7f050219. There are twelve
     * base names, C1, its five C1_ number forms, C2, C3, C4, C4_88, C5 and C6, and each appears
     * bare, with _V1 and with _V2, giving 12 × 3 = 36.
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
    /**
     * dark_C1_V1 comes after dark_C1_8_V2, not right after dark_C1, because 'V' (0x56) sorts after
     * every digit.
     */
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
     * design_dark_default_color_ and design_default_color_ list the same thirteen suffixes in the
     * same order, from background to surface. The dark set comes first because "da" sorts before
     * "de".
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
     * The design_fab_ names are ordered as text, so shadow_end, shadow_mid and shadow_start come
     * before the four stroke_ names.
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
    public static final int error_color_material_dark = 0x7f05024c;
    public static final int error_color_material_light = 0x7f05024d;
    public static final int fliter_selected_icon_tint_color = 0x7f05024f;
    public static final int foreground_material_dark = 0x7f050250;
    public static final int foreground_material_light = 0x7f050251;
    /**
     * green_ repeats blue_'s eleven names, in the same order, at the consecutive values 0x7f050256
     * to 0x7f050260.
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
    /**
     * hybrid_BGPrimary, hybrid_Primary and hybrid_TextPrimary lead the hybrid_ group because their
     * first letters after the prefix are capitals, which sort before lowercase names such as
     * hybrid_black.
     */
    public static final int hybrid_BGPrimary = 0x7f050263;
    public static final int hybrid_Primary = 0x7f050264;
    public static final int hybrid_TextPrimary = 0x7f050265;
    public static final int hybrid_black = 0x7f050266;
    public static final int hybrid_live_ad_loading_color1 = 0x7f050267;
    public static final int hybrid_live_ad_loading_color2 = 0x7f050268;
    /**
     * The three-digit purple_ and teal_ suffixes keep numeric and text order in step, so 200 comes
     * before 500 and 700.
     */
    public static final int hybrid_purple_200 = 0x7f050269;
    public static final int hybrid_purple_500 = 0x7f05026a;
    public static final int hybrid_purple_700 = 0x7f05026b;
    public static final int hybrid_teal_200 = 0x7f05026c;
    public static final int hybrid_teal_700 = 0x7f05026d;
    public static final int hybrid_white = 0x7f05026e;
    public static final int icon_estimation_tint_color = 0x7f05026f;
    public static final int image_border_color = 0x7f050270;
    /**
     * After layout_L3 come L3_10, L3_16, L3_32, L3_4, L3_40 and L3_8. Text order puts L3_4 after
     * L3_32 and before L3_40, which is not numeric order.
     */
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
     * light_ holds the twelve base names of the dark_ group without any _V1 or _V2 forms, at
     * 0x7f05027c to 0x7f050287.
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
    /**
     * The four market_feedback_ fields take 0x7f050289 to 0x7f05028c in the order dialog_bg,
     * divider_color, good_bg, title_color.
     */
    public static final int market_feedback_dialog_bg = 0x7f050289;
    public static final int market_feedback_divider_color = 0x7f05028a;
    public static final int market_feedback_good_bg = 0x7f05028b;
    public static final int market_feedback_title_color = 0x7f05028c;
    /**
     * material_grey_ suffixes differ in length, so their text order is 100, 300, 50, 600, 800,
     * 850, 900, and material_grey_50 lands between 300 and 600.
     */
    public static final int material_blue_grey_800 = 0x7f05028d;
    public static final int material_blue_grey_900 = 0x7f05028e;
    public static final int material_blue_grey_950 = 0x7f05028f;
    public static final int material_cursor_color = 0x7f050290;
    public static final int material_deep_teal_200 = 0x7f050291;
    public static final int material_deep_teal_500 = 0x7f050292;
    public static final int material_grey_100 = 0x7f050294;
    public static final int material_grey_300 = 0x7f050295;
    public static final int material_grey_50 = 0x7f050296;
    public static final int material_grey_600 = 0x7f050297;
    public static final int material_grey_800 = 0x7f050298;
    public static final int material_grey_850 = 0x7f050299;
    public static final int material_grey_900 = 0x7f05029a;
    /**
     * material_on_background_, material_on_primary_ and material_on_surface_ each list disabled,
     * emphasis_high_type and emphasis_medium in that order, because 'd' sorts before 'e' and 'h'
     * before 'm'. material_on_surface_stroke follows its group because 's' comes last.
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
     * The four mine_center_ fields take 0x7f0502b1 to 0x7f0502b4: bg, edit_bg, top_bg and
     * top_shrink_bg, with top_bg first of the top_ pair because 'b' sorts before 's'.
     */
    public static final int mine_center_bg = 0x7f0502b1;
    public static final int mine_center_edit_bg = 0x7f0502b2;
    public static final int mine_center_top_bg = 0x7f0502b3;
    public static final int mine_center_top_shrink_bg = 0x7f0502b4;
    /**
     * The mtrl_ names form an unbroken run of fifty-one values from 0x7f0502b5 to 0x7f0502e7.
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
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0502df;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0502e0;
    public static final int mtrl_tabs_ripple_color = 0x7f0502e1;
    public static final int mtrl_text_btn_text_color_selector = 0x7f0502e2;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0502e3;
    public static final int mtrl_textinput_disabled_color = 0x7f0502e4;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0502e5;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0502e6;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0502e7;
    /**
     * The three notification_ fields take 0x7f0502e8 to 0x7f0502ea in the text order action, icon,
     * material.
     */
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
     * Each of the five reader themes, black, blue, green, white and yellow, has three fields: bg,
     * light_color and text_color, in that order. Their values rise with the names, for example
     * 0x7f0502ff, 0x7f050305 and 0x7f050307 for black.
     */
    public static final int reader_black_theme_bg = 0x7f0502ff;
    public static final int reader_black_theme_light_color = 0x7f050305;
    public static final int reader_black_theme_text_color = 0x7f050307;
    public static final int reader_blue_theme_bg = 0x7f050309;
    public static final int reader_blue_theme_light_color = 0x7f05030e;
    public static final int reader_blue_theme_text_color = 0x7f050310;
    /**
     * reader_catalog_header_theme_color_ has five fields, blue, dark, green, light and yellow, at
     * 0x7f050316 to 0x7f05031a.
     */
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
     * reader_theme_change_color_ takes the five sk words, skblack through skyellow, at 0x7f05033d
     * to 0x7f050341, the same order used by theme_selected_ and theme_text_.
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
    public static final int ripple_material_dark = 0x7f050355;
    public static final int ripple_material_light = 0x7f050356;
    public static final int secondary_text_default_material_dark = 0x7f050357;
    public static final int secondary_text_default_material_light = 0x7f050358;
    public static final int secondary_text_disabled_material_dark = 0x7f050359;
    public static final int secondary_text_disabled_material_light = 0x7f05035a;
    /**
     * The eight share_sdk_ fields run from 0x7f05035c to 0x7f050363 in text order, so
     * token_dialog_bg, token_dialog_bt_text and token_dialog_tips come in that sequence.
     */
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
     * status_S1 to status_S4 come before the status_bar_color_ names because capital 'S' (0x53)
     * sorts before lowercase 'b' (0x62).
     */
    public static final int status_S1 = 0x7f05036c;
    public static final int status_S2 = 0x7f05036d;
    public static final int status_S3 = 0x7f05036e;
    public static final int status_S4 = 0x7f05036f;
    /**
     * The six status_bar_color_ fields take 0x7f050370 to 0x7f050375 in the order black, gallery,
     * mask, red, transparent, white.
     */
    public static final int status_bar_color_black = 0x7f050370;
    public static final int status_bar_color_gallery = 0x7f050371;
    public static final int status_bar_color_mask = 0x7f050372;
    public static final int status_bar_color_red = 0x7f050373;
    public static final int status_bar_color_transparent = 0x7f050374;
    public static final int status_bar_color_white = 0x7f050375;
    /**
     * The switch_thumb_ fields come in _dark/_light pairs, and disabled_ sorts before material_
     * and normal_. That puts the bare switch_thumb_material_ pair in the middle, at 0x7f050378 and
     * 0x7f050379.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f050376;
    public static final int switch_thumb_disabled_material_light = 0x7f050377;
    public static final int switch_thumb_material_dark = 0x7f050378;
    public static final int switch_thumb_material_light = 0x7f050379;
    public static final int switch_thumb_normal_material_dark = 0x7f05037a;
    public static final int switch_thumb_normal_material_light = 0x7f05037b;
    public static final int test_mtrl_calendar_day = 0x7f05037c;
    public static final int test_mtrl_calendar_day_selected = 0x7f05037d;
    /**
     * The texticon_ group is seventeen fields at the consecutive values 0x7f050385 to 0x7f050395.
     * Its two-digit suffixes, 16, 32, 40, 64 and 88, keep text and numeric order in step, and each
     * T number's suffixed forms follow its bare name.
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
     * theme_background_, theme_selected_ and theme_text_ are three five-field groups with fifteen
     * consecutive values from 0x7f050396 to 0x7f0503a4. background comes before selected, and
     * selected before text, by their first letters.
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
    /**
     * translucent_background comes before transparent because "transl" sorts before "transp".
     */
    public static final int translucent_background = 0x7f0503a7;
    public static final int transparent = 0x7f0503a8;
    /**
     * The tw__ names use a double underscore, and '_' (0x5F) sorts before 'i' (0x69), so all
     * twenty-three of them come before twice_verify_white. They take 0x7f0503a9 to 0x7f0503bf.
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
     * white (0x7f0503c1) sorts after twice_verify_white because 'w' follows 't'. It is distinct
     * from color_white, color_FFFFFF, color4_white and hybrid_white, each of which has its own
     * value.
     */
    public static final int white = 0x7f0503c1;
    /**
     * yellow_ repeats the eleven names used by blue_ and green_, at the consecutive values
     * 0x7f0503c9 to 0x7f0503d3, the largest values in the class.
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
     * This private, empty constructor is the only one declared, so new R$color() does not compile
     * outside the class. No instance is needed, since every field is static.
     */
    private R$color() {
    }
}
