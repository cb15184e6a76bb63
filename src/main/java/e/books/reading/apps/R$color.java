/*
 * Holds a flat table of 980 named int constants and nothing else: there are no methods, no mutable
 * state and no call order, and callers read fields through the class name. Each value is the
 * prefix 0x7f05 followed by a 16-bit part equal to the field's zero-based position in declaration
 * order, from 0x0000 at BGPrimary to 0x03d3 at yellow_C6, so no two fields share a number. Names
 * run in character-code order, with capital-led names first. Each field is a compile-time
 * constant, so its number is copied into every class that reads it when that class is compiled.
 */
package e.books.reading.apps;

/**
 * Marked final and given only a private constructor, so the type acts purely as a namespace: code
 * elsewhere can neither subclass it nor make an instance, and a value is reached only as a static
 * field such as R$color.black. Because the fields are compile-time constants, they can also serve
 * as case labels in a switch statement elsewhere.
 */
public final class R$color {
  /**
   * Lowest value in the table: 0x7f050000 is 2131034112 in decimal. The last field, yellow_C6, is
   * 0x7f0503d3, or 2131035091, exactly 979 higher across 980 fields. The top byte 0x7f leaves the
   * sign bit clear, so every value here is positive and below Integer.MAX_VALUE (0x7fffffff). To
   * get any field's number, add its zero-based position to this base.
   */
  public static final int BGPrimary = 0x7f050000;

  /**
   * First of a seven-entry group whose suffixes are skblack, skblack_v1, skblack_v2, skblue,
   * skgreen, skwhite and skyellow, holding 0x7f050001 through 0x7f050007. The same seven suffixes,
   * in the same order, recur for the C1_32, C1_4, C1_64, C1_8, C1, C2, C3, C4, C5 and C6 prefixes
   * below. The only prefix in this run with a shorter set is C4_88.
   */
  public static final int C1_16_skblack = 0x7f050001;

  /**
   * The _v1 and _v2 names sort directly after plain skblack because a name that is a prefix of
   * another sorts first in character-code order. That keeps the three skblack variants adjacent,
   * at 0x01, 0x02 and 0x03.
   */
  public static final int C1_16_skblack_v1 = 0x7f050002;

  public static final int C1_16_skblack_v2 = 0x7f050003;

  public static final int C1_16_skblue = 0x7f050004;

  public static final int C1_16_skgreen = 0x7f050005;

  public static final int C1_16_skwhite = 0x7f050006;

  public static final int C1_16_skyellow = 0x7f050007;

  /**
   * Positions 0x08 to 0x0e. C1_32 precedes C1_4 because names are compared character by character,
   * not as numbers: at the fourth character, '3' (0x33) is lower than '4' (0x34). So the numbered
   * groups appear as 16, 32, 4, 64, 8, and a reader looking for C1_4 must search between C1_32 and
   * C1_64 rather than at the start.
   */
  public static final int C1_32_skblack = 0x7f050008;

  public static final int C1_32_skblack_v1 = 0x7f050009;

  public static final int C1_32_skblack_v2 = 0x7f05000a;

  public static final int C1_32_skblue = 0x7f05000b;

  public static final int C1_32_skgreen = 0x7f05000c;

  public static final int C1_32_skwhite = 0x7f05000d;

  public static final int C1_32_skyellow = 0x7f05000e;

  /**
   * Positions 0x0f to 0x15. Worked example: C1_4_skblack is the sixteenth field, zero-based
   * position 15, hex 0x0f, giving 0x7f050000 + 0x0f = 0x7f05000f. The digit in the name is part of
   * the label only and has no arithmetic link to the field's value.
   */
  public static final int C1_4_skblack = 0x7f05000f;

  public static final int C1_4_skblack_v1 = 0x7f050010;

  public static final int C1_4_skblack_v2 = 0x7f050011;

  public static final int C1_4_skblue = 0x7f050012;

  public static final int C1_4_skgreen = 0x7f050013;

  public static final int C1_4_skwhite = 0x7f050014;

  public static final int C1_4_skyellow = 0x7f050015;

  /**
   * Positions 0x16 to 0x1c. The digit '6' (0x36) sorts after '4' but before '8', so C1_64 lands
   * between C1_4 and C1_8.
   */
  public static final int C1_64_skblack = 0x7f050016;

  public static final int C1_64_skblack_v1 = 0x7f050017;

  public static final int C1_64_skblack_v2 = 0x7f050018;

  public static final int C1_64_skblue = 0x7f050019;

  public static final int C1_64_skgreen = 0x7f05001a;

  public static final int C1_64_skwhite = 0x7f05001b;

  public static final int C1_64_skyellow = 0x7f05001c;

  /**
   * Positions 0x1d to 0x23. This is the last of the numbered C1 groups, since '8' (0x38) is the
   * highest leading digit used among them.
   */
  public static final int C1_8_skblack = 0x7f05001d;

  public static final int C1_8_skblack_v1 = 0x7f05001e;

  public static final int C1_8_skblack_v2 = 0x7f05001f;

  public static final int C1_8_skblue = 0x7f050020;

  public static final int C1_8_skgreen = 0x7f050021;

  public static final int C1_8_skwhite = 0x7f050022;

  public static final int C1_8_skyellow = 0x7f050023;

  /**
   * Positions 0x24 to 0x2a. The unnumbered C1 group comes after all numbered ones: comparing
   * C1_skblack with C1_8_skblack, the fourth character is 's' (0x73) against '8' (0x38), and
   * lowercase letters sort above digits.
   */
  public static final int C1_skblack = 0x7f050024;

  public static final int C1_skblack_v1 = 0x7f050025;

  public static final int C1_skblack_v2 = 0x7f050026;

  public static final int C1_skblue = 0x7f050027;

  public static final int C1_skgreen = 0x7f050028;

  public static final int C1_skwhite = 0x7f050029;

  public static final int C1_skyellow = 0x7f05002a;

  public static final int C2_skblack = 0x7f05002b;

  public static final int C2_skblack_v1 = 0x7f05002c;

  public static final int C2_skblack_v2 = 0x7f05002d;

  public static final int C2_skblue = 0x7f05002e;

  public static final int C2_skgreen = 0x7f05002f;

  public static final int C2_skwhite = 0x7f050030;

  public static final int C2_skyellow = 0x7f050031;

  /**
   * C2 spans 0x2b to 0x31 and C3 spans 0x32 to 0x38, each with the same seven suffixes. A name
   * built from one of the prefixes C1 through C6 plus one of those suffixes therefore resolves to
   * exactly one field.
   */
  public static final int C3_skblack = 0x7f050032;

