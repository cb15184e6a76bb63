/*
 * Holds a table of compile-time int identifiers, one per plural string resource, in the shape of
 * an Android generated R class. Callers can pass a name such as R$plurals.library_time_day to a
 * quantity-string lookup instead of a raw number. Every member is a static final int with a
 * literal initializer, so javac copies each value into the calling code, and changing a value here
 * has no effect on classes that are not recompiled. The class has no state and no behavior beyond
 * the constants.
 */
package com.fenrivel.novel.advert.adutils;

/**
 * Field values rise by exactly one in ASCII order of the field names, from 2131689472 for the
 * first to 2131689543 for the last, giving 72 constants in all.
 */
public final class R$plurals {
    /**
     * Names starting with an uppercase letter sort before lowercase ones, so Task_check_day takes
     * the lowest value in the block.
     */
    public final static int Task_check_day = 2131689472;
    public final static int Task_check_daytitle = 2131689473;
    public final static int Task_end_min = 2131689474;
    public final static int Task_hour = 2131689475;
    public final static int book_detail_review = 2131689476;
    /**
     * A base name sorts before any longer name it prefixes, so bulk_unlock_text gets the lower ID
     * and its _j and _z forms follow at +1 and +2.
     */
    public final static int bulk_unlock_text = 2131689477;
    public final static int bulk_unlock_text_j = 2131689478;
    public final static int bulk_unlock_text_z = 2131689479;
    public final static int comment_book_allcomment_page_title = 2131689480;
    public final static int comment_book_lastchapter_allbookcomments = 2131689481;
    public final static int comment_chapter_allcomment_page_title = 2131689482;
    public final static int comment_like_button = 2131689483;
    public final static int comment_showtime_day = 2131689484;
    public final static int comment_showtime_day_lynx = 2131689485;
    public final static int comment_showtime_hour = 2131689486;
    public final static int comment_showtime_hour_lynx = 2131689487;
    public final static int comment_title_text = 2131689488;
    public final static int common_chapter = 2131689489;
    public final static int common_chapter_more_reply = 2131689490;
    public final static int common_chapter_more_reply2 = 2131689491;
    public final static int common_episode = 2131689492;
    public final static int content_unlocked1_text = 2131689493;
    public final static int content_unlocked2_text = 2131689494;
    public final static int content_unlocked_text = 2131689495;
    /**
     * Uppercase letters sort before lowercase in ASCII, which puts detail_Review (2131689496)
     * ahead of detail_day_ago (2131689497) even though it appears to break alphabetical order.
     */
    public final static int detail_Review = 2131689496;
    public final static int detail_day_ago = 2131689497;
    public final static int detail_hour_ago = 2131689498;
    public final static int detail_min_ago = 2131689499;
    public final static int detail_view_people = 2131689500;
    public final static int discover_forum_publisher_selectbooks = 2131689501;
    public final static int download_layer_title4 = 2131689502;
    public final static int download_page_N_subtitle = 2131689503;
    public final static int inbox_comment_like_reply = 2131689504;
    public final static int library_history_comic_total_episodes_text = 2131689505;
    public final static int library_history_novel_total_chapters_text = 2131689506;
    public final static int library_history_readtime_hour = 2131689507;
    public final static int library_last_read_comic_unread = 2131689508;
    public final static int library_last_read_novel_unread = 2131689509;
    public final static int library_last_read_tts_tolisten = 2131689510;
    public final static int library_mylist_new_comic = 2131689511;
    public final static int library_mylist_new_novel = 2131689512;
    public final static int library_mylist_unread_comic = 2131689513;
    public final static int library_mylist_unread_novel = 2131689514;
    public final static int library_organize_select_title_text = 2131689515;
    public final static int library_time_day = 2131689516;
    public final static int library_time_hour = 2131689517;
    public final static int library_time_minute = 2131689518;
    public final static int library_time_month = 2131689519;
    public final static int library_time_year = 2131689520;
    public final static int max_picture_select_tips = 2131689521;
    public final static int me_inbox_day_text = 2131689522;
    public final static int me_inbox_hour_text = 2131689523;
    public final static int me_inbox_minute_text = 2131689524;
    public final static int me_inbox_month_text = 2131689525;
    public final static int me_inbox_year_text = 2131689526;
    public final static int mtrl_badge_content_description = 2131689527;
    public final static int profile_comment_like_button = 2131689528;
    public final static int profile_follower = 2131689529;
    public final static int profile_like_text = 2131689530;
    public final static int profile_title_text = 2131689531;
    public final static int read_comment_chapter_tab = 2131689532;
    public final static int read_last_chapter_updatetime_desc_day = 2131689533;
    public final static int read_last_chapter_updatetime_desc_hour = 2131689534;
    public final static int reader_chapter_comment = 2131689535;
    /**
     * The same prefix rule as the bulk_unlock entries applies here: the plain name comes first,
     * then _j, then _z, at 2131689536 through 2131689538.
     */
    public final static int record_used_detail_text = 2131689536;
    public final static int record_used_detail_text_j = 2131689537;
    public final static int record_used_detail_text_z = 2131689538;
    public final static int sec_comment_reply_button = 2131689539;
    public final static int setting_downloads_book_text = 2131689540;
    public final static int tw__time_hours = 2131689541;
    public final static int tw__time_mins = 2131689542;
    public final static int tw__time_secs = 2131689543;

    /**
     * The constructor is private because every member is static, so creating an instance would
     * serve no purpose.
     */
    private R$plurals() {
    }
}
