/*
 * Maps names to fixed int identifiers through public static final fields; the class holds no state
 * and runs no code, so there is no order of calls to keep. Each value is a compile-time constant,
 * so a class that reads one gets the number copied into its own bytecode when it is compiled, and
 * a changed number here only reaches callers once they are recompiled. Across these fields the
 * values rise in the byte order of the field names, mostly in steps of one, while the numbered
 * group comments only sort the fields for reading. The class is final and declares no constructor,
 * so Java gives it an implicit public one that builds an object with nothing in it. Its binary
 * name is also the one a nested class string inside a class R of this package would get, so the
 * two cannot sit side by side in one package.
 */
package com.fenrivel.novel.advert.webads.api;

/* File: com/fenrivel/novel/advert/webads/api/R$string.java */
public final class R$string {
    // 5. Reward Related Strings
    public static final int reward_box_daily_reading_cont = 2131824606;
    /**
     * Neighbours here sit one apart because the names sort byte by byte:
     * reward_box_daily_reading_cont at 2131824606 comes before
     * reward_box_daily_reading_double_icon at 2131824607, since "c" sorts before "d" at the first
     * character where the two names differ.
     */
    public static final int reward_box_daily_reading_double_icon = 2131824607;
    public static final int reward_box_daily_reading_double_title = 2131824608;
    /**
     * reward_box_daily_reading_read_btn at 2131824609 precedes reward_box_daily_reading_reader at
     * 2131824610: after the shared "read", the underscore (0x5F) sorts below "e" (0x65), so a
     * shorter word followed by "_" comes first.
     */
    public static final int reward_box_daily_reading_read_btn = 2131824609;
    public static final int reward_box_daily_reading_reader = 2131824610;
    public static final int reward_box_daily_reading_title = 2131824611;
    public static final int reward_box_main_title = 2131824612;
    public static final int reward_box_withdraw_btn = 2131824613;
    public static final int reward_center = 2131824614;
    public static final int reward_concurrency_toast = 2131824615;
    /**
     * reward_loged at 2131824616 sits just below reward_login at 2131824617 because "e" sorts
     * before "i" in the fifth letter of the last word; these are separate ids with no link between
     * them beyond that order.
     */
    public static final int reward_loged = 2131824616;
    public static final int reward_login = 2131824617;
    public static final int reward_page_15mins_reading_double = 2131824618;
    public static final int reward_page_15mins_reading_double_expire_after = 2131824619;
    public static final int reward_page_15mins_reading_double_up_to = 2131824620;
    public static final int reward_page_15mins_task = 2131824621;
    public static final int reward_page_15mins_task_miss = 2131824622;
    public static final int reward_page_15mins_task_profit_desc = 2131824623;
    public static final int reward_page_daily_read_claim = 2131824624;
    /**
     * No two fields in this class share a value, which code relies on whenever two of them appear
     * as case labels in one switch, since equal constant labels there are a compile error; a new
     * field needs a number no other field uses.
     */
    public static final int reward_page_daily_read_claim_all = 2131824625;
    public static final int reward_page_invite_page_friends = 2131824626;
    public static final int reward_page_invite_page_friends_bonus_earned = 2131824627;
    public static final int reward_page_invite_page_friends_friends_number = 2131824628;
    /**
     * reward_page_invite_page_rewards_1 at 2131824629 comes before
     * reward_page_invite_page_rewards_all at 2131824630 because the digit "1" (0x31) sorts below
     * every lowercase letter.
     */
    public static final int reward_page_invite_page_rewards_1 = 2131824629;
    public static final int reward_page_invite_page_rewards_all = 2131824630;
    public static final int reward_page_invite_page_rewards_finish_today = 2131824631;
    public static final int reward_page_invite_page_rewards_friends_list = 2131824632;
    public static final int reward_page_invite_page_rewards_friends_list_1 = 2131824633;
    public static final int reward_page_invite_page_rewards_friends_list_2 = 2131824634;
    public static final int reward_page_invite_page_rewards_friends_list_botton = 2131824635;
    public static final int reward_page_invite_page_rewards_friends_list_more = 2131824636;
    public static final int reward_page_invite_page_rewards_friends_list_nofriend_rewards = 2131824637;
    public static final int reward_page_invite_page_rewards_friends_list_rules = 2131824638;
    public static final int reward_page_invite_page_rewards_friends_list_rules_y = 2131824639;
    public static final int reward_page_invite_page_rewards_friends_list_stop = 2131824640;
    public static final int reward_page_invite_page_rewards_friends_list_stop_1 = 2131824641;
    public static final int reward_page_invite_page_rewards_friends_list_stop_2 = 2131824642;
    /**
     * The four stop entries run 2131824640 to 2131824643; stop_word is last because "w" sorts
     * above both "1" and "2".
     */
    public static final int reward_page_invite_page_rewards_friends_list_stop_word = 2131824643;
    public static final int reward_page_invite_page_rewards_unfinish_friend = 2131824644;
    /**
     * reward_page_invite_page_rules at 2131824645 follows every reward_page_invite_page_rewards
     * name (2131824629 to 2131824644) because "ru" sorts after "re".
     */
    public static final int reward_page_invite_page_rules = 2131824645;
    public static final int reward_page_invite_page_today_increased = 2131824646;
    public static final int reward_page_invite_page_today_increased_bonus = 2131824647;
    public static final int reward_page_invite_page_today_increased_friends = 2131824648;
    public static final int reward_page_invite_task_friend_notified_toast = 2131824649;
    public static final int reward_page_invite_task_friend_notified_toast_1 = 2131824650;
    public static final int reward_page_invite_task_friend_notify = 2131824651;
    public static final int reward_page_invite_task_friend_notify_failed = 2131824652;
    public static final int reward_page_invite_task_friend_notify_window_1 = 2131824653;
    public static final int reward_page_invite_task_friend_notify_window_botton = 2131824654;
    public static final int reward_page_invite_task_friend_notify_window_title = 2131824655;
    public static final int reward_page_invite_task_friend_notify_window_username = 2131824656;
    /**
     * reward_page_invite_task_friend_notifyed at 2131824657 comes after every notify_ name up to
     * 2131824656, since "_" sorts below "e"; likewise notified_toast at 2131824649 sits below
     * notify at 2131824651 because "i" sorts before "y".
     */
    public static final int reward_page_invite_task_friend_notifyed = 2131824657;
    public static final int reward_page_invite_task_friend_read_finished = 2131824658;
    public static final int reward_page_invite_task_friend_title = 2131824659;
    public static final int reward_page_invite_task_friend_view = 2131824660;
    public static final int reward_page_newuser_cash_challenge = 2131824661;
    public static final int reward_page_newuser_cash_challenge_1 = 2131824662;
    public static final int reward_page_newuser_cash_challenge_2 = 2131824663;
    public static final int reward_page_newuser_cash_challenge_description = 2131824664;
    public static final int reward_page_newuser_cash_challenge_finish = 2131824665;
    public static final int reward_page_newuser_cash_challenge_finish_reward = 2131824666;
    public static final int reward_page_newuser_cash_challenge_finish_reward_activate = 2131824667;
    public static final int reward_page_newuser_cash_challenge_finish_world = 2131824668;
    /**
     * reward_page_newuser_cash_challenge_finish_wourld1 at 2131824669 follows finish_world at
     * 2131824668 because "r" sorts before "u" at the third letter of that last word.
     */
    public static final int reward_page_newuser_cash_challenge_finish_wourld1 = 2131824669;
    public static final int reward_page_newuser_cash_challenge_network_toast = 2131824670;
    public static final int reward_page_newuser_cash_challenge_rule = 2131824671;
    public static final int reward_page_optimize_new_user = 2131824672;
    public static final int reward_page_optimize_new_user_cont = 2131824673;
    public static final int reward_page_optimize_new_user_hint = 2131824674;
    public static final int reward_page_top_up_toast = 2131824675;
    public static final int reward_page_wellet_error_null = 2131824676;
    /**
     * reward_reading_login at 2131824677 follows reward_page_wellet_error_null at 2131824676:
     * after "reward_", "p" sorts before "r", so the reading names start only after every page
     * name.
     */
    public static final int reward_reading_login = 2131824677;
    public static final int reward_reading_login_1_description = 2131824678;
    public static final int reward_reading_login_1_title = 2131824679;
    public static final int reward_reading_login_1_toast = 2131824680;
    public static final int reward_reading_login_1_withdraw = 2131824681;
    public static final int reward_reading_login_2_description = 2131824682;
    public static final int reward_reading_login_2_toast = 2131824683;
    public static final int reward_reading_login_finish_toast = 2131824684;
    public static final int reward_tab = 2131824685;
    public static final int reward_withdraw_finish_today = 2131824686;
    public static final int reward_young_user_loading_fist_read = 2131824687;
    public static final int reward_young_user_loading_fist_read_title = 2131824688;
    public static final int reward_young_user_loading_red_package = 2131824689;
    public static final int reward_young_user_loading_red_package_btn = 2131824690;
    /**
     * reward_young_user_loading_task_done is 2131824691, and safemode_guide_option1 continues at
     * 2131824692 with no number skipped across the section comment.
     */
    public static final int reward_young_user_loading_task_done = 2131824691;