  public static final int C3_skblack_v1 = 0x7f050033;

  public static final int C3_skblack_v2 = 0x7f050034;

  public static final int C3_skblue = 0x7f050035;

  public static final int C3_skgreen = 0x7f050036;

  public static final int C3_skwhite = 0x7f050037;

  public static final int C3_skyellow = 0x7f050038;

  /**
   * C4_88 breaks the seven-suffix pattern: only skblack, skblack_v1, skblack_v2 and skwhite exist,
   * at 0x39 through 0x3c. There is no C4_88_skblue, C4_88_skgreen or C4_88_skyellow, so a
   * reference spelled with those suffixes will not compile against this class. The group sorts
   * before C4_skblack because '8' (0x38) is below 's' (0x73).
   */
  public static final int C4_88_skblack = 0x7f050039;

  public static final int C4_88_skblack_v1 = 0x7f05003a;

  public static final int C4_88_skblack_v2 = 0x7f05003b;

  public static final int C4_88_skwhite = 0x7f05003c;

  /**
   * Positions 0x3d to 0x43, the complete seven-suffix set. It starts four positions after
   * C4_88_skblack, because 0x39 + 4 = 0x3d.
   */
  public static final int C4_skblack = 0x7f05003d;

  public static final int C4_skblack_v1 = 0x7f05003e;

  public static final int C4_skblack_v2 = 0x7f05003f;

  public static final int C4_skblue = 0x7f050040;

  public static final int C4_skgreen = 0x7f050041;

  public static final int C4_skwhite = 0x7f050042;

  public static final int C4_skyellow = 0x7f050043;

  /**
   * C5 fills 0x44 to 0x4a and C6 fills 0x4b to 0x51, closing the run of C-prefixed groups that
   * began at 0x01.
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
   * The Cards groups start at 0x52, which follows from the count before them: BGPrimary (1), plus
   * eleven seven-entry groups (77), plus the four-entry C4_88 group (4), makes 82, or 0x52. Each
   * Cards group has seven entries, C1, C2, C2_40, C3, C3_32, C3_48 and C3_64, so Cards01 spans
   * 0x52 to 0x58.
   */
  public static final int Cards01_C1 = 0x7f050052;

  public static final int Cards01_C2 = 0x7f050053;

  /**
   * C2_40 follows C2 because a name that is a prefix of another sorts first. The same rule keeps
   * C3 ahead of C3_32, C3_48 and C3_64.
   */
  public static final int Cards01_C2_40 = 0x7f050054;

  public static final int Cards01_C3 = 0x7f050055;

  public static final int Cards01_C3_32 = 0x7f050056;

  public static final int Cards01_C3_48 = 0x7f050057;

  public static final int Cards01_C3_64 = 0x7f050058;

  /**
   * Cards02 spans 0x59 to 0x5f, starting seven positions after Cards01_C1: 0x52 + 7 = 0x59. Each
   * later Cards group starts seven further on, at 0x60, 0x67 and 0x6e.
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
   * Cards05 spans 0x6e to 0x74. The five groups of seven fill 35 positions, from 0x52 through 0x52
   * + 34 = 0x74.
   */
  public static final int Cards05_C1 = 0x7f05006e;

  public static final int Cards05_C2 = 0x7f05006f;

  public static final int Cards05_C2_40 = 0x7f050070;

  public static final int Cards05_C3 = 0x7f050071;

  public static final int Cards05_C3_32 = 0x7f050072;

  public static final int Cards05_C3_48 = 0x7f050073;

  public static final int Cards05_C3_64 = 0x7f050074;

  /**
   * SparkBGPrimary, SparkCardBGPrimary and SparkTextPrimary hold 0x75 to 0x77. TextPrimary follows
   * at 0x78 because 'S' sorts before 'T', and it is the last capital-led name. BGPrimary at 0x00
   * and TextPrimary here are separate entries from the Spark-prefixed ones, each with its own
   * number.
   */
  public static final int SparkBGPrimary = 0x7f050075;

  public static final int SparkCardBGPrimary = 0x7f050076;

  public static final int SparkTextPrimary = 0x7f050077;

  public static final int TextPrimary = 0x7f050078;

  /**
   * Lowercase-led names begin here at 0x79, after every capital-led name, since 'a' (0x61) is
   * above 'Z' (0x5a). The abc_ prefix covers 25 entries, 0x79 through 0x91.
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
   * abc_search_url_text (0x86) is followed by its _normal, _pressed and _selected forms at 0x87,
   * 0x88 and 0x89. The shorter name is its own entry with its own number, so each of the four must
   * be referenced by its exact spelling.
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

  /**
   * accent_G1 (0x92) and accent_Y1 (0x93) precede accent_material_dark (0x94) because capital 'G'
   * and 'Y' sort below lowercase 'm'. Within a shared prefix, capitalised suffixes therefore
   * gather before lowercase ones.
   */
  public static final int accent_G1 = 0x7f050092;

  public static final int accent_Y1 = 0x7f050093;

  public static final int accent_material_dark = 0x7f050094;

  public static final int accent_material_light = 0x7f050095;

  /**
   * Five actionsheet entries hold 0x96 to 0x9a, in the order blue, divider_color, gray,
   * pressed_color, red. That order comes from plain character comparison, not from any grouping by
   * meaning.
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
   * Five bg_catalog_return entries, 0xa1 to 0xa5, one for each of the words black, blue, green,
   * white and yellow. The same five words end the reader_page_ad_bg, reader_page_ad_info,
   * reader_theme_bg, color_tip_bg and theme_background names further down. Every one of those is a
   * distinct field with its own number, so matching words do not mean matching values.
   */
  public static final int bg_catalog_return_black = 0x7f0500a1;

  public static final int bg_catalog_return_blue = 0x7f0500a2;

  public static final int bg_catalog_return_green = 0x7f0500a3;

  public static final int bg_catalog_return_white = 0x7f0500a4;

  public static final int bg_catalog_return_yellow = 0x7f0500a5;

  public static final int bg_error_dialog_dark = 0x7f0500a6;

  public static final int bg_label_recommend = 0x7f0500a7;

  public static final int bg_library = 0x7f0500a8;

  /**
   * black is 0x7f0500a9, and the six black_N names that follow take 0xaa to 0xaf, ordered 12, 38,
   * 54, 70, 80, 87. Here the suffixes happen to sort numerically because they all have two digits.
   * black_overlay (0xb0) and black_text (0xb1) come next, since 'o' and 't' sort above digits.
   */
  public static final int black = 0x7f0500a9;

