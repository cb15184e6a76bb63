/*
 * Maps color resource names to the fixed int identifiers that Android's resource system uses to
 * find color values and color state lists at run time. Every member is a static final int
 * initialised with a literal, so Java treats each one as a compile-time constant and copies the
 * number into any class that reads it. A class compiled against an older copy keeps the old number
 * until it is recompiled. Callers pass one of these ints to a Resources, Context or ContextCompat
 * color lookup. That lookup picks the value for the current configuration, such as night mode, and
 * returns the color. The class holds no mutable state and needs no setup call before its constants
 * are read.
 */
package com.fenrivel.novel.advert.aduniqueidapi;

/**
 * The dollar sign is part of this top-level class's own name, so other Java source must write
 * R$color.C1_skblack to reach these fields. A nested class R.color would also have the binary name
 * R$color, but this class is not nested, so the spelling R.color does not refer to it. The class
 * is final and its only constructor is private, so it is used purely as a namespace of int
 * constants. In the list below, names run in character-code order, with uppercase before
 * lowercase, and the values rise as the list goes down.
 */
public final class R$color {
  /**
   * Worked number: 0x7f060001 is 2131099649 in decimal, which is what a debugger shows when it
   * prints the int plainly. Every value in this class has 0x7f as its top byte, so the sign bit is
   * clear and each id is a positive int. None of the values is zero, and Android uses 0 to mean
   * "no resource" (Resources.ID_NULL). So a 0 that reaches a color lookup cannot be one of these
   * ids, and the lookup throws Resources.NotFoundException.
   */
  public static final int C1_16_skblack = 0x7f060001;

  /**
   * Within each C group, only the black entry has _v1 and _v2 partners. Blue, green, white and
   * yellow have one entry each. Code that appends _v1 or _v2 to a theme suffix must therefore do
   * so only for black, or the name it builds matches no field here.
   */
  public static final int C1_16_skblack_v1 = 0x7f060002;

  public static final int C1_16_skblack_v2 = 0x7f060003;

  public static final int C1_16_skblue = 0x7f060004;

  public static final int C1_16_skgreen = 0x7f060005;

  public static final int C1_16_skwhite = 0x7f060006;

  public static final int C1_16_skyellow = 0x7f060007;

  public static final int C1_32_skblack = 0x7f060008;

  public static final int C1_32_skblack_v1 = 0x7f060009;

  public static final int C1_32_skblack_v2 = 0x7f06000a;

  public static final int C1_32_skblue = 0x7f06000b;

  public static final int C1_32_skgreen = 0x7f06000c;

  public static final int C1_32_skwhite = 0x7f06000d;

  public static final int C1_32_skyellow = 0x7f06000e;

  /**
   * Numeric parts of the names sort as text, not as numbers. C1_32 comes before C1_4, and C1_64
   * comes before C1_8, because the digit 3 sorts before 4 and 6 sorts before 8. A position in this
   * list therefore says nothing about the size of the number in a name. When looking for a
   * neighbouring entry, search by character order.
   */
  public static final int C1_4_skblack = 0x7f06000f;

  public static final int C1_4_skblack_v1 = 0x7f060010;

  public static final int C1_4_skblack_v2 = 0x7f060011;

  public static final int C1_4_skblue = 0x7f060012;

  public static final int C1_4_skgreen = 0x7f060013;

  public static final int C1_4_skwhite = 0x7f060014;

  public static final int C1_4_skyellow = 0x7f060015;

  public static final int C1_64_skblack = 0x7f060016;

  public static final int C1_64_skblack_v1 = 0x7f060017;

  public static final int C1_64_skblack_v2 = 0x7f060018;

  public static final int C1_64_skblue = 0x7f060019;

  public static final int C1_64_skgreen = 0x7f06001a;

  public static final int C1_64_skwhite = 0x7f06001b;

  public static final int C1_64_skyellow = 0x7f06001c;

  public static final int C1_8_skblack = 0x7f06001d;

  public static final int C1_8_skblack_v1 = 0x7f06001e;

  public static final int C1_8_skblack_v2 = 0x7f06001f;

  public static final int C1_8_skblue = 0x7f060020;

  public static final int C1_8_skgreen = 0x7f060021;

  public static final int C1_8_skwhite = 0x7f060022;

  public static final int C1_8_skyellow = 0x7f060023;

  /**
   * The plain C1 set comes after all the numbered C1 sets because the letter s sorts after every
   * digit. It has the same seven entries as the sized sets: black, black_v1, black_v2, blue,
   * green, white and yellow. Their values run without a break from 0x7f060024 to 0x7f06002a.
   */
  public static final int C1_skblack = 0x7f060024;

  public static final int C1_skblack_v1 = 0x7f060025;

  public static final int C1_skblack_v2 = 0x7f060026;

  public static final int C1_skblue = 0x7f060027;

  public static final int C1_skgreen = 0x7f060028;

  public static final int C1_skwhite = 0x7f060029;

  public static final int C1_skyellow = 0x7f06002a;

  /**
   * C2, C3, C5 and C6 each repeat the seven-entry pattern at consecutive values. The same name
   * therefore sits exactly 7 higher in the next of these sets. For example, C2_skblack is
   * 0x7f06002b and C3_skblack is 0x7f060032, since 0x2b + 7 = 0x32. C5_skblack and C6_skblack show
   * the same step of 7, at 0x44 and 0x4b in the low byte.
   */
  public static final int C2_skblack = 0x7f06002b;

  public static final int C2_skblack_v1 = 0x7f06002c;

  public static final int C2_skblack_v2 = 0x7f06002d;

  public static final int C2_skblue = 0x7f06002e;

  public static final int C2_skgreen = 0x7f06002f;

  public static final int C2_skwhite = 0x7f060030;

  public static final int C2_skyellow = 0x7f060031;

  public static final int C3_skblack = 0x7f060032;

  public static final int C3_skblack_v1 = 0x7f060033;

  public static final int C3_skblack_v2 = 0x7f060034;

  public static final int C3_skblue = 0x7f060035;

  public static final int C3_skgreen = 0x7f060036;

  public static final int C3_skwhite = 0x7f060037;

  public static final int C3_skyellow = 0x7f060038;

  /**
   * C4_88 breaks the seven-entry pattern: it has only four entries, black, black_v1, black_v2 and
   * white. It sits before C4_skblack because, after the shared C4_ prefix, the digit 8 sorts
   * before the letter s. Code that picks a color for this set from a theme suffix will find no
   * blue, green or yellow entry.
   */
  public static final int C4_88_skblack = 0x7f060039;

  public static final int C4_88_skblack_v1 = 0x7f06003a;

