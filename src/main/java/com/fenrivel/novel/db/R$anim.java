/*
 * Maps each animation name to a fixed int identifier, held as a public static final compile-time
 * constant. Every value has the form 0x7f01EEEE, which follows the Android resource-ID layout: the
 * top byte is the package, the next byte is the type and the low 16 bits are the entry index. The
 * class keeps no state and has nothing to call, so no call order applies and its values are only
 * read.
 */
package com.fenrivel.novel.db;

public final class R$anim {
  /**
   * Worked example: 0x7f010000 splits into package 0x7f, type 0x01 and entry 0x0000. Each field is
   * a constant variable, so javac copies its number into every class that reads it, and changing a
   * value here requires recompiling those readers.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  public static final int actionsheet_dialog_in = 0x7f01000c;

  public static final int actionsheet_dialog_out = 0x7f01000d;

  /**
   * No constant here uses entries 0x000e and 0x000f, which fall between the previous constant and
   * this one, so an identifier cannot be found by adding one to a neighbour.
   */
  public static final int anim_fix_fim_dialog_enter = 0x7f010010;

  public static final int anim_fix_fim_dialog_exit = 0x7f010011;

  public static final int banner_in = 0x7f010012;

  public static final int banner_in_from_left = 0x7f010013;

  public static final int banner_out = 0x7f010014;

  public static final int banner_out_to_left = 0x7f010015;

  public static final int banner_out_to_right = 0x7f010016;

  public static final int banner_out_to_top = 0x7f010017;

  public static final int banner_silent = 0x7f010018;

  /**
   * Entries 0x0019 to 0x001c are also unused here, another gap in the sequence.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001d;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001e;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01001f;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010020;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010021;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010022;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010023;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010024;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010025;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010026;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010027;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010028;

  public static final int design_bottom_sheet_slide_in = 0x7f01002c;

  public static final int design_bottom_sheet_slide_out = 0x7f01002d;

  public static final int design_snackbar_in = 0x7f01002e;

  public static final int design_snackbar_out = 0x7f01002f;

  /**
   * Entries 0x0030 and 0x0031 are skipped.
   */
  public static final int fade_in = 0x7f010032;

  public static final int fade_out = 0x7f010033;

  public static final int fragment_fast_out_extra_slow_in = 0x7f010039;

  public static final int half_fade_in = 0x7f010040;

  public static final int half_fade_out = 0x7f010041;

  public static final int interpolator_decelerate_cubic = 0x7f010042;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010043;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010044;

  public static final int mtrl_card_lowers_interpolator = 0x7f010045;

  public static final int no_anim = 0x7f010046;

  /**
   * This is the largest jump in the class: after 0x7f010046 the next entry is 0x0058, so seventeen
   * indices have no name here.
   */
  public static final int share_sdk_dialog_bottom_slide_in = 0x7f010058;

  public static final int share_sdk_dialog_bottom_slide_out = 0x7f010059;

  public static final int slide_bottom_in = 0x7f01005a;

  public static final int slide_bottom_in_alpha = 0x7f01005b;

  public static final int slide_bottom_out = 0x7f01005c;

  public static final int slide_left_in = 0x7f01005f;

  public static final int slide_left_out = 0x7f010060;

  public static final int slide_right_in = 0x7f010061;

  public static final int slide_right_out = 0x7f010062;

  public static final int slide_top_in = 0x7f010063;

  public static final int spark_slide_in_left = 0x7f010064;

  public static final int spark_slide_in_right = 0x7f010065;

  public static final int spark_slide_out_left = 0x7f010066;

  public static final int spark_slide_out_right = 0x7f010067;

  public static final int tw__accelerate_cubic = 0x7f010068;

  public static final int tw__slide_out = 0x7f010069;

  /**
   * The constructor is private so the class cannot be instantiated; every member is static.
   */
  private R$anim() {
  }
}