    // 6. SafeMode Strings
    public static final int safemode_guide_option1 = 2131824692;
    /**
     * The safemode ids take 2131824692 through 2131824701 in one unbroken run, option1 names
     * before option2 and the plain subtitle and title after both, since "o" sorts below "s" and
     * "t".
     */
    public static final int safemode_guide_option1_btn = 2131824693;
    public static final int safemode_guide_option1_subtitle = 2131824694;
    public static final int safemode_guide_option1_title = 2131824695;
    public static final int safemode_guide_option2 = 2131824696;
    public static final int safemode_guide_option2_btn = 2131824697;
    public static final int safemode_guide_option2_subtitle = 2131824698;
    public static final int safemode_guide_option2_title = 2131824699;
    public static final int safemode_guide_subtitle = 2131824700;
    public static final int safemode_guide_title = 2131824701;

    /**
     * safemode_guide_title is 2131824701 and this field is 2131824703; the number between,
     * 2131824702, belongs to sample_throw at the end of the class, whose name sorts between
     * "safemode" and "saving" ("f" < "m" < "v" at the third letter), so its value follows name
     * order, not its place in the file.
     */
    public static final int saving_coin_task_cont_0 = 2131824703;
    public static final int saving_coin_task_cont_1 = 2131824704;
    public static final int saving_coin_task_cont_2 = 2131824705;
    public static final int saving_coin_task_reward_detail = 2131824706;
    public static final int saving_coin_task_succ_toast = 2131824707;
    public static final int saving_coin_task_title_1 = 2131824708;
    public static final int saving_coin_task_title_2 = 2131824709;
    /**
     * screenshot_ban_btn at 2131824710 follows saving_coin_task_title_2 at 2131824709 because "a"
     * sorts before "c" in the second letter.
     */
    public static final int screenshot_ban_btn = 2131824710;
    public static final int screenshot_ban_text = 2131824711;
    public static final int screenshot_limit_btn = 2131824712;
    public static final int screenshot_limit_text = 2131824713;
    /**
     * sdk_cancel at 2131824714 follows screenshot_limit_text at 2131824713 since "sc" sorts before
     * "sd".
     */
    public static final int sdk_cancel = 2131824714;
    public static final int sdk_empty_album = 2131824715;
    public static final int sdk_empty_photos = 2131824716;
    public static final int sdk_finish = 2131824717;
    public static final int sdk_latest = 2131824718;
    public static final int sdk_open_album = 2131824719;
    public static final int sdk_preview = 2131824720;
    public static final int sdk_preview_image_load_error = 2131824721;
    public static final int sdk_preview_image_loading = 2131824722;
    public static final int sdk_take_photos = 2131824723;
    /**
     * sdk_version_params_error at 2131824724 is the last sdk_ name, and search_btn at 2131824725
     * comes next because "d" sorts before "e" after the leading "s".
     */
    public static final int sdk_version_params_error = 2131824724;