  public static final int C4_88_skblack_v2 = 0x7f06003b;

  public static final int C4_88_skwhite = 0x7f06003c;

  /**
   * C4 returns to the full seven entries, from 0x7f06003d to 0x7f060043. Together with C4_88 this
   * gives eleven consecutive values starting at 0x7f060039, since 0x43 - 0x39 + 1 = 11.
   */
  public static final int C4_skblack = 0x7f06003d;

  public static final int C4_skblack_v1 = 0x7f06003e;

  public static final int C4_skblack_v2 = 0x7f06003f;

  public static final int C4_skblue = 0x7f060040;

  public static final int C4_skgreen = 0x7f060041;

  public static final int C4_skwhite = 0x7f060042;

  public static final int C4_skyellow = 0x7f060043;

  public static final int C5_skblack = 0x7f060044;

  public static final int C5_skblack_v1 = 0x7f060045;

  public static final int C5_skblack_v2 = 0x7f060046;

  public static final int C5_skblue = 0x7f060047;

  public static final int C5_skgreen = 0x7f060048;

  public static final int C5_skwhite = 0x7f060049;

  public static final int C5_skyellow = 0x7f06004a;

  public static final int C6_skblack = 0x7f06004b;

  public static final int C6_skblack_v1 = 0x7f06004c;

  public static final int C6_skblack_v2 = 0x7f06004d;

  public static final int C6_skblue = 0x7f06004e;

  public static final int C6_skgreen = 0x7f06004f;

  public static final int C6_skwhite = 0x7f060050;

  public static final int C6_skyellow = 0x7f060051;

  /**
   * The Cards sets run from Cards01 to Cards05. Each holds the same seven names, C1, C2, C2_40,
   * C3, C3_32, C3_48 and C3_64, at consecutive values. The same name in the next set is therefore
   * exactly 7 higher. For example, Cards01_C1 is 0x7f060052, Cards02_C1 is 0x7f060059 and
   * Cards03_C1 is 0x7f060060. The run ends at Cards05_C3_64, 0x7f060074.
   */
  public static final int Cards01_C1 = 0x7f060052;

  public static final int Cards01_C2 = 0x7f060053;

  /**
   * Here text order and numeric order agree, with C3_32, C3_48 and C3_64 in rising order, only
   * because all three suffixes have two digits. C2_40 falls between C2 and C3 because a name that
   * is a prefix of another sorts first.
   */
  public static final int Cards01_C2_40 = 0x7f060054;

  public static final int Cards01_C3 = 0x7f060055;

  public static final int Cards01_C3_32 = 0x7f060056;

  public static final int Cards01_C3_48 = 0x7f060057;

  public static final int Cards01_C3_64 = 0x7f060058;

  public static final int Cards02_C1 = 0x7f060059;

  public static final int Cards02_C2 = 0x7f06005a;

  public static final int Cards02_C2_40 = 0x7f06005b;

  public static final int Cards02_C3 = 0x7f06005c;

  public static final int Cards02_C3_32 = 0x7f06005d;

  public static final int Cards02_C3_48 = 0x7f06005e;

  public static final int Cards02_C3_64 = 0x7f06005f;

  public static final int Cards03_C1 = 0x7f060060;

  public static final int Cards03_C2 = 0x7f060061;

  public static final int Cards03_C2_40 = 0x7f060062;

  public static final int Cards03_C3 = 0x7f060063;

  public static final int Cards03_C3_32 = 0x7f060064;

  public static final int Cards03_C3_48 = 0x7f060065;

  public static final int Cards03_C3_64 = 0x7f060066;

  public static final int Cards04_C1 = 0x7f060067;

  public static final int Cards04_C2 = 0x7f060068;

  public static final int Cards04_C2_40 = 0x7f060069;

  public static final int Cards04_C3 = 0x7f06006a;

  public static final int Cards04_C3_32 = 0x7f06006b;

  public static final int Cards04_C3_48 = 0x7f06006c;

  public static final int Cards04_C3_64 = 0x7f06006d;

  public static final int Cards05_C1 = 0x7f06006e;

  public static final int Cards05_C2 = 0x7f06006f;

  public static final int Cards05_C2_40 = 0x7f060070;

  public static final int Cards05_C3 = 0x7f060071;

  public static final int Cards05_C3_32 = 0x7f060072;

  public static final int Cards05_C3_48 = 0x7f060073;

  public static final int Cards05_C3_64 = 0x7f060074;

  /**
   * The values jump from 0x7f060074 (Cards05_C3_64) to 0x7f060079 here, so adjacent names need not
   * have adjacent values. An id can't safely be worked out by adding an offset to a neighbour;
   * always use the named constant. This is also where the lowercase names start, after every
   * uppercase one.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060079;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f06007a;

  public static final int abc_btn_colored_borderless_text_material = 0x7f06007b;

  public static final int abc_btn_colored_text_material = 0x7f06007c;

  public static final int abc_color_highlight_material = 0x7f06007d;

  public static final int abc_decor_view_status_guard = 0x7f06007e;

  public static final int abc_decor_view_status_guard_light = 0x7f06007f;

  public static final int abc_hint_foreground_material_dark = 0x7f060080;

  public static final int abc_hint_foreground_material_light = 0x7f060081;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060082;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060083;

  public static final int abc_primary_text_material_dark = 0x7f060084;

  public static final int abc_primary_text_material_light = 0x7f060085;

  public static final int abc_search_url_text = 0x7f060086;

  public static final int abc_search_url_text_normal = 0x7f060087;

  public static final int abc_search_url_text_pressed = 0x7f060088;

  public static final int abc_search_url_text_selected = 0x7f060089;

  public static final int abc_secondary_text_material_dark = 0x7f06008a;

  public static final int abc_secondary_text_material_light = 0x7f06008b;

  public static final int abc_tint_btn_checkable = 0x7f06008c;

  public static final int abc_tint_default = 0x7f06008d;

  public static final int abc_tint_edittext = 0x7f06008e;

  public static final int abc_tint_seek_thumb = 0x7f06008f;

  public static final int abc_tint_spinner = 0x7f060090;

  public static final int abc_tint_switch_track = 0x7f060091;

  /**
   * accent_G1 and accent_Y1 come before accent_material_dark because uppercase G and Y sort before
   * lowercase m. This is the same rule that puts all the C and Cards names ahead of abc_.
   */
  public static final int accent_G1 = 0x7f060092;

  public static final int accent_Y1 = 0x7f060093;

  public static final int accent_material_dark = 0x7f060094;

  public static final int accent_material_light = 0x7f060095;

