/*
 * Maps animator resource names to integer IDs for Android resource lookups. Every ID starts with
 * 0x7f02, so type byte 0x02 keeps these apart from the animation IDs, which use 0x01, even where
 * names match.
 */
package com.fenrivel.novel.ssconfig;

public final class R$animator {
  /**
   * 0x7f020000 is entry 0 of type 0x02; the entries below then run without a gap up to 0x7f020019,
   * the 26th.
   */
  public static final int design_appbar_state_list_animator = 0x7f020000;

  public static final int design_fab_hide_motion_spec = 0x7f020001;

  public static final int design_fab_show_motion_spec = 0x7f020002;

  public static final int fragment_close_enter = 0x7f020003;

  public static final int fragment_close_exit = 0x7f020004;

  public static final int fragment_fade_enter = 0x7f020005;

  public static final int fragment_fade_exit = 0x7f020006;

  public static final int fragment_open_enter = 0x7f020007;

  public static final int fragment_open_exit = 0x7f020008;

  public static final int linear_indeterminate_line1_head_interpolator = 0x7f020009;

  public static final int linear_indeterminate_line1_tail_interpolator = 0x7f02000a;

  public static final int linear_indeterminate_line2_head_interpolator = 0x7f02000b;

  public static final int linear_indeterminate_line2_tail_interpolator = 0x7f02000c;

  public static final int mtrl_btn_state_list_anim = 0x7f02000d;

  public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02000e;

  public static final int mtrl_card_state_list_anim = 0x7f02000f;

  public static final int mtrl_chip_state_list_anim = 0x7f020010;

  public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020011;

  public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020012;

  public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020013;

  public static final int mtrl_extended_fab_show_motion_spec = 0x7f020014;

  public static final int mtrl_extended_fab_state_list_animator = 0x7f020015;

  public static final int mtrl_fab_hide_motion_spec = 0x7f020016;

  public static final int mtrl_fab_show_motion_spec = 0x7f020017;

  public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020018;

  public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020019;

  /**
   * Blocks instantiation; like every field here, the constants are inlined into callers at compile
   * time, so editing a value needs those callers rebuilt.
   */
  private R$animator() {
  }
}
