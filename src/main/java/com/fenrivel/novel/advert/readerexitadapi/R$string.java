package com.fenrivel.novel.advert.readerexitadapi;

/**
 * The class is final and all its fields are static, so callers name the fields directly. Its
 * implicit default constructor would build an object that holds nothing, so no instance is ever
 * needed to read a value.
 */
public final class R$string {
  /**
   * Each field is a compile-time constant, so javac copies the number into every class that reads
   * it. A class compiled against an older value keeps that old number until it is recompiled.
   * Every value begins with 0x7f11, so all of them are positive ints well below Integer.MAX_VALUE.
   * Because they are constants, they can also serve as switch case labels.
   */
  public static final int comment_rate_cancel_button = 0x7f1104ac;

  public static final int comment_rate_fail_no_comment = 0x7f1104ad;

  /**
   * The three comment_rate_fail_ fields are separate IDs, 0x7f1104ad to 0x7f1104af. Nothing here
   * maps a failure condition to one of them, so the reading code has to pick the field itself.
   */
  public static final int comment_rate_fail_no_comment_rate = 0x7f1104ae;

  public static final int comment_rate_fail_no_rate = 0x7f1104af;

  public static final int comment_rate_rate_text = 0x7f1104b0;

  public static final int comment_rate_submit_button = 0x7f1104b1;

  public static final int comment_rate_text = 0x7f1104b2;

  /**
   * comment_rate_text1 to comment_rate_text5 take the consecutive values 0x7f1104b3 to 0x7f1104b7,
   * so offset arithmetic works inside this run. For example, comment_rate_text1 + 2 gives
   * 0x7f1104b5, which is comment_rate_text3. Any code that relies on this depends on the run
   * staying contiguous.
   */
  public static final int comment_rate_text1 = 0x7f1104b3;

  public static final int comment_rate_text2 = 0x7f1104b4;

  public static final int comment_rate_text3 = 0x7f1104b5;

  public static final int comment_rate_text4 = 0x7f1104b6;

  public static final int comment_rate_text5 = 0x7f1104b7;

  /**
   * comment_rate_write_text follows the numbered run directly, so comment_rate_text5 + 1 already
   * lands on it at 0x7f1104b8. A loop over the numbered entries must therefore stop after five.
   */
  public static final int comment_rate_write_text = 0x7f1104b8;

  public static final int comment_rate_write_title = 0x7f1104b9;

  public static final int comment_reply_at = 0x7f1104ba;

  public static final int comment_reply_button = 0x7f1104bb;

  /**
   * comment_report_reason at 0x7f1104bc sits just before the nine numbered fields, so
   * comment_report_reason + 1 already equals comment_report_reason1_text.
   */
  public static final int comment_report_reason = 0x7f1104bc;

  /**
   * The comment_report_reasonN_text fields step by one from 0x7f1104bd for reason1 to 0x7f1104c5
   * for reason9. For example, reason1 + 4 is 0x7f1104c1, which is comment_report_reason5_text, and
   * adding 9 runs into comment_report_success_text.
   */
  public static final int comment_report_reason1_text = 0x7f1104bd;

  public static final int comment_report_reason2_text = 0x7f1104be;

  public static final int comment_report_reason3_text = 0x7f1104bf;

  public static final int comment_report_reason4_text = 0x7f1104c0;

  public static final int comment_report_reason5_text = 0x7f1104c1;

  public static final int comment_report_reason6_text = 0x7f1104c2;

  public static final int comment_report_reason7_text = 0x7f1104c3;

  public static final int comment_report_reason8_text = 0x7f1104c4;

  public static final int comment_report_reason9_text = 0x7f1104c5;

  public static final int comment_report_success_text = 0x7f1104c6;

  public static final int comment_report_text = 0x7f1104c7;

  public static final int comment_send_fail_text = 0x7f1104c8;

  public static final int comment_send_success_text = 0x7f1104c9;

  public static final int comment_showtime_justnow = 0x7f1104ca;

  public static final int comment_showtime_min = 0x7f1104cb;

  public static final int comment_sort_text = 0x7f1104cc;

  public static final int comment_state_posting = 0x7f1104cd;

  public static final int comment_state_repost = 0x7f1104ce;

  public static final int comment_submit_success_toast = 0x7f1104cf;

  public static final int comment_subscribe_button = 0x7f1104d0;

  /**
   * comment_subscribe_button and comment_subscribed_button differ by one letter in name and by one
   * in value (0x7f1104d0 and 0x7f1104d1). A slip between them still compiles and quietly reads the
   * other string.
   */
  public static final int comment_subscribed_button = 0x7f1104d1;

