/*
 * Holds 416 named int constants and no other logic; callers read a field by name and use the int
 * it holds. Names run in code-point order, so digits come before capitals and capitals before
 * lower case, and the values climb with them, each above the one before it. Each field is static,
 * final and set from a literal, so it is a compile-time constant that javac copies into every
 * class that reads it. A changed value therefore reaches those classes only when they are
 * recompiled. The private constructor leaves the fields as the class's only use.
 */
package com.fenrivel.novel.advert.chapterbeforead.api;

/**
 * Generated string resource IDs, from survey_spanish_19 through
 * your_friend_has_entered_your_code, and a private constructor.
 */
public final class R$string {
    /**
     * The first name sorts lowest of those here and holds the lowest value, 0x7f111161. From it
     * the values rise by one per line through survey_spanish_9 at 0x7f111182, so the 34
     * survey_spanish fields fill 34 consecutive values with no skip.
     */
    public static final int survey_spanish_19 = 0x7f111161;
    /**
     * Names compare character by character, not as numbers. "survey_spanish_19" and
     * "survey_spanish_2" match up to the last underscore, then '1' is below '2', so 19 comes
     * first. That gives 2 the next value, 0x7f111162, with 20 following at 0x7f111163.
     */
    public static final int survey_spanish_2 = 0x7f111162;
    public static final int survey_spanish_20 = 0x7f111163;
    public static final int survey_spanish_21 = 0x7f111164;
    public static final int survey_spanish_22 = 0x7f111165;
    public static final int survey_spanish_23 = 0x7f111166;
    public static final int survey_spanish_24 = 0x7f111167;
    public static final int survey_spanish_25 = 0x7f111168;
    public static final int survey_spanish_26 = 0x7f111169;
    public static final int survey_spanish_27 = 0x7f11116a;
    public static final int survey_spanish_28 = 0x7f11116b;
    public static final int survey_spanish_29 = 0x7f11116c;
    /**
     * The same rule puts survey_spanish_3 right after survey_spanish_29, at 0x7f11116d, because
     * "3" is a prefix of "30" and the shorter name sorts first. Anyone looking for a numbered
     * entry should search by name rather than expect it at its numeric position.
     */
    public static final int survey_spanish_3 = 0x7f11116d;
    public static final int survey_spanish_30 = 0x7f11116e;
    public static final int survey_spanish_31 = 0x7f11116f;
    public static final int survey_spanish_32 = 0x7f111170;
    public static final int survey_spanish_33 = 0x7f111171;
    public static final int survey_spanish_34 = 0x7f111172;
    public static final int survey_spanish_35 = 0x7f111173;
    public static final int survey_spanish_36 = 0x7f111174;
    public static final int survey_spanish_37 = 0x7f111175;
    public static final int survey_spanish_38 = 0x7f111176;
    public static final int survey_spanish_39 = 0x7f111177;
    public static final int survey_spanish_4 = 0x7f111178;
    public static final int survey_spanish_40 = 0x7f111179;
    public static final int survey_spanish_41 = 0x7f11117a;
    public static final int survey_spanish_42 = 0x7f11117b;
    public static final int survey_spanish_43 = 0x7f11117c;
    public static final int survey_spanish_44 = 0x7f11117d;
    /**
     * The single-digit suffixes 5 through 9 land last in the survey_spanish run. No two-digit
     * suffix here starts with a digit above 4, the highest being 44 at 0x7f11117d.
     */
    public static final int survey_spanish_5 = 0x7f11117e;
    public static final int survey_spanish_6 = 0x7f11117f;
    public static final int survey_spanish_7 = 0x7f111180;
    public static final int survey_spanish_8 = 0x7f111181;
    public static final int survey_spanish_9 = 0x7f111182;
    /**
     * A new prefix does not restart the numbering: switch_off simply takes 0x7f111183, one above
     * survey_spanish_9, since "sw" sorts after "su". Values therefore say nothing about grouping,
     * and fields that share a prefix can sit far apart numerically.
     */
    public static final int switch_off = 0x7f111183;
    public static final int table_chapter = 0x7f111184;
    public static final int table_finished = 0x7f111185;
    public static final int take_photos = 0x7f111186;
    /**
     * task_a_05 precedes task_a_toast_01 because '0' is below 't'. The toast entries follow, and
     * task_a_toast_unlogin lands at 0x7f11118a after _01 and _02 because 'u' is above '0'.
     */
    public static final int task_a_05 = 0x7f111187;
    public static final int task_a_toast_01 = 0x7f111188;
    public static final int task_a_toast_02 = 0x7f111189;
    public static final int task_a_toast_unlogin = 0x7f11118a;
    public static final int task_cell_top_bubble_cont = 0x7f11118b;
    public static final int task_cell_top_bubble_cont_left = 0x7f11118c;
    public static final int task_cell_top_counting_time = 0x7f11118d;
    public static final int task_cell_top_main_cont = 0x7f11118e;
    public static final int task_cell_top_main_cont_lastday = 0x7f11118f;
    public static final int task_cell_top_main_title = 0x7f111190;
    public static final int task_cell_v2_coin_intro = 0x7f111191;
    public static final int task_cell_v2_coin_intro_full = 0x7f111192;
    public static final int task_comment_sub_text = 0x7f111193;
    public static final int task_comment_text = 0x7f111194;
    public static final int task_completed_did = 0x7f111195;
    public static final int task_completed_uid = 0x7f111196;
    public static final int task_g_03 = 0x7f111197;
    public static final int task_g_04 = 0x7f111198;
    public static final int task_like_sub_text = 0x7f111199;
    public static final int task_mobile_charge_btn = 0x7f11119a;
    public static final int task_mobile_charge_cont = 0x7f11119b;
    public static final int task_mobile_charge_popup = 0x7f11119c;
    public static final int task_mobile_charge_title = 0x7f11119d;
    public static final int task_recommend = 0x7f11119e;
    public static final int task_rule_title = 0x7f11119f;
    /**
     * The tbox group begins at 0x7f1111a0 because "tb" sorts after every "ta" name above it. The
     * thirteen tbox fields occupy 0x7f1111a0 through 0x7f1111ac without a gap.
     */
    public static final int tbox_active_ads = 0x7f1111a0;
    public static final int tbox_active_ads_button = 0x7f1111a1;
    public static final int tbox_active_coins = 0x7f1111a2;
    public static final int tbox_active_noads = 0x7f1111a3;
    public static final int tbox_active_noads_button = 0x7f1111a4;
    public static final int tbox_active_title = 0x7f1111a5;
    public static final int tbox_ads_toast_cheating = 0x7f1111a6;
    public static final int tbox_ads_toast_coins = 0x7f1111a7;
    public static final int tbox_ads_toast_error = 0x7f1111a8;
    public static final int tbox_ads_toast_fail = 0x7f1111a9;
    public static final int tbox_cooling_noads = 0x7f1111aa;
    public static final int tbox_cooling_noads_button = 0x7f1111ab;
    public static final int tbox_cooling_title = 0x7f1111ac;
    public static final int terms_conditions_title = 0x7f1111ad;
    public static final int third_button = 0x7f1111ae;
    public static final int third_description = 0x7f1111af;
    public static final int third_subtitle = 0x7f1111b0;
    public static final int third_title = 0x7f1111b1;
    /**
     * Here the values first stop being consecutive: third_title is 0x7f1111b1 and
     * toast_countdown_click is 0x7f1111b3, a step of two. An ID must therefore never be derived by
     * adding an offset to a neighbouring field; each one has to be read by its own name.
     */
    public static final int toast_countdown_click = 0x7f1111b3;
    /**
     * Capital letters sort below lower case. toast_dl_Network, toast_dl_Repeat, toast_dl_Start and
     * toast_dl_Unknown, at 0x7f1111b4 to 0x7f1111b7, all come before toast_dl_completed at
     * 0x7f1111b8, even though 'c' is earlier in the alphabet than 'N'.
     */
    public static final int toast_dl_Network = 0x7f1111b4;
    public static final int toast_dl_Repeat = 0x7f1111b5;
    public static final int toast_dl_Start = 0x7f1111b6;
    public static final int toast_dl_Unknown = 0x7f1111b7;
    public static final int toast_dl_completed = 0x7f1111b8;
    public static final int toast_dl_ing = 0x7f1111b9;
    public static final int toast_dl_updated = 0x7f1111ba;
    /**
     * Another jump follows toast_dl_updated at 0x7f1111ba. The next field,
     * toast_full_screen_ad_loading_failed, holds 0x7f1111bd, three higher, so the two values
     * between them belong to none of these fields.
     */
    public static final int toast_full_screen_ad_loading_failed = 0x7f1111bd;
    public static final int toast_full_screen_ad_remind = 0x7f1111be;
    /**
     * today, token_host_list_is_not_added and tomorrow sit in that order because, after the shared
     * "to", their third letters 'd', 'k' and 'm' ascend. That gives them 0x7f1111bf, 0x7f1111c0
     * and 0x7f1111c1.
     */
    public static final int today = 0x7f1111bf;
    public static final int token_host_list_is_not_added = 0x7f1111c0;
    public static final int tomorrow = 0x7f1111c1;
    public static final int top_up_new = 0x7f1111c2;
    public static final int top_up_read_login_btn = 0x7f1111c3;
    public static final int top_up_read_task_btn = 0x7f1111c4;
    public static final int toppicks_tag = 0x7f1111c5;
    public static final int tp_mark_back = 0x7f1111c6;
    public static final int tp_mark_false = 0x7f1111c7;
    public static final int tp_mark_most = 0x7f1111c8;
    public static final int tp_mark_new = 0x7f1111c9;
    public static final int tp_mark_old = 0x7f1111ca;
    public static final int tp_mark_value = 0x7f1111cb;
    /**
     * treasure_box_button is 0x7f1111cd, two above tp_mark_value at 0x7f1111cb, so one value is
     * stepped over here as well. Only the field name can be relied on.
     */
    public static final int treasure_box_button = 0x7f1111cd;
    public static final int treasure_box_countdown_toast = 0x7f1111ce;
    public static final int treasure_box_reward = 0x7f1111cf;
    public static final int treasure_box_reward_toast = 0x7f1111d0;
    public static final int trending_category_select_edit_btn = 0x7f1111d1;
    public static final int trending_category_select_finaltag_morecategory = 0x7f1111d2;
    public static final int trending_category_select_notag_guide = 0x7f1111d3;
    public static final int trending_category_select_page_nonrecommendtag_subtitle = 0x7f1111d4;
    public static final int trending_category_select_page_recommendtag_subtitle = 0x7f1111d5;
    public static final int trending_category_select_page_submit_btn = 0x7f1111d6;
    public static final int trending_category_select_page_submit_toast = 0x7f1111d7;
    public static final int trending_category_select_title = 0x7f1111d8;
    /**
     * The trial_ names sort by the word after the underscore: chapter, episode, more, release,
     * scroll and vol. Within release and scroll the order chapter, episode, read repeats, giving
     * 0x7f1111dc to 0x7f1111de and 0x7f1111df to 0x7f1111e1.
     */
    public static final int trial_chapter = 0x7f1111d9;
    public static final int trial_episode = 0x7f1111da;
    public static final int trial_more_button = 0x7f1111db;
    public static final int trial_release_chapter = 0x7f1111dc;
    public static final int trial_release_episode = 0x7f1111dd;
    public static final int trial_release_read = 0x7f1111de;
    public static final int trial_scroll_chapter = 0x7f1111df;
    public static final int trial_scroll_episode = 0x7f1111e0;
    public static final int trial_scroll_read = 0x7f1111e1;
    public static final int trial_vol = 0x7f1111e2;
    /**
     * The tts_btn_ fields sort before tts_charge because 'b' is below 'c'. tts_tos precedes
     * tts_tos1 because a name that is a prefix of another sorts first. The ten tts_ values run
     * 0x7f1111e3 through 0x7f1111ec.
     */
    public static final int tts_btn_next = 0x7f1111e3;
    public static final int tts_btn_play = 0x7f1111e4;
    public static final int tts_btn_previous = 0x7f1111e5;
    public static final int tts_btn_stop = 0x7f1111e6;
    public static final int tts_charge = 0x7f1111e7;
    public static final int tts_notify = 0x7f1111e8;
    public static final int tts_notify_note = 0x7f1111e9;
    public static final int tts_play = 0x7f1111ea;
    public static final int tts_tos = 0x7f1111eb;
    public static final int tts_tos1 = 0x7f1111ec;
    /**
     * The tw__ names carry two underscores and are used as they stand. They follow tts_tos1
     * because 'w' is above 't', and the eighteen of them fill 0x7f1111ed to 0x7f1111fe.
     */
    public static final int tw__composer_hint = 0x7f1111ed;
    public static final int tw__like_tweet = 0x7f1111ee;
    public static final int tw__liked_tweet = 0x7f1111ef;
    public static final int tw__loading_tweet = 0x7f1111f0;
    public static final int tw__login_btn_txt = 0x7f1111f1;
    public static final int tw__max_tweet_chars = 0x7f1111f2;
    public static final int tw__pause = 0x7f1111f3;
    public static final int tw__play = 0x7f1111f4;
    public static final int tw__post_tweet = 0x7f1111f5;
    public static final int tw__relative_date_format_long = 0x7f1111f6;
    public static final int tw__relative_date_format_short = 0x7f1111f7;
    public static final int tw__replay = 0x7f1111f8;
    public static final int tw__retweeted_by_format = 0x7f1111f9;
    public static final int tw__share_content_format = 0x7f1111fa;
    public static final int tw__share_subject_format = 0x7f1111fb;
    public static final int tw__share_tweet = 0x7f1111fc;
    public static final int tw__tweet_content_description = 0x7f1111fd;
    public static final int tw__tweet_media = 0x7f1111fe;
    /**
     * two_hundred_rp_earned comes after every tw__ field because, at the fourth character, '_'
     * (0x5F) is below 'o' (0x6F). Its value 0x7f1111ff is followed directly by 0x7f111200 on the
     * next field, where the carry moves into the next hex digit with no gap.
     */
    public static final int two_hundred_rp_earned = 0x7f1111ff;
    public static final int ug = 0x7f111200;
    public static final int unlock_fail1_text = 0x7f111201;
    public static final int unlock_ok_text = 0x7f111202;
    public static final int unlock_recharge_text = 0x7f111203;
    public static final int unlock_success_text = 0x7f111204;
    public static final int unlock_top_text = 0x7f111205;
    public static final int unlogin_text = 0x7f111206;
    /**
     * update_104 is first of the update_ names because '0' (0x30) is below '_' (0x5F). It
     * therefore precedes update_1_times_week although both start with "1", and all digit-led names
     * come before update_banner_btn.
     */
    public static final int update_104 = 0x7f111207;
    public static final int update_1_times_week = 0x7f111208;
    public static final int update_2_times_week = 0x7f111209;
    public static final int update_banner_btn = 0x7f11120a;
    public static final int update_banner_content = 0x7f11120b;
    public static final int update_banner_push1 = 0x7f11120c;
    public static final int update_banner_push2 = 0x7f11120d;
    public static final int update_banner_title = 0x7f11120e;
    public static final int update_daily = 0x7f11120f;
    /**
     * Under update_frequency_, the suffixes 1 and 7 precede days, n, nextweek, tmr and today
     * because digits sort below letters, and n precedes nextweek as its prefix. The seven values
     * run 0x7f111210 to 0x7f111216.
     */
    public static final int update_frequency_1 = 0x7f111210;
    public static final int update_frequency_7 = 0x7f111211;
    public static final int update_frequency_days = 0x7f111212;
    public static final int update_frequency_n = 0x7f111213;
    public static final int update_frequency_nextweek = 0x7f111214;
    public static final int update_frequency_tmr = 0x7f111215;
    public static final int update_frequency_today = 0x7f111216;
    /**
     * Weekday names follow alphabetical order, not the order of the week. update_friday at
     * 0x7f111217 comes before update_monday, and update_n_days, update_nextupdate_delay and others
     * sit between update_monday and update_saturday, so no arithmetic over these values yields a
     * day index.
     */
    public static final int update_friday = 0x7f111217;
    public static final int update_monday = 0x7f111218;
    public static final int update_n_days = 0x7f111219;
    public static final int update_n_times_week = 0x7f11121a;
    public static final int update_nextupdate_delay = 0x7f11121b;
    public static final int update_nextupdate_desc = 0x7f11121c;
    public static final int update_saturday = 0x7f11121d;
    public static final int update_specialnotify_subscribe_btn = 0x7f11121e;
    public static final int update_sunday = 0x7f11121f;
    public static final int update_text = 0x7f111220;
    public static final int update_thursday = 0x7f111221;
    public static final int update_tuesday = 0x7f111222;
    public static final int update_wednesday = 0x7f111223;
    public static final int upgrade_btn1 = 0x7f111224;
    public static final int upgrade_btn2 = 0x7f111225;
    public static final int upgrade_btn3 = 0x7f111226;
    /**
     * upgrade_iOS_title sorts ahead of upgrade_install_title because, after the shared "i",
     * capital 'O' (0x4F) is below 'n' (0x6E). upgrade_btn1 to upgrade_btn3 come before both
     * because 'b' is below 'i'.
     */
    public static final int upgrade_iOS_title = 0x7f111227;
    public static final int upgrade_iOS_title2 = 0x7f111228;
    public static final int upgrade_install_title = 0x7f111229;
    public static final int upgrade_install_title2 = 0x7f11122a;
    public static final int upgrade_reinstall_title = 0x7f11122b;
    public static final int upgrade_reinstall_title2 = 0x7f11122c;
    public static final int upgrade_toast1 = 0x7f11122d;
    /**
     * This value, 0x7f11122f, is two above upgrade_toast1 at 0x7f11122d, so one value in the
     * sequence is skipped again. After it the capitalized suffix Terms precedes the lower-case
     * text, and text precedes text_ID as its prefix.
     */
    public static final int user_age_compliance_Private_Policy_text = 0x7f11122f;
    public static final int user_age_compliance_Terms_of_Service_text = 0x7f111230;
    public static final int user_age_compliance_text = 0x7f111231;
    public static final int user_age_compliance_text_ID = 0x7f111232;
    public static final int user_age_error_text = 0x7f111233;
    public static final int user_age_mismatch = 0x7f111234;
    /**
     * The month names follow code-point order, not calendar order. The capitalized July and
     * October take 0x7f111235 and 0x7f111236, ahead of april at 0x7f111237, and the lower-case
     * months then run alphabetically to september at 0x7f111240. Mapping a month number to one of
     * these fields needs an explicit table, since the value offsets do not follow the calendar.
     */
    public static final int user_age_month_July = 0x7f111235;
    public static final int user_age_month_October = 0x7f111236;
    public static final int user_age_month_april = 0x7f111237;
    public static final int user_age_month_august = 0x7f111238;
    public static final int user_age_month_december = 0x7f111239;
    public static final int user_age_month_february = 0x7f11123a;
    public static final int user_age_month_january = 0x7f11123b;
    public static final int user_age_month_june = 0x7f11123c;
    public static final int user_age_month_march = 0x7f11123d;
    public static final int user_age_month_may = 0x7f11123e;
    public static final int user_age_month_november = 0x7f11123f;
    public static final int user_age_month_september = 0x7f111240;
    public static final int user_age_next_button = 0x7f111241;
    public static final int user_age_text = 0x7f111242;
    public static final int user_age_title = 0x7f111243;
    public static final int user_apple_text = 0x7f111244;
    public static final int user_block_btn1 = 0x7f111245;
    public static final int user_block_doublecheck_subtitle = 0x7f111246;
    public static final int user_block_doublecheck_title = 0x7f111247;
    public static final int user_block_profile_text = 0x7f111248;
    public static final int user_block_success_toast = 0x7f111249;
    public static final int user_block_text = 0x7f11124a;
    public static final int user_blocked_profile_text = 0x7f11124b;
    public static final int user_cancel_block_text = 0x7f11124c;
    public static final int user_change_login_button = 0x7f11124d;
    public static final int user_change_login_text = 0x7f11124e;
    public static final int user_change_sign_button = 0x7f11124f;
    public static final int user_change_sign_text = 0x7f111250;
    public static final int user_code_error_text = 0x7f111251;
    public static final int user_code_resend_text = 0x7f111252;
    public static final int user_code_text = 0x7f111253;
    public static final int user_code_title = 0x7f111254;
    public static final int user_compliance_text = 0x7f111255;
    public static final int user_email_already_registered_text = 0x7f111256;
    public static final int user_email_characters_limit_text = 0x7f111257;
    public static final int user_email_code_resend_text = 0x7f111258;
    public static final int user_email_code_sent_text = 0x7f111259;
    public static final int user_email_create_password_enter_tip_text = 0x7f11125a;
    public static final int user_email_enter_tip_text = 0x7f11125b;
    public static final int user_email_error_text = 0x7f11125c;
    public static final int user_email_forgot_password_text = 0x7f11125d;
    public static final int user_email_frequent_code_text = 0x7f11125e;
    public static final int user_email_incorrect_code_text = 0x7f11125f;
    public static final int user_email_input_code_text = 0x7f111260;
    public static final int user_email_login_button = 0x7f111261;
    /**
     * Longer shared stems still sort one character at a time. user_email_new_account_next_button
     * precedes user_email_new_password_enter_tip_text because 'a' is below 'p', and
     * user_email_next_button follows both because 'x' is above 'w'.
     */
    public static final int user_email_new_account_next_button = 0x7f111262;
    public static final int user_email_new_account_password_sub_text = 0x7f111263;
    public static final int user_email_new_account_password_text = 0x7f111264;
    public static final int user_email_new_password_enter_tip_text = 0x7f111265;
    public static final int user_email_next_button = 0x7f111266;
    public static final int user_email_number_limit_text = 0x7f111267;
    public static final int user_email_password_enter_tip_text = 0x7f111268;
    public static final int user_email_password_enter_title = 0x7f111269;
    public static final int user_email_password_error_text = 0x7f11126a;
    public static final int user_email_recover_password_text = 0x7f11126b;
    public static final int user_email_set_new_password_sub_text = 0x7f11126c;
    public static final int user_email_set_new_password_text = 0x7f11126d;
    public static final int user_email_sign_text = 0x7f11126e;
    public static final int user_email_text = 0x7f11126f;
    public static final int user_email_timeout_code_text = 0x7f111270;
    public static final int user_email_verify_email_text = 0x7f111271;
    /**
     * user_enter_email_text sorts after all 28 user_email_ fields because, after the shared
     * "user_e", 'n' is above 'm', so it is not grouped with them. Its value 0x7f111272 is one
     * above user_email_verify_email_text.
     */
    public static final int user_enter_email_text = 0x7f111272;
    public static final int user_facebook_text = 0x7f111273;
    public static final int user_google_text = 0x7f111274;
    public static final int user_login_phone_not_button = 0x7f111275;
    public static final int user_login_phone_not_text = 0x7f111276;
    public static final int user_login_text = 0x7f111277;
    public static final int user_login_title = 0x7f111278;
    public static final int user_phone_area_cancel_button = 0x7f111279;
    public static final int user_phone_area_confirm_button = 0x7f11127a;
    public static final int user_phone_code_button = 0x7f11127b;
    public static final int user_phone_default_text = 0x7f11127c;
    public static final int user_phone_error_frequent_text = 0x7f11127d;
    public static final int user_phone_error_text = 0x7f11127e;
    public static final int user_phone_text = 0x7f11127f;
    public static final int user_report_success_toast = 0x7f111280;
    public static final int user_report_text = 0x7f111281;
    public static final int user_reset_button = 0x7f111282;
    public static final int user_sign_phone_already_button = 0x7f111283;
    public static final int user_sign_phone_already_text = 0x7f111284;
    public static final int user_sign_text = 0x7f111285;
    public static final int user_sign_title = 0x7f111286;
    public static final int user_third_party_cancel_button = 0x7f111287;
    public static final int user_third_party_next_button = 0x7f111288;
    public static final int user_third_party_text = 0x7f111289;
    public static final int user_third_party_text2 = 0x7f11128a;
    public static final int user_unblock_success_toast = 0x7f11128b;
    public static final int valid_invite_code = 0x7f11128c;
    /**
     * voicename_id_101 holds 0x7f111290 while valid_invite_code holds 0x7f11128c, a jump of four
     * that steps over three values. From here the 29 voicename_id_ fields run unbroken to
     * 0x7f1112ac.
     */
    public static final int voicename_id_101 = 0x7f111290;
    public static final int voicename_id_102 = 0x7f111291;
    public static final int voicename_id_103 = 0x7f111292;
    public static final int voicename_id_201 = 0x7f111293;
    public static final int voicename_id_202 = 0x7f111294;
    public static final int voicename_id_203 = 0x7f111295;
    public static final int voicename_id_205 = 0x7f111296;
    public static final int voicename_id_206 = 0x7f111297;
    public static final int voicename_id_207 = 0x7f111298;
    public static final int voicename_id_301 = 0x7f111299;
    public static final int voicename_id_302 = 0x7f11129a;
    public static final int voicename_id_303 = 0x7f11129b;
    public static final int voicename_id_304 = 0x7f11129c;
    public static final int voicename_id_401 = 0x7f11129d;
    public static final int voicename_id_402 = 0x7f11129e;
    public static final int voicename_id_403 = 0x7f11129f;
    public static final int voicename_id_404 = 0x7f1112a0;
    public static final int voicename_id_405 = 0x7f1112a1;
    public static final int voicename_id_406 = 0x7f1112a2;
    public static final int voicename_id_407 = 0x7f1112a3;
    /**
     * After the numeric suffixes the order turns to capitals and then lower case. AI_Voice, the BV
     * entries and Live_Voice all precede real because every capital is below every lower-case
     * letter, and BV192 precedes BV192_new as its prefix.
     */
    public static final int voicename_id_AI_Voice = 0x7f1112a4;
    public static final int voicename_id_BV160_new = 0x7f1112a5;
    public static final int voicename_id_BV164_new = 0x7f1112a6;
    public static final int voicename_id_BV190 = 0x7f1112a7;
    public static final int voicename_id_BV191 = 0x7f1112a8;
    public static final int voicename_id_BV192 = 0x7f1112a9;
    public static final int voicename_id_BV192_new = 0x7f1112aa;
    public static final int voicename_id_Live_Voice = 0x7f1112ab;
    public static final int voicename_id_real = 0x7f1112ac;
    public static final int vol_unavailable_text = 0x7f1112ad;
    public static final int wallet_coins_text = 0x7f1112ae;
    public static final int wallet_coins_text2 = 0x7f1112af;
    public static final int wallet_purchase_button = 0x7f1112b0;
    public static final int wallet_purchase_text = 0x7f1112b1;
    public static final int website_app_store = 0x7f1112b2;
    public static final int website_contact = 0x7f1112b3;
    public static final int website_facebook = 0x7f1112b4;
    public static final int website_gmail = 0x7f1112b5;
    public static final int website_google_play = 0x7f1112b6;
    public static final int website_subtitle = 0x7f1112b7;
    public static final int website_twitter = 0x7f1112b8;
    /**
     * The widget_add_step_ fields alternate btn and intro per step because the step digit decides
     * first. widget_add_step_title follows all six because 't' is above every digit.
     */
    public static final int widget_add_step_1_btn = 0x7f1112b9;
    public static final int widget_add_step_1_intro = 0x7f1112ba;
    public static final int widget_add_step_2_btn = 0x7f1112bb;
    public static final int widget_add_step_2_intro = 0x7f1112bc;
    public static final int widget_add_step_3_btn = 0x7f1112bd;
    public static final int widget_add_step_3_intro = 0x7f1112be;
    public static final int widget_add_step_title = 0x7f1112bf;
    public static final int widget_bookshelf_border_empty_btn = 0x7f1112c0;
    public static final int widget_bookshelf_border_line = 0x7f1112c1;
    public static final int widget_bookshelf_btn = 0x7f1112c2;
    public static final int widget_bookshelf_cont = 0x7f1112c3;
    public static final int widget_bookshelf_empty_cont = 0x7f1112c4;
    public static final int widget_bookshelf_mark = 0x7f1112c5;
    public static final int widget_bookshelf_name = 0x7f1112c6;
    public static final int widget_bookshelf_title = 0x7f1112c7;
    /**
     * widget_coin_border_line1 precedes widget_coin_border_line1_btn as its prefix. As a result,
     * line and button fields interleave for suffixes 1 to 3 across 0x7f1112c8 through 0x7f1112cd.
     */
    public static final int widget_coin_border_line1 = 0x7f1112c8;
    public static final int widget_coin_border_line1_btn = 0x7f1112c9;
    public static final int widget_coin_border_line2 = 0x7f1112ca;
    public static final int widget_coin_border_line2_btn = 0x7f1112cb;
    public static final int widget_coin_border_line3 = 0x7f1112cc;
    public static final int widget_coin_border_line3_btn = 0x7f1112cd;
    public static final int widget_coin_btn = 0x7f1112ce;
    public static final int widget_coin_cell_add_btn = 0x7f1112cf;
    public static final int widget_coin_cell_claim_btn = 0x7f1112d0;
    public static final int widget_coin_cell_record = 0x7f1112d1;
    public static final int widget_coin_cell_title = 0x7f1112d2;
    public static final int widget_coin_cell_toast = 0x7f1112d3;
    public static final int widget_coin_checkin = 0x7f1112d4;
    public static final int widget_coin_cont = 0x7f1112d5;
    public static final int widget_coin_daily_read = 0x7f1112d6;
    public static final int widget_coin_earnmoney = 0x7f1112d7;
    public static final int widget_coin_login_amount = 0x7f1112d8;
    public static final int widget_coin_login_btn = 0x7f1112d9;
    public static final int widget_coin_login_cont = 0x7f1112da;
    public static final int widget_coin_name = 0x7f1112db;
    public static final int widget_coin_title = 0x7f1112dc;
    public static final int widget_coin_treasure = 0x7f1112dd;
    public static final int widget_coldstart_border_empty_btn = 0x7f1112de;
    public static final int widget_coldstart_btn = 0x7f1112df;
    public static final int widget_coldstart_cont = 0x7f1112e0;
    public static final int widget_coldstart_continue_btn = 0x7f1112e1;
    public static final int widget_coldstart_empty_cont = 0x7f1112e2;
    public static final int widget_coldstart_lastread = 0x7f1112e3;
    public static final int widget_coldstart_lastread_title = 0x7f1112e4;
    public static final int widget_coldstart_name = 0x7f1112e5;
    public static final int widget_coldstart_title = 0x7f1112e6;
    /**
     * withdraw_account_balance starts the withdraw names at 0x7f1112e7, directly after
     * widget_coldstart_title at 0x7f1112e6, because "wit" sorts after "wid".
     */
    public static final int withdraw_account_balance = 0x7f1112e7;
    public static final int withdraw_click = 0x7f1112e8;
    public static final int withdraw_click_toast_frequency = 0x7f1112e9;
    public static final int withdraw_click_toast_requirement = 0x7f1112ea;
    public static final int withdraw_click_toast_version_android = 0x7f1112eb;
    /**
     * withdraw_finish_message_read_task holds 0x7f1112ed, two above
     * withdraw_click_toast_version_android at 0x7f1112eb. It is the last place where a value is
     * skipped.
     */
    public static final int withdraw_finish_message_read_task = 0x7f1112ed;
    public static final int withdraw_finish_message_reward_page_2 = 0x7f1112ee;
    public static final int withdraw_finish_message_title = 0x7f1112ef;
    /**
     * withdraw_page_Mobile_top_up and its six longer variants precede
     * withdraw_page_cash_reward_list_top_up_submit because 'M' is below 'c'. Among them the bare
     * name comes first as a prefix of the rest.
     */
    public static final int withdraw_page_Mobile_top_up = 0x7f1112f0;
    public static final int withdraw_page_Mobile_top_up_button = 0x7f1112f1;
    public static final int withdraw_page_Mobile_top_up_logintask = 0x7f1112f2;
    public static final int withdraw_page_Mobile_top_up_minmum = 0x7f1112f3;
    public static final int withdraw_page_Mobile_top_up_readtask = 0x7f1112f4;
    public static final int withdraw_page_Mobile_top_up_task_title = 0x7f1112f5;
    public static final int withdraw_page_Mobile_top_up_toast_1 = 0x7f1112f6;
    public static final int withdraw_page_cash_reward_list_top_up_submit = 0x7f1112f7;
    public static final int withdraw_page_cash_reward_list_top_up_submit_failed = 0x7f1112f8;
    public static final int withdraw_page_cash_reward_list_top_up_submit_succeeded = 0x7f1112f9;
    public static final int withdraw_page_cash_withdrawal = 0x7f1112fa;
    public static final int withdraw_page_fist_withdraw_15read = 0x7f1112fb;
    public static final int withdraw_page_fist_withdraw_15read_botton = 0x7f1112fc;
    public static final int withdraw_page_fist_withdraw_done_1 = 0x7f1112fd;
    public static final int withdraw_page_fist_withdraw_more_task = 0x7f1112fe;
    public static final int withdraw_page_fist_withdraw_more_task_1 = 0x7f1112ff;
    public static final int withdraw_page_fist_withdraw_more_task_botton = 0x7f111300;
    public static final int withdraw_record_30_days = 0x7f111301;
    public static final int withdraw_status_failed = 0x7f111302;
    public static final int withdraw_status_processing = 0x7f111303;
    public static final int withdraw_status_success = 0x7f111304;
    /**
     * withdrawal_amount follows every withdraw_ field because, at the ninth character, 'a' (0x61)
     * is above '_' (0x5F). withdrawn follows it because 'n' is above 'a'.
     */
    public static final int withdrawal_amount = 0x7f111305;
    public static final int withdrawn = 0x7f111306;
    public static final int writer_center = 0x7f111307;
    public static final int writer_title = 0x7f111308;
    /**
     * The last and highest value, 0x7f111309, ends a span of 425 consecutive values starting at
     * 0x7f111161. The 416 fields take all but nine of them: the single steps noted above and the
     * wider jumps after toast_dl_updated and valid_invite_code.
     */
    public static final int your_friend_has_entered_your_code = 0x7f111309;

    /**
     * Making this constructor private stops code outside the class from writing new R$string().
     * The class itself never calls it, so no instance exists and every field is read statically.
     */
    private R$string() {}
}