  public static final int actionsheet_blue = 0x7f060096;

  public static final int actionsheet_divider_color = 0x7f060097;

  public static final int actionsheet_gray = 0x7f060098;

  public static final int actionsheet_pressed_color = 0x7f060099;

  public static final int actionsheet_red = 0x7f06009a;

  public static final int androidx_core_ripple_material_light = 0x7f06009b;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f06009c;

  public static final int background_floating_material_dark = 0x7f06009d;

  public static final int background_floating_material_light = 0x7f06009e;

  public static final int background_material_dark = 0x7f06009f;

  public static final int background_material_light = 0x7f0600a0;

  /**
   * The five bg_catalog_return entries use the order black, blue, green, white, yellow, the same
   * order as the sk suffixes. Their values run from 0x7f0600a1 to 0x7f0600a5, so green, third in
   * that order, is 0x7f0600a1 + 2 = 0x7f0600a3. This steady step holds only inside this run.
   * bg_error_dialog_dark follows at 0x7f0600a6, and then black jumps to 0x7f0600a9.
   */
  public static final int bg_catalog_return_black = 0x7f0600a1;

  public static final int bg_catalog_return_blue = 0x7f0600a2;

  public static final int bg_catalog_return_green = 0x7f0600a3;

  public static final int bg_catalog_return_white = 0x7f0600a4;

  public static final int bg_catalog_return_yellow = 0x7f0600a5;

  public static final int bg_error_dialog_dark = 0x7f0600a6;

  /**
   * black (0x7f0600a9) and black_text (0x7f0600b1) sit next to each other in the list but are 8
   * apart in value. This is another case where adjacent names do not have adjacent values.
   */
  public static final int black = 0x7f0600a9;

  public static final int black_text = 0x7f0600b1;

  public static final int blue = 0x7f0600b2;

  /**
   * The blue_ set lists C1, the sized forms C1_16, C1_32, C1_4, C1_64 and C1_8, then C2 to C6:
   * eleven ids from 0x7f0600b4 to 0x7f0600be. The green_, yellow_, light_ and dark_ sets further
   * down all contain these same eleven names. light_ adds C4_88, and dark_ adds C4_88 and the V1
   * and V2 forms. So swapping only the prefix finds a field for these eleven names in every one of
   * the five sets, but not for every other name.
   */
  public static final int blue_C1 = 0x7f0600b4;

  public static final int blue_C1_16 = 0x7f0600b5;

  public static final int blue_C1_32 = 0x7f0600b6;

  public static final int blue_C1_4 = 0x7f0600b7;

  public static final int blue_C1_64 = 0x7f0600b8;

  public static final int blue_C1_8 = 0x7f0600b9;

  public static final int blue_C2 = 0x7f0600ba;

  public static final int blue_C3 = 0x7f0600bb;

  public static final int blue_C4 = 0x7f0600bc;

  public static final int blue_C5 = 0x7f0600bd;

  public static final int blue_C6 = 0x7f0600be;

  /**
   * These material entries come in dark and light pairs at adjacent values, dark first because d
   * sorts before l. For example, bright_foreground_disabled_material_dark is 0x7f0600de and its
   * light partner is 0x7f0600df.
   */
  public static final int bright_foreground_disabled_material_dark = 0x7f0600de;

  public static final int bright_foreground_disabled_material_light = 0x7f0600df;

  public static final int bright_foreground_inverse_material_dark = 0x7f0600e0;

  public static final int bright_foreground_inverse_material_light = 0x7f0600e1;

  public static final int bright_foreground_material_dark = 0x7f0600e2;

  public static final int bright_foreground_material_light = 0x7f0600e3;

  public static final int browser_actions_bg_grey = 0x7f0600e4;

  public static final int browser_actions_divider_color = 0x7f0600e5;

  public static final int browser_actions_text_color = 0x7f0600e6;

  public static final int browser_actions_title_color = 0x7f0600e7;

  public static final int button_material_dark = 0x7f0600e9;

  public static final int button_material_light = 0x7f0600ea;

  public static final int cardview_dark_background = 0x7f0600eb;

  public static final int cardview_light_background = 0x7f0600ec;

  public static final int cardview_shadow_end_color = 0x7f0600ed;

  public static final int cardview_shadow_start_color = 0x7f0600ee;

  public static final int casual_AddBook_Blue = 0x7f0600ef;

  public static final int casual_AddBook_Dark = 0x7f0600f0;

  public static final int casual_AddBook_Green = 0x7f0600f1;

  public static final int casual_AddBook_Light = 0x7f0600f2;

  public static final int casual_AddBook_Yelloy = 0x7f0600f3;

  public static final int casual_hotlist_C1 = 0x7f0600f4;

  public static final int casual_hotlist_C2 = 0x7f0600f5;

  public static final int casual_hotlist_C3 = 0x7f0600f6;

  public static final int casual_hotlist_C4 = 0x7f0600f7;

  public static final int casual_hotlist_C5 = 0x7f0600f8;

  public static final int casual_reader_R1 = 0x7f0600f9;

  public static final int casual_reader_R2 = 0x7f0600fa;

  public static final int casual_reader_R3 = 0x7f0600fb;

  public static final int casual_reader_R4 = 0x7f0600fc;

  public static final int casual_reader_R5 = 0x7f0600fd;

  public static final int casual_tts_Blue = 0x7f0600fe;

  public static final int casual_tts_Dark = 0x7f0600ff;

  public static final int casual_tts_Green = 0x7f060100;

  public static final int casual_tts_Light = 0x7f060101;

  public static final int casual_tts_Yellow = 0x7f060102;

  public static final int checkbox_themeable_attribute_color = 0x7f06010c;

  public static final int color4_black = 0x7f060114;

  public static final int color4_blue = 0x7f060115;

  public static final int color4_green = 0x7f060116;

  public static final int color4_skblack = 0x7f060117;

  public static final int color4_skblue = 0x7f060118;

  public static final int color4_skgreen = 0x7f060119;

  public static final int color4_skwhite = 0x7f06011a;

  public static final int color4_skyellow = 0x7f06011b;

  public static final int color4_white = 0x7f06011c;

  public static final int color4_yellow = 0x7f06011d;

  public static final int colorAccent = 0x7f06011e;

  public static final int colorPrimary = 0x7f06011f;

  public static final int colorPrimaryDark = 0x7f060120;

  /**
   * The color_ names with hex-looking tails are only identifiers. Each constant stores a resource
   * id, such as 0x7f060121 for color_000000. The actual color comes from the resource lookup, not
   * from the field name, so the name cannot be relied on to describe the color that is returned.
   */
  public static final int color_000000 = 0x7f060121;