  public static final int comment_success_toast = 0x7f1104d2;

  public static final int comment_time_text = 0x7f1104d3;

  public static final int comment_title_nocomment_text = 0x7f1104d4;

  public static final int comment_top_text = 0x7f1104d5;

  public static final int comment_topcomment_text = 0x7f1104d6;

  public static final int comment_weekly_1 = 0x7f1104d7;

  public static final int comment_weekly_content = 0x7f1104d8;

  public static final int comment_weekly_title = 0x7f1104d9;

  public static final int comment_write_button = 0x7f1104da;

  public static final int comment_write_text = 0x7f1104db;

  /**
   * commmon_chapter_reply and commom_network_error_trylater must be referenced exactly as spelled.
   * No common_chapter_reply or common_network_error_trylater field is declared in this class, so
   * writing the usual spelling fails to compile.
   */
  public static final int commmon_chapter_reply = 0x7f1104dc;

  public static final int commom_network_error_trylater = 0x7f1104dd;

  public static final int common_account_and_settings = 0x7f1104de;

  public static final int common_account_deleted = 0x7f1104df;

  public static final int common_all = 0x7f1104e0;

  public static final int common_all_backend = 0x7f1104e1;

  public static final int common_alreadydownload_toast = 0x7f1104e2;

  public static final int common_app_name = 0x7f1104e3;

  /**
   * The common_app_name fields at 0x7f1104e4 and 0x7f1104e6 differ only in the letter case of
   * their suffix. Java names are case-sensitive, so these are two fields with two values. The one
   * with capitals sorts first because capital letters have lower character codes.
   */
  public static final int common_app_name_MyTopia = 0x7f1104e4;

  public static final int common_app_name_fizzo = 0x7f1104e5;

  public static final int common_app_name_mytopia = 0x7f1104e6;

  public static final int common_apple = 0x7f1104e7;

  public static final int common_audio = 0x7f1104e8;

  public static final int common_author_like_tag = 0x7f1104e9;

  public static final int common_book_add_library_success = 0x7f1104ea;

  public static final int common_book_chapter_num = 0x7f1104eb;

  public static final int common_book_ep_num = 0x7f1104ec;

  public static final int common_book_remove_library_failed = 0x7f1104ed;

  public static final int common_book_remove_library_success = 0x7f1104ee;

  public static final int common_book_status_completed = 0x7f1104ef;

  public static final int common_book_status_dailyupdate = 0x7f1104f0;

  public static final int common_book_status_ongoing = 0x7f1104f1;

  public static final int common_bookrate_none = 0x7f1104f2;

  public static final int common_bookrate_none_string = 0x7f1104f3;

  public static final int common_by = 0x7f1104f4;

  public static final int common_camera = 0x7f1104f5;

  /**
   * common_cancel is one of several cancel-named IDs, along with comment_rate_cancel_button,
   * compliance_pop_cancel_button, confirm_dialog_cancel and confirm_dialog_cancle. Each has its
   * own value, so swapping one for another compiles but reads a different resource.
   */
  public static final int common_cancel = 0x7f1104f6;

  public static final int common_cancel_add_bookshelf_toast = 0x7f1104f7;

  public static final int common_cannot_read_guide_discover_btn = 0x7f1104f8;

  public static final int common_cannot_read_guide_rr = 0x7f1104f9;

  public static final int common_cannot_read_toast_pelnefen = 0x7f1104fa;

  public static final int common_cannot_read_toast_rr = 0x7f1104fb;

  /**
   * common_chapter_more_reply_plural and common_chapter_more_reply_single are two ordinary IDs,
   * 0x7f1104fc and 0x7f1104fd, not one plural entry. Nothing here chooses between them by count;
   * that branch belongs wherever they are read.
   */
  public static final int common_chapter_more_reply_plural = 0x7f1104fc;

  public static final int common_chapter_more_reply_single = 0x7f1104fd;

  public static final int common_charactername = 0x7f1104fe;

  public static final int common_comics = 0x7f1104ff;

  public static final int common_comment_loading_failed = 0x7f110500;

  public static final int common_community = 0x7f110501;

  public static final int common_community_guidline = 0x7f110502;

  public static final int common_community_guidline_us = 0x7f110503;

  public static final int common_confirm = 0x7f110504;

  public static final int common_contentloading_wait = 0x7f110505;

  public static final int common_continue = 0x7f110506;