    // 8. Search Strings
    public static final int search_btn = 2131824725;
    public static final int search_category_guide_advice = 2131824726;
    public static final int search_category_guide_cancel = 2131824727;
    public static final int search_clear = 2131824728;
    public static final int search_clear_btn = 2131824729;
    /**
     * search_click_18_popup_btn_left at 2131824730 comes after search_clear_btn at 2131824729
     * because "e" sorts before "i" in "clear" against "click".
     */
    public static final int search_click_18_popup_btn_left = 2131824730;
    public static final int search_click_18_popup_btn_right = 2131824731;
    public static final int search_click_18_popup_content = 2131824732;
    public static final int search_click_18_popup_title = 2131824733;
    public static final int search_common_cannot_read_toast = 2131824734;
    public static final int search_fail = 2131824735;
    public static final int search_genre_comics = 2131824736;
    public static final int search_genre_fictions = 2131824737;
    public static final int search_genre_novel = 2131824738;
    public static final int search_genre_serial = 2131824739;
    public static final int search_history_lastsearch_btn = 2131824740;
    public static final int search_history_lastsearch_title = 2131824741;
    public static final int search_history_nohistory_guide = 2131824742;
    public static final int search_loading = 2131824743;
    public static final int search_menu_title = 2131824744;
    public static final int search_noresult_desc = 2131824745;
    public static final int search_outcome_btn = 2131824746;
    /**
     * search_result_18content_guide at 2131824747 comes ahead of search_result_creator_button at
     * 2131824749 because a digit sorts below a letter; the helpcenter name at 2131824748 shares
     * the longer prefix and so sits between them.
     */
    public static final int search_result_18content_guide = 2131824747;
    public static final int search_result_18content_guide_helpcenter_btn = 2131824748;
    public static final int search_result_creator_button = 2131824749;
    public static final int search_result_creator_text = 2131824750;
    public static final int search_result_othername = 2131824751;
    public static final int search_search_btn = 2131824752;
    public static final int search_sort_btn = 2131824753;
    /**
     * search_spellcheck_suggestion_title at 2131824754 follows search_sort_btn at 2131824753
     * because "o" sorts before "p", and search_sug_comic at 2131824755 follows because "p" sorts
     * before "u".
     */
    public static final int search_spellcheck_suggestion_title = 2131824754;
    public static final int search_sug_comic = 2131824755;
    public static final int search_sug_completed = 2131824756;
    public static final int search_tab_all = 2131824757;
    public static final int search_tab_comic = 2131824758;
    public static final int search_tab_fiction = 2131824759;
    public static final int search_tab_novel = 2131824760;
    public static final int search_tab_serial = 2131824761;
    public static final int search_trendingwords_topsearched_book = 2131824762;
    public static final int search_trendingwords_topsearched_genre = 2131824763;

