/*
 * Holds integer IDs for the app's quantity-dependent string resources, one public static final int
 * per plural entry, which callers pass with a count to Android's Resources.getQuantityString to
 * get the wording for that quantity. The class has no state or logic, and every member is a
 * constant.
 */
package com.fenrivel.novel.component.polaris;

public final class R$plurals {
  /**
   * Private so the holder can't be instantiated; since the class is also final, the constants are
   * reached only through the class name.
   */
  private R$plurals() {
  }

  /**
   * The 72 IDs in this class run consecutively, from 2131689472 here up to 2131689543 on the last
   * field (2131689472 plus 71 gives 2131689543).
   */
  public static final int Task_check_day = 2131689472;

  /**
   * Each field is a compile-time constant, so Java copies its value into every class that reads
   * it; a changed value here only reaches callers once they are recompiled too.
   */
  public static final int Task_check_daytitle = 2131689473;

  public static final int Task_end_min = 2131689474;

  public static final int Task_hour = 2131689475;

  public static final int book_detail_review = 2131689476;

  /**
   * The three bulk_unlock_text entries are separate resources with their own consecutive IDs, and
   * the caller chooses which one to look up.
   */
  public static final int bulk_unlock_text = 2131689477;

  public static final int bulk_unlock_text_j = 2131689478;

  public static final int bulk_unlock_text_z = 2131689479;

  public static final int comment_book_allcomment_page_title = 2131689480;

  public static final int comment_book_lastchapter_allbookcomments = 2131689481;

  public static final int comment_chapter_allcomment_page_title = 2131689482;

  public static final int comment_like_button = 2131689483;

  /**
   * Each _lynx entry gets its own ID, one above its plain counterpart, so a lookup must name the
   * exact variant it wants.
   */
  public static final int comment_showtime_day = 2131689484;

  public static final int comment_showtime_day_lynx = 2131689485;

  public static final int comment_showtime_hour = 2131689486;

  public static final int comment_showtime_hour_lynx = 2131689487;

  public static final int comment_title_text = 2131689488;

  public static final int common_chapter = 2131689489;

  public static final int common_chapter_more_reply = 2131689490;

  public static final int common_chapter_more_reply2 = 2131689491;

  public static final int common_episode = 2131689492;

  public static final int content_unlocked1_text = 2131689493;

  public static final int content_unlocked2_text = 2131689494;

  public static final int content_unlocked_text = 2131689495;

  public static final int detail_Review = 2131689496;

  public static final int detail_day_ago = 2131689497;

  public static final int detail_hour_ago = 2131689498;

  public static final int detail_min_ago = 2131689499;

  public static final int detail_view_people = 2131689500;

  public static final int discover_forum_publisher_selectbooks = 2131689501;

  public static final int download_layer_title4 = 2131689502;

  public static final int download_page_N_subtitle = 2131689503;

  public static final int inbox_comment_like_reply = 2131689504;

  public static final int library_history_comic_total_episodes_text = 2131689505;

  public static final int library_history_novel_total_chapters_text = 2131689506;

  public static final int library_history_readtime_hour = 2131689507;

  public static final int library_last_read_comic_unread = 2131689508;

  public static final int library_last_read_novel_unread = 2131689509;

  public static final int library_last_read_tts_tolisten = 2131689510;

  public static final int library_mylist_new_comic = 2131689511;

  public static final int library_mylist_new_novel = 2131689512;

  public static final int library_mylist_unread_comic = 2131689513;

  public static final int library_mylist_unread_novel = 2131689514;

  public static final int library_organize_select_title_text = 2131689515;

  public static final int library_time_day = 2131689516;

  public static final int library_time_hour = 2131689517;

  public static final int library_time_minute = 2131689518;

  public static final int library_time_month = 2131689519;

  public static final int library_time_year = 2131689520;

  public static final int max_picture_select_tips = 2131689521;

  public static final int me_inbox_day_text = 2131689522;

  public static final int me_inbox_hour_text = 2131689523;

  public static final int me_inbox_minute_text = 2131689524;

  public static final int me_inbox_month_text = 2131689525;

  public static final int me_inbox_year_text = 2131689526;

  public static final int mtrl_badge_content_description = 2131689527;

  public static final int profile_comment_like_button = 2131689528;

  public static final int profile_follower = 2131689529;

  public static final int profile_like_text = 2131689530;

  public static final int profile_title_text = 2131689531;

  public static final int read_comment_chapter_tab = 2131689532;

  public static final int read_last_chapter_updatetime_desc_day = 2131689533;

  public static final int read_last_chapter_updatetime_desc_hour = 2131689534;

  public static final int reader_chapter_comment = 2131689535;

  public static final int record_used_detail_text = 2131689536;

  public static final int record_used_detail_text_j = 2131689537;

  public static final int record_used_detail_text_z = 2131689538;

  public static final int sec_comment_reply_button = 2131689539;

  public static final int setting_downloads_book_text = 2131689540;

  public static final int tw__time_hours = 2131689541;

  public static final int tw__time_mins = 2131689542;

  /**
   * Final entry, at the top of this class's range; resource IDs must stay unique across all
   * resource types, and the R$raw and R$xml values in this package lie outside this range.
   */
  public static final int tw__time_secs = 2131689543;
}