  public static final int black_12 = 0x7f0500aa;

  public static final int black_38 = 0x7f0500ab;

  public static final int black_54 = 0x7f0500ac;

  public static final int black_70 = 0x7f0500ad;

  public static final int black_80 = 0x7f0500ae;

  public static final int black_87 = 0x7f0500af;

  public static final int black_overlay = 0x7f0500b0;

  public static final int black_text = 0x7f0500b1;

  /**
   * blue (0xb2), blue1 (0xb3) and blue_C1 (0xb4) show how three name endings order. The name that
   * simply ends sorts first, then '1' (0x31), then '_' (0x5f).
   */
  public static final int blue = 0x7f0500b2;

  public static final int blue1 = 0x7f0500b3;

  /**
   * Eleven blue_ entries fill 0xb4 to 0xbe: C1, then its numbered variants 16, 32, 4, 64 and 8 in
   * character order, then C2 through C6. green_ (0x256 to 0x260) and yellow_ (0x3c9 to 0x3d3)
   * repeat this exact eleven-entry shape. light_ has twelve entries because it adds C4_88, and
   * dark_ adds V1 and V2 variants.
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
   * book_end_topic_user_name_color has only the five plain suffixes skblack, skblue, skgreen,
   * skwhite and skyellow, at 0xbf to 0xc3, with no skblack_v1 or skblack_v2. A name formed with
   * those two variant suffixes on this prefix has no field here. The score_view_divider_color
   * group right after (0xc4 to 0xca) has all seven.
   */
  public static final int book_end_topic_user_name_color_skblack = 0x7f0500bf;

  public static final int book_end_topic_user_name_color_skblue = 0x7f0500c0;

  public static final int book_end_topic_user_name_color_skgreen = 0x7f0500c1;

  public static final int book_end_topic_user_name_color_skwhite = 0x7f0500c2;

  public static final int book_end_topic_user_name_color_skyellow = 0x7f0500c3;

  public static final int book_recommend_score_view_divider_color_skblack = 0x7f0500c4;

  public static final int book_recommend_score_view_divider_color_skblack_v1 = 0x7f0500c5;

  public static final int book_recommend_score_view_divider_color_skblack_v2 = 0x7f0500c6;

  public static final int book_recommend_score_view_divider_color_skblue = 0x7f0500c7;

  public static final int book_recommend_score_view_divider_color_skgreen = 0x7f0500c8;

  public static final int book_recommend_score_view_divider_color_skwhite = 0x7f0500c9;

  public static final int book_recommend_score_view_divider_color_skyellow = 0x7f0500ca;

  /**
   * book_recommend_subtext_color (0xcb to 0xcf) has five suffixes. book_recommend_title_color
   * (0xd0 to 0xd6) and book_single_recommend_subtext_color (0xd7 to 0xdd) have seven each. So the
   * v1 and v2 variants exist for some prefixes in this family and not for others.
   */
  public static final int book_recommend_subtext_color_skblack = 0x7f0500cb;

  public static final int book_recommend_subtext_color_skblue = 0x7f0500cc;

  public static final int book_recommend_subtext_color_skgreen = 0x7f0500cd;

  public static final int book_recommend_subtext_color_skwhite = 0x7f0500ce;

  public static final int book_recommend_subtext_color_skyellow = 0x7f0500cf;

  public static final int book_recommend_title_color_skblack = 0x7f0500d0;

  public static final int book_recommend_title_color_skblack_v1 = 0x7f0500d1;

  public static final int book_recommend_title_color_skblack_v2 = 0x7f0500d2;

  public static final int book_recommend_title_color_skblue = 0x7f0500d3;

  public static final int book_recommend_title_color_skgreen = 0x7f0500d4;

  public static final int book_recommend_title_color_skwhite = 0x7f0500d5;

  public static final int book_recommend_title_color_skyellow = 0x7f0500d6;

  public static final int book_single_recommend_subtext_color_skblack = 0x7f0500d7;

  public static final int book_single_recommend_subtext_color_skblack_v1 = 0x7f0500d8;

  public static final int book_single_recommend_subtext_color_skblack_v2 = 0x7f0500d9;

  public static final int book_single_recommend_subtext_color_skblue = 0x7f0500da;

  public static final int book_single_recommend_subtext_color_skgreen = 0x7f0500db;

  public static final int book_single_recommend_subtext_color_skwhite = 0x7f0500dc;

  public static final int book_single_recommend_subtext_color_skyellow = 0x7f0500dd;

  /**
   * Six bright_foreground entries, 0xde to 0xe3, come in dark and light pairs. Within each pair,
   * dark precedes light since 'd' sorts before 'l'. The same character rule puts _material_dark
   * ahead of _material_light wherever two names differ only in that word.
   */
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

  public static final int btn_bg_white = 0x7f0500e8;

  public static final int button_material_dark = 0x7f0500e9;

  public static final int button_material_light = 0x7f0500ea;

  public static final int cardview_dark_background = 0x7f0500eb;

  public static final int cardview_light_background = 0x7f0500ec;

  public static final int cardview_shadow_end_color = 0x7f0500ed;

  public static final int cardview_shadow_start_color = 0x7f0500ee;

  /**
   * Twenty casual_ entries span 0xef to 0x102 in four groups of five: AddBook names, hotlist C1 to
   * C5, reader R1 to R5, and tts names. The AddBook and tts suffixes use capitalised words such as
   * Blue, Dark and Green rather than the lowercase sk words used elsewhere. Identifiers are
   * case-sensitive, so those spellings must be matched exactly.
   */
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

  /**
   * catalog_return_btn_text_color exists only for skblack (0x103) and skwhite (0x104).
   * chapter_question_theme_submit_btn_color, reader_catalog_update_alert_text_color_on and
   * reader_catalog_update_text_color share that two-entry shape. chapter_end_hint_text, just
   * after, has all five plain suffixes.
   */
  public static final int catalog_return_btn_text_color_skblack = 0x7f050103;

  public static final int catalog_return_btn_text_color_skwhite = 0x7f050104;

  public static final int chapter_end_hint_text_skblack = 0x7f050105;

  public static final int chapter_end_hint_text_skblue = 0x7f050106;

  public static final int chapter_end_hint_text_skgreen = 0x7f050107;

  public static final int chapter_end_hint_text_skwhite = 0x7f050108;

  public static final int chapter_end_hint_text_skyellow = 0x7f050109;

  public static final int chapter_question_theme_submit_btn_color_skblack = 0x7f05010a;