    // 9. Security / Comment Strings
    public static final int sec_comment_first_reply_text = 2131824764;
    public static final int sec_comment_placeholder_text = 2131824765;
    public static final int sec_comment_reply_text = 2131824766;
    /**
     * security_evaluatio_toast at 2131824767 comes after every sec_comment name (up to 2131824766)
     * because "_" sorts below "u" after the shared "sec".
     */
    public static final int security_evaluatio_toast = 2131824767;
    /**
     * selectAll at 2131824768 carries a capital letter, but its place is settled earlier, at "sel"
     * against "sec", so the capital does not move it.
     */
    public static final int selectAll = 2131824768;
    public static final int send_code = 2131824769;

    // 10. Settings / Download Strings
    public static final int setting_download_text = 2131824770;
    /**
     * setting_downloads_edi_btn2 at 2131824771 follows setting_download_text at 2131824770 ("_"
     * below "s"), and comes before setting_downloads_edit_btn1 at 2131824772 ("_" below "t"), so
     * the trailing digits do not decide the order.
     */
    public static final int setting_downloads_edi_btn2 = 2131824771;
    public static final int setting_downloads_edit_btn1 = 2131824772;
    public static final int setting_downloads_edit_delete = 2131824773;
    public static final int setting_downloads_edit_selectall = 2131824774;
    public static final int setting_downloads_edit_text = 2131824775;
    public static final int setting_downloads_nobook_text = 2131824776;
    public static final int setting_downloads_page_text = 2131824777;
    public static final int setting_edit_download_book_text = 2131824778;