  public static final int color_0F1E2023 = 0x7f06012c;

  public static final int color_1A000000 = 0x7f060130;

  public static final int color_1E2023 = 0x7f060131;

  public static final int color_661E2023 = 0x7f060142;

  public static final int color_80000000 = 0x7f060149;

  public static final int color_888888 = 0x7f06014a;

  public static final int color_991E2023 = 0x7f06014c;

  public static final int color_CCFFFFFF = 0x7f060154;

  public static final int color_EEEEEE = 0x7f060165;

  public static final int color_F1F1F1 = 0x7f060167;

  public static final int color_F5FAFAFA = 0x7f06016a;

  public static final int color_F8F8F8 = 0x7f06016d;

  public static final int color_FA6725 = 0x7f060170;

  public static final int color_FF1E2023 = 0x7f060179;

  public static final int color_FF4A00 = 0x7f06017f;

  public static final int color_FFFA6725 = 0x7f06018d;

  public static final int color_FFFFFF = 0x7f06018e;

  /**
   * The color_ad_btn_text and color_ad_primary sets each have one entry per theme word: blue,
   * default, green, night and yellow. Each set uses five consecutive values, 0x7f060192 to
   * 0x7f060196 and 0x7f060197 to 0x7f06019b. Their words are not the sk suffixes, which use black
   * and white. A suffix built for one naming scheme therefore does not name an entry in the other.
   */
  public static final int color_ad_background = 0x7f060191;

  public static final int color_ad_btn_text_blue_theme = 0x7f060192;

  public static final int color_ad_btn_text_default_theme = 0x7f060193;

  public static final int color_ad_btn_text_green_theme = 0x7f060194;

  public static final int color_ad_btn_text_night_theme = 0x7f060195;

  public static final int color_ad_btn_text_yellow_theme = 0x7f060196;

  public static final int color_ad_primary_blue_theme = 0x7f060197;

  public static final int color_ad_primary_default_theme = 0x7f060198;

  public static final int color_ad_primary_green_theme = 0x7f060199;

  public static final int color_ad_primary_night_theme = 0x7f06019a;

  public static final int color_ad_primary_yellow_theme = 0x7f06019b;

  public static final int color_background = 0x7f06019e;

  public static final int color_background_dark = 0x7f06019f;

  public static final int color_bg = 0x7f0601a0;

  public static final int color_black = 0x7f0601a1;

  public static final int color_black_8_mask = 0x7f0601a2;

  /**
   * The color_gray_ suffixes all have two digits (03, 06, 08, 10, 30, 40, 70, 88), so here text
   * order and numeric order agree. The values rise one at a time, from 0x7f0601b6 to 0x7f0601bd.
   */
  public static final int color_gray_03 = 0x7f0601b6;

  public static final int color_gray_06 = 0x7f0601b7;

  public static final int color_gray_08 = 0x7f0601b8;

  public static final int color_gray_10 = 0x7f0601b9;

  public static final int color_gray_30 = 0x7f0601ba;

  public static final int color_gray_40 = 0x7f0601bb;

  public static final int color_gray_70 = 0x7f0601bc;

  public static final int color_gray_88 = 0x7f0601bd;

  public static final int color_main = 0x7f0601bf;

  public static final int color_orange_brand = 0x7f0601c4;

  public static final int color_skeleton_background = 0x7f0601c9;

  public static final int color_skeleton_highlight = 0x7f0601ca;

  public static final int color_transparent = 0x7f0601d0;

  public static final int color_white = 0x7f0601d1;

  public static final int color_white_30_mask = 0x7f0601d2;

  public static final int color_white_50 = 0x7f0601d3;

  public static final int com_facebook_blue = 0x7f0601d4;

  public static final int com_facebook_button_background_color = 0x7f0601d5;

  public static final int com_facebook_button_background_color_disabled = 0x7f0601d6;

  public static final int com_facebook_button_background_color_pressed = 0x7f0601d7;

  public static final int com_facebook_button_send_background_color = 0x7f0601d8;

  public static final int com_facebook_button_send_background_color_pressed = 0x7f0601d9;

  public static final int com_facebook_button_text_color = 0x7f0601da;

  public static final int com_facebook_device_auth_text = 0x7f0601db;

  public static final int com_facebook_likeboxcountview_border_color = 0x7f0601dc;

  public static final int com_facebook_likeboxcountview_text_color = 0x7f0601dd;

  public static final int com_facebook_likeview_text_color = 0x7f0601de;

  public static final int com_facebook_messenger_blue = 0x7f0601df;

  public static final int com_facebook_primary_button_disabled_text_color = 0x7f0601e0;

  public static final int com_facebook_primary_button_pressed_text_color = 0x7f0601e1;

  public static final int com_facebook_primary_button_text_color = 0x7f0601e2;

  public static final int com_facebook_send_button_text_color = 0x7f0601e3;

  public static final int com_smart_login_code = 0x7f0601e4;

  public static final int comment_like_count_tv_color = 0x7f0601e5;

  public static final int common_google_signin_btn_text_dark = 0x7f0601e6;

  public static final int common_google_signin_btn_text_dark_default = 0x7f0601e7;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f0601e8;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0601e9;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f0601ea;

  public static final int common_google_signin_btn_text_light = 0x7f0601eb;

  public static final int common_google_signin_btn_text_light_default = 0x7f0601ec;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f0601ed;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0601ee;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f0601ef;

  public static final int common_google_signin_btn_tint = 0x7f0601f0;

  public static final int components_C1 = 0x7f0601f1;

  public static final int components_C1_4 = 0x7f0601f2;

  public static final int components_C2 = 0x7f0601f3;

  public static final int components_C3 = 0x7f0601f4;

  public static final int components_C3_8 = 0x7f0601f5;

  /**
   * dark_ is the largest prefixed set, with 36 consecutive ids from 0x7f0601f6 to 0x7f060219,
   * since 0x219 - 0x1f6 + 1 = 0x24 = 36. It has twelve base names: the eleven shared with blue_,
   * plus C4_88. Each base name also has _V1 and _V2 forms, which makes 12 × 3 = 36.
   */
  public static final int dark_C1 = 0x7f0601f6;

  public static final int dark_C1_16 = 0x7f0601f7;

  /**
   * In the dark_ set the variant suffixes are uppercase V1 and V2, while the C sets above use
   * lowercase v1 and v2. Java identifiers are case-sensitive, so code that builds one form from
   * the other must match the case. dark_C1's own variants, dark_C1_V1 and dark_C1_V2, come only
   * after all the sized C1 entries, because V sorts after every digit.
   */
  public static final int dark_C1_16_V1 = 0x7f0601f8;