  /**
   * common_continue_to_agree_policys_desc and its _no_url sibling are adjacent IDs, 0x7f110507 and
   * 0x7f110508. Picking the wrong one still compiles, so the choice has to be made where the
   * string is used.
   */
  public static final int common_continue_to_agree_policys_desc = 0x7f110507;

  public static final int common_continue_to_agree_policys_desc_no_url = 0x7f110508;

  public static final int common_cookies = 0x7f110509;

  public static final int common_copy = 0x7f11050a;

  public static final int common_copy_failed = 0x7f11050b;

  public static final int common_copy_succeed = 0x7f11050c;

  public static final int common_database_repair_complete_popup_btn = 0x7f11050d;

  public static final int common_database_repair_complete_popup_content = 0x7f11050e;

  public static final int common_database_repair_complete_popup_title = 0x7f11050f;

  public static final int common_database_repairing = 0x7f110510;

  public static final int common_delete = 0x7f110511;

  public static final int common_deletedownload_fail_toast = 0x7f110512;

  public static final int common_deletedownload_success_toast = 0x7f110513;

  public static final int common_downed = 0x7f110514;

  public static final int common_download = 0x7f110515;

  public static final int common_download_fail_toast = 0x7f110516;

  public static final int common_email = 0x7f110517;

  public static final int common_errors = 0x7f110518;

  public static final int common_errors_network = 0x7f110519;

  public static final int common_facebook = 0x7f11051a;

  public static final int common_feedback_submit_fail_toast_nochoice = 0x7f11051b;

  public static final int common_feedback_submit_fail_toast_nofeeling = 0x7f11051c;

  public static final int common_foru = 0x7f11051d;

  public static final int common_genre_newarrival = 0x7f11051e;

  public static final int common_go_to_facebook = 0x7f11051f;

  public static final int common_go_to_facebook_us = 0x7f110520;

  public static final int common_google = 0x7f110521;

  /**
   * The common_google_play_services_ fields run from 0x7f110522 to 0x7f110530 in name order, not
   * as matching sets. For example, install_button is enable_button + 3, but update_button is
   * install_button + 7, so no fixed offset links related entries.
   */
  public static final int common_google_play_services_enable_button = 0x7f110522;

  public static final int common_google_play_services_enable_text = 0x7f110523;

  public static final int common_google_play_services_enable_title = 0x7f110524;

  public static final int common_google_play_services_install_button = 0x7f110525;

  public static final int common_google_play_services_install_text = 0x7f110526;

  public static final int common_google_play_services_install_title = 0x7f110527;

  public static final int common_google_play_services_notification_channel_name = 0x7f110528;

  public static final int common_google_play_services_notification_ticker = 0x7f110529;

  public static final int common_google_play_services_unknown_issue = 0x7f11052a;

  public static final int common_google_play_services_unsupported_text = 0x7f11052b;

  public static final int common_google_play_services_update_button = 0x7f11052c;

  public static final int common_google_play_services_update_text = 0x7f11052d;

  public static final int common_google_play_services_update_title = 0x7f11052e;

  public static final int common_google_play_services_updating_text = 0x7f11052f;

  public static final int common_google_play_services_wear_update_text = 0x7f110530;

  public static final int common_history = 0x7f110531;

  public static final int common_inbox = 0x7f110532;

  public static final int common_ios_noaccess = 0x7f110533;

  public static final int common_ios_problemfix_desc = 0x7f110534;

  public static final int common_keyword_recommended = 0x7f110535;

  public static final int common_language = 0x7f110536;

  /**
   * common_load_fail, common_load_fail_and_retry and common_loadfailed_guide_withretry are three
   * separate IDs whose names break words differently. A text search for one spelling will not find
   * the others.
   */
  public static final int common_load_fail = 0x7f110537;

  public static final int common_load_fail_and_retry = 0x7f110538;

  public static final int common_loadfailed_guide_withretry = 0x7f110539;

  public static final int common_loading = 0x7f11053a;

  public static final int common_microphone = 0x7f11053b;

  public static final int common_need_help = 0x7f11053c;

  public static final int common_need_help_us = 0x7f11053d;

  public static final int common_new = 0x7f11053e;

  public static final int common_new_chapter_loading = 0x7f11053f;

  public static final int common_next = 0x7f110540;

  public static final int common_no = 0x7f110541;

  public static final int common_no_content = 0x7f110542;

  public static final int common_novels = 0x7f110543;

  public static final int common_ok = 0x7f110544;

  public static final int common_open_on_phone = 0x7f110545;

