/*
 * Holds int resource identifiers for integer entries as static final fields, and the private
 * constructor leaves static access as the only use. All twenty-nine values share the prefix
 * 0x7f0a. They run contiguously in name order from 0x7f0a0000 to 0x7f0a001c.
 */
package com.fenrivel.novel.user;

public final class R$integer {
  /**
   * The field holds a resource ID, not the integer itself. A name ending in Dur, _duration or _ms
   * does not make 0x7f0a0000 a time value. As compile-time constants, these values are copied into
   * compiled readers.
   */
  public static final int abc_config_activityDefaultDur = 0x7f0a0000;

  public static final int abc_config_activityShortDur = 0x7f0a0001;

  public static final int app_bar_elevation_anim_duration = 0x7f0a0002;

  public static final int bottom_sheet_slide_duration = 0x7f0a0003;

  public static final int cancel_button_image_alpha = 0x7f0a0004;

  public static final int config_tooltipAnimTime = 0x7f0a0005;

  public static final int design_snackbar_text_max_lines = 0x7f0a0006;

  public static final int design_tab_indicator_anim_duration_ms = 0x7f0a0007;

  public static final int google_play_services_version = 0x7f0a0008;

  public static final int hide_password_duration = 0x7f0a0009;

  /**
   * The _1 and _2 suffixes sort as text within long, medium and short, giving 0x7f0a000a to
   * 0x7f0a000f.
   */
  public static final int material_motion_duration_long_1 = 0x7f0a000a;

  public static final int material_motion_duration_long_2 = 0x7f0a000b;

  public static final int material_motion_duration_medium_1 = 0x7f0a000c;

  public static final int material_motion_duration_medium_2 = 0x7f0a000d;

  public static final int material_motion_duration_short_1 = 0x7f0a000e;

  public static final int material_motion_duration_short_2 = 0x7f0a000f;

  public static final int material_motion_path = 0x7f0a0010;

  public static final int mtrl_badge_max_character_count = 0x7f0a0011;

  public static final int mtrl_btn_anim_delay_ms = 0x7f0a0012;

  public static final int mtrl_btn_anim_duration_ms = 0x7f0a0013;

  public static final int mtrl_calendar_header_orientation = 0x7f0a0014;

  public static final int mtrl_calendar_selection_text_lines = 0x7f0a0015;

  public static final int mtrl_calendar_year_selector_span = 0x7f0a0016;

  public static final int mtrl_card_anim_delay_ms = 0x7f0a0017;

  public static final int mtrl_card_anim_duration_ms = 0x7f0a0018;

  public static final int mtrl_chip_anim_duration = 0x7f0a0019;

  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a001a;

  public static final int show_password_duration = 0x7f0a001b;

  public static final int status_bar_notification_info_maxnum = 0x7f0a001c;

  private R$integer() {
  }
}