  public static final int dark_C1_16_V2 = 0x7f0601f9;

  public static final int dark_C1_32 = 0x7f0601fa;

  public static final int dark_C1_32_V1 = 0x7f0601fb;

  public static final int dark_C1_32_V2 = 0x7f0601fc;

  public static final int dark_C1_4 = 0x7f0601fd;

  public static final int dark_C1_4_V1 = 0x7f0601fe;

  public static final int dark_C1_4_V2 = 0x7f0601ff;

  public static final int dark_C1_64 = 0x7f060200;

  public static final int dark_C1_64_V1 = 0x7f060201;

  public static final int dark_C1_64_V2 = 0x7f060202;

  public static final int dark_C1_8 = 0x7f060203;

  public static final int dark_C1_8_V1 = 0x7f060204;

  public static final int dark_C1_8_V2 = 0x7f060205;

  public static final int dark_C1_V1 = 0x7f060206;

  public static final int dark_C1_V2 = 0x7f060207;

  public static final int dark_C2 = 0x7f060208;

  public static final int dark_C2_V1 = 0x7f060209;

  public static final int dark_C2_V2 = 0x7f06020a;

  public static final int dark_C3 = 0x7f06020b;

  public static final int dark_C3_V1 = 0x7f06020c;

  public static final int dark_C3_V2 = 0x7f06020d;

  public static final int dark_C4 = 0x7f06020e;

  public static final int dark_C4_88 = 0x7f06020f;

  public static final int dark_C4_88_V1 = 0x7f060210;

  public static final int dark_C4_88_V2 = 0x7f060211;

  public static final int dark_C4_V1 = 0x7f060212;

  public static final int dark_C4_V2 = 0x7f060213;

  public static final int dark_C5 = 0x7f060214;

  public static final int dark_C5_V1 = 0x7f060215;

  public static final int dark_C5_V2 = 0x7f060216;

  public static final int dark_C6 = 0x7f060217;

  public static final int dark_C6_V1 = 0x7f060218;

  public static final int dark_C6_V2 = 0x7f060219;

  public static final int design_bottom_navigation_shadow_color = 0x7f06021a;

  public static final int design_box_stroke_color = 0x7f06021b;

  /**
   * The design_dark_default_ and design_default_ sets each hold the same thirteen role names in
   * the same order. The same role is therefore exactly 13 apart between the two sets. For example,
   * on_primary is 0x7f060220 in the dark set and 0x7f06022d in the default set, since 0x220 + 13 =
   * 0x22d.
   */
  public static final int design_dark_default_color_background = 0x7f06021c;

  public static final int design_dark_default_color_error = 0x7f06021d;

  public static final int design_dark_default_color_on_background = 0x7f06021e;

  public static final int design_dark_default_color_on_error = 0x7f06021f;

  public static final int design_dark_default_color_on_primary = 0x7f060220;

  public static final int design_dark_default_color_on_secondary = 0x7f060221;

  public static final int design_dark_default_color_on_surface = 0x7f060222;

  public static final int design_dark_default_color_primary = 0x7f060223;

  public static final int design_dark_default_color_primary_dark = 0x7f060224;

  public static final int design_dark_default_color_primary_variant = 0x7f060225;

  public static final int design_dark_default_color_secondary = 0x7f060226;

  public static final int design_dark_default_color_secondary_variant = 0x7f060227;

  public static final int design_dark_default_color_surface = 0x7f060228;

  public static final int design_default_color_background = 0x7f060229;

  public static final int design_default_color_error = 0x7f06022a;

  public static final int design_default_color_on_background = 0x7f06022b;

  public static final int design_default_color_on_error = 0x7f06022c;

  public static final int design_default_color_on_primary = 0x7f06022d;

  public static final int design_default_color_on_secondary = 0x7f06022e;

  public static final int design_default_color_on_surface = 0x7f06022f;

  public static final int design_default_color_primary = 0x7f060230;

  public static final int design_default_color_primary_dark = 0x7f060231;

  public static final int design_default_color_primary_variant = 0x7f060232;

  public static final int design_default_color_secondary = 0x7f060233;

  public static final int design_default_color_secondary_variant = 0x7f060234;

  public static final int design_default_color_surface = 0x7f060235;

  public static final int design_error = 0x7f060236;

  public static final int design_fab_shadow_end_color = 0x7f060237;

  public static final int design_fab_shadow_mid_color = 0x7f060238;

  public static final int design_fab_shadow_start_color = 0x7f060239;

  public static final int design_fab_stroke_end_inner_color = 0x7f06023a;

  public static final int design_fab_stroke_end_outer_color = 0x7f06023b;

  public static final int design_fab_stroke_top_inner_color = 0x7f06023c;

  public static final int design_fab_stroke_top_outer_color = 0x7f06023d;

  public static final int design_icon_tint = 0x7f06023e;

  public static final int design_snackbar_background_color = 0x7f06023f;

  public static final int dialog_confirm_color = 0x7f060240;

  public static final int dialog_feedback_color = 0x7f060241;

  public static final int dialog_feedback_tint_color = 0x7f060242;

  public static final int dim_foreground_disabled_material_dark = 0x7f060243;

  public static final int dim_foreground_disabled_material_light = 0x7f060244;

  public static final int dim_foreground_material_dark = 0x7f060245;

  public static final int dim_foreground_material_light = 0x7f060246;

  public static final int dlg_cancel_text = 0x7f060247;

  public static final int dlg_line = 0x7f060248;

  public static final int dlg_text_black = 0x7f060249;

  public static final int dlg_text_content = 0x7f06024a;

  public static final int error_color_material_dark = 0x7f06024c;

  public static final int error_color_material_light = 0x7f06024d;

  public static final int fliter_selected_icon_tint_color = 0x7f06024f;

  public static final int foreground_material_dark = 0x7f060250;

  public static final int foreground_material_light = 0x7f060251;

  public static final int green_C1 = 0x7f060256;

  public static final int green_C1_16 = 0x7f060257;

  public static final int green_C1_32 = 0x7f060258;

  public static final int green_C1_4 = 0x7f060259;

  public static final int green_C1_64 = 0x7f06025a;

  public static final int green_C1_8 = 0x7f06025b;

  public static final int green_C2 = 0x7f06025c;

  public static final int green_C3 = 0x7f06025d;

  public static final int green_C4 = 0x7f06025e;

  public static final int green_C5 = 0x7f06025f;

  public static final int green_C6 = 0x7f060260;

  public static final int highlighted_text_material_dark = 0x7f060261;