  public static final int common_optional = 0x7f110546;

  public static final int common_permission = 0x7f110547;

  public static final int common_phone_state = 0x7f110548;

  public static final int common_privacy = 0x7f110549;

  public static final int common_privacy_policy = 0x7f11054a;

  public static final int common_push_notification = 0x7f11054b;

  public static final int common_read_for_free = 0x7f11054c;

  public static final int common_reader_quitandretry = 0x7f11054d;

  public static final int common_remove = 0x7f11054e;

  public static final int common_removelibrary = 0x7f11054f;

  public static final int common_replay = 0x7f110550;

  public static final int common_report = 0x7f110551;

  /**
   * common_report_reason2 at 0x7f110552 lies far from comment_report_reason2_text at 0x7f1104be.
   * They are different resources despite the shared reason2 ending.
   */
  public static final int common_report_reason2 = 0x7f110552;

  public static final int common_request_timeout = 0x7f110553;

  public static final int common_save = 0x7f110554;

  public static final int common_seeall = 0x7f110555;

  public static final int common_select_report_reason_advice_guide = 0x7f110556;

  public static final int common_select_report_reason_advice_title = 0x7f110557;

  public static final int common_select_report_reason_title = 0x7f110558;

  public static final int common_selecttomuch_toast = 0x7f110559;

  public static final int common_service = 0x7f11055a;

  public static final int common_settings = 0x7f11055b;

  public static final int common_share = 0x7f11055c;

  public static final int common_signin_button_text = 0x7f11055d;

  public static final int common_signin_button_text_long = 0x7f11055e;

  public static final int common_sry_emoji = 0x7f11055f;

  public static final int common_storage = 0x7f110560;

  public static final int common_submit = 0x7f110561;

  /**
   * Two prefix spellings are mixed here, submit_failed and submitfailed. After common_submit, '_'
   * (0x5f) sorts before 'f' (0x66), and 'f' sorts before 's'. That is why the submit_failed
   * entries come first, then common_submit_succeed_toast, then the submitfailed ones.
   */
  public static final int common_submit_failed_toast = 0x7f110562;

  public static final int common_submit_failed_toast_nochoice = 0x7f110563;

  public static final int common_submit_failed_toast_toomany = 0x7f110564;

  public static final int common_submit_succeed_toast = 0x7f110565;

  public static final int common_submitfailed_toofew_chars_toast = 0x7f110566;

  public static final int common_submitfailed_toomany_chars_toast = 0x7f110567;

  public static final int common_system = 0x7f110568;

  public static final int common_terms_of_service = 0x7f110569;

  public static final int common_twitter = 0x7f11056a;

  public static final int common_update = 0x7f11056b;

  public static final int common_update_status = 0x7f11056c;

  public static final int common_verify = 0x7f11056d;

  public static final int common_version_unofficial_desc = 0x7f11056e;

  public static final int common_video_loading = 0x7f11056f;

  public static final int common_views2 = 0x7f110570;

  public static final int common_volume_name = 0x7f110571;

  public static final int common_waiting = 0x7f110572;

  public static final int common_yes = 0x7f110573;

  public static final int common_yesterday = 0x7f110574;

  public static final int completed_read_task_in_reader = 0x7f110575;

  /**
   * The three compliance_pop_ fields take consecutive values from 0x7f110576 to 0x7f110578, with
   * cancel first and continue second because 'a' sorts before 'o'.
   */
  public static final int compliance_pop_cancel_button = 0x7f110576;

  public static final int compliance_pop_continue_button = 0x7f110577;

  public static final int compliance_pop_text = 0x7f110578;

  public static final int config_api_error = 0x7f110579;

  public static final int confirm_button = 0x7f11057a;

  public static final int confirm_description = 0x7f11057b;

  /**
   * confirm_dialog_cancel and confirm_dialog_cancle are both declared, at 0x7f11057c and
   * 0x7f11057d. Both references compile, but they are distinct IDs, so changing a reference from
   * one to the other changes which resource is read.
   */
  public static final int confirm_dialog_cancel = 0x7f11057c;

  public static final int confirm_dialog_cancle = 0x7f11057d;

  public static final int confirm_dialog_delete = 0x7f11057e;

  public static final int confirm_dialog_desc = 0x7f11057f;

  public static final int confirm_dialog_title = 0x7f110580;

  /**
   * confirm_notice_1 to confirm_notice_4 are consecutive, from 0x7f110581 to 0x7f110584, so
   * confirm_notice_1 + 3 gives confirm_notice_4. One more step reaches confirm_resure at
   * 0x7f110585.
   */
  public static final int confirm_notice_1 = 0x7f110581;