  public static final int chapter_question_theme_submit_btn_color_skwhite = 0x7f05010b;

  public static final int checkbox_themeable_attribute_color = 0x7f05010c;

  /**
   * cold_bookdetail_content_color (0x10d) precedes cold_boot_infinite_item_color (0x10e). Both
   * names begin with cold_boo, and at the next character 'k' (0x6b) sorts before 't' (0x74).
   */
  public static final int cold_bookdetail_content_color = 0x7f05010d;

  public static final int cold_boot_infinite_item_color = 0x7f05010e;

  /**
   * Fifteen color4_ entries, 0x10f to 0x11d, mix two naming styles. First come five color4_02_sk
   * names, then the plain words black, blue and green, then five color4_sk names, then white and
   * yellow. The sk names land between green and white because 's' sorts between 'g' and 'w'. For
   * instance, color4_skyellow at 0x11b sits between color4_green at 0x116 and color4_white at
   * 0x11c.
   */
  public static final int color4_02_skblack = 0x7f05010f;

  public static final int color4_02_skblue = 0x7f050110;

  public static final int color4_02_skgreen = 0x7f050111;

  public static final int color4_02_skwhite = 0x7f050112;

  public static final int color4_02_skyellow = 0x7f050113;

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
   * colorAccent, colorPrimary and colorPrimaryDark hold 0x11e to 0x120 and precede every color_
   * name, since capital 'A' and 'P' sort below '_' (0x5f). They are separate entries from
   * color_accent (0x190), color_primary (0x1c5) and color_primary_dark (0x1c6), which differ from
   * them only in spelling.
   */
  public static final int colorAccent = 0x7f05011e;

  public static final int colorPrimary = 0x7f05011f;

  public static final int colorPrimaryDark = 0x7f050120;

  /**
   * The 111 names from color_000000 here to color_FFFFFF_24 at 0x18f carry hexadecimal-looking
   * suffixes. The suffix has no link to the field's value: color_000000 holds 0x7f050121, not
   * zero. Six- and eight-character suffixes interleave by character order, which is why
   * color_05000000 (0x123) follows color_00754A (0x122).
   */
  public static final int color_000000 = 0x7f050121;

  public static final int color_00754A = 0x7f050122;

  public static final int color_05000000 = 0x7f050123;

  public static final int color_08000000 = 0x7f050124;

  public static final int color_0A000000 = 0x7f050125;

  public static final int color_0A1E2023 = 0x7f050126;

  public static final int color_0A303030 = 0x7f050127;

  public static final int color_0A888888 = 0x7f050128;

  public static final int color_0AFF4A00 = 0x7f050129;

  public static final int color_0B000000 = 0x7f05012a;

  public static final int color_0F000000 = 0x7f05012b;

  public static final int color_0F1E2023 = 0x7f05012c;

  public static final int color_14000000 = 0x7f05012d;

  public static final int color_141E2023 = 0x7f05012e;

  public static final int color_14FF5A00 = 0x7f05012f;

  public static final int color_1A000000 = 0x7f050130;

  /**
   * color_1E2023 (0x131) and color_FF1E2023 (0x179) are distinct fields 72 positions apart, and
   * the shared tail of their names says nothing about their values. The same holds for pairs such
   * as color_303030 (0x136) and color_FF303030 (0x17b).
   */
  public static final int color_1E2023 = 0x7f050131;

  public static final int color_21211F = 0x7f050132;

  public static final int color_222222 = 0x7f050133;

  public static final int color_29000000 = 0x7f050134;

  public static final int color_29FFFFFF = 0x7f050135;

  public static final int color_303030 = 0x7f050136;

  public static final int color_313131 = 0x7f050137;

  public static final int color_3C000000 = 0x7f050138;

  public static final int color_404040 = 0x7f050139;

  public static final int color_4D000000 = 0x7f05013a;

  public static final int color_4D191919 = 0x7f05013b;

  public static final int color_4D1E2023 = 0x7f05013c;

  public static final int color_505050 = 0x7f05013d;

  public static final int color_52000000 = 0x7f05013e;

  public static final int color_5C4217 = 0x7f05013f;

  public static final int color_636363 = 0x7f050140;

  public static final int color_66000000 = 0x7f050141;

  public static final int color_661E2023 = 0x7f050142;

  public static final int color_66272A26 = 0x7f050143;

  public static final int color_66303030 = 0x7f050144;

  public static final int color_6635393D = 0x7f050145;

  public static final int color_66462E0B = 0x7f050146;

  public static final int color_66707070 = 0x7f050147;

  public static final int color_707070 = 0x7f050148;

  public static final int color_80000000 = 0x7f050149;

  public static final int color_888888 = 0x7f05014a;

  public static final int color_99000000 = 0x7f05014b;

  public static final int color_991E2023 = 0x7f05014c;

  public static final int color_99F6F6F6 = 0x7f05014d;

  public static final int color_99FFFFFF = 0x7f05014e;

  public static final int color_A3FFFFFF = 0x7f05014f;

  public static final int color_B2000000 = 0x7f050150;

  public static final int color_BEBEBE = 0x7f050151;

  public static final int color_C4C4C4 = 0x7f050152;

  public static final int color_CACACA = 0x7f050153;

  public static final int color_CCFFFFFF = 0x7f050154;

  public static final int color_D0D0D0 = 0x7f050155;

  public static final int color_D6E0E9 = 0x7f050156;

  public static final int color_D7A461 = 0x7f050157;

  public static final int color_D9A766 = 0x7f050158;

  public static final int color_DED8CB = 0x7f050159;

  public static final int color_E0E9D6 = 0x7f05015a;

  public static final int color_E2E2E2 = 0x7f05015b;

  public static final int color_E5E1D1 = 0x7f05015c;

  public static final int color_E5E5E5 = 0x7f05015d;

  public static final int color_E5FFFFFF = 0x7f05015e;

  public static final int color_E6C4C4C4 = 0x7f05015f;

  public static final int color_E6D6C1 = 0x7f050160;

  public static final int color_E6DCCF = 0x7f050161;

  public static final int color_E6E6E6 = 0x7f050162;

  public static final int color_E8E8E8 = 0x7f050163;

  public static final int color_EB5828 = 0x7f050164;

  public static final int color_EEEEEE = 0x7f050165;

  public static final int color_F1D1A8 = 0x7f050166;

  public static final int color_F1F1F1 = 0x7f050167;

  public static final int color_F2F2F2 = 0x7f050168;

  public static final int color_F5F2EE = 0x7f050169;