    // 11. Account / Settings Strings
    public static final int settings_about_open = 2131824779;
    /**
     * settings_about_open at 2131824779 follows setting_edit_download_book_text at 2131824778
     * because "setting_" sorts before "settings" ("_" below "s").
     */
    public static final int settings_account_btn = 2131824780;
    public static final int settings_account_delete = 2131824781;
    public static final int settings_account_delete_btn = 2131824782;
    public static final int settings_account_delete_fail = 2131824783;
    public static final int settings_account_delete_popup_confirm = 2131824784;
    public static final int settings_account_delete_popup_content1 = 2131824785;
    public static final int settings_account_delete_popup_content2 = 2131824786;
    public static final int settings_account_delete_popup_content3 = 2131824787;
    public static final int settings_account_delete_popup_content4 = 2131824788;
    public static final int settings_account_delete_popup_content5 = 2131824789;
    public static final int settings_account_delete_popup_content6 = 2131824790;
    /**
     * settings_account_delete_popup_deletebtn at 2131824791 follows popup_content6 at 2131824790
     * since "c" sorts before "d".
     */
    public static final int settings_account_delete_popup_deletebtn = 2131824791;
    public static final int settings_account_delete_popup_premium = 2131824792;
    public static final int settings_account_delete_popup_title = 2131824793;
    public static final int settings_account_delete_popup_title1 = 2131824794;
    public static final int settings_account_delete_succeed = 2131824795;
    public static final int settings_account_expired = 2131824796;
    public static final int settings_account_methodname_apple = 2131824797;
    public static final int settings_account_methodname_email = 2131824798;
    public static final int settings_account_methodname_fb = 2131824799;
    public static final int settings_account_methodname_google = 2131824800;
    public static final int settings_account_methodname_phone = 2131824801;
    public static final int settings_account_methodname_tiktok = 2131824802;
    public static final int settings_account_methodname_twitter = 2131824803;
    public static final int settings_account_recover = 2131824804;
    public static final int settings_account_recover_btn = 2131824805;
    public static final int settings_account_recover_desc = 2131824806;
    /**
     * settings_caches_clear_done at 2131824807 follows settings_account_recover_desc at
     * 2131824806, because "a" sorts before "c" after "settings_".
     */
    public static final int settings_caches_clear_done = 2131824807;
    public static final int settings_caches_clear_fail = 2131824808;
    public static final int settings_caches_clear_succeed = 2131824809;
    public static final int settings_check_updates = 2131824810;
    public static final int settings_clear_cache_btn = 2131824811;
    public static final int settings_clear_cache_popup_content = 2131824812;
    public static final int settings_clear_cache_succeed = 2131824813;
    /**
     * settings_deletecache_popup_content at 2131824814 sits directly below
     * settings_deletedownload_entance_name at 2131824815 since "c" sorts before "d" after the
     * shared "delete".
     */
    public static final int settings_deletecache_popup_content = 2131824814;
    public static final int settings_deletedownload_entance_name = 2131824815;
    public static final int settings_deletedownload_popup_content = 2131824816;
    public static final int settings_fail_switch_toast = 2131824817;
    public static final int settings_feedback_photos = 2131824818;
    public static final int settings_feedback_photos_system = 2131824819;
    public static final int settings_freespace_entrance_name = 2131824820;
    public static final int settings_language_pop_up = 2131824821;
    public static final int settings_language_set_english = 2131824822;
    public static final int settings_language_set_es = 2131824823;
    public static final int settings_language_set_indonesian = 2131824824;
    public static final int settings_language_set_pt = 2131824825;
    /**
     * Because these are constant variables, they can stand as case labels in a switch or as
     * annotation arguments, which a field without a constant initializer could not.
     */
    public static final int settings_logout_btn = 2131824826;
    public static final int settings_logout_failed = 2131824827;
    public static final int settings_logout_popup_content = 2131824828;
    public static final int settings_logout_popup_content1 = 2131824829;
    public static final int settings_logout_popup_content2 = 2131824830;
    public static final int settings_logout_popup_content3 = 2131824831;
    public static final int settings_logout_popup_logout_btn = 2131824832;
    public static final int settings_logout_popup_logout_title = 2131824833;
    public static final int settings_logout_process_ing = 2131824834;
    public static final int settings_logout_succeed = 2131824835;
    public static final int settings_notification_switch_btn = 2131824836;
    public static final int settings_open_auto_switch_btn = 2131824837;
    public static final int settings_open_auto_switch_toast = 2131824838;
    /**
     * settings_openpush_guide_popup_btn1 at 2131824839 comes after the two open_auto names at
     * 2131824837 and 2131824838 because "_" sorts below "p".
     */
    public static final int settings_openpush_guide_popup_btn1 = 2131824839;
    public static final int settings_openpush_guide_popup_btn2 = 2131824840;
    public static final int settings_openpush_guide_popup_content = 2131824841;
    public static final int settings_openpush_guide_popup_content2 = 2131824842;
    public static final int settings_openpush_guide_popup_content_new = 2131824843;
    public static final int settings_openpush_guide_popup_title = 2131824844;
    public static final int settings_openpush_guide_popup_title_new = 2131824845;
    public static final int settings_permission_general_content = 2131824846;
    public static final int settings_push_permission = 2131824847;
    public static final int settings_switch_mobile_content1 = 2131824848;
    public static final int settings_switch_mobile_content2 = 2131824849;
    public static final int settings_switch_to_data_toast = 2131824850;
    public static final int settings_system = 2131824851;
    public static final int settings_version_update = 2131824852;
    /**
     * seven_day_check_popup_subtitle at 2131824853 follows settings_version_update at 2131824852
     * because "t" sorts before "v" in "set" against "sev".
     */
    public static final int seven_day_check_popup_subtitle = 2131824853;