  public static final int confirm_notice_2 = 0x7f110582;

  public static final int confirm_notice_3 = 0x7f110583;

  public static final int confirm_notice_4 = 0x7f110584;

  public static final int confirm_resure = 0x7f110585;

  public static final int confirm_subtitle = 0x7f110586;

  public static final int confirm_title = 0x7f110587;

  public static final int consume_module_name = 0x7f110588;

  /**
   * The content_ fields with capital-letter middles (FW, F, LF, NF) come before
   * content_allbuy_comic because capitals sort ahead of lowercase. content_FW_notice1_text
   * precedes content_FW_notice_text because '1' has a lower code than '_'.
   */
  public static final int content_FW_notice1_text = 0x7f110589;

  public static final int content_FW_notice_text = 0x7f11058a;

  public static final int content_FW_text = 0x7f11058b;

  public static final int content_F_notice_text = 0x7f11058c;

  public static final int content_LF_notice_text = 0x7f11058d;

  public static final int content_LF_text = 0x7f11058e;

  public static final int content_NF_purchase_button = 0x7f11058f;

  public static final int content_allbuy_comic = 0x7f110590;

  /**
   * content_allbuy_comic and content_allbuy_comicj differ by a single trailing letter and by one
   * in value. A reference with or without that letter compiles either way.
   */
  public static final int content_allbuy_comicj = 0x7f110591;

  public static final int content_allbuy_text = 0x7f110592;

  public static final int content_allfree_comic = 0x7f110593;

  public static final int content_base = 0x7f110594;

  public static final int content_bloody_button = 0x7f110595;

  public static final int content_ed_text = 0x7f110596;

  public static final int content_experience_button = 0x7f110597;

  public static final int content_hate_button = 0x7f110598;

  /**
   * content_off_day and content_off_day_, and likewise content_off_time and content_off_time_,
   * differ only by a trailing underscore. Both forms are legal identifiers with adjacent values,
   * so adding or dropping the underscore silently switches resources.
   */
  public static final int content_off_day = 0x7f110599;

  public static final int content_off_day_ = 0x7f11059a;

  public static final int content_off_time = 0x7f11059b;

  public static final int content_off_time_ = 0x7f11059c;

  public static final int content_order_button = 0x7f11059d;

  public static final int content_other_button = 0x7f11059e;

  public static final int content_pornography_button = 0x7f11059f;

  public static final int content_repeat_button = 0x7f1105a0;

  public static final int content_trans_button = 0x7f1105a1;

  public static final int continueread = 0x7f1105a3;

  public static final int converted_from_coins = 0x7f1105a4;

  public static final int converted_to_cash = 0x7f1105a5;

  public static final int copy = 0x7f1105a6;

  public static final int copyright_address_text = 0x7f1105a7;

  public static final int copyright_addressbot_text = 0x7f1105a8;

  public static final int copyright_content_text = 0x7f1105a9;

  public static final int copyright_contentbot_text = 0x7f1105aa;

  public static final int copyright_copyright_button = 0x7f1105ab;

  public static final int copyright_description_text = 0x7f1105ac;

  public static final int copyright_descriptionbot_text = 0x7f1105ad;

  public static final int copyright_email_text = 0x7f1105ae;

  public static final int copyright_emailbot_text = 0x7f1105af;

  public static final int copyright_evidence_text = 0x7f1105b0;

  public static final int copyright_inform1_text = 0x7f1105b1;

  public static final int copyright_inform2_text = 0x7f1105b2;

  public static final int copyright_name_text = 0x7f1105b3;

  public static final int copyright_namebot_text = 0x7f1105b4;

  public static final int copyright_owner_text = 0x7f1105b5;

  public static final int copyright_ownerbot_text = 0x7f1105b6;

  public static final int copyright_relation1_text = 0x7f1105b7;

  public static final int copyright_relation2_text = 0x7f1105b8;

  public static final int copyright_relation3_text = 0x7f1105b9;

  public static final int copyright_relation_text = 0x7f1105ba;

  public static final int copyright_signature_text = 0x7f1105bb;

  public static final int copyright_signaturebot_text = 0x7f1105bc;

  public static final int copyright_statement1_text = 0x7f1105bd;

  public static final int copyright_statement2_text = 0x7f1105be;

  public static final int copyright_statement_text = 0x7f1105bf;