  public static final int color_F5FAFAFA = 0x7f05016a;

  public static final int color_F5FFFFFF = 0x7f05016b;

  public static final int color_F6F6F6 = 0x7f05016c;

  public static final int color_F8F8F8 = 0x7f05016d;

  public static final int color_FA3C3C3C = 0x7f05016e;

  public static final int color_FA656B6D = 0x7f05016f;

  public static final int color_FA6725 = 0x7f050170;

  public static final int color_FA6A6F65 = 0x7f050171;

  public static final int color_FA7E6D51 = 0x7f050172;

  public static final int color_FA7E7E7E = 0x7f050173;

  public static final int color_FAFAFA = 0x7f050174;

  public static final int color_FBFBFB = 0x7f050175;

  public static final int color_FCF6F1 = 0x7f050176;

  public static final int color_FED9A0 = 0x7f050177;

  public static final int color_FEFEFE = 0x7f050178;

  public static final int color_FF1E2023 = 0x7f050179;

  public static final int color_FF272A26 = 0x7f05017a;

  public static final int color_FF303030 = 0x7f05017b;

  public static final int color_FF33363A = 0x7f05017c;

  public static final int color_FF35393D = 0x7f05017d;

  public static final int color_FF462E0B = 0x7f05017e;

  public static final int color_FF4A00 = 0x7f05017f;

  /**
   * Worked example of the position arithmetic: color_FF5A00 is the 385th field, zero-based
   * position 384, hex 0x180. Its value is therefore 0x7f050000 + 0x180 = 0x7f050180, or 2131034496
   * in decimal.
   */
  public static final int color_FF5A00 = 0x7f050180;

  public static final int color_FF707070 = 0x7f050181;

  public static final int color_FF888888 = 0x7f050182;

  public static final int color_FF97A090 = 0x7f050183;

  public static final int color_FF98A1AA = 0x7f050184;

  public static final int color_FFA500 = 0x7f050185;

  public static final int color_FFA8A8A8 = 0x7f050186;

  public static final int color_FFAB9D84 = 0x7f050187;

  public static final int color_FFACACAC = 0x7f050188;

  public static final int color_FFC3CED9 = 0x7f050189;

  public static final int color_FFCED9C3 = 0x7f05018a;

  public static final int color_FFD4CFBC = 0x7f05018b;

  public static final int color_FFEFD7 = 0x7f05018c;

  public static final int color_FFFA6725 = 0x7f05018d;

  public static final int color_FFFFFF = 0x7f05018e;

  /**
   * This is the last of the capital-hex names. color_accent follows at 0x190 because 'F' (0x46)
   * sorts below 'a' (0x61). Lowercase hex spellings do not join this block: color_b0b0b0 sits at
   * 0x19d among the word-named entries, between color_app_widget_btn and color_background.
   */
  public static final int color_FFFFFF_24 = 0x7f05018f;

  public static final int color_accent = 0x7f050190;

  public static final int color_ad_background = 0x7f050191;

  /**
   * Ten color_ad_ entries run 0x192 to 0x19b: five btn_text names and five primary names. Each set
   * uses the words blue, default, green, night and yellow. That word set differs from the
   * skblack/skwhite style used elsewhere, so combining one style's word with the other style's
   * prefix matches no field.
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

  public static final int color_app_widget_btn = 0x7f05019c;

  public static final int color_b0b0b0 = 0x7f05019d;

  public static final int color_background = 0x7f05019e;

  public static final int color_background_dark = 0x7f05019f;

  public static final int color_bg = 0x7f0501a0;

  public static final int color_black = 0x7f0501a1;

  public static final int color_black_8_mask = 0x7f0501a2;

  public static final int color_bookshelf_widget_gradient_start = 0x7f0501a3;

  /**
   * Twelve color_category_prefer entries span 0x1a4 to 0x1af. The plain yellow entry (0x1af) comes
   * after the seven v3 entries (0x1a8 to 0x1ae), not beside the other plain words, because 'v'
   * (0x76) sorts before 'y' (0x79).
   */
  public static final int color_category_prefer_blue = 0x7f0501a4;

  public static final int color_category_prefer_orange = 0x7f0501a5;

  public static final int color_category_prefer_pink = 0x7f0501a6;

  public static final int color_category_prefer_purple = 0x7f0501a7;

  public static final int color_category_prefer_v3_blue = 0x7f0501a8;

  public static final int color_category_prefer_v3_green = 0x7f0501a9;

  public static final int color_category_prefer_v3_grey = 0x7f0501aa;

  public static final int color_category_prefer_v3_orange = 0x7f0501ab;

  public static final int color_category_prefer_v3_pink = 0x7f0501ac;

  public static final int color_category_prefer_v3_red = 0x7f0501ad;

  public static final int color_category_prefer_v3_yellow = 0x7f0501ae;

  public static final int color_category_prefer_yellow = 0x7f0501af;

  public static final int color_detail_black = 0x7f0501b0;

  public static final int color_detail_content_color = 0x7f0501b1;

  public static final int color_female_select_container_bg = 0x7f0501b2;

  public static final int color_gender_picker_all = 0x7f0501b3;

  public static final int color_gender_picker_female = 0x7f0501b4;

  public static final int color_gender_picker_male = 0x7f0501b5;

  /**
   * Eight color_gray_ entries, 0x1b6 to 0x1bd, use two-digit suffixes from 03 to 88. The leading
   * zero keeps every suffix the same length, so character order matches numeric order here.
   */
  public static final int color_gray_03 = 0x7f0501b6;

  public static final int color_gray_06 = 0x7f0501b7;

  public static final int color_gray_08 = 0x7f0501b8;

  public static final int color_gray_10 = 0x7f0501b9;

  public static final int color_gray_30 = 0x7f0501ba;

  public static final int color_gray_40 = 0x7f0501bb;

  public static final int color_gray_70 = 0x7f0501bc;

  public static final int color_gray_88 = 0x7f0501bd;

  public static final int color_loading_view = 0x7f0501be;

  public static final int color_main = 0x7f0501bf;

  public static final int color_male_select_container_bg = 0x7f0501c0;

  public static final int color_mine_center_follow_bg = 0x7f0501c1;

  public static final int color_mine_top_unlogin_bg = 0x7f0501c2;

  public static final int color_normal_container_bg = 0x7f0501c3;

  public static final int color_orange_brand = 0x7f0501c4;

  public static final int color_primary = 0x7f0501c5;

  public static final int color_primary_dark = 0x7f0501c6;

  public static final int color_search_input_bg = 0x7f0501c7;

