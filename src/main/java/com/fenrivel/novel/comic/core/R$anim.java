/*
 * Holds one public int constant per animation resource name, so code can refer to an animation by
 * a fixed identifier instead of by its file name. The class has no state or behaviour beyond these
 * values, and every field is read statically. The values rise in declaration order but are not
 * contiguous, so each must be used by name and never derived by adding an offset to another entry.
 */
package com.fenrivel.novel.comic.core;

public final class R$anim {
  /**
   * Private so the class cannot be instantiated; all access goes through the static fields.
   */
  private R$anim() { }

  /**
   * First and lowest value of this class; abc_fade_out just below it is 2130771969, one higher.
   */
  public static final int abc_fade_in = 2130771968;

  public static final int abc_fade_out = 2130771969;

  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  public static final int abc_popup_enter = 2130771971;

  public static final int abc_popup_exit = 2130771972;

  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  public static final int abc_slide_in_bottom = 2130771974;

  public static final int abc_slide_in_top = 2130771975;

  public static final int abc_slide_out_bottom = 2130771976;

  public static final int abc_slide_out_top = 2130771977;

  public static final int abc_tooltip_enter = 2130771978;

  public static final int abc_tooltip_exit = 2130771979;

  public static final int actionsheet_dialog_in = 2130771980;

  public static final int actionsheet_dialog_out = 2130771981;

  /**
   * The sequence jumps here: actionsheet_dialog_out is 2130771981 while this is 2130771984, so
   * neighbouring names do not imply consecutive ids.
   */
  public static final int anim_fix_fim_dialog_enter = 2130771984;

  public static final int anim_fix_fim_dialog_exit = 2130771985;

  public static final int banner_in = 2130771986;

  public static final int banner_in_from_left = 2130771987;

  public static final int banner_out = 2130771988;

  public static final int banner_out_to_left = 2130771989;

  public static final int banner_out_to_right = 2130771990;

  public static final int banner_out_to_top = 2130771991;

  public static final int banner_silent = 2130771992;

  /**
   * Another jump, from banner_silent at 2130771992 to 2130771997, a gap of five.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771997;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771998;

  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771999;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772000;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772001;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772002;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772003;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772004;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772005;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772006;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772007;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772008;

  public static final int design_bottom_sheet_slide_in = 2130772012;

  public static final int design_bottom_sheet_slide_out = 2130772013;

  public static final int design_snackbar_in = 2130772014;

  public static final int design_snackbar_out = 2130772015;

  public static final int fade_in = 2130772018;

  public static final int fade_out = 2130772019;

  public static final int fragment_fast_out_extra_slow_in = 2130772025;

  public static final int half_fade_in = 2130772032;

  public static final int half_fade_out = 2130772033;

  public static final int interpolator_decelerate_cubic = 2130772034;

  public static final int mtrl_bottom_sheet_slide_in = 2130772035;

  public static final int mtrl_bottom_sheet_slide_out = 2130772036;

  public static final int mtrl_card_lowers_interpolator = 2130772037;

  public static final int no_anim = 2130772038;

  /**
   * Jumps from no_anim at 2130772038 to 2130772056, so counting entries from the start of the
   * class does not give an entry's id.
   */
  public static final int share_sdk_dialog_bottom_slide_in = 2130772056;

  public static final int share_sdk_dialog_bottom_slide_out = 2130772057;

  public static final int slide_bottom_in = 2130772058;

  public static final int slide_bottom_in_alpha = 2130772059;

  public static final int slide_bottom_out = 2130772060;

  public static final int slide_left_in = 2130772063;

  public static final int slide_left_out = 2130772064;

  public static final int slide_right_in = 2130772065;

  public static final int slide_right_out = 2130772066;

  public static final int slide_top_in = 2130772067;

  public static final int spark_slide_in_left = 2130772068;

  public static final int spark_slide_in_right = 2130772069;

  public static final int spark_slide_out_left = 2130772070;

  public static final int spark_slide_out_right = 2130772071;

  /**
   * These static final ints are compile-time constants, so callers embed the literal value;
   * changing one here has no effect on code compiled against the old value until that code is
   * rebuilt.
   */
  public static final int tw__accelerate_cubic = 2130772072;

  /**
   * Last and highest value in this class, 2130772073.
   */
  public static final int tw__slide_out = 2130772073;
}
