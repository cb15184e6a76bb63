/*
 * Declares only int constants, each naming one string entry, with no methods, no mutable state and
 * no call order to respect. Every field is a static final int set from a literal, so Java treats
 * it as a compile-time constant: the value is copied into each class that refers to it, and a
 * changed number reaches callers only once they are recompiled. The numbers follow the sorted
 * order of the names, not the order in which the fields are written.
 */
package e.books.reading.apps;

/**
 * String resource ids.
 */
public final class R$string {
    /**
     * The seventy library_ constants declared from here down to library_no_read_progress_text take
     * every value from 2131822969 to 2131823038 exactly once. library_today gets 2131823033
     * because, in sorted name order, it falls between library_time_now (2131823032) and
     * library_unselect_all (2131823034). A hand-added value that reuses any number in this span
     * would make two names identify the same string.
     */
    public static final int library_today                = 2131823033;
    /**
     * A name that extends another name sorts directly after it. So library_ongoing_read takes
     * 2131823000 and library_ongoing_read_vol takes the next value, 2131823001, even though an
     * unrelated field could have been written between them.
     */
    public static final int library_ongoing_read         = 2131823000;
    public static final int library_ongoing_read_vol     = 2131823001;
    public static final int library_tab_subscribed       = 2131823031;
    public static final int library_tab_history          = 2131823030;
    /**
     * The six library_last_read_ values are written here out of order, but sorted by name they run
     * without a gap: comic_latest 2131822983, earlier 2131822984, novel_latest 2131822985, today
     * 2131822986, tts_latest 2131822987, yesterday 2131822988.
     */
    public static final int library_last_read_novel_latest    = 2131822985;
    public static final int library_last_read_comic_latest    = 2131822983;
    public static final int library_last_read_tts_latest      = 2131822987;
    public static final int library_last_read_yesterday       = 2131822988;
    public static final int library_last_read_today           = 2131822986;
    public static final int library_last_read_earlier         = 2131822984;
    /**
     * The four update_info values cover 2131823035 to 2131823038 in name order: comic,
     * comic_brief, novel, novel_brief. Writing the novel pair first here has no effect, because
     * Java does not tie a constant's value to where it is declared.
     */
    public static final int library_update_info_novel         = 2131823037;
    public static final int library_update_info_novel_brief   = 2131823038;
    public static final int library_update_info_comic         = 2131823035;
    public static final int library_update_info_comic_brief   = 2131823036;
    /**
     * In the sort_ group, library_sort_read_button (2131823026) comes before
     * library_sort_reading_progress (2131823027). This is because the underscore after "read"
     * sorts below the letter "i". The same rule orders every pair in this file whose names share a
     * prefix.
     */
    public static final int library_sort_btn             = 2131823024;
    public static final int library_sort_text            = 2131823028;
    public static final int library_sort_update_button   = 2131823029;
    public static final int library_sort_progress        = 2131823025;
    public static final int library_sort_read_button          = 2131823026;
    public static final int library_sort_reading_progress     = 2131823027;
    public static final int library_same_author_book     = 2131823014;
    public static final int library_same_author_book_detail   = 2131823015;
    public static final int library_no_book_text         = 2131822994;
    public static final int library_no_book_text2        = 2131822995;
    public static final int library_select_all           = 2131823016;
    public static final int library_unselect_all         = 2131823034;
    public static final int library_remove_text          = 2131823011;
    /**
     * library_page_title (2131823005) is declared far from its numeric neighbours. These are
     * library_organize_title_text (2131823004) and library_progress_finished_text (2131823006)
     * further down, which shows that position in this list tells nothing about a value.
     */
    public static final int library_page_title           = 2131823005;
    public static final int library_time_now             = 2131823032;
    public static final int library_mylist_unread        = 2131822993;
    public static final int library_mylist_progress_novel = 2131822992;
    public static final int library_mylist_progress_comic = 2131822991;
    public static final int library_mylist_entrance_name  = 2131822989;
    public static final int library_mylist_manage_btn_name    = 2131822990;
    /**
     * The history constants span 2131822969 to 2131822982. The three readtime entries are written
     * in falling order, now 2131822980, min 2131822979 and date 2131822978, which is the reverse
     * of their sorted names.
     */
    public static final int library_history_readtime_now    = 2131822980;
    public static final int library_history_readtime_min    = 2131822979;
    public static final int library_history_readtime_date   = 2131822978;
    public static final int library_history_ongoing_text    = 2131822977;
    public static final int library_history_no_book_text    = 2131822975;
    public static final int library_history_no_book_text2   = 2131822976;
    /**
     * library_history_empty1, empty2 and empty3 take the consecutive values 2131822971, 2131822972
     * and 2131822973. The digit suffix sorts in the same order as the numbers only because each
     * suffix is a single digit.
     */
    public static final int library_history_empty1          = 2131822971;
    public static final int library_history_empty2          = 2131822972;
    public static final int library_history_empty3          = 2131822973;
    public static final int library_history_completed_text  = 2131822970;
    public static final int library_history_title           = 2131822982;
    public static final int library_history_tab             = 2131822981;
    public static final int library_history_inreview_toast  = 2131822974;
    /**
     * library_history_btn holds 2131822969, the lowest value of any library_ constant, even though
     * it is declared near the end of the group.
     */
    public static final int library_history_btn          = 2131822969;
    /**
     * library_remove_text (2131823011) comes before library_removebook_popup_content (2131823012).
     * The underscore after "remove" sorts below the letter "b", so the two-word name ranks first.
     */
    public static final int library_remove_remove_button     = 2131823010;
    public static final int library_remove_cancel_button     = 2131823009;
    public static final int library_removebook_popup_content = 2131823012;
    /**
     * The five library_settings_ values run in name order: delete 2131823019, remove_btn
     * 2131823020, remove_popup_content 2131823021, title 2131823022, under_review 2131823023.
     */
    public static final int library_settings_delete          = 2131823019;
    public static final int library_settings_under_review    = 2131823023;
    public static final int library_settings_title       = 2131823022;
    public static final int library_settings_remove_popup_content   = 2131823021;
    public static final int library_settings_remove_btn      = 2131823020;
    public static final int library_select_to_download_name      = 2131823017;
    public static final int library_serial_button        = 2131823018;
    public static final int library_novel_progress_unread_text   = 2131822999;
    public static final int library_novel_progress_reading_text  = 2131822998;
    public static final int library_novel_button         = 2131822997;
    public static final int library_reset_btn            = 2131823013;
    /**
     * library_readhistory_nocontent (2131823008) follows library_readhistory_entrance_name
     * (2131823007) because "e" sorts before "n", although the file lists them the other way round.
     */
    public static final int library_readhistory_nocontent= 2131823008;
    public static final int library_readhistory_entrance_name      = 2131823007;
    public static final int library_progress_finished_text      = 2131823006;
    public static final int library_organize_title_text      = 2131823004;
    public static final int library_organize_cancel_button      = 2131823002;
    public static final int library_organize_remove_button      = 2131823003;
    /**
     * As the last library_ field written, this one fills 2131822996. That lies between
     * library_no_book_text2 (2131822995) and library_novel_button (2131822997), since "no_" sorts
     * before "nov".
     */
    public static final int library_no_read_progress_text      = 2131822996;
    /**
     * Its value 2131823169 belongs with the other material_ entries declared lower down. It sits
     * between material_minute_suffix (2131823168) and material_motion_easing_decelerated
     * (2131823170), so moving this line changes nothing at run time.
     */
    public static final int material_motion_easing_accelerated = 2131823169;
    /**
     * The month_ values follow text order, not month number: month_1 2131823375, month_10
     * 2131823376, month_11 2131823377, month_12 2131823378, then month_2 2131823379 through
     * month_9 2131823386. For example, month_1 plus one gives month_10's value, not month_2's.
     */
    public static final int month_10 = 2131823376;
    public static final int month_11 = 2131823377;
    public static final int month_12 = 2131823378;
    public static final int month_1 = 2131823375;
    public static final int month_2 = 2131823379;
    public static final int month_3 = 2131823380;
    public static final int month_4 = 2131823381;
    public static final int month_5 = 2131823382;
    public static final int month_6 = 2131823383;
    public static final int month_7 = 2131823384;
    public static final int month_8 = 2131823385;
    public static final int month_9 = 2131823386;
    /**
     * The three more_ ids, 2131823387 to 2131823389, follow month_9 because "mor" sorts after
     * "mon". more_ways_earn_rewards holds the largest value in the file.
     */
    public static final int more_cancel_button = 2131823387;
    public static final int more_feedback_button = 2131823388;
    public static final int more_ways_earn_rewards = 2131823389;
    /**
     * From minimum_cash_withdraw_once (2131823327) through moduletitle_youmayalsolike
     * (2131823374), the values rise by one per line. The run then carries on into month_1 at
     * 2131823375.
     */
    public static final int minimum_cash_withdraw_once = 2131823327;
    public static final int minutes_ago = 2131823328;
    public static final int module_others_genre_select_btn = 2131823329;
    /**
     * The four coin_process ids use 2131823330 to 2131823333 in name order: common,
     * continueread_login_readed, login_noread, login_readed.
     */
    public static final int module_subtitle_coin_process_common = 2131823330;
    public static final int module_subtitle_coin_process_continueread_login_readed = 2131823331;
    public static final int module_subtitle_coin_process_login_noread = 2131823332;
    public static final int module_subtitle_coin_process_login_readed = 2131823333;
    /**
     * modulename_Readers_are_Loving keeps its mixed case as written. Its value 2131823334 lies
     * between module_subtitle_ (ending at 2131823333) and modulesubtitle_ (2131823335), because
     * "_" sorts below "n" and "n" below "s".
     */
    public static final int modulename_Readers_are_Loving = 2131823334;
    public static final int modulesubtitle_readerend_youmayalsolike = 2131823335;
    /**
     * The thirty-nine moduletitle_ constants hold 2131823336 to 2131823374, one per line in the
     * order written. Paired names such as guess_you_continue and guess_you_continue_client get
     * adjacent values, 2131823344 and 2131823345.
     */
    public static final int moduletitle_bestbooksever = 2131823336;
    public static final int moduletitle_column = 2131823337;
    public static final int moduletitle_comics_topcomics = 2131823338;
    public static final int moduletitle_comics_trending = 2131823339;
    public static final int moduletitle_common_earn_reward = 2131823340;
    public static final int moduletitle_completed = 2131823341;
    public static final int moduletitle_continue_reading = 2131823342;
    public static final int moduletitle_genre = 2131823343;
    public static final int moduletitle_guess_you_continue = 2131823344;
    public static final int moduletitle_guess_you_continue_client = 2131823345;
    public static final int moduletitle_hot = 2131823346;
    public static final int moduletitle_limtfree = 2131823347;
    public static final int moduletitle_newarrivals = 2131823348;
    public static final int moduletitle_newbooks = 2131823349;
    public static final int moduletitle_nextbestchoice = 2131823350;
    public static final int moduletitle_ranking = 2131823351;
    public static final int moduletitle_reader_similarbook = 2131823352;
    public static final int moduletitle_reader_you_may_also_like = 2131823353;
    public static final int moduletitle_readerend_continueread = 2131823354;
    public static final int moduletitle_readerend_youmayalsolike = 2131823355;
    public static final int moduletitle_readerschoice = 2131823356;
    public static final int moduletitle_reward_popup_toppicksforu = 2131823357;
    public static final int moduletitle_samewriter = 2131823358;
    public static final int moduletitle_search_bookadapted = 2131823359;
    public static final int moduletitle_search_booklist = 2131823360;
    public static final int moduletitle_search_samegenre = 2131823361;
    public static final int moduletitle_search_samewriter = 2131823362;
    public static final int moduletitle_similarbook = 2131823363;
    public static final int moduletitle_similarbook_withbookname = 2131823364;
    public static final int moduletitle_similartothisbook = 2131823365;
    public static final int moduletitle_similartothisbook_client = 2131823366;
    public static final int moduletitle_toppicks = 2131823367;
    public static final int moduletitle_toppicksforyou = 2131823368;
    public static final int moduletitle_topx = 2131823369;
    public static final int moduletitle_trending = 2131823370;
    public static final int moduletitle_trending_earn_reward = 2131823371;
    public static final int moduletitle_tryhere = 2131823372;
    public static final int moduletitle_video = 2131823373;
    public static final int moduletitle_youmayalsolike = 2131823374;
    /**
     * medal_condition_ and medal_name_ are sorted in the same text order (1, 10, 11, 12, 2 ... 9).
     * As a result, each medal_name_n is exactly twelve above medal_condition_n. For example,
     * medal_condition_2 is 2131823291 and medal_name_2 is 2131823303, and medal_condition_10 is
     * 2131823288 and medal_name_10 is 2131823300.
     */
    public static final int medal_condition_1 = 2131823287;
    public static final int medal_condition_10 = 2131823288;
    public static final int medal_condition_11 = 2131823289;
    public static final int medal_condition_12 = 2131823290;
    public static final int medal_condition_2 = 2131823291;
    public static final int medal_condition_3 = 2131823292;
    public static final int medal_condition_4 = 2131823293;
    public static final int medal_condition_5 = 2131823294;
    public static final int medal_condition_6 = 2131823295;
    public static final int medal_condition_7 = 2131823296;
    public static final int medal_condition_8 = 2131823297;
    public static final int medal_condition_9 = 2131823298;
    public static final int medal_name_1 = 2131823299;
    public static final int medal_name_10 = 2131823300;
    public static final int medal_name_11 = 2131823301;
    public static final int medal_name_12 = 2131823302;
    public static final int medal_name_2 = 2131823303;
    public static final int medal_name_3 = 2131823304;
    public static final int medal_name_4 = 2131823305;
    public static final int medal_name_5 = 2131823306;
    public static final int medal_name_6 = 2131823307;
    public static final int medal_name_7 = 2131823308;
    public static final int medal_name_8 = 2131823309;
    public static final int medal_name_9 = 2131823310;
    /**
     * medal_number (2131823311) and medal_total_number (2131823312) come straight after
     * medal_name_9 (2131823310). The metab_ ids then continue from 2131823313 to 2131823326.
     */
    public static final int medal_number = 2131823311;
    public static final int medal_total_number = 2131823312;
    public static final int metab_balance_cell_bonus_label = 2131823313;
    public static final int metab_balance_cell_cash = 2131823314;
    public static final int metab_balance_cell_coin = 2131823315;
    public static final int metab_balance_cell_task_checkin_7days = 2131823316;
    public static final int metab_balance_cell_task_checkin_daily = 2131823317;
    public static final int metab_balance_cell_task_daily_earnings_new = 2131823318;
    public static final int metab_balance_cell_task_daily_earnings_old = 2131823319;
    public static final int metab_balance_cell_task_double_reward_activated = 2131823320;
    public static final int metab_balance_cell_task_double_reward_inactivate = 2131823321;
    public static final int metab_balance_cell_task_earn_more = 2131823322;
    public static final int metab_balance_cell_task_referral_task = 2131823323;
    public static final int metab_balance_cell_task_treasure_box = 2131823324;
    public static final int metab_balance_cell_withdraw_btn = 2131823325;
    public static final int metab_login_intro = 2131823326;
    /**
     * The me_ constants cover 2131823185 to 2131823286, rising by one per line. They sort before
     * medal_ because "me_" ranks below "med". me_about_btn (2131823185) precedes me_about_button
     * (2131823186) because "btn" sorts before "button".
     */
    public static final int me_about_btn = 2131823185;
    public static final int me_about_button = 2131823186;
    public static final int me_account_balance = 2131823187;
    public static final int me_ai_chatbot_entrance = 2131823188;
    public static final int me_card = 2131823189;
    public static final int me_feedback_btn = 2131823190;
    public static final int me_game_ads = 2131823191;
    public static final int me_game_ads_refferal = 2131823192;
    public static final int me_image_quality_button = 2131823193;
    public static final int me_inbox_button = 2131823194;
    public static final int me_inbox_empty_text = 2131823195;
    public static final int me_inbox_just_text = 2131823196;
    public static final int me_inbox_notification_button = 2131823197;
    public static final int me_inbox_notification_empty_text = 2131823198;
    public static final int me_language_button = 2131823199;
    public static final int me_language_cancel = 2131823200;
    /**
     * me_language_text (2131823204) sits between me_language_ja (2131823203) and me_language_zh
     * (2131823205) purely because of letter order.
     */
    public static final int me_language_en = 2131823201;
    public static final int me_language_id = 2131823202;
    public static final int me_language_ja = 2131823203;
    public static final int me_language_text = 2131823204;
    public static final int me_language_zh = 2131823205;
    public static final int me_login_button = 2131823206;
    public static final int me_login_desc = 2131823207;
    public static final int me_login_signup_btn = 2131823208;
    public static final int me_login_text = 2131823209;
    public static final int me_logout_popup_cancel = 2131823210;
    public static final int me_logout_popup_logout = 2131823211;
    public static final int me_logout_popup_text = 2131823212;
    public static final int me_my_account = 2131823213;
    public static final int me_preload_button = 2131823214;
    public static final int me_preload_text = 2131823215;
    public static final int me_privacy_policy_button = 2131823216;
    public static final int me_profile_edit_entrance = 2131823217;
    public static final int me_profile_edit_entrance_writerfailed_toast = 2131823218;
    public static final int me_quality_high_button = 2131823219;
    public static final int me_quality_standard_button = 2131823220;
    public static final int me_reading_preference = 2131823221;
    public static final int me_reading_preference_desc = 2131823222;
    public static final int me_reading_preference_gender_title = 2131823223;
    public static final int me_reading_preference_genre_guide = 2131823224;
    public static final int me_reading_preference_genre_title = 2131823225;
    public static final int me_setting_logout_button = 2131823226;
    public static final int me_setting_push_button = 2131823227;
    public static final int me_setting_push_text = 2131823228;
    public static final int me_settings_account_delete_button = 2131823229;
    public static final int me_settings_button = 2131823230;
    public static final int me_sign_button = 2131823231;
    public static final int me_software_notice_button = 2131823232;
    public static final int me_task_title2 = 2131823233;
    public static final int me_term_service_button = 2131823234;
    public static final int me_user_profile_edit_age_error_text = 2131823235;
    public static final int me_user_profile_edit_age_pop_cancel = 2131823236;
    public static final int me_user_profile_edit_age_pop_confirm = 2131823237;
    public static final int me_user_profile_edit_age_pop_text = 2131823238;
    public static final int me_user_profile_edit_age_text = 2131823239;
    public static final int me_user_profile_edit_age_title = 2131823240;
    public static final int me_user_profile_edit_audit_text = 2131823241;
    public static final int me_user_profile_edit_cancel = 2131823242;
    public static final int me_user_profile_edit_done = 2131823243;
    public static final int me_user_profile_edit_name_audit_fail_text = 2131823244;
    public static final int me_user_profile_edit_name_audit_text = 2131823245;
    /**
     * me_user_profile_edit_name_error_text (2131823246) and its longer sibling ending in 1
     * (2131823247) are adjacent because the shorter name is a prefix of the longer one.
     */
    public static final int me_user_profile_edit_name_error_text = 2131823246;
    public static final int me_user_profile_edit_name_error_text1 = 2131823247;
    public static final int me_user_profile_edit_name_exist_text = 2131823248;
    public static final int me_user_profile_edit_name_photo_audit_fail_text = 2131823249;
    public static final int me_user_profile_edit_name_text = 2131823250;
    public static final int me_user_profile_edit_photo_album_button = 2131823251;
    public static final int me_user_profile_edit_photo_audit_fail_text = 2131823252;
    public static final int me_user_profile_edit_photo_audit_text = 2131823253;
    public static final int me_user_profile_edit_photo_cancel_button = 2131823254;
    public static final int me_user_profile_edit_photo_take_button = 2131823255;
    public static final int me_user_profile_edit_pop_cancel = 2131823256;
    public static final int me_user_profile_edit_pop_quit = 2131823257;
    public static final int me_user_profile_edit_pop_text = 2131823258;
    public static final int me_user_profile_edit_save_toast = 2131823259;
    public static final int me_user_profile_edit_title = 2131823260;
    /**
     * Each _newname variant directly follows its base name. For example, me_writer_about_text is
     * 2131823261 and me_writer_about_text_newname is 2131823262.
     */
    public static final int me_writer_about_text = 2131823261;
    public static final int me_writer_about_text_newname = 2131823262;
    public static final int me_writer_about_title = 2131823263;
    public static final int me_writer_about_title_newname = 2131823264;
    public static final int me_writer_contact_address = 2131823265;
    public static final int me_writer_contact_address_fizzo = 2131823266;
    public static final int me_writer_contact_address_mytopia = 2131823267;
    public static final int me_writer_contact_email = 2131823268;
    public static final int me_writer_contact_text1 = 2131823269;
    public static final int me_writer_contact_title = 2131823270;
    public static final int me_writer_contact_title1 = 2131823271;
    public static final int me_writer_entrance = 2131823272;
    public static final int me_writer_icon1 = 2131823273;
    public static final int me_writer_icon2 = 2131823274;
    public static final int me_writer_icon3 = 2131823275;
    public static final int me_writer_pagename = 2131823276;
    public static final int me_writer_pagename_newname = 2131823277;
    public static final int me_writer_tag = 2131823278;
    public static final int me_writer_why_text1 = 2131823279;
    public static final int me_writer_why_text1_newname = 2131823280;
    public static final int me_writer_why_text2 = 2131823281;
    public static final int me_writer_why_text3 = 2131823282;
    public static final int me_writer_why_title = 2131823283;
    public static final int me_writer_why_title1 = 2131823284;
    public static final int me_writer_why_title2 = 2131823285;
    public static final int me_writer_why_title3 = 2131823286;
    /**
     * From here to the end, the values mostly fall by one per line, starting at 2131823184. Where
     * a line breaks that pattern, its value still matches sorted name order.
     */
    public static final int max_upload_size_tips = 2131823184;
    public static final int material_timepicker_text_input_mode_description = 2131823183;
    /**
     * material_timepicker_pm (2131823181) is written before material_timepicker_select_time
     * (2131823182) but after text_input_mode_description (2131823183). The numbers still follow
     * name order: pm, select_time, text_input.
     */
    public static final int material_timepicker_pm = 2131823181;
    public static final int material_timepicker_select_time = 2131823182;
    public static final int material_timepicker_minute = 2131823180;
    /**
     * The written order briefly swaps again here: clock_mode_description is 2131823178 and hour is
     * 2131823179, then am falls back to 2131823177 on the next lines.
     */
    public static final int material_timepicker_clock_mode_description = 2131823178;
    public static final int material_timepicker_hour = 2131823179;
    public static final int material_timepicker_am = 2131823177;
    /**
     * material_slider_range_start (2131823176) is greater than material_slider_range_end
     * (2131823175) because "end" sorts before "start". The numbers do not encode which bound is
     * which.
     */
    public static final int material_slider_range_start = 2131823176;
    public static final int material_slider_range_end = 2131823175;
    public static final int material_path_block = 2131823174;
    public static final int material_motion_easing_standard = 2131823173;
    public static final int material_motion_easing_linear = 2131823172;
    public static final int material_motion_easing_emphasized = 2131823171;
    public static final int material_motion_easing_decelerated = 2131823170;
    /**
     * The jump from material_motion_easing_decelerated (2131823170) to material_minute_suffix
     * (2131823168) skips 2131823169, which is held by material_motion_easing_accelerated, declared
     * much earlier.
     */
    public static final int material_minute_suffix = 2131823168;
    public static final int material_minute_selection = 2131823167;
    public static final int material_hour_suffix = 2131823166;
    public static final int material_hour_selection = 2131823165;
    public static final int material_clock_toggle_content_description = 2131823164;
    public static final int material_clock_display_divider = 2131823163;
    /**
     * The login_ constants, from login_visitorbuy (2131823162) down to login_already_have_account
     * (2131823047), fall by one per line except for one swap below. login_visitor (2131823161)
     * ranks under login_visitorbuy because it is a prefix of it.
     */
    public static final int login_visitorbuy = 2131823162;
    public static final int login_visitor = 2131823161;
    public static final int login_twitter = 2131823160;
    public static final int login_tos = 2131823159;
    public static final int login_to_claim = 2131823158;
    public static final int login_tiktok_brief = 2131823157;
    public static final int login_tiktok = 2131823156;
    public static final int login_sync_txt = 2131823155;
    public static final int login_sync_success = 2131823154;
    public static final int login_sync_nomigra = 2131823153;
    public static final int login_sync_migra_tost = 2131823152;
    public static final int login_sync_migra_fail = 2131823151;
    public static final int login_sync_migra_double = 2131823150;
    public static final int login_sync_migra = 2131823149;
    public static final int login_sync_cancel = 2131823148;
    public static final int login_sync_ask = 2131823147;
    public static final int login_switch_to_signup = 2131823146;
    public static final int login_switch_to_login = 2131823145;
    public static final int login_succeed_toast = 2131823144;
    /**
     * login_signup_title (2131823142) is written before login_signup_toast (2131823143), but its
     * value is lower because "title" sorts before "toast". login_signup_password (2131823141) then
     * resumes the falling sequence.
     */
    public static final int login_signup_title = 2131823142;
    public static final int login_signup_toast = 2131823143;
    public static final int login_signup_password = 2131823141;
    public static final int login_signup_login = 2131823140;
    public static final int login_signup_email = 2131823139;
    public static final int login_signup_btn = 2131823138;
    public static final int login_select_phone = 2131823137;
    public static final int login_reset_toast = 2131823136;
    public static final int login_reset_title = 2131823135;
    public static final int login_reset_new = 2131823134;
    public static final int login_reset_btn = 2131823133;
    public static final int login_resend = 2131823132;
    public static final int login_remindios_text = 2131823131;
    public static final int login_remind_text = 2131823130;
    public static final int login_premium_login_sheet_title = 2131823129;
    public static final int login_premium_login_sheet_subtitle = 2131823128;
    public static final int login_phone = 2131823127;
    public static final int login_passwordtoverify_toast = 2131823126;
    public static final int login_page_title2 = 2131823125;
    public static final int login_page_title = 2131823124;
    public static final int login_page_subtitle3 = 2131823123;
    public static final int login_page_subtitle2 = 2131823122;
    public static final int login_page_subtitle1 = 2131823121;
    public static final int login_page_subtitle = 2131823120;
    public static final int login_notice = 2131823119;
    public static final int login_more_methods = 2131823118;
    public static final int login_more = 2131823117;
    public static final int login_login_verify = 2131823116;
    public static final int login_login_tolog = 2131823115;
    public static final int login_login_title = 2131823114;
    public static final int login_login_signup_desc = 2131823113;
    public static final int login_login_signup = 2131823112;
    public static final int login_login_password = 2131823111;
    public static final int login_login_forget = 2131823110;
    public static final int login_login_cancel = 2131823109;
    public static final int login_login_btn = 2131823108;
    public static final int login_login = 2131823107;
    public static final int login_launch_idfa_desc = 2131823106;
    public static final int login_launch_idfa_btn2 = 2131823105;
    public static final int login_launch_idfa_btn1 = 2131823104;
    public static final int login_launch_continue_to_agree_policys_desc = 2131823103;
    public static final int login_launch_pelnefen_quit_btn = 2131823102;
    public static final int login_launch_pelnefen_below13_popup_content = 2131823101;
    public static final int login_launch_pelnefen_below13_popup_btn = 2131823100;
    public static final int login_launch_agedate_outcome = 2131823099;
    public static final int login_launch_agedate_desc = 2131823098;
    public static final int login_launch_agedate_btn_next = 2131823097;
    public static final int login_launch_agedate_btn_exit = 2131823096;
    public static final int login_launch_agedate = 2131823095;
    public static final int login_launch_age_guidecontent = 2131823094;
    public static final int login_have_account_btn = 2131823093;
    public static final int login_google_unavailable = 2131823092;
    public static final int login_google = 2131823091;
    public static final int login_fb = 2131823090;
    public static final int login_failed_toast = 2131823089;
    public static final int login_expired_text = 2131823088;
    public static final int login_expired_btn2 = 2131823087;
    public static final int login_expired_btn1 = 2131823086;
    public static final int login_email_verify_old_email_title = 2131823085;
    public static final int login_email_verify_old_email_subtitle = 2131823084;
    public static final int login_email_verify_old_email_change_email_btn_needto = 2131823083;
    public static final int login_email_verify_old_email_change_email_btn = 2131823082;
    public static final int login_email_verify_btn = 2131823081;
    public static final int login_email_verify = 2131823080;
    public static final int login_email_verification_code_error = 2131823079;
    /**
     * login_email_veifycode_timer keeps its spelling as written. Its value 2131823078 places it
     * after login_email_resend_code_timer (2131823077) and before
     * login_email_verification_code_error (2131823079), since "vei" sorts below "ver".
     */
    public static final int login_email_veifycode_timer = 2131823078;
    public static final int login_email_resend_code_timer = 2131823077;
    public static final int login_email_resend_code = 2131823076;
    public static final int login_email_resend_btn = 2131823075;
    public static final int login_email_register_verify_title = 2131823074;
    public static final int login_email_register_verify_subtitle = 2131823073;
    public static final int login_email_login = 2131823072;
    public static final int login_email_failed = 2131823071;
    public static final int login_email_change_new_email_title = 2131823070;
    public static final int login_email_change_new_email_subtitle = 2131823069;
    public static final int login_email_btn = 2131823068;
    public static final int login_email_bind_new_email_title = 2131823067;
    public static final int login_email_bind_new_email_subtitle = 2131823066;
    public static final int login_email = 2131823065;
    public static final int login_edit_age_default = 2131823064;
    public static final int login_create_account = 2131823063;
    public static final int login_create = 2131823062;
    public static final int login_context = 2131823061;
    public static final int login_confirm_button = 2131823060;
    public static final int login_confirm = 2131823059;
    public static final int login_common_verification = 2131823058;
    public static final int login_common_succeed = 2131823057;
    public static final int login_common_password_error = 2131823056;
    public static final int login_common_failed = 2131823055;
    public static final int login_common_email_error = 2131823054;
    public static final int login_common_email = 2131823053;
    public static final int login_common_desc1 = 2131823052;
    public static final int login_cancel_button = 2131823051;
    public static final int login_buy = 2131823050;
    public static final int login_button = 2131823049;
    public static final int login_apple = 2131823048;
    public static final int login_already_have_account = 2131823047;
    /**
     * The log_in_ug_ ids (2131823045 and 2131823046) fall below every login_ id because the
     * underscore after "log" sorts before the letter "i".
     */
    public static final int log_in_ug_total_title = 2131823046;
    public static final int log_in_ug_claim_title = 2131823045;
    /**
     * The four location_permission_guide_popup_ values run from btn_allow 2131823041 to title
     * 2131823044 in name order: btn_allow, btn_cancel, content, title.
     */
    public static final int location_permission_guide_popup_title = 2131823044;
    public static final int location_permission_guide_popup_content = 2131823043;
    public static final int location_permission_guide_popup_btn_cancel = 2131823042;
    public static final int location_permission_guide_popup_btn_allow = 2131823041;
    /**
     * listen_entrance (2131823040) is one above list_close_button (2131823039), which sorts first
     * because "list_" ranks below "liste". list_close_button is in turn one above
     * library_update_info_novel_brief (2131823038), so the library_ span and this tail meet with
     * no gap.
     */
    public static final int listen_entrance = 2131823040;
    public static final int list_close_button = 2131823039;
}
