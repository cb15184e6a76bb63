/*
 * Maps string resource names to int identifiers. Text is obtained by resolving one of these
 * through Android's resources, for example with getString, so the int never holds the text itself.
 * The 63 values run without gaps from 1896415232 to 1896415294.
 */
package com.belnevio.read.component.seriessdk.proxy;

public final class R$string {
  public static final int adjust_resolution = 1896415232;

  /**
   * app_name is an ordinary entry at 1896415233; its text comes from the resource it points to,
   * not from this class.
   */
  public static final int app_name = 1896415233;

  public static final int cancel = 1896415234;

  public static final int cancel_favorite = 1896415235;

  public static final int click_to_retry = 1896415236;

  public static final int confirm_cancel_favorite_episodes = 1896415237;

  public static final int digg_text = 1896415238;

  public static final int drama_already_first_episode = 1896415239;

  public static final int drama_already_last_episode = 1896415240;

  public static final int expand_more = 1896415241;

  public static final int left_slide_to_detail = 1896415242;

  public static final int mannor_ad_label = 1896415243;

  public static final int mannor_avatar_description = 1896415244;

  public static final int mannor_avatar_of_author_description = 1896415245;

  public static final int mannor_click_to_install = 1896415246;

  public static final int mannor_comment_close_description = 1896415247;

  public static final int mannor_mask_button = 1896415248;

  public static final int mannor_open = 1896415249;

  public static final int mannor_replay = 1896415250;

  public static final int mannor_stop_download_tip_description = 1896415251;

  public static final int next_episode = 1896415252;

  public static final int resolution = 1896415253;

  public static final int see_complete_short_series = 1896415254;

  public static final int select_episode_tag = 1896415255;

  /**
   * series_2_speed_fast, series_x_speed_fast and series_x_speed_fast_quick are three separate
   * strings, 1896415256, 1896415276 and 1896415277. The x variants sit far from the 2 variant
   * because values follow the names' sort order.
   */
  public static final int series_2_speed_fast = 1896415256;

  public static final int series_change_resolution = 1896415257;

  public static final int series_change_resolution_error = 1896415258;

  public static final int series_click_to_adjust_resolution = 1896415259;

  public static final int series_eposide_title = 1896415260;

  public static final int series_full_watch = 1896415261;

  public static final int series_loading_tip = 1896415262;

  public static final int series_lock_video_tip = 1896415263;

  public static final int series_network_error = 1896415264;

  public static final int series_no_more_like_video = 1896415265;

  public static final int series_no_more_video = 1896415266;

  public static final int series_not_in_wifi_tips = 1896415267;

  public static final int series_recommend_next_tips = 1896415268;

  /**
   * The four resolution labels take consecutive values 1896415269 to 1896415272 in the sort order
   * of their names. Comparing these ints therefore orders the names, not anything the strings
   * describe.
   */
  public static final int series_resolution_definition_extremely_hight = 1896415269;

  public static final int series_resolution_definition_high = 1896415270;

  public static final int series_resolution_definition_standard = 1896415271;

  public static final int series_resolution_definition_super_high = 1896415272;

  public static final int series_skip_cannot_play_video = 1896415273;

  public static final int series_video_cannot_play = 1896415274;

  public static final int series_video_off_shelf = 1896415275;

  public static final int series_x_speed_fast = 1896415276;

  public static final int series_x_speed_fast_quick = 1896415277;

  public static final int short_read_now = 1896415278;

  public static final int short_reading = 1896415279;

  /**
   * short_series_chasing_drama_complete_works has _dialog and _dialog_new variants, 1896415281 and
   * 1896415282, followed by the _update pair; each variant is a separate string with its own id.
   */
  public static final int short_series_chasing_drama_complete_works = 1896415280;

  public static final int short_series_chasing_drama_complete_works_dialog = 1896415281;

  public static final int short_series_chasing_drama_complete_works_dialog_new = 1896415282;

  public static final int short_series_chasing_drama_update = 1896415283;

  public static final int short_series_chasing_drama_update_dialog = 1896415284;

  public static final int short_series_tag = 1896415285;

  public static final int sure = 1896415286;

  public static final int try_change = 1896415287;

  /**
   * unfollow_dialog_cancel, unfollow_dialog_confirm and unfollow_dialog_title are separate from
   * the generic cancel (1896415234) and sure (1896415286) entries.
   */
  public static final int unfollow_dialog_cancel = 1896415288;

  public static final int unfollow_dialog_confirm = 1896415289;

  public static final int unfollow_dialog_title = 1896415290;

  public static final int video_follow_fail_tips_v2 = 1896415291;

  public static final int video_load_fail = 1896415292;

  public static final int video_progress_divider = 1896415293;

  public static final int video_record_favorite = 1896415294;

  /**
   * The private constructor keeps this static-only class from being instantiated.
   */
  private R$string() {
  }
}
