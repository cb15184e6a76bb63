/*
 * Holds integer identifiers for string resources, one public static final int per resource name,
 * for passing to Android resource lookups such as Context.getString. There are no methods and no
 * mutable state: code reads a field and hands its value to the platform, which maps it to the text
 * for the current configuration. Names are listed in ascending order by character code, and the
 * values rise down the list from 0x7f110fde to 0x7f111160, mostly in steps of one. Each field is a
 * compile-time constant, so its value is copied into any class that uses it when that class is
 * compiled.
 */
package com.fenrivel.novel.advert.chapterinsidead.api;

/**
 * Declared final with no declared constructor, so it keeps the implicit public one but cannot be
 * subclassed; an instance would hold nothing, since every field is static. The dollar sign is a
 * legal identifier character, so R$string is the whole name of a top-level class in this package,
 * and source refers to a field as R$string.search_btn.
 */
public final class R$string {

    /**
     * First id in the list. Where no gap follows, the next name takes the next integer, so
     * reward_box_daily_reading_double_icon below is 0x7f110fde + 1 = 0x7f110fdf. Because these are
     * constant variables they can serve as case labels in a switch on a resource id, and a value
     * edited here reaches another class only when that class is recompiled; an older compiled
     * caller keeps the number it was built with.
     */
    public static final int reward_box_daily_reading_cont = 0x7f110fde;
    public static final int reward_box_daily_reading_double_icon = 0x7f110fdf;
    public static final int reward_box_daily_reading_double_title = 0x7f110fe0;
    public static final int reward_box_daily_reading_read_btn = 0x7f110fe1;
    public static final int reward_box_daily_reading_reader = 0x7f110fe2;
    public static final int reward_box_daily_reading_title = 0x7f110fe3;
    /**
     * reward_box_main_title follows the reward_box_daily_reading keys because after the shared
     * prefix reward_box_ the letter 'm' sorts after 'd'; with reward_box_withdraw_btn after it,
     * the reward_box group spans 0x7f110fde to 0x7f110fe5, eight ids.
     */
    public static final int reward_box_main_title = 0x7f110fe4;
    public static final int reward_box_withdraw_btn = 0x7f110fe5;
    public static final int reward_center = 0x7f110fe6;
    public static final int reward_concurrency_toast = 0x7f110fe7;
    public static final int reward_loged = 0x7f110fe8;
    public static final int reward_login = 0x7f110fe9;
    /**
     * Digits sort below letters by character code, so reward_page_15mins_reading_double, with '1'
     * at 0x31, comes before reward_page_daily_read_claim, with 'd' at 0x64. The three 15mins
     * reading keys take 0x7f110fea to 0x7f110fec in turn, and a name that is a prefix of another
     * sorts first, as reward_page_15mins_task does before its _miss variant.
     */
    public static final int reward_page_15mins_reading_double = 0x7f110fea;
    public static final int reward_page_15mins_reading_double_expire_after = 0x7f110feb;
    public static final int reward_page_15mins_reading_double_up_to = 0x7f110fec;
    public static final int reward_page_15mins_task = 0x7f110fed;
    public static final int reward_page_15mins_task_miss = 0x7f110fee;
    public static final int reward_page_15mins_task_profit_desc = 0x7f110fef;
    public static final int reward_page_daily_read_claim = 0x7f110ff0;
    public static final int reward_page_daily_read_claim_all = 0x7f110ff1;
    public static final int reward_page_invite_page_friends = 0x7f110ff2;
    public static final int reward_page_invite_page_friends_bonus_earned = 0x7f110ff3;
    public static final int reward_page_invite_page_friends_friends_number = 0x7f110ff4;
    /**
     * reward_page_invite_page_rewards_1 sorts ahead of reward_page_invite_page_rewards_all, since
     * '1' is below 'a'; the long friends_list run that follows shares one prefix, so its suffix is
     * the whole distinction between neighbouring keys.
     */
    public static final int reward_page_invite_page_rewards_1 = 0x7f110ff5;
    public static final int reward_page_invite_page_rewards_all = 0x7f110ff6;
    public static final int reward_page_invite_page_rewards_finish_today = 0x7f110ff7;
    public static final int reward_page_invite_page_rewards_friends_list = 0x7f110ff8;
    public static final int reward_page_invite_page_rewards_friends_list_1 = 0x7f110ff9;
    public static final int reward_page_invite_page_rewards_friends_list_2 = 0x7f110ffa;
    public static final int reward_page_invite_page_rewards_friends_list_botton = 0x7f110ffb;
    public static final int reward_page_invite_page_rewards_friends_list_more = 0x7f110ffc;
    public static final int reward_page_invite_page_rewards_friends_list_nofriend_rewards = 0x7f110ffd;
    public static final int reward_page_invite_page_rewards_friends_list_rules = 0x7f110ffe;
    public static final int reward_page_invite_page_rewards_friends_list_rules_y = 0x7f110fff;
    /**
     * The value carries from 0x7f110fff on the line above to 0x7f111000 here. That is still an
     * increase of one: the low three hex digits wrap and the next digit rises, so the rollover
     * marks no new group. Code comparing ids numerically sees 0x7f111000 as greater than every
     * value above it.
     */
    public static final int reward_page_invite_page_rewards_friends_list_stop = 0x7f111000;
    public static final int reward_page_invite_page_rewards_friends_list_stop_1 = 0x7f111001;
    public static final int reward_page_invite_page_rewards_friends_list_stop_2 = 0x7f111002;
    public static final int reward_page_invite_page_rewards_friends_list_stop_word = 0x7f111003;
    public static final int reward_page_invite_page_rewards_unfinish_friend = 0x7f111004;
    public static final int reward_page_invite_page_rules = 0x7f111005;
    public static final int reward_page_invite_page_today_increased = 0x7f111006;
    public static final int reward_page_invite_page_today_increased_bonus = 0x7f111007;
    public static final int reward_page_invite_page_today_increased_friends = 0x7f111008;
    public static final int reward_page_invite_task_friend_notified_toast = 0x7f111009;
    public static final int reward_page_invite_task_friend_notified_toast_1 = 0x7f11100a;
    public static final int reward_page_invite_task_friend_notify = 0x7f11100b;
    public static final int reward_page_invite_task_friend_notify_failed = 0x7f11100c;
    /**
     * The four notify_window keys sort as _1, _botton, _title, _username by their first differing
     * character: '1' (0x31), 'b' (0x62), 't' (0x74), 'u' (0x75). They take 0x7f11100d to
     * 0x7f111010, and notifyed at 0x7f111011 comes after them because '_' (0x5f) sorts below 'e'
     * (0x65).
     */
    public static final int reward_page_invite_task_friend_notify_window_1 = 0x7f11100d;
    public static final int reward_page_invite_task_friend_notify_window_botton = 0x7f11100e;
    public static final int reward_page_invite_task_friend_notify_window_title = 0x7f11100f;
    public static final int reward_page_invite_task_friend_notify_window_username = 0x7f111010;
    public static final int reward_page_invite_task_friend_notifyed = 0x7f111011;
    public static final int reward_page_invite_task_friend_read_finished = 0x7f111012;
    public static final int reward_page_invite_task_friend_title = 0x7f111013;
    public static final int reward_page_invite_task_friend_view = 0x7f111014;
    public static final int reward_page_newuser_cash_challenge = 0x7f111015;
    public static final int reward_page_newuser_cash_challenge_1 = 0x7f111016;
    public static final int reward_page_newuser_cash_challenge_2 = 0x7f111017;
    public static final int reward_page_newuser_cash_challenge_description = 0x7f111018;
    public static final int reward_page_newuser_cash_challenge_finish = 0x7f111019;
    public static final int reward_page_newuser_cash_challenge_finish_reward = 0x7f11101a;
    public static final int reward_page_newuser_cash_challenge_finish_reward_activate = 0x7f11101b;
    /**
     * finish_world and finish_wourld1 are distinct identifiers with ids 0x7f11101c and 0x7f11101d;
     * a reference resolves only the exact spelling written, and they sort in this order because
     * 'r' is below 'u'.
     */
    public static final int reward_page_newuser_cash_challenge_finish_world = 0x7f11101c;
    public static final int reward_page_newuser_cash_challenge_finish_wourld1 = 0x7f11101d;
    public static final int reward_page_newuser_cash_challenge_network_toast = 0x7f11101e;
    public static final int reward_page_newuser_cash_challenge_rule = 0x7f11101f;
    public static final int reward_page_optimize_new_user = 0x7f111020;
    public static final int reward_page_optimize_new_user_cont = 0x7f111021;
    public static final int reward_page_optimize_new_user_hint = 0x7f111022;
    public static final int reward_page_top_up_toast = 0x7f111023;
    public static final int reward_page_wellet_error_null = 0x7f111024;
    /**
     * The bare reward_reading_login precedes the _1 keys, which precede the _2 keys. Within the _1
     * group, description, title, toast and withdraw follow letter order, which is why title sits
     * before toast: 'i' sorts below 'o'.
     */
    public static final int reward_reading_login = 0x7f111025;
    public static final int reward_reading_login_1_description = 0x7f111026;
    public static final int reward_reading_login_1_title = 0x7f111027;
    public static final int reward_reading_login_1_toast = 0x7f111028;
    public static final int reward_reading_login_1_withdraw = 0x7f111029;
    public static final int reward_reading_login_2_description = 0x7f11102a;
    public static final int reward_reading_login_2_toast = 0x7f11102b;
    public static final int reward_reading_login_finish_toast = 0x7f11102c;
    public static final int reward_tab = 0x7f11102d;
    public static final int reward_withdraw_finish_today = 0x7f11102e;
    public static final int reward_young_user_loading_fist_read = 0x7f11102f;
    public static final int reward_young_user_loading_fist_read_title = 0x7f111030;
    public static final int reward_young_user_loading_red_package = 0x7f111031;
    public static final int reward_young_user_loading_red_package_btn = 0x7f111032;
    public static final int reward_young_user_loading_task_done = 0x7f111033;
    /**
     * Each safemode option has a base key followed by _btn, _subtitle and _title; option1 fills
     * 0x7f111034 to 0x7f111037 and option2 fills 0x7f111038 to 0x7f11103b. The page-level
     * safemode_guide_subtitle and safemode_guide_title come after both options because 's' and 't'
     * sort above 'o'.
     */
    public static final int safemode_guide_option1 = 0x7f111034;
    public static final int safemode_guide_option1_btn = 0x7f111035;
    public static final int safemode_guide_option1_subtitle = 0x7f111036;
    public static final int safemode_guide_option1_title = 0x7f111037;
    public static final int safemode_guide_option2 = 0x7f111038;
    public static final int safemode_guide_option2_btn = 0x7f111039;
    public static final int safemode_guide_option2_subtitle = 0x7f11103a;
    public static final int safemode_guide_option2_title = 0x7f11103b;
    public static final int safemode_guide_subtitle = 0x7f11103c;
    public static final int safemode_guide_title = 0x7f11103d;
    public static final int sample_throw = 0x7f11103e;
    /**
     * The three saving_coin_task_cont keys hold consecutive values 0x7f11103f, 0x7f111040 and
     * 0x7f111041, but nothing in this class links them. Selecting one by name rather than by
     * adding an offset to the first holds up across the whole file, since elsewhere the values
     * skip, for example from 0x7f1110e8 to 0x7f1110eb.
     */
    public static final int saving_coin_task_cont_0 = 0x7f11103f;
    public static final int saving_coin_task_cont_1 = 0x7f111040;
    public static final int saving_coin_task_cont_2 = 0x7f111041;
    public static final int saving_coin_task_reward_detail = 0x7f111042;
    public static final int saving_coin_task_succ_toast = 0x7f111043;
    public static final int saving_coin_task_title_1 = 0x7f111044;
    public static final int saving_coin_task_title_2 = 0x7f111045;
    public static final int screenshot_ban_btn = 0x7f111046;
    public static final int screenshot_ban_text = 0x7f111047;
    public static final int screenshot_limit_btn = 0x7f111048;
    public static final int screenshot_limit_text = 0x7f111049;
    /**
     * The sdk_ keys run from sdk_cancel at 0x7f11104a to sdk_version_params_error at 0x7f111054,
     * eleven ids in a row with no gap.
     */
    public static final int sdk_cancel = 0x7f11104a;
    public static final int sdk_empty_album = 0x7f11104b;
    public static final int sdk_empty_photos = 0x7f11104c;
    public static final int sdk_finish = 0x7f11104d;
    public static final int sdk_latest = 0x7f11104e;
    public static final int sdk_open_album = 0x7f11104f;
    public static final int sdk_preview = 0x7f111050;
    public static final int sdk_preview_image_load_error = 0x7f111051;
    public static final int sdk_preview_image_loading = 0x7f111052;
    public static final int sdk_take_photos = 0x7f111053;
    public static final int sdk_version_params_error = 0x7f111054;
    public static final int search_btn = 0x7f111055;
    public static final int search_category_guide_advice = 0x7f111056;
    public static final int search_category_guide_cancel = 0x7f111057;
    public static final int search_clear = 0x7f111058;
    public static final int search_clear_btn = 0x7f111059;
    /**
     * The four search_click_18_popup keys order as btn_left, btn_right, content, title; the two
     * button keys share btn_ and then split at 'l' versus 'r', so the left button takes 0x7f11105a
     * and the right 0x7f11105b.
     */
    public static final int search_click_18_popup_btn_left = 0x7f11105a;
    public static final int search_click_18_popup_btn_right = 0x7f11105b;
    public static final int search_click_18_popup_content = 0x7f11105c;
    public static final int search_click_18_popup_title = 0x7f11105d;
    public static final int search_common_cannot_read_toast = 0x7f11105e;
    public static final int search_fail = 0x7f11105f;
    /**
     * The search_genre keys (0x7f111060 to 0x7f111063) and the search_tab keys (0x7f111075 to
     * 0x7f111079) use similar suffixes, but search_tab adds _all, which sorts first; the ids of
     * matching entries in the two groups have no fixed distance, so one cannot be derived from the
     * other.
     */
    public static final int search_genre_comics = 0x7f111060;
    public static final int search_genre_fictions = 0x7f111061;
    public static final int search_genre_novel = 0x7f111062;
    public static final int search_genre_serial = 0x7f111063;
    public static final int search_history_lastsearch_btn = 0x7f111064;
    public static final int search_history_lastsearch_title = 0x7f111065;
    public static final int search_history_nohistory_guide = 0x7f111066;
    public static final int search_loading = 0x7f111067;
    public static final int search_menu_title = 0x7f111068;
    public static final int search_noresult_desc = 0x7f111069;
    public static final int search_outcome_btn = 0x7f11106a;
    /**
     * search_result_18content_guide and its _helpcenter_btn variant come before
     * search_result_creator_button because '1' sorts below 'c'; the creator keys then take
     * 0x7f11106d and 0x7f11106e.
     */
    public static final int search_result_18content_guide = 0x7f11106b;
    public static final int search_result_18content_guide_helpcenter_btn = 0x7f11106c;
    public static final int search_result_creator_button = 0x7f11106d;
    public static final int search_result_creator_text = 0x7f11106e;
    public static final int search_result_othername = 0x7f11106f;
    public static final int search_search_btn = 0x7f111070;
    public static final int search_sort_btn = 0x7f111071;
    public static final int search_spellcheck_suggestion_title = 0x7f111072;
    public static final int search_sug_comic = 0x7f111073;
    public static final int search_sug_completed = 0x7f111074;
    public static final int search_tab_all = 0x7f111075;
    public static final int search_tab_comic = 0x7f111076;
    public static final int search_tab_fiction = 0x7f111077;
    public static final int search_tab_novel = 0x7f111078;
    public static final int search_tab_serial = 0x7f111079;
    public static final int search_trendingwords_topsearched_book = 0x7f11107a;
    public static final int search_trendingwords_topsearched_genre = 0x7f11107b;
    public static final int sec_comment_first_reply_text = 0x7f11107c;
    public static final int sec_comment_placeholder_text = 0x7f11107d;
    public static final int sec_comment_reply_text = 0x7f11107e;
    public static final int security_evaluatio_toast = 0x7f11107f;
    /**
     * selectAll mixes in a capital letter, but its place depends only on its first differing
     * letter: sel falls between sec and sen, so it takes 0x7f111080, between
     * security_evaluatio_toast and send_code.
     */
    public static final int selectAll = 0x7f111080;
    public static final int send_code = 0x7f111081;
    public static final int setting_download_text = 0x7f111082;
    /**
     * setting_downloads_edi_btn2 sorts before setting_downloads_edit_btn1 because the last
     * segments first differ at their fourth character, '_' (0x5f) against 't' (0x74); the digit
     * suffixes play no part, which is why btn2 holds 0x7f111083 and btn1 the higher 0x7f111084.
     */
    public static final int setting_downloads_edi_btn2 = 0x7f111083;
    public static final int setting_downloads_edit_btn1 = 0x7f111084;
    public static final int setting_downloads_edit_delete = 0x7f111085;
    public static final int setting_downloads_edit_selectall = 0x7f111086;
    public static final int setting_downloads_edit_text = 0x7f111087;
    public static final int setting_downloads_nobook_text = 0x7f111088;
    public static final int setting_downloads_page_text = 0x7f111089;
    public static final int setting_edit_download_book_text = 0x7f11108a;
    /**
     * The settings_ keys come after all the setting_ keys: the two prefixes share setting and then
     * differ at '_' (0x5f) against 's' (0x73), so setting_edit_download_book_text at 0x7f11108a is
     * directly followed by settings_about_open at 0x7f11108b.
     */
    public static final int settings_about_open = 0x7f11108b;
    public static final int settings_account_btn = 0x7f11108c;
    public static final int settings_account_delete = 0x7f11108d;
    public static final int settings_account_delete_btn = 0x7f11108e;
    public static final int settings_account_delete_fail = 0x7f11108f;
    public static final int settings_account_delete_popup_confirm = 0x7f111090;
    /**
     * The account delete popup text is split over content1 to content6, at 0x7f111091 to
     * 0x7f111096; single-digit suffixes keep numeric and character order the same here, unlike
     * survey_spanish at the end of the list.
     */
    public static final int settings_account_delete_popup_content1 = 0x7f111091;
    public static final int settings_account_delete_popup_content2 = 0x7f111092;
    public static final int settings_account_delete_popup_content3 = 0x7f111093;
    public static final int settings_account_delete_popup_content4 = 0x7f111094;
    public static final int settings_account_delete_popup_content5 = 0x7f111095;
    public static final int settings_account_delete_popup_content6 = 0x7f111096;
    public static final int settings_account_delete_popup_deletebtn = 0x7f111097;
    public static final int settings_account_delete_popup_premium = 0x7f111098;
    public static final int settings_account_delete_popup_title = 0x7f111099;
    public static final int settings_account_delete_popup_title1 = 0x7f11109a;
    public static final int settings_account_delete_succeed = 0x7f11109b;
    public static final int settings_account_expired = 0x7f11109c;
    public static final int settings_account_methodname_apple = 0x7f11109d;
    public static final int settings_account_methodname_email = 0x7f11109e;
    public static final int settings_account_methodname_fb = 0x7f11109f;
    public static final int settings_account_methodname_google = 0x7f1110a0;
    public static final int settings_account_methodname_phone = 0x7f1110a1;
    public static final int settings_account_methodname_tiktok = 0x7f1110a2;
    public static final int settings_account_methodname_twitter = 0x7f1110a3;
    public static final int settings_account_recover = 0x7f1110a4;
    public static final int settings_account_recover_btn = 0x7f1110a5;
    public static final int settings_account_recover_desc = 0x7f1110a6;
    public static final int settings_caches_clear_done = 0x7f1110a7;
    public static final int settings_caches_clear_fail = 0x7f1110a8;
    public static final int settings_caches_clear_succeed = 0x7f1110a9;
    public static final int settings_check_updates = 0x7f1110aa;
    public static final int settings_clear_cache_btn = 0x7f1110ab;
    public static final int settings_clear_cache_popup_content = 0x7f1110ac;
    public static final int settings_clear_cache_succeed = 0x7f1110ad;
    public static final int settings_deletecache_popup_content = 0x7f1110ae;
    public static final int settings_deletedownload_entance_name = 0x7f1110af;
    public static final int settings_deletedownload_popup_content = 0x7f1110b0;
    public static final int settings_fail_switch_toast = 0x7f1110b1;
    public static final int settings_feedback_photos = 0x7f1110b2;
    public static final int settings_feedback_photos_system = 0x7f1110b3;
    public static final int settings_freespace_entrance_name = 0x7f1110b4;
    public static final int settings_language_pop_up = 0x7f1110b5;
    public static final int settings_language_set_english = 0x7f1110b6;
    public static final int settings_language_set_es = 0x7f1110b7;
    public static final int settings_language_set_indonesian = 0x7f1110b8;
    public static final int settings_language_set_pt = 0x7f1110b9;
    public static final int settings_logout_btn = 0x7f1110ba;
    public static final int settings_logout_failed = 0x7f1110bb;
    public static final int settings_logout_popup_content = 0x7f1110bc;
    public static final int settings_logout_popup_content1 = 0x7f1110bd;
    public static final int settings_logout_popup_content2 = 0x7f1110be;
    public static final int settings_logout_popup_content3 = 0x7f1110bf;
    public static final int settings_logout_popup_logout_btn = 0x7f1110c0;
    public static final int settings_logout_popup_logout_title = 0x7f1110c1;
    public static final int settings_logout_process_ing = 0x7f1110c2;
    public static final int settings_logout_succeed = 0x7f1110c3;
    public static final int settings_notification_switch_btn = 0x7f1110c4;
    public static final int settings_open_auto_switch_btn = 0x7f1110c5;
    public static final int settings_open_auto_switch_toast = 0x7f1110c6;
    public static final int settings_openpush_guide_popup_btn1 = 0x7f1110c7;
    public static final int settings_openpush_guide_popup_btn2 = 0x7f1110c8;
    public static final int settings_openpush_guide_popup_content = 0x7f1110c9;
    public static final int settings_openpush_guide_popup_content2 = 0x7f1110ca;
    public static final int settings_openpush_guide_popup_content_new = 0x7f1110cb;
    public static final int settings_openpush_guide_popup_title = 0x7f1110cc;
    public static final int settings_openpush_guide_popup_title_new = 0x7f1110cd;
    public static final int settings_permission_general_content = 0x7f1110ce;
    public static final int settings_push_permission = 0x7f1110cf;
    public static final int settings_switch_mobile_content1 = 0x7f1110d0;
    public static final int settings_switch_mobile_content2 = 0x7f1110d1;
    public static final int settings_switch_to_data_toast = 0x7f1110d2;
    public static final int settings_system = 0x7f1110d3;
    public static final int settings_version_update = 0x7f1110d4;
    public static final int seven_day_check_popup_subtitle = 0x7f1110d5;
    /**
     * share_Cancel opens the share_ group ahead of share_autounlock because uppercase letters sort
     * below lowercase ones: 'C' is 0x43 and 'a' is 0x61. Java identifiers are case-sensitive, so
     * share_Cancel and share_sdk_cancel further down are separate fields with ids 0x7f1110d6 and
     * 0x7f111107.
     */
    public static final int share_Cancel = 0x7f1110d6;
    public static final int share_autounlock = 0x7f1110d7;
    public static final int share_autounlock_toast_off = 0x7f1110d8;
    public static final int share_autounlock_toast_on = 0x7f1110d9;
    public static final int share_booktalk_tile = 0x7f1110da;
    public static final int share_button = 0x7f1110db;
    public static final int share_channel_copy_link = 0x7f1110dc;
    public static final int share_channel_copylink_button = 0x7f1110dd;
    public static final int share_channel_facebook_button = 0x7f1110de;
    public static final int share_channel_more_button = 0x7f1110df;
    public static final int share_channel_system = 0x7f1110e0;
    public static final int share_channel_twitter_button = 0x7f1110e1;
    public static final int share_comments = 0x7f1110e2;
    public static final int share_comments_toast_off = 0x7f1110e3;
    public static final int share_comments_toast_on = 0x7f1110e4;
    public static final int share_copy_link = 0x7f1110e5;
    public static final int share_default_text = 0x7f1110e6;
    public static final int share_download_MyTopia = 0x7f1110e7;
    public static final int share_download_MyTopia_pic = 0x7f1110e8;
    /**
     * The value jumps from 0x7f1110e8 on the line above to 0x7f1110eb here, so 0x7f1110e9 and
     * 0x7f1110ea belong to no name in this class. share_download_MyTopia_pic and share_facebook
     * are neighbours in the list, yet their ids differ by 3, not 1, so a field's value cannot be
     * computed from its position.
     */
    public static final int share_facebook = 0x7f1110eb;
    public static final int share_fail = 0x7f1110ec;
    public static final int share_failed = 0x7f1110ed;
    public static final int share_failed_toast_text = 0x7f1110ee;
    public static final int share_feedback = 0x7f1110ef;
    public static final int share_instagram = 0x7f1110f0;
    public static final int share_internet_error_toast_text = 0x7f1110f1;
    public static final int share_invite_code_with_friends = 0x7f1110f2;
    public static final int share_invite_page_words = 0x7f1110f3;
    public static final int share_linkcopy_successfully_toast_text = 0x7f1110f4;
    public static final int share_loading = 0x7f1110f5;
    public static final int share_network_error = 0x7f1110f6;
    public static final int share_not_install_toast_text = 0x7f1110f7;
    public static final int share_qr_code = 0x7f1110f8;
    public static final int share_save_pic = 0x7f1110f9;
    public static final int share_save_pic_fail = 0x7f1110fa;
    public static final int share_save_pic_success = 0x7f1110fb;
    public static final int share_scan_your_code = 0x7f1110fc;
    public static final int share_scan_your_code_pic = 0x7f1110fd;
    /**
     * The nine share_sdk_action keys, 0x7f1110fe to 0x7f111106, differ only in the word before
     * _share or _url and follow letter order of that word: copy, email, facebook, instagram, sms,
     * system, telegram, twitter, whatsapp.
     */
    public static final int share_sdk_action_copy_url = 0x7f1110fe;
    public static final int share_sdk_action_email_share = 0x7f1110ff;
    public static final int share_sdk_action_facebook_share = 0x7f111100;
    public static final int share_sdk_action_instagram_share = 0x7f111101;
    public static final int share_sdk_action_sms_share = 0x7f111102;
    public static final int share_sdk_action_system_share = 0x7f111103;
    public static final int share_sdk_action_telegram_share = 0x7f111104;
    public static final int share_sdk_action_twitter_share = 0x7f111105;
    public static final int share_sdk_action_whatsapp_share = 0x7f111106;
    public static final int share_sdk_cancel = 0x7f111107;
    public static final int share_sdk_clip_failed = 0x7f111108;
    public static final int share_sdk_clip_sucess = 0x7f111109;
    public static final int share_sdk_file_share_save_failed = 0x7f11110a;
    public static final int share_sdk_image_share_save_failed = 0x7f11110b;
    public static final int share_sdk_image_token_share_dialog_bt = 0x7f11110c;
    public static final int share_sdk_image_token_share_dialog_content = 0x7f11110d;
    public static final int share_sdk_image_token_share_dialog_title = 0x7f11110e;
    public static final int share_sdk_install_toast = 0x7f11110f;
    public static final int share_sdk_qq_not_install_tips = 0x7f111110;
    public static final int share_sdk_system_share_fmt_new2 = 0x7f111111;
    public static final int share_sdk_toast_facebook_not_install = 0x7f111112;
    public static final int share_sdk_toast_facebook_not_open = 0x7f111113;
    public static final int share_sdk_toast_instagram_not_install = 0x7f111114;
    public static final int share_sdk_toast_telegram_not_install = 0x7f111115;
    public static final int share_sdk_toast_twitter_not_install = 0x7f111116;
    public static final int share_sdk_toast_whatsapp_not_install = 0x7f111117;
    public static final int share_sdk_token_loading_tips = 0x7f111118;
    public static final int share_sdk_token_share_dialog_bt = 0x7f111119;
    public static final int share_sdk_token_share_dialog_title = 0x7f11111a;
    /**
     * The video share keys order by suffix: dialog_bt, dialog_save_bt, dialog_save_tips,
     * dialog_save_title, dialog_tips, dialog_title, then save_failed, spanning 0x7f11111b to
     * 0x7f111121 without a gap.
     */
    public static final int share_sdk_video_share_dialog_bt = 0x7f11111b;
    public static final int share_sdk_video_share_dialog_save_bt = 0x7f11111c;
    public static final int share_sdk_video_share_dialog_save_tips = 0x7f11111d;
    public static final int share_sdk_video_share_dialog_save_title = 0x7f11111e;
    public static final int share_sdk_video_share_dialog_tips = 0x7f11111f;
    public static final int share_sdk_video_share_dialog_title = 0x7f111120;
    public static final int share_sdk_video_share_save_failed = 0x7f111121;
    public static final int share_sdk_wechat_not_install_tips = 0x7f111122;
    public static final int share_succeed = 0x7f111123;
    public static final int share_successfully_toast_text = 0x7f111124;
    public static final int share_system = 0x7f111125;
    public static final int share_title = 0x7f111126;
    public static final int share_title_text = 0x7f111127;
    public static final int share_toast = 0x7f111128;
    public static final int share_way = 0x7f111129;
    public static final int share_web = 0x7f11112a;
    public static final int share_web_bottom_text = 0x7f11112b;
    public static final int share_web_more = 0x7f11112c;
    public static final int share_web_open_button = 0x7f11112d;
    public static final int shortcuts_earn_money = 0x7f11112e;
    public static final int social = 0x7f11112f;
    public static final int spark_error_view_default_msg = 0x7f111130;
    public static final int spark_error_view_retry = 0x7f111131;
    /**
     * The value skips from 0x7f111131 to 0x7f111133 between spark_error_view_retry and
     * speed_up_treasure_box_bubble, leaving 0x7f111132 with no name here.
     */
    public static final int speed_up_treasure_box_bubble = 0x7f111133;
    public static final int speed_up_treasure_box_popup_context = 0x7f111134;
    public static final int speed_up_treasure_box_popup_title = 0x7f111135;
    public static final int speed_up_treasure_box_success_toast = 0x7f111136;
    /**
     * The eight ss_error keys run without a gap from 0x7f111137 to 0x7f11113e, ordered by the
     * first letter of each suffix from api to unknown.
     */
    public static final int ss_error_api_error = 0x7f111137;
    public static final int ss_error_connect_timeout = 0x7f111138;
    public static final int ss_error_network_error = 0x7f111139;
    public static final int ss_error_network_timeout = 0x7f11113a;
    public static final int ss_error_no_connections = 0x7f11113b;
    public static final int ss_error_server_error = 0x7f11113c;
    public static final int ss_error_service_unavailable = 0x7f11113d;
    public static final int ss_error_unknown = 0x7f11113e;
    /**
     * One value is skipped before this line: ss_error_unknown holds 0x7f11113e and
     * stars_AppStore_subtitle_text holds 0x7f111140. Inside the stars group the capitalised
     * segments come first, AppStore before GP since 'A' is below 'G', and both before btn_text1,
     * because every uppercase letter sorts below every lowercase one.
     */
    public static final int stars_AppStore_subtitle_text = 0x7f111140;
    public static final int stars_GP_subtitle_text = 0x7f111141;
    public static final int stars_btn_text1 = 0x7f111142;
    public static final int stars_btn_text2 = 0x7f111143;
    public static final int stars_title_text = 0x7f111144;
    public static final int start_writing_now = 0x7f111145;
    public static final int status_bar_notification_info_overflow = 0x7f111146;
    public static final int status_full_screen_ad_loading = 0x7f111147;
    /**
     * The step keys show character order rather than numeric order: step_01 to step_03 with their
     * _action variants come first because digits sort below letters, and the spelled-out names
     * follow as step_one, step_three, step_two, since after 't' the letter 'h' sorts below 'w'.
     * Their ids run from 0x7f111148 to 0x7f111150.
     */
    public static final int step_01 = 0x7f111148;
    public static final int step_01_action = 0x7f111149;
    public static final int step_02 = 0x7f11114a;
    public static final int step_02_action = 0x7f11114b;
    public static final int step_03 = 0x7f11114c;
    public static final int step_03_action = 0x7f11114d;
    public static final int step_one = 0x7f11114e;
    public static final int step_three = 0x7f11114f;
    public static final int step_two = 0x7f111150;
    /**
     * 0x7f111151 is skipped between step_two and submit_complete_text, and 0x7f111156 likewise
     * between subscribe_limit_text and survey_spanish_1.
     */
    public static final int submit_complete_text = 0x7f111152;
    public static final int submit_fail_text = 0x7f111153;
    public static final int submit_incomplete_text = 0x7f111154;
    public static final int subscribe_limit_text = 0x7f111155;
    /**
     * The survey_spanish keys compare as text, so survey_spanish_1 is followed directly by
     * survey_spanish_10: the shorter name ends first and sorts first, then the suffixes 10 through
     * 18 follow by their second digit. So survey_spanish_10 holds 0x7f111158 and survey_spanish_18
     * the last value.
     */
    public static final int survey_spanish_1 = 0x7f111157;
    public static final int survey_spanish_10 = 0x7f111158;
    public static final int survey_spanish_11 = 0x7f111159;
    public static final int survey_spanish_12 = 0x7f11115a;
    public static final int survey_spanish_13 = 0x7f11115b;
    public static final int survey_spanish_14 = 0x7f11115c;
    public static final int survey_spanish_15 = 0x7f11115d;
    public static final int survey_spanish_16 = 0x7f11115e;
    public static final int survey_spanish_17 = 0x7f11115f;
    /**
     * Last constant and highest value in the class, 0x7f111160. A new name given a value already
     * listed above would make the two names interchangeable in every lookup, since the platform
     * finds a resource by its integer alone, not by the field it came from.
     */
    public static final int survey_spanish_18 = 0x7f111160;
}