    // 12. Share Strings
    public static final int share_Cancel = 2131824854;
    /**
     * share_Cancel at 2131824854 comes before share_autounlock at 2131824855 because capital "C"
     * (0x43) sorts below lowercase "a" (0x61); the order is by byte value, not by letter
     * regardless of case.
     */
    public static final int share_autounlock = 2131824855;
    public static final int share_autounlock_toast_off = 2131824856;
    public static final int share_autounlock_toast_on = 2131824857;
    public static final int share_booktalk_tile = 2131824858;
    public static final int share_button = 2131824859;
    public static final int share_channel_copy_link = 2131824860;
    /**
     * share_channel_copylink_button at 2131824861 follows share_channel_copy_link at 2131824860
     * because "_" sorts below "l".
     */
    public static final int share_channel_copylink_button = 2131824861;
    public static final int share_channel_facebook_button = 2131824862;
    public static final int share_channel_more_button = 2131824863;
    public static final int share_channel_system = 2131824864;
    public static final int share_channel_twitter_button = 2131824865;
    public static final int share_comments = 2131824866;
    public static final int share_comments_toast_off = 2131824867;
    public static final int share_comments_toast_on = 2131824868;
    public static final int share_copy_link = 2131824869;
    public static final int share_default_text = 2131824870;
    public static final int share_download_MyTopia = 2131824871;
    public static final int share_download_MyTopia_pic = 2131824872;
    /**
     * share_facebook is 2131824875 while the field above is 2131824872, a step of three, so code
     * cannot find one id by adding an offset to another; each must be read from its own field.
     */
    public static final int share_facebook = 2131824875;
    public static final int share_fail = 2131824876;
    public static final int share_failed = 2131824877;
    public static final int share_failed_toast_text = 2131824878;
    public static final int share_feedback = 2131824879;
    public static final int share_instagram = 2131824880;
    /**
     * share_internet_error_toast_text at 2131824881 follows share_instagram at 2131824880 because
     * "s" sorts before "t" in "ins" against "int".
     */
    public static final int share_internet_error_toast_text = 2131824881;
    public static final int share_invite_code_with_friends = 2131824882;
    public static final int share_invite_page_words = 2131824883;
    public static final int share_linkcopy_successfully_toast_text = 2131824884;
    public static final int share_loading = 2131824885;
    public static final int share_network_error = 2131824886;
    public static final int share_not_install_toast_text = 2131824887;
    public static final int share_qr_code = 2131824888;
    public static final int share_save_pic = 2131824889;
    public static final int share_save_pic_fail = 2131824890;
    public static final int share_save_pic_success = 2131824891;
    public static final int share_scan_your_code = 2131824892;
    public static final int share_scan_your_code_pic = 2131824893;
    /**
     * share_sdk_action_copy_url at 2131824894 follows share_scan_your_code_pic at 2131824893 since
     * "sc" sorts before "sd".
     */
    public static final int share_sdk_action_copy_url = 2131824894;
    public static final int share_sdk_action_email_share = 2131824895;
    public static final int share_sdk_action_facebook_share = 2131824896;
    public static final int share_sdk_action_instagram_share = 2131824897;
    public static final int share_sdk_action_sms_share = 2131824898;
    public static final int share_sdk_action_system_share = 2131824899;
    public static final int share_sdk_action_telegram_share = 2131824900;
    public static final int share_sdk_action_twitter_share = 2131824901;
    public static final int share_sdk_action_whatsapp_share = 2131824902;
    public static final int share_sdk_cancel = 2131824903;
    public static final int share_sdk_clip_failed = 2131824904;
    public static final int share_sdk_clip_sucess = 2131824905;
    public static final int share_sdk_file_share_save_failed = 2131824906;
    public static final int share_sdk_image_share_save_failed = 2131824907;
    public static final int share_sdk_image_token_share_dialog_bt = 2131824908;
    public static final int share_sdk_image_token_share_dialog_content = 2131824909;
    public static final int share_sdk_image_token_share_dialog_title = 2131824910;
    public static final int share_sdk_install_toast = 2131824911;
    public static final int share_sdk_qq_not_install_tips = 2131824912;
    public static final int share_sdk_system_share_fmt_new2 = 2131824913;
    public static final int share_sdk_toast_facebook_not_install = 2131824914;
    public static final int share_sdk_toast_facebook_not_open = 2131824915;
    public static final int share_sdk_toast_instagram_not_install = 2131824916;
    public static final int share_sdk_toast_telegram_not_install = 2131824917;
    public static final int share_sdk_toast_twitter_not_install = 2131824918;
    public static final int share_sdk_toast_whatsapp_not_install = 2131824919;
    public static final int share_sdk_token_loading_tips = 2131824920;
    public static final int share_sdk_token_share_dialog_bt = 2131824921;
    public static final int share_sdk_token_share_dialog_title = 2131824922;
    public static final int share_sdk_video_share_dialog_bt = 2131824923;
    public static final int share_sdk_video_share_dialog_save_bt = 2131824924;
    public static final int share_sdk_video_share_dialog_save_tips = 2131824925;
    public static final int share_sdk_video_share_dialog_save_title = 2131824926;
    public static final int share_sdk_video_share_dialog_tips = 2131824927;
    public static final int share_sdk_video_share_dialog_title = 2131824928;
    public static final int share_sdk_video_share_save_failed = 2131824929;
    public static final int share_sdk_wechat_not_install_tips = 2131824930;
    /**
     * share_succeed at 2131824931 follows share_sdk_wechat_not_install_tips at 2131824930 because
     * "d" sorts before "u" after the leading "s".
     */
    public static final int share_succeed = 2131824931;
    public static final int share_successfully_toast_text = 2131824932;
    public static final int share_system = 2131824933;
    public static final int share_title = 2131824934;
    public static final int share_title_text = 2131824935;
    public static final int share_toast = 2131824936;
    public static final int share_way = 2131824937;
    public static final int share_web = 2131824938;
    public static final int share_web_bottom_text = 2131824939;
    public static final int share_web_more = 2131824940;
    public static final int share_web_open_button = 2131824941;