  /**
   * creation_status_0, creation_status_1 and creation_status_3 take the consecutive values
   * 0x7f1105c0, 0x7f1105c1 and 0x7f1105c2, so the suffix is not an offset from creation_status_0.
   * For example, 0x7f1105c0 + 3 is 0x7f1105c3, which is creation_status_daily_update. Map a status
   * number to a field with explicit cases.
   */
  public static final int creation_status_0 = 0x7f1105c0;

  public static final int creation_status_1 = 0x7f1105c1;

  public static final int creation_status_3 = 0x7f1105c2;

  public static final int creation_status_daily_update = 0x7f1105c3;

  /**
   * The daily_30 entries precede the daily_7 ones because names compare character by character,
   * with '3' before '7', not by numeric value.
   */
  public static final int daily_30_check_in_intro_cont = 0x7f1105c4;

  public static final int daily_30_check_in_start_cont = 0x7f1105c5;

  public static final int daily_30_check_in_start_title = 0x7f1105c6;

  public static final int daily_7_check_in_expire_remind = 0x7f1105c7;

  public static final int daily_7_check_in_gift_box_main_intro = 0x7f1105c8;

  public static final int daily_7_check_in_gift_box_sub_intro = 0x7f1105c9;

  public static final int daily_7_check_in_intro_cont = 0x7f1105ca;

  public static final int daily_check_in_ad = 0x7f1105cb;

  public static final int daily_check_in_after_btn_discover = 0x7f1105cc;

  public static final int daily_check_in_after_btn_reward = 0x7f1105cd;

  public static final int daily_check_in_after_intro_module_tomorrow = 0x7f1105ce;

  public static final int daily_check_in_borderline_case_toast = 0x7f1105cf;

  public static final int daily_check_in_intro_module_today = 0x7f1105d0;

  public static final int daily_check_in_intro_title = 0x7f1105d1;

  public static final int daily_check_in_log_in_toast = 0x7f1105d2;

  public static final int daily_check_in_pre_btn = 0x7f1105d3;

  public static final int daily_check_in_tomorrow_intro_title = 0x7f1105d4;

  /**
   * daily_read_claim_ad_1 to daily_read_claim_ad_5 are interleaved with _3_2 and _4_2, giving
   * seven IDs from 0x7f1105d5 to 0x7f1105db. So daily_read_claim_ad_1 + 3 is 0x7f1105d8, which is
   * daily_read_claim_ad_3_2, not daily_read_claim_ad_4 at 0x7f1105d9.
   */
  public static final int daily_read_claim_ad_1 = 0x7f1105d5;

  public static final int daily_read_claim_ad_2 = 0x7f1105d6;

  public static final int daily_read_claim_ad_3 = 0x7f1105d7;

  public static final int daily_read_claim_ad_3_2 = 0x7f1105d8;

  public static final int daily_read_claim_ad_4 = 0x7f1105d9;

  public static final int daily_read_claim_ad_4_2 = 0x7f1105da;

  public static final int daily_read_claim_ad_5 = 0x7f1105db;

  public static final int daily_read_finish_toast = 0x7f1105dc;

  public static final int daily_reading_1min = 0x7f1105dd;

  public static final int daily_reading_20min = 0x7f1105de;

  public static final int daily_reading_ads_reward_record = 0x7f1105df;

  public static final int daily_reading_cont = 0x7f1105e0;

  public static final int daily_reward_title = 0x7f1105e1;

  /**
   * day30_, day7th_ and day_7th_ are three different prefixes, sorted in that order because '3'
   * and '7' come before '_'. A search for day_7th will not find day7th_daily_check_in_intro_cont.
   */
  public static final int day30_day_number = 0x7f1105e2;

  public static final int day7th_daily_check_in_intro_cont = 0x7f1105e3;

  /**
   * The two _cont_ fields come first (0x7f1105e4 and 0x7f1105e5), then _open, then the two _title_
   * fields. As a result, cont_N + 3 gives title_N; for example, cont_2 at 0x7f1105e5 + 3 is
   * title_2 at 0x7f1105e8.
   */
  public static final int day_7th_daily_check_in_after_intro_module_cont_1 = 0x7f1105e4;

  public static final int day_7th_daily_check_in_after_intro_module_cont_2 = 0x7f1105e5;

  public static final int day_7th_daily_check_in_after_intro_module_open = 0x7f1105e6;

  public static final int day_7th_daily_check_in_after_intro_module_title_1 = 0x7f1105e7;

  public static final int day_7th_daily_check_in_after_intro_module_title_2 = 0x7f1105e8;

