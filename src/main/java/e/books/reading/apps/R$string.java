/*
 * Declares integer identifiers, one per named text entry, for a reading app with book, comic,
 * cash, coin, check-in and comment screens. Each field is a public static final int with a literal
 * initializer. Java treats such fields as compile-time constants: other classes can use them in
 * switch case labels, and their values are copied into any class that reads them. All values here
 * share the high bits 0x7f11, and the rest counts up by one per entry. The class holds no state
 * and has no methods, so nothing needs to be called in any order.
 */
package e.books.reading.apps;

/**
 * The class is final and has only static constants, so there is nothing to subclass and no reason
 * to create instances. Because every field is a compile-time constant, a class that reads one
 * keeps the copied number in its own compiled code. If a value here changes, every class that uses
 * it must be rebuilt, or it will keep the old number and silently point at a different entry.
 */
public final class R$string {
    /**
     * The values start here and mostly grow by one per line, following the alphabetical order of
     * the names. For example, balance is 0x7f110324, binge_popup_add_button is 0x7f110325, and
     * binge_popup_title is 0x7f110327. A value identifies an entry only by being equal to it.
     * Nothing about its size or order carries meaning, so code should compare against these names
     * rather than do arithmetic on the numbers.
     */
    public static final int balance = 0x7f110324;
    public static final int binge_popup_add_button = 0x7f110325;
    public static final int binge_popup_added_toast = 0x7f110326;
    public static final int binge_popup_title = 0x7f110327;
    public static final int binge_popup_title_default = 0x7f110328;
    public static final int block_list = 0x7f110329;
    public static final int blue_rays = 0x7f11032a;
    /**
     * The three age18 entries sit next to each other, as 0x7f11032b, 0x7f11032c and 0x7f11032d,
     * only because their names sort together. They are not a group in any other sense. A dialog
     * that shows all three must refer to each constant by name, because nothing ties their values
     * together.
     */
    public static final int book_age18_pop_cancel_button = 0x7f11032b;
    public static final int book_age18_pop_continue_button = 0x7f11032c;
    public static final int book_age18_pop_text = 0x7f11032d;
    public static final int book_detail_catalog_update_desc = 0x7f11032e;
    public static final int book_detail_genre = 0x7f11032f;
    public static final int book_detail_likes = 0x7f110330;
    public static final int book_detail_rank = 0x7f110331;
    public static final int book_detail_read_btn = 0x7f110332;
    public static final int book_detail_summary_title = 0x7f110333;
    public static final int book_detail_swipe_read_1 = 0x7f110334;
    public static final int book_detail_swipe_read_2 = 0x7f110335;
    public static final int book_detail_update_fixed = 0x7f110336;
    public static final int book_detail_update_ongoing = 0x7f110337;
    /**
     * Both updatestate entries end in a digit, but their values are 0x7f110338 and 0x7f110339, not
     * 0 and 1. Code that picks one of them from a state number needs an explicit mapping, such as
     * a conditional or a switch. Adding the state to a base value would work only while the two
     * stay adjacent.
     */
    public static final int book_detail_updatestate0 = 0x7f110338;
    public static final int book_detail_updatestate1 = 0x7f110339;
    public static final int book_detail_views = 0x7f11033a;
    /**
     * The added variant sorts directly after the base button name, so it gets the next value:
     * 0x7f11033b for the base, then 0x7f11033c. The two stay independent constants. Swapping the
     * label after an action means switching from one constant to the other.
     */
    public static final int book_recommend_popup_addtolibrary_button = 0x7f11033b;
    public static final int book_recommend_popup_addtolibrary_button_added = 0x7f11033c;
    public static final int book_recommend_popup_reading_button = 0x7f11033d;
    public static final int book_recommend_popup_title = 0x7f11033e;
    public static final int book_status_adultcontent_cannotread_toast = 0x7f11033f;
    public static final int book_testing_copyright_toast = 0x7f110340;
    public static final int book_testing_download = 0x7f110341;
    public static final int book_testing_download_newname = 0x7f110342;
    public static final int book_testing_network_error_toast = 0x7f110343;
    public static final int book_testing_slogan = 0x7f110344;
    public static final int book_testing_synopsis = 0x7f110345;
    public static final int book_unavailable_button = 0x7f110346;
    public static final int book_unavailable_text = 0x7f110347;
    public static final int bookdetail_common_score = 0x7f110348;
    public static final int bookdetail_reading_user_click_tost = 0x7f110349;
    public static final int bookdownloader = 0x7f11034a;
    public static final int bookreader = 0x7f11034b;
    public static final int boot_compliance_Private_Policy_text = 0x7f11034c;
    public static final int boot_compliance_Terms_of_Service_text = 0x7f11034d;
    public static final int boot_compliance_agree_button = 0x7f11034e;
    public static final int boot_compliance_cancel_button = 0x7f11034f;
    public static final int boot_compliance_text = 0x7f110350;
    public static final int borderline_case_info = 0x7f110351;
    public static final int bottom_sheet_behavior = 0x7f110352;
    public static final int bottom_tab_comic_button = 0x7f110353;
    public static final int bottom_tab_discover_button = 0x7f110354;
    public static final int bottom_tab_fiction_button = 0x7f110355;
    public static final int bottom_tab_home_button = 0x7f110356;
    public static final int bottom_tab_library_button = 0x7f110357;
    public static final int bottom_tab_me_button = 0x7f110358;
    public static final int bottomsheet_action_expand_halfway = 0x7f110359;
    public static final int bulk_select_button = 0x7f11035a;
    public static final int bulk_select_button_vol = 0x7f11035b;
    public static final int bulk_selectnone_text = 0x7f11035c;
    public static final int bulk_unlock_button = 0x7f11035d;
    public static final int button_get_ad_free = 0x7f11035e;
    public static final int button_invite = 0x7f11035f;
    public static final int can_not_enter_your_invitation_code = 0x7f110360;
    /**
     * cancel, cancel_album and cancel_button get three separate values: 0x7f110361, 0x7f110362 and
     * 0x7f110363. Similar names never share a value here. Replacing one of them with another
     * changes which entry is looked up, even if the two texts happen to read the same.
     */
    public static final int cancel = 0x7f110361;
    public static final int cancel_album = 0x7f110362;
    public static final int cancel_button = 0x7f110363;
    public static final int card_title = 0x7f110364;
    public static final int cash_available_for_new_users = 0x7f110365;
    public static final int cash_balance_error = 0x7f110366;
    public static final int cash_challenge_double_reading_item_title = 0x7f110367;
    public static final int cash_challenge_double_reading_item_title_earned = 0x7f110368;
    public static final int cash_cheating = 0x7f110369;
    public static final int cash_data_duplication_error = 0x7f11036a;
    public static final int cash_data_error_retry = 0x7f11036b;
    public static final int cash_database_error = 0x7f11036c;
    /**
     * The retry variants end in spelled-out words, so they sort as text rather than as numbers.
     * Here one comes before two, giving 0x7f11036d and 0x7f11036e. In the network group further
     * down, three sorts before two.
     */
    public static final int cash_error_retry_one = 0x7f11036d;
    public static final int cash_error_retry_two = 0x7f11036e;
    public static final int cash_invalid_account = 0x7f11036f;
    public static final int cash_invalid_invite_code = 0x7f110370;
    public static final int cash_invalid_withdrawal_amount = 0x7f110371;
    public static final int cash_invite_code_entered_one = 0x7f110372;
    public static final int cash_invite_code_entered_two = 0x7f110373;
    public static final int cash_invite_code_ten_times = 0x7f110374;
    public static final int cash_invited_successfully = 0x7f110375;
    public static final int cash_log_in_first = 0x7f110376;
    public static final int cash_network_error = 0x7f110377;
    /**
     * Traced: network_error_retry_one is 0x7f110378, then network_error_retry_three is 0x7f110379,
     * then network_error_retry_two is 0x7f11037a. Code that steps through attempts one, two and
     * three must name each constant. Taking the next value after retry_one would land on the three
     * entry.
     */
    public static final int cash_network_error_retry_one = 0x7f110378;
    public static final int cash_network_error_retry_three = 0x7f110379;
    public static final int cash_network_error_retry_two = 0x7f11037a;
    public static final int cash_new_users_only = 0x7f11037b;
    public static final int cash_no_network_connection = 0x7f11037c;
    public static final int cash_only_in_indonesia = 0x7f11037d;
    public static final int cash_only_one_account = 0x7f11037e;
    public static final int cash_reach_maximum_withdrawal_times = 0x7f11037f;
    public static final int cash_recall_profit_desc = 0x7f110380;
    public static final int cash_request_fail_retry = 0x7f110381;
    public static final int cash_retry = 0x7f110382;
    public static final int cash_rewards = 0x7f110383;
    public static final int cash_service_error_retry = 0x7f110384;
    public static final int cash_tap_to_retry = 0x7f110385;
    public static final int cash_thousand_rp_withdraw_once = 0x7f110386;
    public static final int cash_withdraw = 0x7f110387;
    /**
     * Each plain withdraw status is followed directly by its _new counterpart, because the suffix
     * sorts right after the base name. Examples are done at 0x7f110388 with done_new at
     * 0x7f110389, and fail at 0x7f11038a with fail_new at 0x7f11038b. Choosing between the old and
     * new wording therefore means choosing between two separate constants.
     */
    public static final int cash_withdraw_done = 0x7f110388;
    public static final int cash_withdraw_done_new = 0x7f110389;
    public static final int cash_withdraw_fail = 0x7f11038a;
    public static final int cash_withdraw_fail_new = 0x7f11038b;
    public static final int cash_withdraw_ing = 0x7f11038c;
    public static final int cash_withdraw_ing_new = 0x7f11038d;
    public static final int cash_withdraw_more_than_once = 0x7f11038e;
    public static final int cash_withdraw_refund = 0x7f11038f;
    public static final int cash_withdraw_refund_new = 0x7f110390;
    /**
     * The ascend and descend entries are 0x7f110391 and 0x7f110392. The value's order does not
     * reflect the sort direction, so the toggle logic must decide which constant to show.
     */
    public static final int catalogue_order_ascend = 0x7f110391;
    public static final int catalogue_order_descend = 0x7f110392;
    public static final int catalogue_return_btn = 0x7f110393;
    public static final int catch_exception = 0x7f110394;
    public static final int category_change_text = 0x7f110395;
    public static final int category_content_button = 0x7f110396;
    public static final int category_copyright_button = 0x7f110397;
    public static final int category_feedback_text = 0x7f110398;
    public static final int category_purchase_button = 0x7f110399;
    public static final int change_cancel_button = 0x7f11039a;
    public static final int change_confirm_button = 0x7f11039b;
    public static final int change_now = 0x7f11039c;
    public static final int change_to_standard_tip = 0x7f11039d;
    public static final int change_voice_toast = 0x7f11039e;
    /**
     * The chapter_question names sort as text, not by their number. After chapter_question_1 at
     * 0x7f11039f come the numbers 10 through 19, ending at 0x7f1103a9. Only then does
     * chapter_question_2 appear, at 0x7f1103aa. Code that holds a question number must map it to a
     * constant through a table or switch. Computing 0x7f11039f plus an offset would give the wrong
     * entry for every number from 2 upward.
     */
    public static final int chapter_question_1 = 0x7f11039f;
    public static final int chapter_question_10 = 0x7f1103a0;
    public static final int chapter_question_11 = 0x7f1103a1;
    public static final int chapter_question_12 = 0x7f1103a2;
    public static final int chapter_question_13 = 0x7f1103a3;
    public static final int chapter_question_14 = 0x7f1103a4;
    public static final int chapter_question_15 = 0x7f1103a5;
    public static final int chapter_question_16 = 0x7f1103a6;
    public static final int chapter_question_17 = 0x7f1103a7;
    public static final int chapter_question_18 = 0x7f1103a8;
    public static final int chapter_question_19 = 0x7f1103a9;
    public static final int chapter_question_2 = 0x7f1103aa;
    public static final int chapter_question_20 = 0x7f1103ab;
    public static final int chapter_question_21 = 0x7f1103ac;
    public static final int chapter_question_22 = 0x7f1103ad;
    public static final int chapter_question_23 = 0x7f1103ae;
    public static final int chapter_question_24 = 0x7f1103af;
    public static final int chapter_question_25 = 0x7f1103b0;
    public static final int chapter_question_26 = 0x7f1103b1;
    public static final int chapter_question_27 = 0x7f1103b2;
    public static final int chapter_question_28 = 0x7f1103b3;
    public static final int chapter_question_29 = 0x7f1103b4;
    public static final int chapter_question_3 = 0x7f1103b5;
    public static final int chapter_question_30 = 0x7f1103b6;
    public static final int chapter_question_31 = 0x7f1103b7;
    public static final int chapter_question_32 = 0x7f1103b8;
    public static final int chapter_question_33 = 0x7f1103b9;
    /**
     * The names jump from 33 to 37, yet the values stay contiguous: chapter_question_33 is
     * 0x7f1103b9 and chapter_question_37 is 0x7f1103ba. The class declares no constant for 34, 35
     * or 36. Any lookup by question number therefore needs a rule for numbers that have no
     * matching field.
     */
    public static final int chapter_question_37 = 0x7f1103ba;
    public static final int chapter_question_38 = 0x7f1103bb;
    public static final int chapter_question_39 = 0x7f1103bc;
    public static final int chapter_question_4 = 0x7f1103bd;
    public static final int chapter_question_40 = 0x7f1103be;
    public static final int chapter_question_41 = 0x7f1103bf;
    public static final int chapter_question_42 = 0x7f1103c0;
    public static final int chapter_question_43 = 0x7f1103c1;
    public static final int chapter_question_44 = 0x7f1103c2;
    public static final int chapter_question_45 = 0x7f1103c3;
    public static final int chapter_question_46 = 0x7f1103c4;
    public static final int chapter_question_47 = 0x7f1103c5;
    public static final int chapter_question_48 = 0x7f1103c6;
    public static final int chapter_question_49 = 0x7f1103c7;
    public static final int chapter_question_5 = 0x7f1103c8;
    public static final int chapter_question_50 = 0x7f1103c9;
    public static final int chapter_question_51 = 0x7f1103ca;
    public static final int chapter_question_52 = 0x7f1103cb;
    public static final int chapter_question_53 = 0x7f1103cc;
    public static final int chapter_question_54 = 0x7f1103cd;
    public static final int chapter_question_55 = 0x7f1103ce;
    public static final int chapter_question_56 = 0x7f1103cf;
    public static final int chapter_question_57 = 0x7f1103d0;
    public static final int chapter_question_58 = 0x7f1103d1;
    public static final int chapter_question_59 = 0x7f1103d2;
    public static final int chapter_question_6 = 0x7f1103d3;
    public static final int chapter_question_60 = 0x7f1103d4;
    public static final int chapter_question_61 = 0x7f1103d5;
    public static final int chapter_question_62 = 0x7f1103d6;
    public static final int chapter_question_63 = 0x7f1103d7;
    public static final int chapter_question_64 = 0x7f1103d8;
    public static final int chapter_question_65 = 0x7f1103d9;
    public static final int chapter_question_66 = 0x7f1103da;
    public static final int chapter_question_67 = 0x7f1103db;
    public static final int chapter_question_68 = 0x7f1103dc;
    public static final int chapter_question_69 = 0x7f1103dd;
    public static final int chapter_question_7 = 0x7f1103de;
    public static final int chapter_question_70 = 0x7f1103df;
    public static final int chapter_question_71 = 0x7f1103e0;
    public static final int chapter_question_72 = 0x7f1103e1;
    public static final int chapter_question_73 = 0x7f1103e2;
    public static final int chapter_question_74 = 0x7f1103e3;
    public static final int chapter_question_75 = 0x7f1103e4;
    public static final int chapter_question_76 = 0x7f1103e5;
    public static final int chapter_question_77 = 0x7f1103e6;
    public static final int chapter_question_78 = 0x7f1103e7;
    public static final int chapter_question_79 = 0x7f1103e8;
    /**
     * Single-digit names land among the two-digit ones by text order. chapter_question_8 at
     * 0x7f1103e9 sits between _79 at 0x7f1103e8 and _80 at 0x7f1103ea. Likewise _9 at 0x7f1103f3
     * comes only after _88 at 0x7f1103f2.
     */
    public static final int chapter_question_8 = 0x7f1103e9;
    public static final int chapter_question_80 = 0x7f1103ea;
    public static final int chapter_question_81 = 0x7f1103eb;
    public static final int chapter_question_82 = 0x7f1103ec;
    public static final int chapter_question_83 = 0x7f1103ed;
    public static final int chapter_question_84 = 0x7f1103ee;
    public static final int chapter_question_85 = 0x7f1103ef;
    public static final int chapter_question_86 = 0x7f1103f0;
    public static final int chapter_question_87 = 0x7f1103f1;
    public static final int chapter_question_88 = 0x7f1103f2;
    public static final int chapter_question_9 = 0x7f1103f3;
    /**
     * The two book_nps entries follow the numbered questions, at 0x7f1103f4 and 0x7f1103f5. Their
     * values alone do not mark them as a separate kind of question. Code that treats them
     * differently has to test for these two constants explicitly.
     */
    public static final int chapter_question_book_nps = 0x7f1103f4;
    public static final int chapter_question_book_nps2 = 0x7f1103f5;
    public static final int chapter_unavailable_text = 0x7f1103f6;
    /**
     * The three character_counter entries are consecutive, from 0x7f1103f7 to 0x7f1103f9. The
     * pattern entry may hold a format string filled in with counts, but its contents are not shown
     * here. Callers should pass it only the arguments its text expects.
     */
    public static final int character_counter_content_description = 0x7f1103f7;
    public static final int character_counter_overflowed_content_description = 0x7f1103f8;
    public static final int character_counter_pattern = 0x7f1103f9;
    /**
     * The check_in names sort before check_popup, because the character after check sorts lower.
     * So all check_in entries, 0x7f1103fa through 0x7f110403, come first. The check_popup entries
     * follow at 0x7f110404 through 0x7f110406.
     */
    public static final int check_in = 0x7f1103fa;
    public static final int check_in_popup_button_claim_now = 0x7f1103fb;
    public static final int check_in_popup_button_claim_tomorrow = 0x7f1103fc;
    public static final int check_in_popup_day = 0x7f1103fd;
    public static final int check_in_popup_today = 0x7f1103fe;
    public static final int check_in_popup_tomorrow = 0x7f1103ff;
    public static final int check_in_reward_record = 0x7f110400;
    public static final int check_in_task_button_check_in = 0x7f110401;
    public static final int check_in_task_button_tomorrow = 0x7f110402;
    public static final int check_in_toast = 0x7f110403;
    public static final int check_popup_subtitle_today = 0x7f110404;
    public static final int check_popup_title_today = 0x7f110405;
    public static final int check_popup_title_today_success = 0x7f110406;
    public static final int chip_text = 0x7f110407;
    /**
     * The clear_ entries run from clear_all_doublecheck_text at 0x7f110409 to
     * clear_text_end_icon_content_description at 0x7f110415. Entries for different dialogs mix
     * together in this run. Only the name says which screen uses a value, so renaming one needs
     * the same care as changing its number.
     */
    public static final int claim_reward_after_countdown = 0x7f110408;
    public static final int clear_all_doublecheck_text = 0x7f110409;
    public static final int clear_allcache_btn = 0x7f11040a;
    public static final int clear_cache_btn = 0x7f11040b;
    public static final int clear_cache_entance_subtext = 0x7f11040c;
    public static final int clear_cache_entance_text = 0x7f11040d;
    public static final int clear_cache_failed_toast = 0x7f11040e;
    public static final int clear_cache_successfully_toast = 0x7f11040f;
    public static final int clear_cache_type1_text = 0x7f110410;
    public static final int clear_cache_type2_text = 0x7f110411;
    public static final int clear_doublecheck_btn1 = 0x7f110412;
    public static final int clear_doublecheck_btn2 = 0x7f110413;
    public static final int clear_download_doublecheck_text = 0x7f110414;
    public static final int clear_text_end_icon_content_description = 0x7f110415;
    public static final int click_player_catalogue_last_chapter = 0x7f110416;
    public static final int click_player_catalogue_next_chapter = 0x7f110417;
    public static final int click_to_retry = 0x7f110418;
    public static final int code_button = 0x7f110419;
    public static final int code_description = 0x7f11041a;
    public static final int code_subtitle = 0x7f11041b;
    public static final int code_subtitle_6 = 0x7f11041c;
    public static final int code_title = 0x7f11041d;
    public static final int coin_tab_read_tag = 0x7f11041e;
    public static final int coinbox_ads_claim_bonus = 0x7f11041f;
    public static final int coinbox_ads_finish_toast = 0x7f110420;
    public static final int coinbox_ads_title = 0x7f110421;
    public static final int coinbox_ads_try_games = 0x7f110422;
    public static final int coinbox_ads_watch_video = 0x7f110423;
    public static final int coins = 0x7f110424;
    public static final int coins_ads_toast = 0x7f110425;
    public static final int coins_convert_to_cash = 0x7f110426;
    /**
     * The coins_rain entries form the longest run of one prefix, from coins_rain_ad_task_record at
     * 0x7f110427 to coins_rain_task_toast at 0x7f110448. Within it, the page_text1 through
     * page_text6 values rise by one, from 0x7f110431 to 0x7f110436. Each is still a separate
     * constant, to be referenced by name.
     */
    public static final int coins_rain_ad_task_record = 0x7f110427;
    public static final int coins_rain_task_btn_available = 0x7f110428;
    public static final int coins_rain_task_btn_completed = 0x7f110429;
    public static final int coins_rain_task_completed_toast = 0x7f11042a;
    public static final int coins_rain_task_countdown_toast = 0x7f11042b;
    public static final int coins_rain_task_label = 0x7f11042c;
    public static final int coins_rain_task_page_cta = 0x7f11042d;
    public static final int coins_rain_task_page_finish = 0x7f11042e;
    public static final int coins_rain_task_page_loading = 0x7f11042f;
    public static final int coins_rain_task_page_subtitle = 0x7f110430;
    public static final int coins_rain_task_page_text1 = 0x7f110431;
    public static final int coins_rain_task_page_text2 = 0x7f110432;
    public static final int coins_rain_task_page_text3 = 0x7f110433;
    public static final int coins_rain_task_page_text4 = 0x7f110434;
    public static final int coins_rain_task_page_text5 = 0x7f110435;
    public static final int coins_rain_task_page_text6 = 0x7f110436;
    public static final int coins_rain_task_page_title = 0x7f110437;
    public static final int coins_rain_task_quit_popup_btn_back = 0x7f110438;
    public static final int coins_rain_task_quit_popup_btn_quit = 0x7f110439;
    public static final int coins_rain_task_quit_popup_context = 0x7f11043a;
    /**
     * Each zero_status entry is a separate constant from its normal counterpart. For example,
     * quit_popup_context is 0x7f11043a and quit_popup_context_zero_status is 0x7f11043b. A screen
     * that has a zero-reward case must choose between the two itself.
     */
    public static final int coins_rain_task_quit_popup_context_zero_status = 0x7f11043b;
    public static final int coins_rain_task_quit_popup_title = 0x7f11043c;
    public static final int coins_rain_task_record = 0x7f11043d;
    public static final int coins_rain_task_reward_popup_btn_ads = 0x7f11043e;
    public static final int coins_rain_task_reward_popup_btn_directly = 0x7f11043f;
    public static final int coins_rain_task_reward_popup_btn_zero_status = 0x7f110440;
    public static final int coins_rain_task_reward_popup_context_after = 0x7f110441;
    public static final int coins_rain_task_reward_popup_context_after_label = 0x7f110442;
    public static final int coins_rain_task_reward_popup_context_before = 0x7f110443;
    public static final int coins_rain_task_reward_popup_title = 0x7f110444;
    public static final int coins_rain_task_reward_popup_title_zero_status = 0x7f110445;
    public static final int coins_rain_task_subtitle = 0x7f110446;
    public static final int coins_rain_task_title = 0x7f110447;
    public static final int coins_rain_task_toast = 0x7f110448;
    public static final int coins_rewards = 0x7f110449;
    public static final int cold_start_pop_up_title = 0x7f11044a;
    public static final int cold_start_reader_coin_intro = 0x7f11044b;
    public static final int coldboot = 0x7f11044c;
    public static final int coldstart_loading_subtitle = 0x7f11044d;
    public static final int collect_add_limit_toast = 0x7f11044e;
    public static final int collect_btn = 0x7f11044f;
    public static final int collect_del_btn = 0x7f110450;
    public static final int collect_guide = 0x7f110451;
    /**
     * collect_tos1 is 0x7f110452, but the next line in the source starts at 0x7f110455. The two
     * values in between, 0x7f110453 and 0x7f110454, belong to the two com_twitter entries declared
     * after the com_facebook block. Here, source order and value order differ.
     */
    public static final int collect_tos1 = 0x7f110452;
    /**
     * The com_facebook entries take 0x7f110455 through 0x7f11046b, one per line in source order.
     * That is 23 constants. Their values fall after the two com_twitter values even though they
     * are declared first.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f110455;
    public static final int com_facebook_image_download_unknown_error = 0x7f110456;
    public static final int com_facebook_internet_permission_error_message = 0x7f110457;
    public static final int com_facebook_internet_permission_error_title = 0x7f110458;
    public static final int com_facebook_like_button_liked = 0x7f110459;
    public static final int com_facebook_like_button_not_liked = 0x7f11045a;
    public static final int com_facebook_loading = 0x7f11045b;
    public static final int com_facebook_loginview_cancel_action = 0x7f11045c;
    public static final int com_facebook_loginview_log_in_button = 0x7f11045d;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f11045e;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f11045f;
    public static final int com_facebook_loginview_log_out_action = 0x7f110460;
    public static final int com_facebook_loginview_log_out_button = 0x7f110461;
    public static final int com_facebook_loginview_logged_in_as = 0x7f110462;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f110463;
    public static final int com_facebook_send_button_text = 0x7f110464;
    public static final int com_facebook_share_button_text = 0x7f110465;
    public static final int com_facebook_smart_device_instructions = 0x7f110466;
    public static final int com_facebook_smart_device_instructions_or = 0x7f110467;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f110468;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f110469;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f11046a;
    public static final int com_facebook_tooltip_default = 0x7f11046b;
    /**
     * These two entries have the lowest values in the com_ range, 0x7f110453 and 0x7f110454, while
     * appearing after all the com_facebook lines. Lookups by field name are unaffected by the
     * order in which fields are declared. Only code that assumes values rise down the file would
     * go wrong.
     */
    public static final int com_twitter_sdk_android_CONSUMER_KEY = 0x7f110453;
    public static final int com_twitter_sdk_android_CONSUMER_SECRET = 0x7f110454;
    /**
     * After the com_ block the values rise again in source order: comeback_pop_btn is 0x7f11046c,
     * right after the last com_facebook value, 0x7f11046b.
     */
    public static final int comeback_pop_btn = 0x7f11046c;
    public static final int comeback_pop_title = 0x7f11046d;
    public static final int comic = 0x7f11046e;
    public static final int comic_coins_bottom_toast01 = 0x7f11046f;
    public static final int comic_coins_click_toast01 = 0x7f110470;
    public static final int comic_coins_click_toast_button = 0x7f110471;
    public static final int comicdownloader = 0x7f110472;
    public static final int comics_365_1005 = 0x7f110473;
    public static final int comics_365_1016 = 0x7f110474;
    public static final int comics_365_label01 = 0x7f110475;
    public static final int comics_365_label02 = 0x7f110476;
    /**
     * The comics_task names pair a two-digit index with a suffix of 345 or 350. They sort so that
     * the two suffixes alternate: task_01_345 is 0x7f110477, task_01_350 is 0x7f110478, and
     * task_02_345 is 0x7f110479. Code choosing the variant for index n must map both n and the
     * suffix to a named constant.
     */
    public static final int comics_task_01_345 = 0x7f110477;
    public static final int comics_task_01_350 = 0x7f110478;
    public static final int comics_task_02_345 = 0x7f110479;
    public static final int comics_task_02_350 = 0x7f11047a;
    public static final int comics_task_03_345 = 0x7f11047b;
    public static final int comics_task_03_350 = 0x7f11047c;
    public static final int comics_task_04_345 = 0x7f11047d;
    public static final int comics_task_04_350 = 0x7f11047e;
    public static final int comment_Unlockedchapters_text = 0x7f11047f;
    public static final int comment_all_button = 0x7f110480;
    public static final int comment_author_tag = 0x7f110481;
    public static final int comment_book_allcomment_page_ratebook_commentguide = 0x7f110482;
    public static final int comment_book_allcomment_page_ratebook_entrance = 0x7f110483;
    public static final int comment_book_guide_popup_cancel_btn = 0x7f110484;
    public static final int comment_book_guide_popup_hasdone_toast = 0x7f110485;
    public static final int comment_book_guide_popup_submit_btn = 0x7f110486;
    public static final int comment_book_guide_popup_title = 0x7f110487;
    public static final int comment_book_guide_popup_writecomment_guide = 0x7f110488;
    public static final int comment_book_guide_popup_writecomment_title = 0x7f110489;
    /**
     * The ratebook entrance entries, with suffixes 0 and 1, are consecutive at 0x7f11048b and
     * 0x7f11048c. As with the other numbered pairs, the digit in the name is not the value, so
     * state must map to a constant explicitly.
     */
    public static final int comment_book_lastchapter_allbookcomments0 = 0x7f11048a;
    public static final int comment_book_lastchapter_ratebook_entrance_0 = 0x7f11048b;
    public static final int comment_book_lastchapter_ratebook_entrance_1 = 0x7f11048c;
    public static final int comment_book_lastchapter_ratebook_sheet_advice_guide = 0x7f11048d;
    public static final int comment_book_lastchapter_ratebook_sheet_advice_title = 0x7f11048e;
    public static final int comment_book_lastchapter_ratebook_sheet_title = 0x7f11048f;
    public static final int comment_cancel_text = 0x7f110490;
    public static final int comment_chapter_allcomment_page_writeguide = 0x7f110491;
    public static final int comment_confirm_text = 0x7f110492;
    public static final int comment_delete_fail_text = 0x7f110493;
    public static final int comment_delete_success_text = 0x7f110494;
    public static final int comment_delete_text = 0x7f110495;
    public static final int comment_end_text = 0x7f110496;
    public static final int comment_first_comment_review = 0x7f110497;
    public static final int comment_first_comment_review_new = 0x7f110498;
    public static final int comment_firstwrite_button = 0x7f110499;
    public static final int comment_general_page_deletepopup_content = 0x7f11049a;
    public static final int comment_general_page_deletepopup_title = 0x7f11049b;
    public static final int comment_general_page_nocontent = 0x7f11049c;
    /**
     * The ranksetting entries sort by their last word, like before time, giving 0x7f11049d for
     * like and 0x7f11049e for time. A sort-mode switch must map each mode to its own constant,
     * because the values follow no mode order.
     */
    public static final int comment_general_page_ranksetting_like = 0x7f11049d;
    public static final int comment_general_page_ranksetting_time = 0x7f11049e;
    public static final int comment_hide_doublecheck_btn1 = 0x7f11049f;
    public static final int comment_hide_doublecheck_btn2 = 0x7f1104a0;
    public static final int comment_hide_doublecheck_subtitle = 0x7f1104a1;
    public static final int comment_hide_doublecheck_title = 0x7f1104a2;
    public static final int comment_hide_success_toast = 0x7f1104a3;
    public static final int comment_hide_text = 0x7f1104a4;
    public static final int comment_latest_text = 0x7f1104a5;
    public static final int comment_leave_comment_button = 0x7f1104a6;
    public static final int comment_like_button1 = 0x7f1104a7;
    public static final int comment_network_error_text = 0x7f1104a8;
    public static final int comment_no_content_text = 0x7f1104a9;
    public static final int comment_popular_text = 0x7f1104aa;
    public static final int comment_rate_book_button = 0x7f1104ab;
    public static final int comment_rate_cancel_button = 0x7f1104ac;
    /**
     * The three rate_fail entries cover different cases: no comment, no comment and rate, and no
     * rate. Their values are 0x7f1104ad, 0x7f1104ae and 0x7f1104af. The validation that picks one
     * must check each case, because the values carry no meaning about which condition failed.
     */
    public static final int comment_rate_fail_no_comment = 0x7f1104ad;
    public static final int comment_rate_fail_no_comment_rate = 0x7f1104ae;
    public static final int comment_rate_fail_no_rate = 0x7f1104af;
    public static final int comment_rate_rate_text = 0x7f1104b0;
    public static final int comment_rate_submit_button = 0x7f1104b1;
    /**
     * comment_rate_text is 0x7f1104b2, and text1 through text5 follow at 0x7f1104b3 through
     * 0x7f1104b7. In this file, then, text n equals 0x7f1104b2 plus n for n from 1 to 5. That
     * holds only while no name sorting between them is added. A star rating from 1 to 5 is best
     * mapped through the named constants.
     */
    public static final int comment_rate_text = 0x7f1104b2;
    public static final int comment_rate_text1 = 0x7f1104b3;
    public static final int comment_rate_text2 = 0x7f1104b4;
    public static final int comment_rate_text3 = 0x7f1104b5;
    public static final int comment_rate_text4 = 0x7f1104b6;
    /**
     * This is the highest value in the class, 0x7f1104b7. The 404 constants span 0x7f110324
     * through 0x7f1104b7, and any entry added later by name would shift the values of every name
     * that sorts after it.
     */
    public static final int comment_rate_text5 = 0x7f1104b7;
}