  public static final int highlighted_text_material_light = 0x7f060262;

  public static final int hybrid_BGPrimary = 0x7f060263;

  public static final int hybrid_Primary = 0x7f060264;

  public static final int hybrid_TextPrimary = 0x7f060265;

  public static final int hybrid_black = 0x7f060266;

  public static final int hybrid_live_ad_loading_color1 = 0x7f060267;

  public static final int hybrid_live_ad_loading_color2 = 0x7f060268;

  public static final int hybrid_purple_200 = 0x7f060269;

  public static final int hybrid_purple_500 = 0x7f06026a;

  public static final int hybrid_purple_700 = 0x7f06026b;

  public static final int hybrid_teal_200 = 0x7f06026c;

  public static final int hybrid_teal_700 = 0x7f06026d;

  public static final int hybrid_white = 0x7f06026e;

  public static final int icon_estimation_tint_color = 0x7f06026f;

  public static final int image_border_color = 0x7f060270;

  /**
   * The layout_L3 suffixes sort as text: 10, 16, 32, 4, 40, 8. That is why layout_L3_4 sits
   * between layout_L3_32 and layout_L3_40 and not first. Their values still rise one at a time,
   * from 0x7f060275 to 0x7f06027a.
   */
  public static final int layout_L1 = 0x7f060271;

  public static final int layout_L1_0 = 0x7f060272;

  public static final int layout_L2 = 0x7f060273;

  public static final int layout_L3 = 0x7f060274;

  public static final int layout_L3_10 = 0x7f060275;

  public static final int layout_L3_16 = 0x7f060276;

  public static final int layout_L3_32 = 0x7f060277;

  public static final int layout_L3_4 = 0x7f060278;

  public static final int layout_L3_40 = 0x7f060279;

  public static final int layout_L3_8 = 0x7f06027a;

  public static final int layout_L4 = 0x7f06027b;

  /**
   * The light_ set has twelve entries, 0x7f06027c to 0x7f060287: the eleven shared names plus
   * C4_88. Unlike dark_, it has no V1 or V2 forms, so a dark_ name ending in _V1 or _V2 has no
   * light_ counterpart.
   */
  public static final int light_C1 = 0x7f06027c;

  public static final int light_C1_16 = 0x7f06027d;

  public static final int light_C1_32 = 0x7f06027e;

  public static final int light_C1_4 = 0x7f06027f;

  public static final int light_C1_64 = 0x7f060280;

  public static final int light_C1_8 = 0x7f060281;

  public static final int light_C2 = 0x7f060282;

  public static final int light_C3 = 0x7f060283;

  public static final int light_C4 = 0x7f060284;

  public static final int light_C4_88 = 0x7f060285;

  public static final int light_C5 = 0x7f060286;

  public static final int light_C6 = 0x7f060287;

  public static final int login_page_email_icon_tint_color = 0x7f060288;

  public static final int market_feedback_dialog_bg = 0x7f060289;

  public static final int market_feedback_divider_color = 0x7f06028a;

  public static final int market_feedback_good_bg = 0x7f06028b;

  public static final int market_feedback_title_color = 0x7f06028c;

  public static final int material_blue_grey_800 = 0x7f06028d;

  public static final int material_blue_grey_900 = 0x7f06028e;

  public static final int material_blue_grey_950 = 0x7f06028f;

  public static final int material_cursor_color = 0x7f060290;

  public static final int material_deep_teal_200 = 0x7f060291;

  public static final int material_deep_teal_500 = 0x7f060292;

  public static final int material_grey_100 = 0x7f060294;

  public static final int material_grey_300 = 0x7f060295;

  public static final int material_grey_50 = 0x7f060296;

  public static final int material_grey_600 = 0x7f060297;

  public static final int material_grey_800 = 0x7f060298;

  public static final int material_grey_850 = 0x7f060299;

  public static final int material_grey_900 = 0x7f06029a;

  public static final int material_on_background_disabled = 0x7f06029b;

  public static final int material_on_background_emphasis_high_type = 0x7f06029c;

  public static final int material_on_background_emphasis_medium = 0x7f06029d;

  public static final int material_on_primary_disabled = 0x7f06029e;

  public static final int material_on_primary_emphasis_high_type = 0x7f06029f;

  public static final int material_on_primary_emphasis_medium = 0x7f0602a0;

  public static final int material_on_surface_disabled = 0x7f0602a1;

  public static final int material_on_surface_emphasis_high_type = 0x7f0602a2;

  public static final int material_on_surface_emphasis_medium = 0x7f0602a3;

  public static final int material_on_surface_stroke = 0x7f0602a4;

  public static final int material_slider_active_tick_marks_color = 0x7f0602a6;

  public static final int material_slider_active_track_color = 0x7f0602a7;

  public static final int material_slider_halo_color = 0x7f0602a8;

  public static final int material_slider_inactive_tick_marks_color = 0x7f0602a9;

  public static final int material_slider_inactive_track_color = 0x7f0602aa;

  public static final int material_slider_thumb_color = 0x7f0602ab;

  public static final int material_timepicker_button_background = 0x7f0602ac;

  public static final int material_timepicker_button_stroke = 0x7f0602ad;

  public static final int material_timepicker_clock_text_color = 0x7f0602ae;

  public static final int material_timepicker_clockface = 0x7f0602af;

  public static final int material_timepicker_modebutton_tint = 0x7f0602b0;

  public static final int mine_center_bg = 0x7f0602b1;

  public static final int mine_center_edit_bg = 0x7f0602b2;

  public static final int mine_center_top_bg = 0x7f0602b3;

  public static final int mine_center_top_shrink_bg = 0x7f0602b4;

  public static final int mtrl_btn_bg_color_selector = 0x7f0602b5;

  public static final int mtrl_btn_ripple_color = 0x7f0602b6;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0602b7;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0602b8;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0602b9;

  public static final int mtrl_btn_text_color_disabled = 0x7f0602ba;

  public static final int mtrl_btn_text_color_selector = 0x7f0602bb;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0602bc;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0602bd;

  public static final int mtrl_calendar_selected_range = 0x7f0602be;

  public static final int mtrl_card_view_foreground = 0x7f0602bf;

  public static final int mtrl_card_view_ripple = 0x7f0602c0;

  public static final int mtrl_chip_background_color = 0x7f0602c1;

  public static final int mtrl_chip_close_icon_tint = 0x7f0602c2;

  public static final int mtrl_chip_surface_color = 0x7f0602c3;

  public static final int mtrl_chip_text_color = 0x7f0602c4;

  public static final int mtrl_choice_chip_background_color = 0x7f0602c5;

