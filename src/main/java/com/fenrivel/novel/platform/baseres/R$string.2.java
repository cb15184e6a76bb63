package com.fenrivel.novel.platform.baseres;

/**
 * Holds string resource identifiers. A few of them are blank finals that are
 * assigned in the static block.
 */
public final class R$string {
    /**
     * This field and the two below are blank finals with no initializer, so they are not constant
     * expressions. Classes that use them read the value from this class at run time, and the first
     * such read triggers class initialization. They also cannot serve as a switch case label or an
     * annotation value; code that needs either must not use these three.
     */
    public static final int common_errors_network;
    public static final int common_load_fail_and_retry;
    public static final int common_no_content;
    /**
     * Each field from here on has a constant initializer, so it is a compile-time constant. Java
     * copies its value into every class that uses it. If a value here changes, a caller still
     * holds the old number until that caller is recompiled. These fields can be used as switch
     * case labels, unlike the three blank finals above.
     */
    public static final int survey_spanish_22 = 2131824997;
    public static final int survey_spanish_23 = 2131824998;
    public static final int survey_spanish_24 = 2131824999;
    public static final int survey_spanish_25 = 2131825000;
    public static final int survey_spanish_26 = 2131825001;
    public static final int survey_spanish_27 = 2131825002;
    public static final int survey_spanish_28 = 2131825003;
    public static final int survey_spanish_29 = 2131825004;
    /**
     * Declarations and values follow plain character order of the names, not the numeric order of
     * suffixes. survey_spanish_29 is 2131825004, survey_spanish_3 is 2131825005 and
     * survey_spanish_30 is 2131825006. Code that loops over a numeric suffix cannot get the next
     * identifier by adding one.
     */
    public static final int survey_spanish_3 = 2131825005;
    public static final int survey_spanish_30 = 2131825006;
    public static final int survey_spanish_31 = 2131825007;
    public static final int survey_spanish_32 = 2131825008;
    public static final int survey_spanish_33 = 2131825009;
    public static final int survey_spanish_34 = 2131825010;
    public static final int survey_spanish_35 = 2131825011;
    public static final int survey_spanish_36 = 2131825012;
    public static final int survey_spanish_37 = 2131825013;
    public static final int survey_spanish_38 = 2131825014;
    public static final int survey_spanish_39 = 2131825015;
    public static final int survey_spanish_4 = 2131825016;
    public static final int survey_spanish_40 = 2131825017;
    public static final int survey_spanish_41 = 2131825018;
    public static final int survey_spanish_42 = 2131825019;
    public static final int survey_spanish_43 = 2131825020;
    public static final int survey_spanish_44 = 2131825021;
    public static final int survey_spanish_5 = 2131825022;
    public static final int survey_spanish_6 = 2131825023;
    public static final int survey_spanish_7 = 2131825024;
    public static final int survey_spanish_8 = 2131825025;
    public static final int survey_spanish_9 = 2131825026;
    public static final int switch_off = 2131825027;
    public static final int table_chapter = 2131825028;
    public static final int table_finished = 2131825029;
    public static final int take_photos = 2131825030;
    public static final int task_a_05 = 2131825031;
    public static final int task_a_toast_01 = 2131825032;
    public static final int task_a_toast_02 = 2131825033;
    public static final int task_a_toast_unlogin = 2131825034;
    public static final int task_cell_top_bubble_cont = 2131825035;
    public static final int task_cell_top_bubble_cont_left = 2131825036;
    public static final int task_cell_top_counting_time = 2131825037;
    public static final int task_cell_top_main_cont = 2131825038;
    public static final int task_cell_top_main_cont_lastday = 2131825039;
    public static final int task_cell_top_main_title = 2131825040;
    public static final int task_cell_v2_coin_intro = 2131825041;
    public static final int task_cell_v2_coin_intro_full = 2131825042;
    public static final int task_comment_sub_text = 2131825043;
    public static final int task_comment_text = 2131825044;
    public static final int task_completed_did = 2131825045;
    public static final int task_completed_uid = 2131825046;
    public static final int task_g_03 = 2131825047;
    public static final int task_g_04 = 2131825048;
    public static final int task_like_sub_text = 2131825049;
    public static final int task_mobile_charge_btn = 2131825050;
    public static final int task_mobile_charge_cont = 2131825051;
    public static final int task_mobile_charge_popup = 2131825052;
    public static final int task_mobile_charge_title = 2131825053;
    public static final int task_recommend = 2131825054;
    public static final int task_rule_title = 2131825055;
    public static final int tbox_active_ads = 2131825056;
    public static final int tbox_active_ads_button = 2131825057;
    public static final int tbox_active_coins = 2131825058;
    public static final int tbox_active_noads = 2131825059;
    public static final int tbox_active_noads_button = 2131825060;
    public static final int tbox_active_title = 2131825061;
    public static final int tbox_ads_toast_cheating = 2131825062;
    public static final int tbox_ads_toast_coins = 2131825063;
    public static final int tbox_ads_toast_error = 2131825064;
    public static final int tbox_ads_toast_fail = 2131825065;
    public static final int tbox_cooling_noads = 2131825066;
    public static final int tbox_cooling_noads_button = 2131825067;
    public static final int tbox_cooling_title = 2131825068;
    public static final int terms_conditions_title = 2131825069;
    public static final int third_button = 2131825070;
    public static final int third_description = 2131825071;
    public static final int third_subtitle = 2131825072;
    public static final int third_title = 2131825073;
    /**
     * The value skips here: third_title is 2131825073 and toast_countdown_click is 2131825075.
     * Identifiers are not contiguous, so never compute one from a neighbour by an offset.
     */
    public static final int toast_countdown_click = 2131825075;
    /**
     * Uppercase letters sort before lowercase ones. So toast_dl_Network, Repeat, Start and Unknown
     * take 2131825076 to 2131825079, ahead of toast_dl_completed at 2131825080.
     */
    public static final int toast_dl_Network = 2131825076;
    public static final int toast_dl_Repeat = 2131825077;
    public static final int toast_dl_Start = 2131825078;
    public static final int toast_dl_Unknown = 2131825079;
    public static final int toast_dl_completed = 2131825080;
    public static final int toast_dl_ing = 2131825081;
    public static final int toast_dl_updated = 2131825082;
    /**
     * Another jump, from toast_dl_updated at 2131825082 to 2131825085. Use each name directly
     * rather than counting from the one above.
     */
    public static final int toast_full_screen_ad_loading_failed = 2131825085;
    public static final int toast_full_screen_ad_remind = 2131825086;
    public static final int today = 2131825087;
    public static final int token_host_list_is_not_added = 2131825088;
    public static final int tomorrow = 2131825089;
    public static final int top_up_new = 2131825090;
    public static final int top_up_read_login_btn = 2131825091;
    public static final int top_up_read_task_btn = 2131825092;
    public static final int toppicks_tag = 2131825093;
    public static final int tp_mark_back = 2131825094;
    public static final int tp_mark_false = 2131825095;
    public static final int tp_mark_most = 2131825096;
    public static final int tp_mark_new = 2131825097;
    public static final int tp_mark_old = 2131825098;
    public static final int tp_mark_value = 2131825099;
    /**
     * The value jumps from 2131825099 to 2131825101 between tp_mark_value and this field.
     */
    public static final int treasure_box_button = 2131825101;
    public static final int treasure_box_countdown_toast = 2131825102;
    public static final int treasure_box_reward = 2131825103;
    public static final int treasure_box_reward_toast = 2131825104;
    public static final int trending_category_select_edit_btn = 2131825105;
    public static final int trending_category_select_finaltag_morecategory = 2131825106;
    public static final int trending_category_select_notag_guide = 2131825107;
    public static final int trending_category_select_page_nonrecommendtag_subtitle = 2131825108;
    public static final int trending_category_select_page_recommendtag_subtitle = 2131825109;
    public static final int trending_category_select_page_submit_btn = 2131825110;
    public static final int trending_category_select_page_submit_toast = 2131825111;
    public static final int trending_category_select_title = 2131825112;
    public static final int trial_chapter = 2131825113;
    public static final int trial_episode = 2131825114;
    public static final int trial_more_button = 2131825115;
    public static final int trial_release_chapter = 2131825116;
    public static final int trial_release_episode = 2131825117;
    public static final int trial_release_read = 2131825118;
    public static final int trial_scroll_chapter = 2131825119;
    public static final int trial_scroll_episode = 2131825120;
    public static final int trial_scroll_read = 2131825121;
    public static final int trial_vol = 2131825122;
    public static final int tts_btn_next = 2131825123;
    public static final int tts_btn_play = 2131825124;
    public static final int tts_btn_previous = 2131825125;
    public static final int tts_btn_stop = 2131825126;
    public static final int tts_charge = 2131825127;
    public static final int tts_notify = 2131825128;
    public static final int tts_notify_note = 2131825129;
    public static final int tts_play = 2131825130;
    public static final int tts_tos = 2131825131;
    /**
     * A name that is a prefix of another sorts first. tts_tos is 2131825131 and tts_tos1 is
     * 2131825132.
     */
    public static final int tts_tos1 = 2131825132;
    public static final int tw__composer_hint = 2131825133;
    public static final int tw__like_tweet = 2131825134;
    public static final int tw__liked_tweet = 2131825135;
    public static final int tw__loading_tweet = 2131825136;
    public static final int tw__login_btn_txt = 2131825137;
    public static final int tw__max_tweet_chars = 2131825138;
    public static final int tw__pause = 2131825139;
    public static final int tw__play = 2131825140;
    public static final int tw__post_tweet = 2131825141;
    public static final int tw__relative_date_format_long = 2131825142;
    public static final int tw__relative_date_format_short = 2131825143;
    public static final int tw__replay = 2131825144;
    public static final int tw__retweeted_by_format = 2131825145;
    public static final int tw__share_content_format = 2131825146;
    public static final int tw__share_subject_format = 2131825147;
    public static final int tw__share_tweet = 2131825148;
    public static final int tw__tweet_content_description = 2131825149;
    public static final int tw__tweet_media = 2131825150;
    public static final int two_hundred_rp_earned = 2131825151;
    public static final int ug = 2131825152;
    public static final int unlock_fail1_text = 2131825153;
    public static final int unlock_ok_text = 2131825154;
    public static final int unlock_recharge_text = 2131825155;
    public static final int unlock_success_text = 2131825156;
    public static final int unlock_top_text = 2131825157;
    public static final int unlogin_text = 2131825158;
    /**
     * The digit 0 sorts before the underscore. So update_104 at 2131825159 precedes
     * update_1_times_week at 2131825160, even though a reader might expect the reverse.
     */
    public static final int update_104 = 2131825159;
    public static final int update_1_times_week = 2131825160;
    public static final int update_2_times_week = 2131825161;
    public static final int update_banner_btn = 2131825162;
    public static final int update_banner_content = 2131825163;
    public static final int update_banner_push1 = 2131825164;
    public static final int update_banner_push2 = 2131825165;
    public static final int update_banner_title = 2131825166;
    public static final int update_daily = 2131825167;
    public static final int update_frequency_1 = 2131825168;
    public static final int update_frequency_7 = 2131825169;
    public static final int update_frequency_days = 2131825170;
    public static final int update_frequency_n = 2131825171;
    public static final int update_frequency_nextweek = 2131825172;
    public static final int update_frequency_tmr = 2131825173;
    public static final int update_frequency_today = 2131825174;
    public static final int update_friday = 2131825175;
    public static final int update_monday = 2131825176;
    public static final int update_n_days = 2131825177;
    public static final int update_n_times_week = 2131825178;
    public static final int update_nextupdate_delay = 2131825179;
    public static final int update_nextupdate_desc = 2131825180;
    public static final int update_saturday = 2131825181;
    public static final int update_specialnotify_subscribe_btn = 2131825182;
    public static final int update_sunday = 2131825183;
    public static final int update_text = 2131825184;
    public static final int update_thursday = 2131825185;
    public static final int update_tuesday = 2131825186;
    public static final int update_wednesday = 2131825187;
    public static final int upgrade_btn1 = 2131825188;
    public static final int upgrade_btn2 = 2131825189;
    public static final int upgrade_btn3 = 2131825190;
    /**
     * The capital O in iOS sorts before the lowercase n of install. upgrade_iOS_title and
     * upgrade_iOS_title2 therefore take 2131825191 and 2131825192, ahead of upgrade_install_title
     * at 2131825193.
     */
    public static final int upgrade_iOS_title = 2131825191;
    public static final int upgrade_iOS_title2 = 2131825192;
    public static final int upgrade_install_title = 2131825193;
    public static final int upgrade_install_title2 = 2131825194;
    public static final int upgrade_reinstall_title = 2131825195;
    public static final int upgrade_reinstall_title2 = 2131825196;
    public static final int upgrade_toast1 = 2131825197;
    /**
     * The value jumps from upgrade_toast1 at 2131825197 to 2131825199 here.
     */
    public static final int user_age_compliance_Private_Policy_text = 2131825199;
    public static final int user_age_compliance_Terms_of_Service_text = 2131825200;
    public static final int user_age_compliance_text = 2131825201;
    public static final int user_age_compliance_text_ID = 2131825202;
    public static final int user_age_error_text = 2131825203;
    public static final int user_age_mismatch = 2131825204;
    /**
     * July and October are capitalised, so they sort ahead of every lowercase month. The twelve
     * month fields are not in calendar order, and neither are their values: July is 2131825205 and
     * january is 2131825211. Map months by name, never by position or offset.
     */
    public static final int user_age_month_July = 2131825205;
    public static final int user_age_month_October = 2131825206;
    public static final int user_age_month_april = 2131825207;
    public static final int user_age_month_august = 2131825208;
    public static final int user_age_month_december = 2131825209;
    public static final int user_age_month_february = 2131825210;
    public static final int user_age_month_january = 2131825211;
    public static final int user_age_month_june = 2131825212;
    public static final int user_age_month_march = 2131825213;
    public static final int user_age_month_may = 2131825214;
    public static final int user_age_month_november = 2131825215;
    public static final int user_age_month_september = 2131825216;
    public static final int user_age_next_button = 2131825217;
    public static final int user_age_text = 2131825218;
    public static final int user_age_title = 2131825219;
    public static final int user_apple_text = 2131825220;
    public static final int user_block_btn1 = 2131825221;
    public static final int user_block_doublecheck_subtitle = 2131825222;
    public static final int user_block_doublecheck_title = 2131825223;
    public static final int user_block_profile_text = 2131825224;
    public static final int user_block_success_toast = 2131825225;
    public static final int user_block_text = 2131825226;
    public static final int user_blocked_profile_text = 2131825227;
    public static final int user_cancel_block_text = 2131825228;
    public static final int user_change_login_button = 2131825229;
    public static final int user_change_login_text = 2131825230;
    public static final int user_change_sign_button = 2131825231;
    public static final int user_change_sign_text = 2131825232;
    public static final int user_code_error_text = 2131825233;
    public static final int user_code_resend_text = 2131825234;
    public static final int user_code_text = 2131825235;
    public static final int user_code_title = 2131825236;
    public static final int user_compliance_text = 2131825237;
    public static final int user_email_already_registered_text = 2131825238;
    public static final int user_email_characters_limit_text = 2131825239;
    public static final int user_email_code_resend_text = 2131825240;
    public static final int user_email_code_sent_text = 2131825241;
    public static final int user_email_create_password_enter_tip_text = 2131825242;
    public static final int user_email_enter_tip_text = 2131825243;
    public static final int user_email_error_text = 2131825244;
    public static final int user_email_forgot_password_text = 2131825245;
    public static final int user_email_frequent_code_text = 2131825246;
    public static final int user_email_incorrect_code_text = 2131825247;
    public static final int user_email_input_code_text = 2131825248;
    public static final int user_email_login_button = 2131825249;
    public static final int user_email_new_account_next_button = 2131825250;
    public static final int user_email_new_account_password_sub_text = 2131825251;
    public static final int user_email_new_account_password_text = 2131825252;
    public static final int user_email_new_password_enter_tip_text = 2131825253;
    public static final int user_email_next_button = 2131825254;
    public static final int user_email_number_limit_text = 2131825255;
    public static final int user_email_password_enter_tip_text = 2131825256;
    public static final int user_email_password_enter_title = 2131825257;
    public static final int user_email_password_error_text = 2131825258;
    public static final int user_email_recover_password_text = 2131825259;
    public static final int user_email_set_new_password_sub_text = 2131825260;
    public static final int user_email_set_new_password_text = 2131825261;
    public static final int user_email_sign_text = 2131825262;
    public static final int user_email_text = 2131825263;
    public static final int user_email_timeout_code_text = 2131825264;
    public static final int user_email_verify_email_text = 2131825265;
    public static final int user_enter_email_text = 2131825266;
    public static final int user_facebook_text = 2131825267;
    public static final int user_google_text = 2131825268;
    public static final int user_login_phone_not_button = 2131825269;
    public static final int user_login_phone_not_text = 2131825270;
    public static final int user_login_text = 2131825271;
    public static final int user_login_title = 2131825272;
    public static final int user_phone_area_cancel_button = 2131825273;
    public static final int user_phone_area_confirm_button = 2131825274;
    public static final int user_phone_code_button = 2131825275;
    public static final int user_phone_default_text = 2131825276;
    public static final int user_phone_error_frequent_text = 2131825277;
    public static final int user_phone_error_text = 2131825278;
    public static final int user_phone_text = 2131825279;
    public static final int user_report_success_toast = 2131825280;
    public static final int user_report_text = 2131825281;
    public static final int user_reset_button = 2131825282;
    public static final int user_sign_phone_already_button = 2131825283;
    public static final int user_sign_phone_already_text = 2131825284;
    public static final int user_sign_text = 2131825285;
    public static final int user_sign_title = 2131825286;
    public static final int user_third_party_cancel_button = 2131825287;
    public static final int user_third_party_next_button = 2131825288;
    public static final int user_third_party_text = 2131825289;
    public static final int user_third_party_text2 = 2131825290;
    public static final int user_unblock_success_toast = 2131825291;
    /**
     * The value jumps from user_unblock_success_toast at 2131825291 to 2131825325. The range in
     * between belongs to valid_invite_code and the voicename_id fields declared at the end.
     * Declaration order in this class therefore does not match value order.
     */
    public static final int vol_unavailable_text = 2131825325;
    public static final int wallet_coins_text = 2131825326;
    public static final int wallet_coins_text2 = 2131825327;
    public static final int wallet_purchase_button = 2131825328;
    public static final int wallet_purchase_text = 2131825329;
    public static final int website_app_store = 2131825330;
    public static final int website_contact = 2131825331;
    public static final int website_facebook = 2131825332;
    public static final int website_gmail = 2131825333;
    public static final int website_google_play = 2131825334;
    public static final int website_subtitle = 2131825335;
    public static final int website_twitter = 2131825336;
    public static final int widget_add_step_1_btn = 2131825337;
    public static final int widget_add_step_1_intro = 2131825338;
    public static final int widget_add_step_2_btn = 2131825339;
    public static final int widget_add_step_2_intro = 2131825340;
    public static final int widget_add_step_3_btn = 2131825341;
    public static final int widget_add_step_3_intro = 2131825342;
    public static final int widget_add_step_title = 2131825343;
    public static final int widget_bookshelf_border_empty_btn = 2131825344;
    public static final int widget_bookshelf_border_line = 2131825345;
    public static final int widget_bookshelf_btn = 2131825346;
    public static final int widget_bookshelf_cont = 2131825347;
    public static final int widget_bookshelf_empty_cont = 2131825348;
    public static final int widget_bookshelf_mark = 2131825349;
    public static final int widget_bookshelf_name = 2131825350;
    public static final int widget_bookshelf_title = 2131825351;
    public static final int widget_coin_border_line1 = 2131825352;
    public static final int widget_coin_border_line1_btn = 2131825353;
    public static final int widget_coin_border_line2 = 2131825354;
    public static final int widget_coin_border_line2_btn = 2131825355;
    public static final int widget_coin_border_line3 = 2131825356;
    public static final int widget_coin_border_line3_btn = 2131825357;
    public static final int widget_coin_btn = 2131825358;
    public static final int widget_coin_cell_add_btn = 2131825359;
    public static final int widget_coin_cell_claim_btn = 2131825360;
    public static final int widget_coin_cell_record = 2131825361;
    public static final int widget_coin_cell_title = 2131825362;
    public static final int widget_coin_cell_toast = 2131825363;
    public static final int widget_coin_checkin = 2131825364;
    public static final int widget_coin_cont = 2131825365;
    public static final int widget_coin_daily_read = 2131825366;
    public static final int widget_coin_earnmoney = 2131825367;
    public static final int widget_coin_login_amount = 2131825368;
    public static final int widget_coin_login_btn = 2131825369;
    public static final int widget_coin_login_cont = 2131825370;
    public static final int widget_coin_name = 2131825371;
    public static final int widget_coin_title = 2131825372;
    public static final int widget_coin_treasure = 2131825373;
    public static final int widget_coldstart_border_empty_btn = 2131825374;
    public static final int widget_coldstart_btn = 2131825375;
    public static final int widget_coldstart_cont = 2131825376;
    public static final int widget_coldstart_continue_btn = 2131825377;
    public static final int widget_coldstart_empty_cont = 2131825378;
    public static final int widget_coldstart_lastread = 2131825379;
    public static final int widget_coldstart_lastread_title = 2131825380;
    public static final int widget_coldstart_name = 2131825381;
    public static final int widget_coldstart_title = 2131825382;
    public static final int withdraw_account_balance = 2131825383;
    public static final int withdraw_click = 2131825384;
    public static final int withdraw_click_toast_frequency = 2131825385;
    public static final int withdraw_click_toast_requirement = 2131825386;
    public static final int withdraw_click_toast_version_android = 2131825387;
    /**
     * The value jumps from 2131825387 to 2131825389 between withdraw_click_toast_version_android
     * and this field.
     */
    public static final int withdraw_finish_message_read_task = 2131825389;
    public static final int withdraw_finish_message_reward_page_2 = 2131825390;
    public static final int withdraw_finish_message_title = 2131825391;
    public static final int withdraw_page_Mobile_top_up = 2131825392;
    public static final int withdraw_page_Mobile_top_up_button = 2131825393;
    public static final int withdraw_page_Mobile_top_up_logintask = 2131825394;
    public static final int withdraw_page_Mobile_top_up_minmum = 2131825395;
    public static final int withdraw_page_Mobile_top_up_readtask = 2131825396;
    public static final int withdraw_page_Mobile_top_up_task_title = 2131825397;
    public static final int withdraw_page_Mobile_top_up_toast_1 = 2131825398;
    public static final int withdraw_page_cash_reward_list_top_up_submit = 2131825399;
    public static final int withdraw_page_cash_reward_list_top_up_submit_failed = 2131825400;
    public static final int withdraw_page_cash_reward_list_top_up_submit_succeeded = 2131825401;
    public static final int withdraw_page_cash_withdrawal = 2131825402;
    public static final int withdraw_page_fist_withdraw_15read = 2131825403;
    public static final int withdraw_page_fist_withdraw_15read_botton = 2131825404;
    public static final int withdraw_page_fist_withdraw_done_1 = 2131825405;
    public static final int withdraw_page_fist_withdraw_more_task = 2131825406;
    public static final int withdraw_page_fist_withdraw_more_task_1 = 2131825407;
    public static final int withdraw_page_fist_withdraw_more_task_botton = 2131825408;
    public static final int withdraw_record_30_days = 2131825409;
    public static final int withdraw_status_failed = 2131825410;
    public static final int withdraw_status_processing = 2131825411;
    public static final int withdraw_status_success = 2131825412;
    public static final int withdrawal_amount = 2131825413;
    public static final int withdrawn = 2131825414;
    public static final int writer_center = 2131825415;
    public static final int writer_title = 2131825416;
    /**
     * 2131825417 is the largest value in this class. All values stay below Integer.MAX_VALUE
     * (2147483647), so they are positive and compare correctly as signed ints.
     */
    public static final int your_friend_has_entered_your_code = 2131825417;
    /**
     * This field is declared after your_friend_has_entered_your_code, yet its value 2131825292 is
     * lower. It sits between user_unblock_success_toast at 2131825291 and the voicename_id fields.
     * Any range check built from the first and last declared fields would be wrong.
     */
    public static final int valid_invite_code = 2131825292;
    /**
     * The voicename_id fields start at 2131825296, skipping three values after valid_invite_code
     * at 2131825292. The numeric suffixes are part of the names only and do not map onto the
     * identifier values.
     */
    public static final int voicename_id_101 = 2131825296;
    public static final int voicename_id_102 = 2131825297;
    public static final int voicename_id_103 = 2131825298;
    public static final int voicename_id_201 = 2131825299;
    public static final int voicename_id_202 = 2131825300;
    public static final int voicename_id_203 = 2131825301;
    public static final int voicename_id_205 = 2131825302;
    public static final int voicename_id_206 = 2131825303;
    public static final int voicename_id_207 = 2131825304;
    public static final int voicename_id_301 = 2131825305;
    public static final int voicename_id_302 = 2131825306;
    public static final int voicename_id_303 = 2131825307;
    public static final int voicename_id_304 = 2131825308;
    public static final int voicename_id_401 = 2131825309;
    public static final int voicename_id_402 = 2131825310;
    public static final int voicename_id_403 = 2131825311;
    public static final int voicename_id_404 = 2131825312;
    public static final int voicename_id_405 = 2131825313;
    public static final int voicename_id_406 = 2131825314;
    public static final int voicename_id_407 = 2131825315;
    /**
     * Uppercase names follow the digit-suffixed ones. voicename_id_407 is 2131825315 and
     * voicename_id_AI_Voice is 2131825316. voicename_id_Live_Voice at 2131825323 precedes the
     * lowercase voicename_id_real at 2131825324.
     */
    public static final int voicename_id_AI_Voice = 2131825316;
    public static final int voicename_id_BV160_new = 2131825317;
    public static final int voicename_id_BV164_new = 2131825318;
    public static final int voicename_id_BV190 = 2131825319;
    public static final int voicename_id_BV191 = 2131825320;
    public static final int voicename_id_BV192 = 2131825321;
    public static final int voicename_id_BV192_new = 2131825322;
    public static final int voicename_id_Live_Voice = 2131825323;
    public static final int voicename_id_real = 2131825324;

    static {
        // Runs once, when the class is initialized. It must assign each of the three blank finals
        // exactly once, or the class will not compile. The JVM guarantees that any thread reading
        // these fields after initialization sees the assigned values. These three values,
        // 2131821849 to 2131821890, lie well below the constants declared above.
        common_errors_network = 2131821849;
        common_load_fail_and_retry = 2131821880;
        common_no_content = 2131821890;
    }

    /**
     * The only constructor is private and never called here, so no instance exists. Every member
     * is static and reached through the class name.
     */
    private R$string() {}
}
