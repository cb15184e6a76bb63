/*
 * Maps integer resource names to the int IDs that Android uses to look them up, as 29 public
 * static final int constants behind a private constructor, with no state or call order. Each value
 * is a reference that must be read through the resource system, for instance with
 * Resources.getInteger, to get the number it names.
 */
package com.fenrivel.novel.component.impl.aaaexample;

import androidx.annotation.IntegerRes;

public final class R$integer {
  @IntegerRes
  public static final int abc_config_activityDefaultDur = 2131361792;

  @IntegerRes
  public static final int abc_config_activityShortDur = 2131361793;

  @IntegerRes
  public static final int app_bar_elevation_anim_duration = 2131361794;

  /**
   * The field holds an ID, not a length of time. Using 2131361795 directly as a delay in
   * milliseconds would wait about 24.7 days, so pass it to getResources().getInteger first to get
   * the configured duration.
   */
  @IntegerRes
  public static final int bottom_sheet_slide_duration = 2131361795;

  @IntegerRes
  public static final int cancel_button_image_alpha = 2131361796;

  @IntegerRes
  public static final int config_tooltipAnimTime = 2131361797;

  @IntegerRes
  public static final int design_snackbar_text_max_lines = 2131361798;

  @IntegerRes
  public static final int design_tab_indicator_anim_duration_ms = 2131361799;

  @IntegerRes
  public static final int google_play_services_version = 2131361800;

  @IntegerRes
  public static final int hide_password_duration = 2131361801;

  @IntegerRes
  public static final int material_motion_duration_long_1 = 2131361802;

  @IntegerRes
  public static final int material_motion_duration_long_2 = 2131361803;

  @IntegerRes
  public static final int material_motion_duration_medium_1 = 2131361804;

  @IntegerRes
  public static final int material_motion_duration_medium_2 = 2131361805;

  @IntegerRes
  public static final int material_motion_duration_short_1 = 2131361806;

  @IntegerRes
  public static final int material_motion_duration_short_2 = 2131361807;

  @IntegerRes
  public static final int material_motion_path = 2131361808;

  @IntegerRes
  public static final int mtrl_badge_max_character_count = 2131361809;

  @IntegerRes
  public static final int mtrl_btn_anim_delay_ms = 2131361810;

  @IntegerRes
  public static final int mtrl_btn_anim_duration_ms = 2131361811;

  @IntegerRes
  public static final int mtrl_calendar_header_orientation = 2131361812;

  @IntegerRes
  public static final int mtrl_calendar_selection_text_lines = 2131361813;

  @IntegerRes
  public static final int mtrl_calendar_year_selector_span = 2131361814;

  @IntegerRes
  public static final int mtrl_card_anim_delay_ms = 2131361815;

  @IntegerRes
  public static final int mtrl_card_anim_duration_ms = 2131361816;

  @IntegerRes
  public static final int mtrl_chip_anim_duration = 2131361817;

  @IntegerRes
  public static final int mtrl_tab_indicator_anim_duration_ms = 2131361818;

  @IntegerRes
  public static final int show_password_duration = 2131361819;

  /**
   * This last entry is 0x7F0A001C, entry 28. The values run from 2131361792 (entry 0) to
   * 2131361820 with no gaps, and their 0x0A type byte means none of them can ever equal a color
   * ID, whose type byte is 0x05.
   */
  @IntegerRes
  public static final int status_bar_notification_info_maxnum = 2131361820;

  private R$integer() {}
}