  public static final int mtrl_choice_chip_ripple_color = 0x7f0602c6;

  public static final int mtrl_choice_chip_text_color = 0x7f0602c7;

  public static final int mtrl_error = 0x7f0602c8;

  public static final int mtrl_fab_bg_color_selector = 0x7f0602c9;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f0602ca;

  public static final int mtrl_fab_ripple_color = 0x7f0602cb;

  public static final int mtrl_filled_background_color = 0x7f0602cc;

  public static final int mtrl_filled_icon_tint = 0x7f0602cd;

  public static final int mtrl_filled_stroke_color = 0x7f0602ce;

  public static final int mtrl_indicator_text_color = 0x7f0602cf;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0602d0;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0602d1;

  public static final int mtrl_navigation_bar_item_tint = 0x7f0602d2;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f0602d3;

  public static final int mtrl_navigation_item_background_color = 0x7f0602d4;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0602d5;

  public static final int mtrl_navigation_item_text_color = 0x7f0602d6;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0602d7;

  public static final int mtrl_on_surface_ripple_color = 0x7f0602d8;

  public static final int mtrl_outlined_icon_tint = 0x7f0602d9;

  public static final int mtrl_outlined_stroke_color = 0x7f0602da;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0602db;

  public static final int mtrl_scrim_color = 0x7f0602dc;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0602dd;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0602de;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0602df;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0602e0;

  public static final int mtrl_tabs_ripple_color = 0x7f0602e1;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0602e2;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0602e3;

  public static final int mtrl_textinput_disabled_color = 0x7f0602e4;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0602e5;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0602e6;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0602e7;

  public static final int notification_action_color_filter = 0x7f0602e8;

  public static final int notification_icon_bg_color = 0x7f0602e9;

  public static final int notification_material_background_media_default_color = 0x7f0602ea;

  public static final int pink = 0x7f0602eb;

  public static final int primary_dark_material_dark = 0x7f0602ec;

  public static final int primary_dark_material_light = 0x7f0602ed;

  public static final int primary_material_dark = 0x7f0602ee;

  public static final int primary_material_light = 0x7f0602ef;

  public static final int primary_text_default_material_dark = 0x7f0602f0;

  public static final int primary_text_default_material_light = 0x7f0602f1;

  public static final int primary_text_disabled_material_dark = 0x7f0602f2;

  public static final int primary_text_disabled_material_light = 0x7f0602f3;

  public static final int radiobutton_themeable_attribute_color = 0x7f0602f7;

  /**
   * The reader theme entries are not evenly spaced. Black has bg at 0x7f0602ff, light_color at
   * 0x7f060305 and text_color at 0x7f060307, steps of 6 and 2. Blue's steps are 5 and 2. Each
   * theme's three colors must therefore be fetched by name, since there is no fixed step between
   * bg, light_color and text_color.
   */
  public static final int reader_black_theme_bg = 0x7f0602ff;

  public static final int reader_black_theme_light_color = 0x7f060305;

  public static final int reader_black_theme_text_color = 0x7f060307;

  public static final int reader_blue_theme_bg = 0x7f060309;

  public static final int reader_blue_theme_light_color = 0x7f06030e;

  public static final int reader_blue_theme_text_color = 0x7f060310;

  /**
   * The catalog header set uses blue, dark, green, light and yellow, which is a third theme
   * vocabulary next to the sk suffixes and the ad set's default and night. Its five values are
   * consecutive, from 0x7f060316 to 0x7f06031a.
   */
  public static final int reader_catalog_header_theme_color_blue = 0x7f060316;

  public static final int reader_catalog_header_theme_color_dark = 0x7f060317;

  public static final int reader_catalog_header_theme_color_green = 0x7f060318;

  public static final int reader_catalog_header_theme_color_light = 0x7f060319;

  public static final int reader_catalog_header_theme_color_yellow = 0x7f06031a;

  public static final int reader_green_theme_bg = 0x7f060325;

  public static final int reader_green_theme_light_color = 0x7f06032a;

  public static final int reader_green_theme_text_color = 0x7f06032c;

  public static final int reader_link_color = 0x7f06032d;

  /**
   * reader_theme_change_color, theme_selected and theme_text each hold five sk-suffixed entries in
   * black, blue, green, white, yellow order at consecutive values. The same suffix is therefore 5
   * apart between theme_selected and theme_text: skblue is 0x7f06039c in one and 0x7f0603a1 in the
   * other.
   */
  public static final int reader_theme_change_color_skblack = 0x7f06033d;

  public static final int reader_theme_change_color_skblue = 0x7f06033e;

  public static final int reader_theme_change_color_skgreen = 0x7f06033f;

  public static final int reader_theme_change_color_skwhite = 0x7f060340;

  public static final int reader_theme_change_color_skyellow = 0x7f060341;

  public static final int reader_white_theme_bg = 0x7f060342;

  public static final int reader_white_theme_light_color = 0x7f060347;

  public static final int reader_white_theme_text_color = 0x7f060349;

  public static final int reader_yellow_theme_bg = 0x7f06034b;

  public static final int reader_yellow_theme_light_color = 0x7f060350;

  public static final int reader_yellow_theme_text_color = 0x7f060352;

  public static final int ripple_material_dark = 0x7f060355;

  public static final int ripple_material_light = 0x7f060356;

  public static final int secondary_text_default_material_dark = 0x7f060357;

  public static final int secondary_text_default_material_light = 0x7f060358;

  public static final int secondary_text_disabled_material_dark = 0x7f060359;

  public static final int secondary_text_disabled_material_light = 0x7f06035a;

  public static final int share_sdk_loading_text = 0x7f06035c;

  public static final int share_sdk_panel_line = 0x7f06035d;

  public static final int share_sdk_ssxinzi1_selector = 0x7f06035e;

  public static final int share_sdk_token_dialog_bg = 0x7f06035f;

  public static final int share_sdk_token_dialog_bt_text = 0x7f060360;

  public static final int share_sdk_token_dialog_tips = 0x7f060361;

  public static final int share_sdk_transparent = 0x7f060362;

  public static final int share_sdk_word_text_color = 0x7f060363;

  public static final int spark_color_debug_tag = 0x7f06036b;

  /**
   * status_S1 to status_S4 are four consecutive ids, from 0x7f06036c to 0x7f06036f. The
   * status_bar_color entries that follow are a separate set; they share only the status prefix.
   */
  public static final int status_S1 = 0x7f06036c;

  public static final int status_S2 = 0x7f06036d;

  public static final int status_S3 = 0x7f06036e;

  public static final int status_S4 = 0x7f06036f;

  public static final int status_bar_color_black = 0x7f060370;