  public static final int color_singlebook_widget_gradient_start = 0x7f0501c8;

  public static final int color_skeleton_background = 0x7f0501c9;

  public static final int color_skeleton_highlight = 0x7f0501ca;

  public static final int color_tip_bg_black = 0x7f0501cb;

  public static final int color_tip_bg_blue = 0x7f0501cc;

  public static final int color_tip_bg_green = 0x7f0501cd;

  public static final int color_tip_bg_white = 0x7f0501ce;

  public static final int color_tip_bg_yellow = 0x7f0501cf;

  /**
   * color_transparent (0x1d0) is one of several entries whose names contain transparent, alongside
   * others such as share_sdk_transparent (0x362), status_bar_color_transparent (0x374) and
   * transparent (0x3a8). Each has its own number, so one cannot stand in for another where values
   * are compared.
   */
  public static final int color_transparent = 0x7f0501d0;

  public static final int color_white = 0x7f0501d1;

  public static final int color_white_30_mask = 0x7f0501d2;

  public static final int color_white_50 = 0x7f0501d3;

  /**
   * Sixteen com_facebook_ entries fill 0x1d4 to 0x1e3. com_smart_login_code follows at 0x1e4, then
   * comment_like_count_tv_color at 0x1e5, because com_ with '_' (0x5f) sorts before comm with 'm'
   * (0x6d).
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
   * Eleven common_google_signin_btn entries run 0x1e6 to 0x1f0: five dark-based text names, five
   * light-based ones, then tint. The bare _dark (0x1e6) and _light (0x1eb) names each precede
   * their _default, _disabled, _focused and _pressed forms, by the prefix rule.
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
   * components_ has five entries, 0x1f1 to 0x1f5. By the prefix rule, C1_4 follows C1 and C3_8
   * follows C3.
   */
  public static final int components_C1 = 0x7f0501f1;

  public static final int components_C1_4 = 0x7f0501f2;

  public static final int components_C2 = 0x7f0501f3;

  public static final int components_C3 = 0x7f0501f4;

  public static final int components_C3_8 = 0x7f0501f5;

  /**
   * Thirty-six dark_ entries span 0x1f6 to 0x219. Here the variant suffixes are written V1 and V2
   * in capitals, unlike the lowercase _v1 and _v2 of the sk-suffixed names. Java identifiers are
   * case-sensitive, so dark_C1_V1 exists but a lowercase dark_C1_v1 does not.
   */
  public static final int dark_C1 = 0x7f0501f6;

  /**
   * Each numbered dark_C1 variant keeps its V1 and V2 forms beside it: dark_C1_16 (0x1f7),
   * dark_C1_16_V1 (0x1f8), dark_C1_16_V2 (0x1f9). The unnumbered dark_C1_V1 waits until 0x206,
   * after every numbered variant, since 'V' (0x56) sorts above the digits.
   */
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

  /**
   * dark_C4_88 and its V1 and V2 forms take 0x20f to 0x211. They come before dark_C4_V1 at 0x212
   * because '8' sorts below 'V'.
   */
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

  /**
   * Thirty-eight design_ entries span 0x21a to 0x23f. The thirteen design_dark_default_color names
   * come before the thirteen design_default_color names, because the 'a' in dark sorts below the
   * 'e' in default. Corresponding entries in the two sets are therefore thirteen positions apart:
   * for example, design_dark_default_color_background is 0x21c and design_default_color_background
   * is 0x229.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f05021a;

  public static final int design_box_stroke_color = 0x7f05021b;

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

  public static final int drawer_bg_mask = 0x7f05024b;

  public static final int error_color_material_dark = 0x7f05024c;

  public static final int error_color_material_light = 0x7f05024d;

  public static final int feedback_bg_mask = 0x7f05024e;

  public static final int fliter_selected_icon_tint_color = 0x7f05024f;

  public static final int foreground_material_dark = 0x7f050250;

  public static final int foreground_material_light = 0x7f050251;

  /**
   * Four gender_save entries occupy 0x252 to 0x255. enable_bg and enable_text_color come before
   * un_enable_bg and un_enable_text_color, since 'e' sorts before 'u'.
   */
  public static final int gender_save_enable_bg = 0x7f050252;

  public static final int gender_save_enable_text_color = 0x7f050253;

  public static final int gender_save_un_enable_bg = 0x7f050254;

  public static final int gender_save_un_enable_text_color = 0x7f050255;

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
   * Twelve hybrid_ entries span 0x263 to 0x26e. The three capital-led names, BGPrimary, Primary
   * and TextPrimary, sort first, ahead of black, live_ad_loading, purple, teal and white.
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

  public static final int icon_estimation_tint_color = 0x7f05026f;

  public static final int image_border_color = 0x7f050270;

  /**
   * Eleven layout_ entries occupy 0x271 to 0x27b. Within the L3 set the suffix order is 10, 16,
   * 32, 4, 40, 8, so layout_L3_4 (0x278) sits between layout_L3_32 and layout_L3_40 rather than
   * first.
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
   * Twelve light_ entries span 0x27c to 0x287. They follow the blue_ shape plus light_C4_88 at
   * 0x285, which sits after light_C4 by the prefix rule. Unlike dark_, this set has no V1 or V2
   * variants.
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

  /**
   * Thirty-six material_ entries occupy 0x28d to 0x2b0. material_grey1 (0x293) precedes
   * material_grey_100 (0x294) because '1' (0x31) sorts below '_' (0x5f). The grey_N names then run
   * 100, 300, 50, 600, 800, 850, 900, so grey_50 falls between grey_300 and grey_600.
   */
  public static final int material_blue_grey_800 = 0x7f05028d;

  public static final int material_blue_grey_900 = 0x7f05028e;

  public static final int material_blue_grey_950 = 0x7f05028f;

  public static final int material_cursor_color = 0x7f050290;

  public static final int material_deep_teal_200 = 0x7f050291;

  public static final int material_deep_teal_500 = 0x7f050292;

  public static final int material_grey1 = 0x7f050293;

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

  public static final int material_red2 = 0x7f0502a5;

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

  /**
   * Fifty-one mtrl_ entries run 0x2b5 to 0x2e7. Selector, ripple, tint and stroke names are not
   * grouped by role; they are interleaved by the character order of the words after mtrl_.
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

  public static final int profile_settings_avatar_switch_color = 0x7f0502f4;

  public static final int profile_settings_banner_illegal_bg = 0x7f0502f5;

  public static final int profile_settings_nickname_illegal_text = 0x7f0502f6;

  public static final int radiobutton_themeable_attribute_color = 0x7f0502f7;

  /**
   * Ninety-one reader_ entries occupy 0x2f8 to 0x352. The per-theme sets inside them are not
   * uniform in size or membership.
   */
  public static final int reader_ad_native_loading_fizzo_color = 0x7f0502f8;