  /**
   * detail_bookshelf_add_btn and detail_bookshelf_added_btn sit at 0x7f1105ef and 0x7f1105f0. As
   * with the subscribe pairs, a small slip in the name selects the other resource.
   */
  public static final int detail_bookshelf_add_btn = 0x7f1105ef;

  public static final int detail_bookshelf_added_btn = 0x7f1105f0;

  public static final int detail_coin_btn = 0x7f1105f1;

  public static final int detail_collect_add_toast = 0x7f1105f2;

  public static final int detail_collect_remove_toast = 0x7f1105f3;

  public static final int detail_comic_completed_text = 0x7f1105f4;

  public static final int detail_comic_episode_number_text = 0x7f1105f5;

  public static final int detail_comic_ongoing_text = 0x7f1105f6;

  public static final int detail_comic_vol_number_text = 0x7f1105f7;

  public static final int detail_contents_text = 0x7f1105f8;

  public static final int detail_continue_read_button = 0x7f1105f9;

  /**
   * detail_data_Subscription has a capital S, so it sorts before detail_data_bestseller and must
   * be written with that capital.
   */
  public static final int detail_data_Subscription = 0x7f1105fa;

  public static final int detail_data_bestseller = 0x7f1105fb;

  public static final int detail_data_like = 0x7f1105fc;

  public static final int detail_data_new_book = 0x7f1105fd;

  public static final int detail_data_popularity = 0x7f1105fe;

  public static final int detail_data_view = 0x7f1105ff;

  public static final int detail_day = 0x7f110600;

  public static final int detail_discount_text = 0x7f110601;

  public static final int detail_is_reading = 0x7f110602;

  public static final int detail_limited_time_free = 0x7f110603;

  public static final int detail_menu_chapter_more_button = 0x7f110604;

  public static final int detail_menu_episode_more_button = 0x7f110605;

  public static final int detail_menu_vol_more_button = 0x7f110606;

  public static final int detail_more_button = 0x7f110607;

  public static final int detail_no_rating = 0x7f110608;

  public static final int detail_read_button = 0x7f110609;

  public static final int detail_status_text = 0x7f11060a;

  /**
   * detail_subscribe_button and detail_subscribed_button at 0x7f11060b and 0x7f11060c are separate
   * from the comment_subscribe pair at 0x7f1104d0 and 0x7f1104d1. Swapping the prefix changes the
   * resource.
   */
  public static final int detail_subscribe_button = 0x7f11060b;

  public static final int detail_subscribed_button = 0x7f11060c;

  public static final int detail_update = 0x7f11060d;

  /**
   * detail_update_continu and detail_update_continuou are separate fields, 0x7f11060e and
   * 0x7f11060f. Neither acts as an alias of the other, so each reference must match one name
   * exactly.
   */
  public static final int detail_update_continu = 0x7f11060e;

  public static final int detail_update_continuou = 0x7f11060f;

  /**
   * detail_update_date, _day, _hour, _min and _word are five consecutive IDs from 0x7f110610 to
   * 0x7f110614. date comes before day because 't' sorts before 'y'.
   */
  public static final int detail_update_date = 0x7f110610;

  public static final int detail_update_day = 0x7f110611;

  public static final int detail_update_hour = 0x7f110612;

  public static final int detail_update_min = 0x7f110613;

  public static final int detail_update_word = 0x7f110614;

  public static final int detail_view = 0x7f110615;

  public static final int df_audio = 0x7f110617;

  public static final int discover_audio_book_card = 0x7f110619;

  public static final int discover_book_recommend_popup_btn = 0x7f11061a;

  public static final int discover_book_recommend_popup_content_ug0 = 0x7f11061b;

  public static final int discover_book_recommend_popup_content_ug1 = 0x7f11061c;

  public static final int discover_book_recommend_popup_content_ug_bookforu = 0x7f11061d;

  public static final int discover_bookstatus_completed = 0x7f11061e;

  public static final int discover_bookstatus_newarrival = 0x7f11061f;

  public static final int discover_bookstatus_ongoing = 0x7f110620;

  public static final int discover_card_discover = 0x7f110621;

  public static final int discover_card_more = 0x7f110622;

  public static final int discover_comic_original_stories_card = 0x7f110623;

  public static final int discover_continue_listen_popup = 0x7f110624;

  public static final int discover_continueread_popup_booklist_lastread_progress = 0x7f110625;

  public static final int discover_continueread_popup_booklist_title_lastread = 0x7f110626;

  public static final int discover_continueread_popup_continueguide = 0x7f110627;