    // 13. Shortcuts, Spark, Speed up Strings
    public static final int shortcuts_earn_money = 2131824942;
    /**
     * social at 2131824943 follows shortcuts_earn_money at 2131824942 because "h" sorts before "o"
     * in the second letter.
     */
    public static final int social = 2131824943;
    public static final int spark_error_view_default_msg = 2131824944;
    public static final int spark_error_view_retry = 2131824945;
    /**
     * speed_up_treasure_box_bubble is 2131824947, two above spark_error_view_retry at 2131824945,
     * so consecutive fields here are not always consecutive numbers.
     */
    public static final int speed_up_treasure_box_bubble = 2131824947;
    public static final int speed_up_treasure_box_popup_context = 2131824948;
    public static final int speed_up_treasure_box_popup_title = 2131824949;
    public static final int speed_up_treasure_box_success_toast = 2131824950;

    // 14. Network / Server Error Strings
    public static final int ss_error_api_error = 2131824951;
    /**
     * The eight ss_error ids run without a break from 2131824951 to 2131824958, and no other field
     * in this class falls in that range, so a test for a value between those two bounds matches
     * just these names.
     */
    public static final int ss_error_connect_timeout = 2131824952;
    public static final int ss_error_network_error = 2131824953;
    public static final int ss_error_network_timeout = 2131824954;
    public static final int ss_error_no_connections = 2131824955;
    public static final int ss_error_server_error = 2131824956;
    public static final int ss_error_service_unavailable = 2131824957;
    public static final int ss_error_unknown = 2131824958;