  public static final int reader_add_bookshelf_text_color_skblack = 0x7f0502f9;

  public static final int reader_add_bookshelf_text_color_skblue = 0x7f0502fa;

  public static final int reader_add_bookshelf_text_color_skgreen = 0x7f0502fb;

  public static final int reader_add_bookshelf_text_color_skwhite = 0x7f0502fc;

  public static final int reader_add_bookshelf_text_color_skyellow = 0x7f0502fd;

  /**
   * The reader_black_theme set has ten entries, 0x2fe to 0x307, including border_color. The blue,
   * green and yellow theme sets have nine entries each and no border_color.
   */
  public static final int reader_black_theme_accent_color = 0x7f0502fe;

  public static final int reader_black_theme_bg = 0x7f0502ff;

  public static final int reader_black_theme_border_color = 0x7f050300;

  public static final int reader_black_theme_brightness_bar = 0x7f050301;

  public static final int reader_black_theme_comment_count_color = 0x7f050302;

  public static final int reader_black_theme_fast_scroll_color = 0x7f050303;

  public static final int reader_black_theme_feedback_color = 0x7f050304;

  public static final int reader_black_theme_light_color = 0x7f050305;

  public static final int reader_black_theme_menu_color = 0x7f050306;

  public static final int reader_black_theme_text_color = 0x7f050307;

  public static final int reader_blue_theme_accent_color = 0x7f050308;

  public static final int reader_blue_theme_bg = 0x7f050309;

  public static final int reader_blue_theme_brightness_bar = 0x7f05030a;

  public static final int reader_blue_theme_comment_count_color = 0x7f05030b;

  public static final int reader_blue_theme_fast_scroll_color = 0x7f05030c;

  public static final int reader_blue_theme_feedback_color = 0x7f05030d;

  public static final int reader_blue_theme_light_color = 0x7f05030e;

  public static final int reader_blue_theme_menu_color = 0x7f05030f;

  public static final int reader_blue_theme_text_color = 0x7f050310;

  public static final int reader_catalog_divider_line_color_skblack = 0x7f050311;

  public static final int reader_catalog_divider_line_color_skblue = 0x7f050312;

  public static final int reader_catalog_divider_line_color_skgreen = 0x7f050313;

  public static final int reader_catalog_divider_line_color_skwhite = 0x7f050314;

  public static final int reader_catalog_divider_line_color_skyellow = 0x7f050315;

  /**
   * reader_catalog_header_theme_color uses the words blue, dark, green, light and yellow (0x316 to
   * 0x31a), not the sk words of the neighbouring reader_catalog names.
   */
  public static final int reader_catalog_header_theme_color_blue = 0x7f050316;

  public static final int reader_catalog_header_theme_color_dark = 0x7f050317;

  public static final int reader_catalog_header_theme_color_green = 0x7f050318;

  public static final int reader_catalog_header_theme_color_light = 0x7f050319;

  public static final int reader_catalog_header_theme_color_yellow = 0x7f05031a;

  /**
   * The update_alert text names come as an off set of five (0x31b to 0x31f) and an on set with
   * only skblack and skwhite (0x320 and 0x321). The off set precedes the on set because 'f' sorts
   * before 'n'.
   */
  public static final int reader_catalog_update_alert_text_color_off_skblack = 0x7f05031b;

  public static final int reader_catalog_update_alert_text_color_off_skblue = 0x7f05031c;

  public static final int reader_catalog_update_alert_text_color_off_skgreen = 0x7f05031d;

  public static final int reader_catalog_update_alert_text_color_off_skwhite = 0x7f05031e;

  public static final int reader_catalog_update_alert_text_color_off_skyellow = 0x7f05031f;

  public static final int reader_catalog_update_alert_text_color_on_skblack = 0x7f050320;

  public static final int reader_catalog_update_alert_text_color_on_skwhite = 0x7f050321;

  public static final int reader_catalog_update_text_color_skblack = 0x7f050322;

  public static final int reader_catalog_update_text_color_skwhite = 0x7f050323;

  public static final int reader_green_theme_accent_color = 0x7f050324;

  public static final int reader_green_theme_bg = 0x7f050325;

  public static final int reader_green_theme_brightness_bar = 0x7f050326;

  public static final int reader_green_theme_comment_count_color = 0x7f050327;

  public static final int reader_green_theme_fast_scroll_color = 0x7f050328;

  public static final int reader_green_theme_feedback_color = 0x7f050329;

  public static final int reader_green_theme_light_color = 0x7f05032a;

  public static final int reader_green_theme_menu_color = 0x7f05032b;

  public static final int reader_green_theme_text_color = 0x7f05032c;

  public static final int reader_link_color = 0x7f05032d;

  /**
   * reader_page_ad_bg (0x32e to 0x332) and reader_page_ad_info (0x333 to 0x337) use the same five
   * words. Their entries pair off five positions apart: for example, _bg_black is 0x32e and
   * _info_black is 0x333.
   */
  public static final int reader_page_ad_bg_black = 0x7f05032e;

  public static final int reader_page_ad_bg_blue = 0x7f05032f;

  public static final int reader_page_ad_bg_green = 0x7f050330;

  public static final int reader_page_ad_bg_white = 0x7f050331;

  public static final int reader_page_ad_bg_yellow = 0x7f050332;

  public static final int reader_page_ad_info_black = 0x7f050333;

  public static final int reader_page_ad_info_blue = 0x7f050334;

  public static final int reader_page_ad_info_green = 0x7f050335;

  public static final int reader_page_ad_info_white = 0x7f050336;

  public static final int reader_page_ad_info_yellow = 0x7f050337;

  /**
   * reader_theme_bg_* (0x338 to 0x33c) and names such as reader_black_theme_bg are different
   * fields even where the words match. reader_theme_bg_black is 0x338, while reader_black_theme_bg
   * is 0x2ff.
   */
  public static final int reader_theme_bg_black = 0x7f050338;

  public static final int reader_theme_bg_blue = 0x7f050339;

  public static final int reader_theme_bg_green = 0x7f05033a;

  public static final int reader_theme_bg_white = 0x7f05033b;

  public static final int reader_theme_bg_yellow = 0x7f05033c;

  public static final int reader_theme_change_color_skblack = 0x7f05033d;