  public static final int discover_continueread_popup_continueguide_new = 0x7f110628;

  public static final int discover_delete_book_toast = 0x7f110629;

  public static final int discover_drama_history_card = 0x7f11062a;

  public static final int discover_drama_tab = 0x7f11062b;

  public static final int discover_fail_toast = 0x7f11062c;

  /**
   * discover_fbgender_female and discover_fbgender_male are adjacent, female at 0x7f11062d first,
   * because 'f' sorts before 'm'.
   */
  public static final int discover_fbgender_female = 0x7f11062d;

  public static final int discover_fbgender_male = 0x7f11062e;

  public static final int discover_findbook_reward_popup_btn = 0x7f11062f;

  public static final int discover_findbook_reward_popup_content1 = 0x7f110630;

  public static final int discover_findbook_reward_popup_content2 = 0x7f110631;

  public static final int discover_findbook_reward_popup_title = 0x7f110632;

  public static final int discover_forum_book_limit = 0x7f110633;

  /**
   * discover_forum_column1 to discover_forum_column3 take 0x7f110634 to 0x7f110636, so column1 +
   * (N - 1) gives columnN for N from 1 to 3. With N = 4 it would read discover_forum_more at
   * 0x7f110637.
   */
  public static final int discover_forum_column1 = 0x7f110634;

  public static final int discover_forum_column2 = 0x7f110635;

  public static final int discover_forum_column3 = 0x7f110636;

  public static final int discover_forum_more = 0x7f110637;

  public static final int discover_forum_no_comment = 0x7f110638;

  public static final int discover_forum_post_topik = 0x7f110639;

  /**
   * The three discover_forum_publish_toast fields run from 0x7f11063a to 0x7f11063c, so the same
   * offset rule holds for N from 1 to 3.
   */
  public static final int discover_forum_publish_toast1 = 0x7f11063a;

  public static final int discover_forum_publish_toast2 = 0x7f11063b;

  public static final int discover_forum_publish_toast3 = 0x7f11063c;

  public static final int discover_forum_see_all = 0x7f11063d;

  public static final int discover_forum_select_books = 0x7f11063e;

  public static final int discover_forum_title = 0x7f11063f;

  public static final int discover_forum_view_all = 0x7f110640;

  /**
   * The five discover_genrename_ fields are consecutive, from 0x7f110641 for fantasy to 0x7f110645
   * for thriller, in name order.
   */
  public static final int discover_genrename_fantasy = 0x7f110641;

  public static final int discover_genrename_mystery = 0x7f110642;

  public static final int discover_genrename_paranormal = 0x7f110643;

  public static final int discover_genrename_romance = 0x7f110644;

  public static final int discover_genrename_thriller = 0x7f110645;

  /**
   * discover_minimum_character_toast and discover_minimum_character_toast1 are different IDs,
   * 0x7f110647 and 0x7f110648, and both are separate from discover_maximum_character_toast.
   */
  public static final int discover_maximum_character_toast = 0x7f110646;

  public static final int discover_minimum_character_toast = 0x7f110647;

  public static final int discover_minimum_character_toast1 = 0x7f110648;

  public static final int discover_network_error_toast = 0x7f110649;

  public static final int discover_popup = 0x7f11064a;

  /**
   * The btn, btn2 and btn3 fields are consecutive (0x7f11064b to 0x7f11064d). From _content on,
   * values step by 5: 0x7f110656, 0x7f11065b, 0x7f110660, 0x7f110665, 0x7f11066a, 0x7f11066f. So
   * _english + 1 is 0x7f11065c, not _indonesian at 0x7f110660.
   */
  public static final int discover_popup_resetlang_btn = 0x7f11064b;

  public static final int discover_popup_resetlang_btn2 = 0x7f11064c;

  public static final int discover_popup_resetlang_btn3 = 0x7f11064d;

  public static final int discover_popup_resetlang_content = 0x7f110656;

  public static final int discover_popup_resetlang_english = 0x7f11065b;

  public static final int discover_popup_resetlang_indonesian = 0x7f110660;

  public static final int discover_popup_resetlang_portuguese = 0x7f110665;

  public static final int discover_popup_resetlang_spanish = 0x7f11066a;

  public static final int discover_popup_resetlang_title = 0x7f11066f;

  /**
   * discover_publisher_add_book at 0x7f110674 is the last and largest value in the class. It is 5
   * above discover_popup_resetlang_title, continuing that step.
   */
  public static final int discover_publisher_add_book = 0x7f110674;
}