    // 15. Stars / Status / Step Strings
    public static final int stars_AppStore_subtitle_text = 2131824960;
    /**
     * stars_GP_subtitle_text at 2131824961 sits between stars_AppStore_subtitle_text at 2131824960
     * and stars_btn_text1 at 2131824962, since capitals "A" and "G" both sort below lowercase "b".
     */
    public static final int stars_GP_subtitle_text = 2131824961;
    public static final int stars_btn_text1 = 2131824962;
    public static final int stars_btn_text2 = 2131824963;
    public static final int stars_title_text = 2131824964;
    public static final int start_writing_now = 2131824965;
    /**
     * status_bar_notification_info_overflow at 2131824966 follows start_writing_now at 2131824965
     * because "r" sorts before "t" in "star" against "stat"; start itself follows stars for the
     * same reason at the fifth letter.
     */
    public static final int status_bar_notification_info_overflow = 2131824966;
    public static final int status_full_screen_ad_loading = 2131824967;
    public static final int step_01 = 2131824968;
    public static final int step_01_action = 2131824969;
    public static final int step_02 = 2131824970;
    public static final int step_02_action = 2131824971;
    public static final int step_03 = 2131824972;
    public static final int step_03_action = 2131824973;
    /**
     * step_one at 2131824974 comes after every step_0 name, and step_three at 2131824975 precedes
     * step_two at 2131824976 because "h" sorts before "w"; spelled-out numbers do not keep
     * counting order.
     */
    public static final int step_one = 2131824974;
    public static final int step_three = 2131824975;
    public static final int step_two = 2131824976;

    // 16. Submit / Subscribe / etc.
    public static final int submit_complete_text = 2131824978;
    public static final int submit_fail_text = 2131824979;
    public static final int submit_incomplete_text = 2131824980;
    /**
     * subscribe_limit_text at 2131824981 follows submit_incomplete_text at 2131824980 because "m"
     * sorts before "s" at the fifth letter.
     */
    public static final int subscribe_limit_text = 2131824981;

    // 17. Survey (西语 etc.)
    public static final int survey_spanish_1 = 2131824983;
    /**
     * survey_spanish_1 is 2131824983 and survey_spanish_10 is 2131824984: the shorter name is a
     * prefix of the longer one and sorts first, so numeric suffixes here follow text order, not
     * number order.
     */
    public static final int survey_spanish_10 = 2131824984;
    public static final int survey_spanish_11 = 2131824985;
    public static final int survey_spanish_12 = 2131824986;
    public static final int survey_spanish_13 = 2131824987;
    public static final int survey_spanish_14 = 2131824988;
    public static final int survey_spanish_15 = 2131824989;
    public static final int survey_spanish_16 = 2131824990;
    public static final int survey_spanish_17 = 2131824991;
    /**
     * At 2131824992 this is the largest value in the class, still 15658655 below Integer.MAX_VALUE
     * of 2147483647, so every value is a positive int; the smallest, 2131824606, lies 386 below
     * it.
     */
    public static final int survey_spanish_18 = 2131824992;

    // 18. R.string.sample_throw
    public static final int sample_throw = 2131824702;
}