  public static final int reader_theme_change_color_skblue = 0x7f05033e;

  public static final int reader_theme_change_color_skgreen = 0x7f05033f;

  public static final int reader_theme_change_color_skwhite = 0x7f050340;

  public static final int reader_theme_change_color_skyellow = 0x7f050341;

  /**
   * The reader_white_theme set has eight entries, 0x342 to 0x349. It adds brightness_progress but
   * has no accent_color or feedback_color, so the five reader_*_theme sets cannot all be covered
   * by one shared list of suffixes.
   */
  public static final int reader_white_theme_bg = 0x7f050342;

  public static final int reader_white_theme_brightness_bar = 0x7f050343;

  public static final int reader_white_theme_brightness_progress = 0x7f050344;

  public static final int reader_white_theme_comment_count_color = 0x7f050345;

  public static final int reader_white_theme_fast_scroll_color = 0x7f050346;

  public static final int reader_white_theme_light_color = 0x7f050347;

  public static final int reader_white_theme_menu_color = 0x7f050348;

  public static final int reader_white_theme_text_color = 0x7f050349;

  public static final int reader_yellow_theme_accent_color = 0x7f05034a;

  public static final int reader_yellow_theme_bg = 0x7f05034b;

  public static final int reader_yellow_theme_brightness_bar = 0x7f05034c;

  public static final int reader_yellow_theme_comment_count_color = 0x7f05034d;

  public static final int reader_yellow_theme_fast_scroll_color = 0x7f05034e;

  public static final int reader_yellow_theme_feedback_color = 0x7f05034f;

  public static final int reader_yellow_theme_light_color = 0x7f050350;

  public static final int reader_yellow_theme_menu_color = 0x7f050351;

  public static final int reader_yellow_theme_text_color = 0x7f050352;

  /**
   * red_100 (0x353) precedes red_38 (0x354) because '1' sorts before '3'. This is another case
   * where digit suffixes of different lengths break numeric order.
   */
  public static final int red_100 = 0x7f050353;

  public static final int red_38 = 0x7f050354;

  public static final int ripple_material_dark = 0x7f050355;

  public static final int ripple_material_light = 0x7f050356;

  public static final int secondary_text_default_material_dark = 0x7f050357;

  public static final int secondary_text_default_material_light = 0x7f050358;

  public static final int secondary_text_disabled_material_dark = 0x7f050359;

  public static final int secondary_text_disabled_material_light = 0x7f05035a;

  public static final int selector_pressed_overlay = 0x7f05035b;

  /**
   * Eight share_sdk_ entries run 0x35c to 0x363. The three token_dialog names sit together at
   * 0x35f to 0x361, ordered bg, bt_text, tips.
   */
  public static final int share_sdk_loading_text = 0x7f05035c;

  public static final int share_sdk_panel_line = 0x7f05035d;

  public static final int share_sdk_ssxinzi1_selector = 0x7f05035e;

  public static final int share_sdk_token_dialog_bg = 0x7f05035f;

  public static final int share_sdk_token_dialog_bt_text = 0x7f050360;

  public static final int share_sdk_token_dialog_tips = 0x7f050361;

  public static final int share_sdk_transparent = 0x7f050362;

  public static final int share_sdk_word_text_color = 0x7f050363;

  /**
   * Six social_comment_edit entries, 0x364 to 0x369, form skblack and skwhite pairs for cl_bg,
   * hint_text and text. Each pair is adjacent, with skblack first.
   */
  public static final int social_comment_edit_cl_bg_skblack = 0x7f050364;

  public static final int social_comment_edit_cl_bg_skwhite = 0x7f050365;

  public static final int social_comment_edit_hint_text_skblack = 0x7f050366;

  public static final int social_comment_edit_hint_text_skwhite = 0x7f050367;

  public static final int social_comment_edit_text_skblack = 0x7f050368;

  public static final int social_comment_edit_text_skwhite = 0x7f050369;

  public static final int solid_label_recommend = 0x7f05036a;

  public static final int spark_color_debug_tag = 0x7f05036b;

  /**
   * status_S1 to status_S4 (0x36c to 0x36f) precede the six status_bar_color entries (0x370 to
   * 0x375) because capital 'S' sorts below lowercase 'b'.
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
   * Seven text_color_ entries take 0x37e to 0x384. They sort before every texticon_ name because
   * '_' (0x5f) is below 'i' (0x69).
   */
  public static final int text_color_category_tag = 0x7f05037e;

  public static final int text_color_email_login_btn = 0x7f05037f;

  public static final int text_color_library_book_filter = 0x7f050380;

  public static final int text_color_main_fragment_bottom = 0x7f050381;

  public static final int text_color_nav_btn = 0x7f050382;

  public static final int text_color_other_login_btn = 0x7f050383;

  public static final int text_color_prefer_btn = 0x7f050384;

  /**
   * Seventeen texticon_ entries span 0x385 to 0x395: T1 with five numbered variants, then T2 to
   * T8. T4 and T5 carry their own numbered variants directly after their base names.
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
   * Fifteen theme_ entries, 0x396 to 0x3a4, fall into three five-entry sets. background uses plain
   * words, while selected and text use sk words.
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
   * Twenty-three tw__ entries, with a double underscore, span 0x3a9 to 0x3bf. twice_verify_white
   * follows at 0x3c0 because '_' (0x5f) sorts below 'i' (0x69).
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
   * white is 0x3c1, and seven white_N entries follow at 0x3c2 to 0x3c8, ordered 100, 12, 30, 38,
   * 50, 70, 90. white_100 comes first by character order even though it has the largest number
   * among the suffixes.
   */
  public static final int white = 0x7f0503c1;

  public static final int white_100 = 0x7f0503c2;

  public static final int white_12 = 0x7f0503c3;

  public static final int white_30 = 0x7f0503c4;

  public static final int white_38 = 0x7f0503c5;

  public static final int white_50 = 0x7f0503c6;

  public static final int white_70 = 0x7f0503c7;

  public static final int white_90 = 0x7f0503c8;

  /**
   * The last eleven-entry family occupies 0x3c9 to 0x3d3, and yellow_C6 holds the highest value in
   * the table, 0x7f0503d3. A field appended after it while keeping the consecutive pattern would
   * take 0x7f0503d4. Inserting one earlier in name order would keep both the sort and the
   * numbering patterns only if every later value moved up by one.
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
   * The only constructor is private and empty, and nothing in this class calls it. An instance
   * would carry no state anyway, since every field is static.
   */
  private R$color() {
  }
}
