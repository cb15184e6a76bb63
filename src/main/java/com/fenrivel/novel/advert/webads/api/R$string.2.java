/*
 * Holds 382 named int constants and nothing else: no methods, no state that changes, and nothing
 * that must be called in any order. Callers read a field by name, and each value stands only for
 * that name. Every field name sorts after the one before it in String.compareTo character-code
 * order, and each value is larger than the one before, so name order and value order agree. The
 * values run from 2131823800 to 2131824182 and are all distinct; exactly one number in that range,
 * 2131823826, is not used.
 */
package com.fenrivel.novel.advert.webads.api;

/**
 * The class is final, which only stops subclassing; it still has the implicit public no-argument
 * constructor, but every member is static, so an instance would hold nothing. The dollar sign is
 * an ordinary identifier character here, so this is a top-level class and not a nested one. Code
 * must refer to a field by its exact spelling, and renaming a field breaks every reference to it.
 */
public final class R$string {
    /**
     * Each field is static final with a literal initializer, so it is a compile-time constant. The
     * Java compiler copies the number into every class that uses the field instead of reading it
     * at run time. Changing a value here therefore has no effect on already compiled callers until
     * they are rebuilt. These constants can also serve as switch case labels and annotation
     * arguments, and a switch rejects two equal case labels at compile time.
     */
    public final static int profile_report_reason3 = 2131823800;
    public final static int profile_report_reason4 = 2131823801;
    public final static int profile_report_reason5 = 2131823802;
    public final static int profile_report_reason6 = 2131823803;
    public final static int profile_report_reason7 = 2131823804;
    public final static int profile_report_reason8 = 2131823805;
    public final static int profile_report_reason9 = 2131823806;
    /**
     * Names are compared one character at a time, and the values rise one step per name in that
     * order. For example, profile_report_reason9 and profile_review_1 first differ at 'p' against
     * 'v'. Because 'p' comes first, reason9 gets 2131823806 and review_1 gets 2131823807, one
     * higher.
     */
    public final static int profile_review_1 = 2131823807;
    public final static int profile_review_2 = 2131823808;
    public final static int profile_review_bio = 2131823809;
    public final static int profile_review_photo = 2131823810;
    public final static int profile_review_username = 2131823811;
    public final static int profile_save_failed_text = 2131823812;
    public final static int profile_save_success_text = 2131823813;
    public final static int profile_settings_hide_comment = 2131823814;
    public final static int profile_settings_hide_post = 2131823815;
    public final static int profile_unblock = 2131823816;
    public final static int profile_unblock_popup_content = 2131823817;
    public final static int profile_unblock_popup_title = 2131823818;
    public final static int profile_unblock_toast = 2131823819;
    public final static int profile_under_review_text = 2131823820;
    public final static int profile_unfollow = 2131823821;
    public final static int profile_view_account = 2131823822;
    public final static int profile_visible_text = 2131823823;
    public final static int profile_writer_works = 2131823824;
    /**
     * This value, 2131823825, is followed by publish_entirebook_totalchapter at 2131823827, so the
     * step here is two rather than one. Code that computes a neighbouring field's value by adding
     * 1 would land on 2131823826, which no field here holds. Going by name is the only way to be
     * sure of getting a field's value.
     */
    public final static int program_18_user_available_only = 2131823825;
    /**
     * From here to the end of the class the values rise by exactly one per field, with no further
     * gaps. A check: this field is 2131823827, and 355 fields later the last one is 2131823827 +
     * 355 = 2131824182, which matches its literal.
     */
    public final static int publish_entirebook_totalchapter = 2131823827;
    public final static int publish_purchase_entirebook = 2131823828;
    public final static int purchase_btn_topup = 2131823829;
    public final static int purchase_btn_unlock = 2131823830;
    public final static int purchase_cancelled_text = 2131823831;
    public final static int purchase_chap_unlock = 2131823832;
    public final static int purchase_contract_text = 2131823833;
    public final static int purchase_entirebook = 2131823834;
    public final static int purchase_entirebook_check = 2131823835;
    public final static int purchase_ep_unlock = 2131823836;
    public final static int purchase_fail_network_button = 2131823837;
    public final static int purchase_fail_server_button = 2131823838;
    public final static int purchase_failed_button = 2131823839;
    public final static int purchase_network_fail_text = 2131823840;
    public final static int purchase_off = 2131823841;
    public final static int purchase_other_button = 2131823842;
    public final static int purchase_publish_illustration = 2131823843;
    public final static int purchase_publish_stillneed = 2131823844;
    public final static int purchase_received_button = 2131823845;
    public final static int purchase_server_fail_text = 2131823846;
    public final static int purchase_service_text = 2131823847;
    public final static int purchase_success_text = 2131823848;
    public final static int purchase_unable_button = 2131823849;
    public final static int purchase_vol_unlock = 2131823850;
    public final static int purchase_wait_btn = 2131823851;
    public final static int purchase_wait_dir = 2131823852;
    public final static int purchase_wait_ndir = 2131823853;
    /**
     * A name that is a prefix of another sorts first. So push_bookupdate_content (2131823854)
     * comes before push_bookupdate_content2 (2131823855), which comes before
     * push_bookupdate_content2_ep (2131823856). The title fields that follow use the same order.
     */
    public final static int push_bookupdate_content = 2131823854;
    public final static int push_bookupdate_content2 = 2131823855;
    public final static int push_bookupdate_content2_ep = 2131823856;
    public final static int push_bookupdate_title = 2131823857;
    public final static int push_bookupdate_title2 = 2131823858;
    public final static int push_bookupdate_title2_ep = 2131823859;
    public final static int push_comic_update_text = 2131823860;
    public final static int push_comic_update_text2 = 2131823861;
    public final static int push_comic_update_title = 2131823862;
    public final static int push_comic_update_title2 = 2131823863;
    public final static int push_continue_new_subtitle1 = 2131823864;
    public final static int push_continue_new_subtitle2 = 2131823865;
    public final static int push_continue_new_title1 = 2131823866;
    public final static int push_continue_new_title2 = 2131823867;
    public final static int push_continue_reading_content1 = 2131823868;
    public final static int push_continue_reading_content2 = 2131823869;
    public final static int push_continue_reading_content3 = 2131823870;
    public final static int push_continue_reading_title1 = 2131823871;
    public final static int push_continue_reading_title2 = 2131823872;
    public final static int push_continue_reading_title3 = 2131823873;
    public final static int push_guide_agree_button = 2131823874;
    public final static int push_guide_cancel_button = 2131823875;
    public final static int push_guide_text = 2131823876;
    public final static int push_guide_title = 2131823877;
    public final static int push_jump_agree_button = 2131823878;
    public final static int push_jump_cancel_button = 2131823879;
    public final static int push_jump_text = 2131823880;
    public final static int push_jump_title = 2131823881;
    /**
     * The a, b and c variants here take alternating values: each plain name sits one below its
     * _title partner. For example, push_new_rewards_check_in_a is 2131823882 and
     * push_new_rewards_check_in_a_title is 2131823883. That holds only because "_a" is a prefix of
     * "_a_title", so it is a property of the names and not a separate rule.
     */
    public final static int push_new_rewards_check_in_a = 2131823882;
    public final static int push_new_rewards_check_in_a_title = 2131823883;
    public final static int push_new_rewards_check_in_b = 2131823884;
    public final static int push_new_rewards_check_in_b_title = 2131823885;
    public final static int push_new_rewards_check_in_c = 2131823886;
    public final static int push_new_rewards_check_in_c_title = 2131823887;
    public final static int push_new_rewards_read_task_a = 2131823888;
    public final static int push_new_rewards_read_task_a_title = 2131823889;
    public final static int push_new_rewards_read_task_b = 2131823890;
    public final static int push_new_rewards_read_task_b_title = 2131823891;
    public final static int push_new_rewards_read_task_c = 2131823892;
    public final static int push_new_rewards_read_task_c_title = 2131823893;
    public final static int push_new_unread_content1 = 2131823894;
    public final static int push_new_unread_content2 = 2131823895;
    public final static int push_new_unread_content3 = 2131823896;
    public final static int push_new_unread_title1 = 2131823897;
    public final static int push_new_unread_title2 = 2131823898;
    public final static int push_new_unread_title3 = 2131823899;
    /**
     * Ordering follows the exact spelling as written, letter by letter. At the first position
     * where this name differs from push_notification_channel_name it has 'i' against 't'. It
     * therefore gets 2131823900, one below 2131823901.
     */
    public final static int push_notificaiton_comment_content = 2131823900;
    public final static int push_notification_channel_name = 2131823901;
    public final static int push_notification_comment_title = 2131823902;
    public final static int push_notification_follow_title = 2131823903;
    public final static int push_notification_like_title = 2131823904;
    public final static int push_reactivate_content_1 = 2131823905;
    public final static int push_reactivate_content_2 = 2131823906;
    public final static int push_reactivate_title_1 = 2131823907;
    public final static int push_reactivate_title_2 = 2131823908;
    public final static int push_reactivate_title_backup_1 = 2131823909;
    public final static int push_reactivate_title_backup_2 = 2131823910;
    /**
     * This name has two underscores before "a_title". Underscore is character code 95 and
     * lowercase 'a' is 97, so the name sorts ahead of push_rewards_check_in_a. As a result it
     * takes 2131823911, and push_rewards_check_in_a takes 2131823912. Here the _title field comes
     * before its plain partner, the reverse of the a, b and c pairs just above.
     */
    public final static int push_rewards_check_in__a_title = 2131823911;
    public final static int push_rewards_check_in_a = 2131823912;
    public final static int push_rewards_check_in_b = 2131823913;
    public final static int push_rewards_check_in_b_title = 2131823914;
    public final static int push_rewards_check_in_c = 2131823915;
    public final static int push_rewards_check_in_c_title = 2131823916;
    public final static int push_rewards_read_task_a = 2131823917;
    public final static int push_rewards_read_task_a_title = 2131823918;
    public final static int push_rewards_read_task_b = 2131823919;
    public final static int push_rewards_read_task_b_title = 2131823920;
    public final static int push_rewards_read_task_c = 2131823921;
    public final static int push_rewards_read_task_c_title = 2131823922;
    /**
     * The withdraw variants keep the plain-then-title alternation. For example,
     * push_rewards_withdraw_c is 2131823927 and push_rewards_withdraw_c_title is 2131823928.
     */
    public final static int push_rewards_withdraw_a = 2131823923;
    public final static int push_rewards_withdraw_a_title = 2131823924;
    public final static int push_rewards_withdraw_b = 2131823925;
    public final static int push_rewards_withdraw_b_title = 2131823926;
    public final static int push_rewards_withdraw_c = 2131823927;
    public final static int push_rewards_withdraw_c_title = 2131823928;
    public final static int push_similar_book_rec_content = 2131823929;
    public final static int push_similar_book_rec_title = 2131823930;
    /**
     * push_update_content3 sorts before every pushrec_ name because underscore (95) is lower than
     * 'r' (114). That puts it at 2131823931, directly before pushrec_content_1.
     */
    public final static int push_update_content3 = 2131823931;
    /**
     * The numeric suffixes are compared as text, not as numbers, so _10 through _19 fall between
     * _1 and _2. For example, pushrec_content_2 is 2131823943, ten above pushrec_content_10 at
     * 2131823933. A value cannot be computed from the suffix; each _content_N and _title_N pair
     * differs by exactly 20, for example 2131823932 and 2131823952 for N = 1.
     */
    public final static int pushrec_content_1 = 2131823932;
    public final static int pushrec_content_10 = 2131823933;
    public final static int pushrec_content_11 = 2131823934;
    public final static int pushrec_content_12 = 2131823935;
    public final static int pushrec_content_13 = 2131823936;
    public final static int pushrec_content_14 = 2131823937;
    public final static int pushrec_content_15 = 2131823938;
    public final static int pushrec_content_16 = 2131823939;
    public final static int pushrec_content_17 = 2131823940;
    public final static int pushrec_content_18 = 2131823941;
    public final static int pushrec_content_19 = 2131823942;
    public final static int pushrec_content_2 = 2131823943;
    public final static int pushrec_content_20 = 2131823944;
    public final static int pushrec_content_3 = 2131823945;
    public final static int pushrec_content_4 = 2131823946;
    public final static int pushrec_content_5 = 2131823947;
    public final static int pushrec_content_6 = 2131823948;
    public final static int pushrec_content_7 = 2131823949;
    public final static int pushrec_content_8 = 2131823950;
    public final static int pushrec_content_9 = 2131823951;
    public final static int pushrec_title_1 = 2131823952;
    public final static int pushrec_title_10 = 2131823953;
    public final static int pushrec_title_11 = 2131823954;
    public final static int pushrec_title_12 = 2131823955;
    public final static int pushrec_title_13 = 2131823956;
    public final static int pushrec_title_14 = 2131823957;
    public final static int pushrec_title_15 = 2131823958;
    public final static int pushrec_title_16 = 2131823959;
    public final static int pushrec_title_17 = 2131823960;
    public final static int pushrec_title_18 = 2131823961;
    public final static int pushrec_title_19 = 2131823962;
    public final static int pushrec_title_2 = 2131823963;
    public final static int pushrec_title_20 = 2131823964;
    public final static int pushrec_title_3 = 2131823965;
    public final static int pushrec_title_4 = 2131823966;
    public final static int pushrec_title_5 = 2131823967;
    public final static int pushrec_title_6 = 2131823968;
    public final static int pushrec_title_7 = 2131823969;
    public final static int pushrec_title_8 = 2131823970;
    public final static int pushrec_title_9 = 2131823971;
    /**
     * The quit_ block follows directly after the last pushrec_ field, continuing the single steps
     * from 2131823971 to 2131823972.
     */
    public final static int quit_popup_button = 2131823972;
    public final static int quit_popup_coin = 2131823973;
    public final static int quit_popup_description = 2131823974;
    public final static int quit_popup_sign_btn = 2131823975;
    public final static int quit_popup_sign_content = 2131823976;
    public final static int quit_reader_popup_recommendation_1 = 2131823977;
    public final static int quit_reader_popup_recommendation_2 = 2131823978;
    public final static int ranking_empty = 2131823979;
    public final static int ranking_most_popular = 2131823980;
    public final static int ranking_new_arrivals = 2131823981;
    public final static int ranking_reader_choice = 2131823982;
    /**
     * The single-word name read is a prefix of every read_ name, so it sorts first and takes
     * 2131823983, just before read_10_mins_before_withdraw_tip. Digits (codes 48 to 57) sort below
     * lowercase letters, which is why read_10_... comes ahead of read_ad_....
     */
    public final static int read = 2131823983;
    public final static int read_10_mins_before_withdraw_tip = 2131823984;
    public final static int read_10_mins_before_withdraw_tip_new = 2131823985;
    public final static int read_ad_adfree_fail_toast = 2131823986;
    public final static int read_ad_adfree_succeed_toast = 2131823987;
    public final static int read_ad_adfree_video_bar = 2131823988;
    public final static int read_ad_adfree_video_guide = 2131823989;
    public final static int read_ad_beforechapterswipeleft = 2131823990;
    public final static int read_ad_beforechapterswipeup = 2131823991;
    public final static int read_ad_beforechapterwait = 2131823992;
    public final static int read_ad_dowload_popupcontent = 2131823993;
    public final static int read_ad_dowload_popuptitle = 2131823994;
    public final static int read_ad_dowload_subtitle = 2131823995;
    public final static int read_ad_dowload_toast1 = 2131823996;
    public final static int read_ad_hint = 2131823997;
    public final static int read_ad_inchapter_game_btn = 2131823998;
    public final static int read_ad_inchapter_game_title = 2131823999;
    /**
     * Reaching 2131824000 does not change the pattern; the step from the line above is still one.
     * The roundness of this number has no bearing on which field holds it.
     */
    public final static int read_ad_inchapter_offerwall_btn = 2131824000;
    public final static int read_ad_inchapter_offerwall_pic1 = 2131824001;
    public final static int read_ad_inchapter_offerwall_title = 2131824002;
    public final static int read_ad_inchapter_vip_btn = 2131824003;
    public final static int read_ad_inchapter_vip_pic = 2131824004;
    public final static int read_ad_inchapter_vip_title = 2131824005;
    public final static int read_ad_interstitial_hintbtn = 2131824006;
    public final static int read_ad_interstitial_loading = 2131824007;
    public final static int read_ad_interstitial_premium = 2131824008;
    public final static int read_ad_load_fail_toast = 2131824009;
    /**
     * Each read_ad_lockad_firstlock name is a prefix of the next, so firstlock (2131824010) comes
     * before firstlock_adbtn (2131824011). read_ad_lockad_secondlock_fail (2131824018) comes
     * before read_ad_lockadbutton (2131824019) because underscore is lower than 'b'.
     */
    public final static int read_ad_lockad_firstlock = 2131824010;
    public final static int read_ad_lockad_firstlock_adbtn = 2131824011;
    public final static int read_ad_lockad_firstlock_fail = 2131824012;
    public final static int read_ad_lockad_firstlock_premiumbtn = 2131824013;
    public final static int read_ad_lockad_firstlock_success = 2131824014;
    public final static int read_ad_lockad_firstlock_successbtn1 = 2131824015;
    public final static int read_ad_lockad_firstlock_successbtn2 = 2131824016;
    public final static int read_ad_lockad_firstlock_successbtn3 = 2131824017;
    public final static int read_ad_lockad_secondlock_fail = 2131824018;
    public final static int read_ad_lockadbutton = 2131824019;
    public final static int read_ad_lockadcontent = 2131824020;
    public final static int read_ad_lockadtitle = 2131824021;
    public final static int read_ad_native_vip = 2131824022;
    public final static int read_ad_uplockhint = 2131824023;
    public final static int read_ad_uplockhint2 = 2131824024;
    public final static int read_add_bookshelf_guide = 2131824025;
    public final static int read_added_failed_toast = 2131824026;
    public final static int read_added_succeed_toast = 2131824027;
    public final static int read_added_succeed_toast_first = 2131824028;
    public final static int read_audio_book_popup_01 = 2131824029;
    public final static int read_audiobook_guide_new = 2131824030;
    public final static int read_book_detail = 2131824031;
    public final static int read_bookend_nextseason_modulename = 2131824032;
    public final static int read_button_1 = 2131824033;
    public final static int read_button_2 = 2131824034;
    public final static int read_catalog_update_desc = 2131824035;
    public final static int read_catalogue_btn = 2131824036;
    public final static int read_catelogue_desc_completed = 2131824037;
    public final static int read_catelogue_desc_ongoing = 2131824038;
    public final static int read_catelogue_ep_desc_completed = 2131824039;
    public final static int read_catelogue_ep_desc_ongoing = 2131824040;
    public final static int read_ch_continue = 2131824041;
    public final static int read_chapter_cannotread_desc_region = 2131824042;
    public final static int read_chapter_fail = 2131824043;
    public final static int read_chapter_question_fillin_guide = 2131824044;
    public final static int read_chapterend_change_btn = 2131824045;
    public final static int read_comment_chapter_tab_guide = 2131824046;
    public final static int read_completed_continue_read_toast = 2131824047;
    public final static int read_content_report_entrance = 2131824048;
    public final static int read_content_report_uplimit_toast = 2131824049;
    public final static int read_continueread_popup_read = 2131824050;
    /**
     * The ten single-digit names take 2131824051 through 2131824060 in digit order, because every
     * digit sorts below a letter. For that reason read_download_comic_catelogue_download_size_size
     * follows _9 at 2131824061, not before _0.
     */
    public final static int read_download_comic_catelogue_0 = 2131824051;
    public final static int read_download_comic_catelogue_1 = 2131824052;
    public final static int read_download_comic_catelogue_2 = 2131824053;
    public final static int read_download_comic_catelogue_3 = 2131824054;
    public final static int read_download_comic_catelogue_4 = 2131824055;
    public final static int read_download_comic_catelogue_5 = 2131824056;
    public final static int read_download_comic_catelogue_6 = 2131824057;
    public final static int read_download_comic_catelogue_7 = 2131824058;
    public final static int read_download_comic_catelogue_8 = 2131824059;
    public final static int read_download_comic_catelogue_9 = 2131824060;
    public final static int read_download_comic_catelogue_download_size_size = 2131824061;
    public final static int read_download_comic_catelogue_remove_toast_1 = 2131824062;
    public final static int read_download_comic_catelogue_select_size = 2131824063;
    public final static int read_download_comic_fail_toast_1 = 2131824064;
    public final static int read_download_comic_fail_toast_2 = 2131824065;
    public final static int read_download_comic_fail_toast_3 = 2131824066;
    public final static int read_download_comic_notice_pop = 2131824067;
    public final static int read_download_manage_comic_notice_pop = 2131824068;
    public final static int read_ep_continue = 2131824069;
    public final static int read_error_book_not_found = 2131824070;
    public final static int read_error_font_download_fail = 2131824071;
    public final static int read_error_font_download_network_error = 2131824072;
    public final static int read_error_font_unazip = 2131824073;
    public final static int read_exit_addbook_guide_popup_btn_add = 2131824074;
    public final static int read_exit_addbook_guide_popup_content = 2131824075;
    public final static int read_exit_addbook_guide_popup_content1 = 2131824076;
    public final static int read_exit_addbook_guide_popup_content2 = 2131824077;
    public final static int read_exit_addbook_guide_popup_title = 2131824078;
    public final static int read_exit_addbook_guide_popup_title1 = 2131824079;
    public final static int read_feedback_btn = 2131824080;
    public final static int read_first_episode_continue_read_toast = 2131824081;
    public final static int read_first_vol_continue_read_toast = 2131824082;
    public final static int read_guide_add_library = 2131824083;
    public final static int read_guide_scroll_up_text = 2131824084;
    public final static int read_guide_slide_down = 2131824085;
    public final static int read_guide_slide_left = 2131824086;
    public final static int read_guide_slide_right = 2131824087;
    public final static int read_guide_slide_up = 2131824088;
    public final static int read_guide_swipe_left_text = 2131824089;
    public final static int read_guide_swipe_right_text = 2131824090;
    public final static int read_guide_tap = 2131824091;
    public final static int read_guide_tts_entrance = 2131824092;
    public final static int read_interaction_attractive = 2131824093;
    public final static int read_interaction_love_book = 2131824094;
    public final static int read_interaction_love_chapter = 2131824095;
    public final static int read_interaction_new_story = 2131824096;
    public final static int read_interaction_toauthor_toast = 2131824097;
    public final static int read_interaction_update = 2131824098;
    /**
     * Name length plays no part in the order. This long name sits between read_interaction_update
     * (2131824098) and read_last_chapter_specialnotify_openpush_guide_popup_btn (2131824100)
     * purely by character comparison.
     */
    public final static int read_last_chapter_specialnotify_and_addlibrary_success_toast = 2131824099;
    public final static int read_last_chapter_specialnotify_openpush_guide_popup_btn = 2131824100;
    public final static int read_last_chapter_specialnotify_openpush_guide_popup_content = 2131824101;
    public final static int read_last_chapter_specialnotify_openpush_guide_popup_title = 2131824102;
    public final static int read_last_chapter_specialnotify_success_toast = 2131824103;
    public final static int read_last_chapter_title_ongoing = 2131824104;
    public final static int read_last_chapter_updatetime_desc_justnow = 2131824105;
    public final static int read_last_chapter_updatetime_desc_toolong = 2131824106;
    public final static int read_lastchapter_godiscover_btn = 2131824107;
    public final static int read_lastchapter_template_moduletitle_sameauthor = 2131824108;
    public final static int read_lastchapter_template_moduletitle_youmayalsolike = 2131824109;
    public final static int read_latest_episode_continue_read_toast = 2131824110;
    public final static int read_latest_vol_continue_read_toast = 2131824111;
    public final static int read_listen_entrance = 2131824112;
    public final static int read_listen_fromthispage = 2131824113;
    public final static int read_listen_fromthispage_end = 2131824114;
    public final static int read_listen_fromthispage_erro = 2131824115;
    public final static int read_listen_fromthispage_erro_01 = 2131824116;
    public final static int read_listen_popup = 2131824117;
    public final static int read_load_fail = 2131824118;
    public final static int read_new_catalog = 2131824119;
    public final static int read_new_catalog_01 = 2131824120;
    public final static int read_new_catalog_02 = 2131824121;
    public final static int read_next_episode_release_text = 2131824122;
    public final static int read_next_episode_scroll_up_text = 2131824123;
    public final static int read_next_episode_swipe_left_text = 2131824124;
    public final static int read_next_episode_swipe_right_text = 2131824125;
    public final static int read_page_double_card_progress_bar = 2131824126;
    public final static int read_popup_contentdata_reopenafterchange_content = 2131824127;
    public final static int read_previous_episode_release_text = 2131824128;
    public final static int read_previous_episode_scroll_down_text = 2131824129;
    public final static int read_previous_episode_swipe_left_text = 2131824130;
    public final static int read_previous_episode_swipe_right_text = 2131824131;
    public final static int read_process_comic_first_page = 2131824132;
    public final static int read_process_comic_last_page = 2131824133;
    public final static int read_process_first_page_toast = 2131824134;
    /**
     * Within the read_process_ names, "last_" sorts before "lastest" because underscore (95) is
     * lower than 'e' (101). That places read_process_last_chapter_desc at 2131824135 and
     * read_process_lastest_chapter_desc at 2131824137, with read_process_last_page_toast at
     * 2131824136 between them.
     */
    public final static int read_process_last_chapter_desc = 2131824135;
    public final static int read_process_last_page_toast = 2131824136;
    public final static int read_process_lastest_chapter_desc = 2131824137;
    public final static int read_process_thisisthe = 2131824138;
    public final static int read_rec_popup_continue = 2131824139;
    public final static int read_rec_popup_quit = 2131824140;
    public final static int read_rec_popup_title = 2131824141;
    public final static int read_return_popup_01 = 2131824142;
    public final static int read_return_popup_02 = 2131824143;
    public final static int read_return_popup_03 = 2131824144;
    public final static int read_return_popup_04 = 2131824145;
    public final static int read_return_popup_listen = 2131824146;
    public final static int read_return_popup_listen_quit = 2131824147;
    public final static int read_select_audio_play = 2131824148;
    public final static int read_send_to_author = 2131824149;
    public final static int read_setting_quality_higher_button = 2131824150;
    public final static int read_setting_quality_lower_button = 2131824151;
    /**
     * read_setting_ names all sort ahead of read_settings_ names. At the position after "setting"
     * they compare underscore (95) against 's' (115), so read_setting_swipe_right_button at
     * 2131824155 comes just before read_settings_btn at 2131824156.
     */
    public final static int read_setting_scroll_button = 2131824152;
    public final static int read_setting_swipe_dis_support_toast = 2131824153;
    public final static int read_setting_swipe_left_button = 2131824154;
    public final static int read_setting_swipe_right_button = 2131824155;
    public final static int read_settings_btn = 2131824156;
    public final static int read_settings_change_slide_toast = 2131824157;
    public final static int read_settings_choose_front_title = 2131824158;
    public final static int read_settings_day_mode_btn = 2131824159;
    public final static int read_settings_flip_btn = 2131824160;
    /**
     * Digit '2' (50) is lower than underscore (95). So read_settings_front_name2 at 2131824161
     * precedes read_settings_front_name_georgia at 2131824162 and read_settings_front_name_system
     * at 2131824163.
     */
    public final static int read_settings_front_name2 = 2131824161;
    public final static int read_settings_front_name_georgia = 2131824162;
    public final static int read_settings_front_name_system = 2131824163;
    public final static int read_settings_image_quality = 2131824164;
    public final static int read_settings_night_mode_btn = 2131824165;
    public final static int read_settings_scroll_btn = 2131824166;
    public final static int read_settings_slide_btn = 2131824167;
    public final static int read_settings_under_review = 2131824168;
    public final static int read_subscribe_btn = 2131824169;
    public final static int read_subscribed_btn = 2131824170;
    public final static int read_terms_conditions_rules = 2131824171;
    public final static int read_toolbar_collect_toast = 2131824172;
    public final static int read_toolbar_collected_toast = 2131824173;
    public final static int read_toolbar_episode_name = 2131824174;
    public final static int read_toolbar_menu_button = 2131824175;
    public final static int read_toolbar_next_button = 2131824176;
    public final static int read_toolbar_previous_button = 2131824177;
    public final static int read_toolbar_setting_button = 2131824178;
    public final static int read_withdraw_task = 2131824179;
    public final static int read_withdraw_task_withdraw_button = 2131824180;
    /**
     * "reader_" sorts after every "read_" name because the fifth character is 'e' (101) against
     * underscore (95). That places it at 2131824181, after read_withdraw_task_withdraw_button.
     */
    public final static int reader_ad_loadingslow_autoskip_toast = 2131824181;
    /**
     * This holds the largest value in the class, 2131824182. That leaves Integer.MAX_VALUE
     * (2147483647) minus 2131824182 = 15,659,465 of headroom. An int sum of two of these values,
     * or adding more than that headroom to one, wraps around to a negative number without any
     * error.
     */
    public final static int reader_author_note_post = 2131824182;
}