  public static final int status_bar_color_gallery = 0x7f060371;

  public static final int status_bar_color_mask = 0x7f060372;

  public static final int status_bar_color_red = 0x7f060373;

  public static final int status_bar_color_transparent = 0x7f060374;

  public static final int status_bar_color_white = 0x7f060375;

  public static final int switch_thumb_disabled_material_dark = 0x7f060376;

  public static final int switch_thumb_disabled_material_light = 0x7f060377;

  public static final int switch_thumb_material_dark = 0x7f060378;

  public static final int switch_thumb_material_light = 0x7f060379;

  public static final int switch_thumb_normal_material_dark = 0x7f06037a;

  public static final int switch_thumb_normal_material_light = 0x7f06037b;

  public static final int test_mtrl_calendar_day = 0x7f06037c;

  public static final int test_mtrl_calendar_day_selected = 0x7f06037d;

  /**
   * texticon_T1 has five sized forms, which sort as text: 16, 32, 40, 64, 88. T4 and T5 also have
   * sized forms, and T2, T3, T6, T7 and T8 have none. In total the 17 names use consecutive values
   * from 0x7f060385 to 0x7f060395, since 0x395 - 0x385 + 1 = 17.
   */
  public static final int texticon_T1 = 0x7f060385;

  public static final int texticon_T1_16 = 0x7f060386;

  public static final int texticon_T1_32 = 0x7f060387;

  public static final int texticon_T1_40 = 0x7f060388;

  public static final int texticon_T1_64 = 0x7f060389;

  public static final int texticon_T1_88 = 0x7f06038a;

  public static final int texticon_T2 = 0x7f06038b;

  public static final int texticon_T3 = 0x7f06038c;

  public static final int texticon_T4 = 0x7f06038d;

  public static final int texticon_T4_88 = 0x7f06038e;

  public static final int texticon_T5 = 0x7f06038f;

  public static final int texticon_T5_32 = 0x7f060390;

  public static final int texticon_T5_64 = 0x7f060391;

  public static final int texticon_T5_88 = 0x7f060392;

  public static final int texticon_T6 = 0x7f060393;

  public static final int texticon_T7 = 0x7f060394;

  public static final int texticon_T8 = 0x7f060395;

  /**
   * theme_background uses plain color words without the sk prefix, while theme_selected and
   * theme_text below use skblack, skblue and so on. Code that forms these names from one shared
   * suffix must add or drop the sk part for each set.
   */
  public static final int theme_background_black = 0x7f060396;

  public static final int theme_background_blue = 0x7f060397;

  public static final int theme_background_green = 0x7f060398;

  public static final int theme_background_white = 0x7f060399;

  public static final int theme_background_yellow = 0x7f06039a;

  public static final int theme_selected_skblack = 0x7f06039b;

  public static final int theme_selected_skblue = 0x7f06039c;

  public static final int theme_selected_skgreen = 0x7f06039d;

  public static final int theme_selected_skwhite = 0x7f06039e;

  public static final int theme_selected_skyellow = 0x7f06039f;

  public static final int theme_text_skblack = 0x7f0603a0;

  public static final int theme_text_skblue = 0x7f0603a1;

  public static final int theme_text_skgreen = 0x7f0603a2;

  public static final int theme_text_skwhite = 0x7f0603a3;

  public static final int theme_text_skyellow = 0x7f0603a4;

  public static final int tooltip_background_dark = 0x7f0603a5;

  public static final int tooltip_background_light = 0x7f0603a6;

  public static final int translucent_background = 0x7f0603a7;

  /**
   * transparent (0x7f0603a8) and color_transparent (0x7f0601d0) are different ids, as are
   * share_sdk_transparent and status_bar_color_transparent. Comparing ids with == shows whether
   * two fields name the same resource, not whether they resolve to the same color.
   */
  public static final int transparent = 0x7f0603a8;

  public static final int tw__black_opacity_10 = 0x7f0603a9;

  public static final int tw__blue_default = 0x7f0603aa;

  public static final int tw__blue_pressed = 0x7f0603ab;

  public static final int tw__composer_black = 0x7f0603ac;

  public static final int tw__composer_blue = 0x7f0603ad;

  public static final int tw__composer_blue_text = 0x7f0603ae;

  public static final int tw__composer_deep_gray = 0x7f0603af;

  public static final int tw__composer_light_gray = 0x7f0603b0;

  public static final int tw__composer_red = 0x7f0603b1;

  public static final int tw__composer_white = 0x7f0603b2;

  public static final int tw__cta_border_color = 0x7f0603b3;

  public static final int tw__cta_text_color = 0x7f0603b4;

  public static final int tw__light_gray = 0x7f0603b5;

  public static final int tw__seekbar_thumb_inner_color = 0x7f0603b6;

  public static final int tw__seekbar_thumb_outer_color = 0x7f0603b7;

  public static final int tw__solid_white = 0x7f0603b8;

  public static final int tw__tweet_action_color = 0x7f0603b9;

  public static final int tw__tweet_action_dark_highlight_color = 0x7f0603ba;

  public static final int tw__tweet_action_light_highlight_color = 0x7f0603bb;

  public static final int tw__tweet_dark_container_bg_color = 0x7f0603bc;

  public static final int tw__tweet_dark_primary_text_color = 0x7f0603bd;

  public static final int tw__tweet_light_container_bg_color = 0x7f0603be;

  public static final int tw__tweet_light_primary_text_color = 0x7f0603bf;

  public static final int twice_verify_white = 0x7f0603c0;

  public static final int white = 0x7f0603c1;

  /**
   * The yellow_ set closes the list with the same eleven names as blue_ and green_, at 0x7f0603c9
   * to 0x7f0603d3. 0x7f0603d3 is the highest value in this class.
   */
  public static final int yellow_C1 = 0x7f0603c9;

  public static final int yellow_C1_16 = 0x7f0603ca;

  public static final int yellow_C1_32 = 0x7f0603cb;

  public static final int yellow_C1_4 = 0x7f0603cc;

  public static final int yellow_C1_64 = 0x7f0603cd;

  public static final int yellow_C1_8 = 0x7f0603ce;

  public static final int yellow_C2 = 0x7f0603cf;

  public static final int yellow_C3 = 0x7f0603d0;

  public static final int yellow_C4 = 0x7f0603d1;

  public static final int yellow_C5 = 0x7f0603d2;

  public static final int yellow_C6 = 0x7f0603d3;

  /**
   * The private constructor stops any instance from being made. Together with the final modifier
   * on the class, this leaves the static constants as the only members anyone can use.
   */
  private R$color() {}
}
