/*
 * Declares 416 int constants, each tagged with @StringRes, that give fixed IDs for string
 * resources and are meant for parameters that expect a string resource ID. The class holds no
 * state and has no behavior: every field is static final, the class is final and its constructor
 * is private. Names appear in case-sensitive character order, and values rise with that order from
 * 2131824993 to 2131825417, mostly in steps of one. Each value is a compile-time constant, so
 * javac copies the number into every class that reads it, and a change here reaches callers only
 * once they are recompiled.
 */
package com.fenrivel.novel.advert.adutils;

import androidx.annotation.StringRes;

// String resource ID constants (survey_spanish_19 through your_friend_has_entered_your_code)
// and a private constructor.
public final class R$string {

        @StringRes
        public static final int survey_spanish_19=2131824993;
        /**
         * Names are compared character by character, not as numbers, so survey_spanish_2 falls
         * between _19 and _20. After the shared prefix, '1' is lower than '2', and "2" is a prefix
         * of "20", so it comes first. The values are _19 at 2131824993, _2 at 2131824994 and _20
         * at 2131824995, so value order follows this text order, not numeric order.
         */
        @StringRes
        public static final int survey_spanish_2=2131824994;
        @StringRes
        public static final int survey_spanish_20=2131824995;
        @StringRes
        public static final int survey_spanish_21=2131824996;
        @StringRes
        public static final int survey_spanish_22=2131824997;
        @StringRes
        public static final int survey_spanish_23=2131824998;
        @StringRes
        public static final int survey_spanish_24=2131824999;
        @StringRes
        public static final int survey_spanish_25=2131825000;
        @StringRes
        public static final int survey_spanish_26=2131825001;
        @StringRes
        public static final int survey_spanish_27=2131825002;
        @StringRes
        public static final int survey_spanish_28=2131825003;
        @StringRes
        public static final int survey_spanish_29=2131825004;
        /**
         * survey_spanish_3 follows _29 for the same reason: '3' is greater than '2' at the first
         * differing character, so every suffix starting with 2 comes first. Its value, 2131825005,
         * is _29's 2131825004 plus one.
         */
        @StringRes
        public static final int survey_spanish_3=2131825005;
        @StringRes
        public static final int survey_spanish_30=2131825006;
        @StringRes
        public static final int survey_spanish_31=2131825007;
        @StringRes
        public static final int survey_spanish_32=2131825008;
        @StringRes
        public static final int survey_spanish_33=2131825009;
        @StringRes
        public static final int survey_spanish_34=2131825010;
        @StringRes
        public static final int survey_spanish_35=2131825011;
        @StringRes
        public static final int survey_spanish_36=2131825012;
        @StringRes
        public static final int survey_spanish_37=2131825013;
        @StringRes
        public static final int survey_spanish_38=2131825014;
        @StringRes
        public static final int survey_spanish_39=2131825015;
        /**
         * The single-digit 4 sits after the block that ends with _39 at 2131825015. Code that
         * needs the survey_spanish_ suffixes in numeric order cannot rely on ascending IDs and has
         * to map each number to its field itself.
         */
        @StringRes
        public static final int survey_spanish_4=2131825016;
        @StringRes
        public static final int survey_spanish_40=2131825017;
        @StringRes
        public static final int survey_spanish_41=2131825018;
        @StringRes
        public static final int survey_spanish_42=2131825019;
        @StringRes
        public static final int survey_spanish_43=2131825020;
        @StringRes
        public static final int survey_spanish_44=2131825021;
        /**
         * From here the single-digit names run from _5 to _9 at 2131825022 through 2131825026,
         * because no two-digit suffix in this class starts with 5 to 9.
         */
        @StringRes
        public static final int survey_spanish_5=2131825022;
        @StringRes
        public static final int survey_spanish_6=2131825023;
        @StringRes
        public static final int survey_spanish_7=2131825024;
        @StringRes
        public static final int survey_spanish_8=2131825025;
        @StringRes
        public static final int survey_spanish_9=2131825026;
        /**
         * switch_off sorts after every survey_spanish_ name because its second character, 'w', is
         * greater than 'u'. Its value, 2131825027, continues the run by one.
         */
        @StringRes
        public static final int switch_off=2131825027;
        @StringRes
        public static final int table_chapter=2131825028;
        @StringRes
        public static final int table_finished=2131825029;
        @StringRes
        public static final int take_photos=2131825030;
        /**
         * task_a_05 comes before task_a_toast_01 because the digit '0' sorts below the letter 't'.
         */
        @StringRes
        public static final int task_a_05=2131825031;
        @StringRes
        public static final int task_a_toast_01=2131825032;
        @StringRes
        public static final int task_a_toast_02=2131825033;
        /**
         * task_a_toast_unlogin follows task_a_toast_02 because digits sort below lowercase
         * letters. The three toast names take the consecutive values 2131825032 to 2131825034.
         */
        @StringRes
        public static final int task_a_toast_unlogin=2131825034;
        @StringRes
        public static final int task_cell_top_bubble_cont=2131825035;
        @StringRes
        public static final int task_cell_top_bubble_cont_left=2131825036;
        @StringRes
        public static final int task_cell_top_counting_time=2131825037;
        @StringRes
        public static final int task_cell_top_main_cont=2131825038;
        /**
         * When one name is a prefix of another, the shorter name comes first. That is why
         * task_cell_top_main_cont (2131825038) directly precedes this name at 2131825039.
         */
        @StringRes
        public static final int task_cell_top_main_cont_lastday=2131825039;
        @StringRes
        public static final int task_cell_top_main_title=2131825040;
        @StringRes
        public static final int task_cell_v2_coin_intro=2131825041;
        @StringRes
        public static final int task_cell_v2_coin_intro_full=2131825042;
        @StringRes
        public static final int task_comment_sub_text=2131825043;
        @StringRes
        public static final int task_comment_text=2131825044;
        @StringRes
        public static final int task_completed_did=2131825045;
        @StringRes
        public static final int task_completed_uid=2131825046;
        @StringRes
        public static final int task_g_03=2131825047;
        @StringRes
        public static final int task_g_04=2131825048;
        @StringRes
        public static final int task_like_sub_text=2131825049;
        @StringRes
        public static final int task_mobile_charge_btn=2131825050;
        @StringRes
        public static final int task_mobile_charge_cont=2131825051;
        @StringRes
        public static final int task_mobile_charge_popup=2131825052;
        @StringRes
        public static final int task_mobile_charge_title=2131825053;
        @StringRes
        public static final int task_recommend=2131825054;
        @StringRes
        public static final int task_rule_title=2131825055;
        /**
         * The tbox_ names follow the task_ names because 'b' is greater than 'a' at the second
         * character. The thirteen tbox_ constants hold the consecutive values 2131825056 to
         * 2131825068 with no break.
         */
        @StringRes
        public static final int tbox_active_ads=2131825056;
        @StringRes
        public static final int tbox_active_ads_button=2131825057;
        @StringRes
        public static final int tbox_active_coins=2131825058;
        @StringRes
        public static final int tbox_active_noads=2131825059;
        @StringRes
        public static final int tbox_active_noads_button=2131825060;
        @StringRes
        public static final int tbox_active_title=2131825061;
        @StringRes
        public static final int tbox_ads_toast_cheating=2131825062;
        @StringRes
        public static final int tbox_ads_toast_coins=2131825063;
        @StringRes
        public static final int tbox_ads_toast_error=2131825064;
        @StringRes
        public static final int tbox_ads_toast_fail=2131825065;
        @StringRes
        public static final int tbox_cooling_noads=2131825066;
        @StringRes
        public static final int tbox_cooling_noads_button=2131825067;
        @StringRes
        public static final int tbox_cooling_title=2131825068;
        @StringRes
        public static final int terms_conditions_title=2131825069;
        @StringRes
        public static final int third_button=2131825070;
        @StringRes
        public static final int third_description=2131825071;
        @StringRes
        public static final int third_subtitle=2131825072;
        @StringRes
        public static final int third_title=2131825073;
        /**
         * The value jumps by two here: third_title above is 2131825073, this constant is
         * 2131825075, and no constant in this class holds 2131825074. Code must not derive one ID
         * from its neighbor by adding one.
         */
        @StringRes
        public static final int toast_countdown_click=2131825075;
        /**
         * Order goes by character code, so uppercase sorts before lowercase. toast_dl_Network,
         * _Repeat, _Start and _Unknown (2131825076 to 2131825079) therefore come before
         * toast_dl_completed, even though 'c' is earlier in the alphabet than 'n'.
         */
        @StringRes
        public static final int toast_dl_Network=2131825076;
        @StringRes
        public static final int toast_dl_Repeat=2131825077;
        @StringRes
        public static final int toast_dl_Start=2131825078;
        @StringRes
        public static final int toast_dl_Unknown=2131825079;
        @StringRes
        public static final int toast_dl_completed=2131825080;
        @StringRes
        public static final int toast_dl_ing=2131825081;
        @StringRes
        public static final int toast_dl_updated=2131825082;
        /**
         * This is another jump: toast_dl_updated is 2131825082 and this constant is 2131825085, so
         * 2131825083 and 2131825084 belong to no constant in this class.
         */
        @StringRes
        public static final int toast_full_screen_ad_loading_failed=2131825085;
        @StringRes
        public static final int toast_full_screen_ad_remind=2131825086;
        /**
         * today sorts after every toast_ name and before token_host_list_is_not_added. All three
         * begin with "to", and at the third character 'd' is greater than 'a' but lower than 'k'.
         */
        @StringRes
        public static final int today=2131825087;
        @StringRes
        public static final int token_host_list_is_not_added=2131825088;
        @StringRes
        public static final int tomorrow=2131825089;
        @StringRes
        public static final int top_up_new=2131825090;
        @StringRes
        public static final int top_up_read_login_btn=2131825091;
        @StringRes
        public static final int top_up_read_task_btn=2131825092;
        /**
         * toppicks_tag follows the top_up_ names because at the fourth character '_' (95) is lower
         * than 'p' (112).
         */
        @StringRes
        public static final int toppicks_tag=2131825093;
        /**
         * The tp_mark_ names follow top_up_ and toppicks_ because 'p' is greater than 'o' at the
         * second character. The six of them take the consecutive values 2131825094 to 2131825099.
         */
        @StringRes
        public static final int tp_mark_back=2131825094;
        @StringRes
        public static final int tp_mark_false=2131825095;
        @StringRes
        public static final int tp_mark_most=2131825096;
        @StringRes
        public static final int tp_mark_new=2131825097;
        @StringRes
        public static final int tp_mark_old=2131825098;
        @StringRes
        public static final int tp_mark_value=2131825099;
        /**
         * treasure_box_button is 2131825101, two above tp_mark_value's 2131825099. The value
         * 2131825100 belongs to no constant in this class.
         */
        @StringRes
        public static final int treasure_box_button=2131825101;
        @StringRes
        public static final int treasure_box_countdown_toast=2131825102;
        @StringRes
        public static final int treasure_box_reward=2131825103;
        @StringRes
        public static final int treasure_box_reward_toast=2131825104;
        /**
         * The eight trending_category_select_ names keep text order.
         * _page_nonrecommendtag_subtitle precedes _page_recommendtag_subtitle because 'n' comes
         * before 'r', and _title comes last at 2131825112.
         */
        @StringRes
        public static final int trending_category_select_edit_btn=2131825105;
        @StringRes
        public static final int trending_category_select_finaltag_morecategory=2131825106;
        @StringRes
        public static final int trending_category_select_notag_guide=2131825107;
        @StringRes
        public static final int trending_category_select_page_nonrecommendtag_subtitle=2131825108;
        @StringRes
        public static final int trending_category_select_page_recommendtag_subtitle=2131825109;
        @StringRes
        public static final int trending_category_select_page_submit_btn=2131825110;
        @StringRes
        public static final int trending_category_select_page_submit_toast=2131825111;
        @StringRes
        public static final int trending_category_select_title=2131825112;
        /**
         * The trial_ names follow the trending_ names because 'i' is greater than 'e' at the third
         * character. The ten trial_ values run from 2131825113 to 2131825122.
         */
        @StringRes
        public static final int trial_chapter=2131825113;
        @StringRes
        public static final int trial_episode=2131825114;
        @StringRes
        public static final int trial_more_button=2131825115;
        @StringRes
        public static final int trial_release_chapter=2131825116;
        @StringRes
        public static final int trial_release_episode=2131825117;
        @StringRes
        public static final int trial_release_read=2131825118;
        @StringRes
        public static final int trial_scroll_chapter=2131825119;
        @StringRes
        public static final int trial_scroll_episode=2131825120;
        @StringRes
        public static final int trial_scroll_read=2131825121;
        @StringRes
        public static final int trial_vol=2131825122;
        /**
         * The tts_ names follow the trial_ block because 't' is greater than 'r' at the second
         * character. The four tts_btn_ names hold 2131825123 to 2131825126, with play placed
         * before previous because 'l' is lower than 'r'.
         */
        @StringRes
        public static final int tts_btn_next=2131825123;
        @StringRes
        public static final int tts_btn_play=2131825124;
        @StringRes
        public static final int tts_btn_previous=2131825125;
        @StringRes
        public static final int tts_btn_stop=2131825126;
        @StringRes
        public static final int tts_charge=2131825127;
        @StringRes
        public static final int tts_notify=2131825128;
        @StringRes
        public static final int tts_notify_note=2131825129;
        @StringRes
        public static final int tts_play=2131825130;
        @StringRes
        public static final int tts_tos=2131825131;
        /**
         * tts_tos1 directly follows tts_tos because a name that is a prefix of another sorts
         * first. Their values are 2131825131 and 2131825132.
         */
        @StringRes
        public static final int tts_tos1=2131825132;
        /**
         * The tw__ names, with their double underscore, follow all tts_ names because 'w' is
         * greater than 't' at the second character. The eighteen tw__ constants run from
         * 2131825133 to 2131825150.
         */
        @StringRes
        public static final int tw__composer_hint=2131825133;
        @StringRes
        public static final int tw__like_tweet=2131825134;
        @StringRes
        public static final int tw__liked_tweet=2131825135;
        @StringRes
        public static final int tw__loading_tweet=2131825136;
        @StringRes
        public static final int tw__login_btn_txt=2131825137;
        @StringRes
        public static final int tw__max_tweet_chars=2131825138;
        @StringRes
        public static final int tw__pause=2131825139;
        @StringRes
        public static final int tw__play=2131825140;
        @StringRes
        public static final int tw__post_tweet=2131825141;
        /**
         * tw__relative_date_format_long comes just before its _short counterpart ('l' is lower
         * than 's'), and the two take the adjacent values 2131825142 and 2131825143.
         */
        @StringRes
        public static final int tw__relative_date_format_long=2131825142;
        @StringRes
        public static final int tw__relative_date_format_short=2131825143;
        @StringRes
        public static final int tw__replay=2131825144;
        @StringRes
        public static final int tw__retweeted_by_format=2131825145;
        @StringRes
        public static final int tw__share_content_format=2131825146;
        @StringRes
        public static final int tw__share_subject_format=2131825147;
        @StringRes
        public static final int tw__share_tweet=2131825148;
        @StringRes
        public static final int tw__tweet_content_description=2131825149;
        @StringRes
        public static final int tw__tweet_media=2131825150;
        /**
         * two_hundred_rp_earned comes after the tw__ names. Both start with "tw", and at the third
         * character 'o' (111) is greater than '_' (95).
         */
        @StringRes
        public static final int two_hundred_rp_earned=2131825151;
        @StringRes
        public static final int ug=2131825152;
        @StringRes
        public static final int unlock_fail1_text=2131825153;
        @StringRes
        public static final int unlock_ok_text=2131825154;
        @StringRes
        public static final int unlock_recharge_text=2131825155;
        @StringRes
        public static final int unlock_success_text=2131825156;
        @StringRes
        public static final int unlock_top_text=2131825157;
        /**
         * unlogin_text follows every unlock_ name because, after the shared "unlo", 'g' is greater
         * than 'c'.
         */
        @StringRes
        public static final int unlogin_text=2131825158;
        /**
         * update_104 comes before update_1_times_week. Both share "update_1", and at the next
         * character the digit '0' sorts below '_'.
         */
        @StringRes
        public static final int update_104=2131825159;
        @StringRes
        public static final int update_1_times_week=2131825160;
        @StringRes
        public static final int update_2_times_week=2131825161;
        @StringRes
        public static final int update_banner_btn=2131825162;
        @StringRes
        public static final int update_banner_content=2131825163;
        @StringRes
        public static final int update_banner_push1=2131825164;
        @StringRes
        public static final int update_banner_push2=2131825165;
        @StringRes
        public static final int update_banner_title=2131825166;
        @StringRes
        public static final int update_daily=2131825167;
        /**
         * Within the update_frequency_ names, digit suffixes come before letter suffixes, and _n
         * comes before _nextweek because it is its prefix. The seven values run from 2131825168 to
         * 2131825174 in that order.
         */
        @StringRes
        public static final int update_frequency_1=2131825168;
        @StringRes
        public static final int update_frequency_7=2131825169;
        @StringRes
        public static final int update_frequency_days=2131825170;
        @StringRes
        public static final int update_frequency_n=2131825171;
        @StringRes
        public static final int update_frequency_nextweek=2131825172;
        @StringRes
        public static final int update_frequency_tmr=2131825173;
        @StringRes
        public static final int update_frequency_today=2131825174;
        /**
         * Weekday names are in text order, not calendar order, with other update_ names in
         * between: friday 2131825175, monday 2131825176, saturday 2131825181, sunday 2131825183,
         * thursday 2131825185, tuesday 2131825186 and wednesday 2131825187. Mapping a day number
         * to its string needs an explicit table, because arithmetic on these values lands on
         * unrelated IDs.
         */
        @StringRes
        public static final int update_friday=2131825175;
        @StringRes
        public static final int update_monday=2131825176;
        @StringRes
        public static final int update_n_days=2131825177;
        @StringRes
        public static final int update_n_times_week=2131825178;
        /**
         * update_nextupdate_delay sorts after update_n_times_week because, after "update_n", '_'
         * (95) is lower than 'e' (101).
         */
        @StringRes
        public static final int update_nextupdate_delay=2131825179;
        @StringRes
        public static final int update_nextupdate_desc=2131825180;
        @StringRes
        public static final int update_saturday=2131825181;
        @StringRes
        public static final int update_specialnotify_subscribe_btn=2131825182;
        @StringRes
        public static final int update_sunday=2131825183;
        @StringRes
        public static final int update_text=2131825184;
        @StringRes
        public static final int update_thursday=2131825185;
        @StringRes
        public static final int update_tuesday=2131825186;
        @StringRes
        public static final int update_wednesday=2131825187;
        /**
         * The upgrade_ names follow the update_ names because 'g' is greater than 'd' at the third
         * character. The button names _btn1 to _btn3 hold 2131825188 to 2131825190.
         */
        @StringRes
        public static final int upgrade_btn1=2131825188;
        @StringRes
        public static final int upgrade_btn2=2131825189;
        @StringRes
        public static final int upgrade_btn3=2131825190;
        @StringRes
        public static final int upgrade_iOS_title=2131825191;
        @StringRes
        public static final int upgrade_iOS_title2=2131825192;
        @StringRes
        public static final int upgrade_install_title=2131825193;
        @StringRes
        public static final int upgrade_install_title2=2131825194;
        @StringRes
        public static final int upgrade_reinstall_title=2131825195;
        @StringRes
        public static final int upgrade_reinstall_title2=2131825196;
        @StringRes
        public static final int upgrade_toast1=2131825197;
        /**
         * This constant is 2131825199, two above upgrade_toast1's 2131825197, and no constant here
         * holds 2131825198. Its capital 'P' also puts it, and the capital-'T' name below, ahead of
         * the lowercase user_age_compliance_text.
         */
        @StringRes
        public static final int user_age_compliance_Private_Policy_text=2131825199;
        @StringRes
        public static final int user_age_compliance_Terms_of_Service_text=2131825200;
        @StringRes
        public static final int user_age_compliance_text=2131825201;
        /**
         * user_age_compliance_text_ID follows user_age_compliance_text by the prefix rule, at the
         * next value, 2131825202.
         */
        @StringRes
        public static final int user_age_compliance_text_ID=2131825202;
        @StringRes
        public static final int user_age_error_text=2131825203;
        @StringRes
        public static final int user_age_mismatch=2131825204;
        /**
         * Month names are in text order with capitals first, so July and October come before
         * april, and the rest run april, august, december, february, january and so on. The values
         * therefore do not follow the calendar: january is 2131825211 while april is 2131825207,
         * so a month index cannot be turned into an ID by adding an offset.
         */
        @StringRes
        public static final int user_age_month_July=2131825205;
        @StringRes
        public static final int user_age_month_October=2131825206;
        @StringRes
        public static final int user_age_month_april=2131825207;
        @StringRes
        public static final int user_age_month_august=2131825208;
        @StringRes
        public static final int user_age_month_december=2131825209;
        @StringRes
        public static final int user_age_month_february=2131825210;
        @StringRes
        public static final int user_age_month_january=2131825211;
        @StringRes
        public static final int user_age_month_june=2131825212;
        @StringRes
        public static final int user_age_month_march=2131825213;
        @StringRes
        public static final int user_age_month_may=2131825214;
        @StringRes
        public static final int user_age_month_november=2131825215;
        @StringRes
        public static final int user_age_month_september=2131825216;
        @StringRes
        public static final int user_age_next_button=2131825217;
        @StringRes
        public static final int user_age_text=2131825218;
        @StringRes
        public static final int user_age_title=2131825219;
        @StringRes
        public static final int user_apple_text=2131825220;
        @StringRes
        public static final int user_block_btn1=2131825221;
        @StringRes
        public static final int user_block_doublecheck_subtitle=2131825222;
        @StringRes
        public static final int user_block_doublecheck_title=2131825223;
        @StringRes
        public static final int user_block_profile_text=2131825224;
        @StringRes
        public static final int user_block_success_toast=2131825225;
        @StringRes
        public static final int user_block_text=2131825226;
        /**
         * user_blocked_profile_text comes after every user_block_ name because, after
         * "user_block", '_' (95) is lower than 'e' (101).
         */
        @StringRes
        public static final int user_blocked_profile_text=2131825227;
        @StringRes
        public static final int user_cancel_block_text=2131825228;
        @StringRes
        public static final int user_change_login_button=2131825229;
        @StringRes
        public static final int user_change_login_text=2131825230;
        @StringRes
        public static final int user_change_sign_button=2131825231;
        @StringRes
        public static final int user_change_sign_text=2131825232;
        @StringRes
        public static final int user_code_error_text=2131825233;
        @StringRes
        public static final int user_code_resend_text=2131825234;
        /**
         * user_code_text comes before user_code_title because 'e' is lower than 'i'. The four
         * user_code_ names hold 2131825233 to 2131825236.
         */
        @StringRes
        public static final int user_code_text=2131825235;
        @StringRes
        public static final int user_code_title=2131825236;
        @StringRes
        public static final int user_compliance_text=2131825237;
        /**
         * The user_email_ names form one run of twenty-eight constants with the consecutive values
         * 2131825238 to 2131825265. Within it, user_email_text precedes
         * user_email_timeout_code_text because 'e' sorts below 'i'.
         */
        @StringRes
        public static final int user_email_already_registered_text=2131825238;
        @StringRes
        public static final int user_email_characters_limit_text=2131825239;
        @StringRes
        public static final int user_email_code_resend_text=2131825240;
        @StringRes
        public static final int user_email_code_sent_text=2131825241;
        @StringRes
        public static final int user_email_create_password_enter_tip_text=2131825242;
        @StringRes
        public static final int user_email_enter_tip_text=2131825243;
        @StringRes
        public static final int user_email_error_text=2131825244;
        @StringRes
        public static final int user_email_forgot_password_text=2131825245;
        @StringRes
        public static final int user_email_frequent_code_text=2131825246;
        @StringRes
        public static final int user_email_incorrect_code_text=2131825247;
        @StringRes
        public static final int user_email_input_code_text=2131825248;
        @StringRes
        public static final int user_email_login_button=2131825249;
        @StringRes
        public static final int user_email_new_account_next_button=2131825250;
        @StringRes
        public static final int user_email_new_account_password_sub_text=2131825251;
        @StringRes
        public static final int user_email_new_account_password_text=2131825252;
        @StringRes
        public static final int user_email_new_password_enter_tip_text=2131825253;
        /**
         * user_email_next_button follows the user_email_new_ names because, after "user_email_ne",
         * 'x' is greater than 'w'.
         */
        @StringRes
        public static final int user_email_next_button=2131825254;
        @StringRes
        public static final int user_email_number_limit_text=2131825255;
        @StringRes
        public static final int user_email_password_enter_tip_text=2131825256;
        @StringRes
        public static final int user_email_password_enter_title=2131825257;
        @StringRes
        public static final int user_email_password_error_text=2131825258;
        @StringRes
        public static final int user_email_recover_password_text=2131825259;
        @StringRes
        public static final int user_email_set_new_password_sub_text=2131825260;
        @StringRes
        public static final int user_email_set_new_password_text=2131825261;
        @StringRes
        public static final int user_email_sign_text=2131825262;
        @StringRes
        public static final int user_email_text=2131825263;
        @StringRes
        public static final int user_email_timeout_code_text=2131825264;
        @StringRes
        public static final int user_email_verify_email_text=2131825265;
        /**
         * user_enter_email_text sorts after the whole user_email_ run because 'n' is greater than
         * 'm' at the seventh character.
         */
        @StringRes
        public static final int user_enter_email_text=2131825266;
        @StringRes
        public static final int user_facebook_text=2131825267;
        @StringRes
        public static final int user_google_text=2131825268;
        @StringRes
        public static final int user_login_phone_not_button=2131825269;
        @StringRes
        public static final int user_login_phone_not_text=2131825270;
        /**
         * user_login_text comes before user_login_title because 'e' is lower than 'i'. Both follow
         * the user_login_phone_ names because 'p' is lower than 't'.
         */
        @StringRes
        public static final int user_login_text=2131825271;
        @StringRes
        public static final int user_login_title=2131825272;
        @StringRes
        public static final int user_phone_area_cancel_button=2131825273;
        @StringRes
        public static final int user_phone_area_confirm_button=2131825274;
        @StringRes
        public static final int user_phone_code_button=2131825275;
        @StringRes
        public static final int user_phone_default_text=2131825276;
        @StringRes
        public static final int user_phone_error_frequent_text=2131825277;
        @StringRes
        public static final int user_phone_error_text=2131825278;
        @StringRes
        public static final int user_phone_text=2131825279;
        @StringRes
        public static final int user_report_success_toast=2131825280;
        @StringRes
        public static final int user_report_text=2131825281;
        @StringRes
        public static final int user_reset_button=2131825282;
        /**
         * The user_sign_ names follow user_reset_button because 's' is greater than 'r' after
         * "user_". The two phone_already names come before user_sign_text because 'p' is lower
         * than 't'.
         */
        @StringRes
        public static final int user_sign_phone_already_button=2131825283;
        @StringRes
        public static final int user_sign_phone_already_text=2131825284;
        @StringRes
        public static final int user_sign_text=2131825285;
        @StringRes
        public static final int user_sign_title=2131825286;
        @StringRes
        public static final int user_third_party_cancel_button=2131825287;
        @StringRes
        public static final int user_third_party_next_button=2131825288;
        @StringRes
        public static final int user_third_party_text=2131825289;
        /**
         * user_third_party_text2 follows user_third_party_text by the prefix rule, at 2131825290.
         */
        @StringRes
        public static final int user_third_party_text2=2131825290;
        @StringRes
        public static final int user_unblock_success_toast=2131825291;
        @StringRes
        public static final int valid_invite_code=2131825292;
        /**
         * voicename_id_101 is 2131825296, four above valid_invite_code's 2131825292, so 2131825293
         * to 2131825295 belong to no constant in this class.
         */
        @StringRes
        public static final int voicename_id_101=2131825296;
        @StringRes
        public static final int voicename_id_102=2131825297;
        @StringRes
        public static final int voicename_id_103=2131825298;
        @StringRes
        public static final int voicename_id_201=2131825299;
        @StringRes
        public static final int voicename_id_202=2131825300;
        @StringRes
        public static final int voicename_id_203=2131825301;
        /**
         * The numeric suffixes are not contiguous: 203 is followed directly by 205, and this class
         * declares no voicename_id_204. Code that walks these names by number has to skip such
         * gaps.
         */
        @StringRes
        public static final int voicename_id_205=2131825302;
        @StringRes
        public static final int voicename_id_206=2131825303;
        @StringRes
        public static final int voicename_id_207=2131825304;
        @StringRes
        public static final int voicename_id_301=2131825305;
        @StringRes
        public static final int voicename_id_302=2131825306;
        @StringRes
        public static final int voicename_id_303=2131825307;
        @StringRes
        public static final int voicename_id_304=2131825308;
        @StringRes
        public static final int voicename_id_401=2131825309;
        @StringRes
        public static final int voicename_id_402=2131825310;
        @StringRes
        public static final int voicename_id_403=2131825311;
        @StringRes
        public static final int voicename_id_404=2131825312;
        @StringRes
        public static final int voicename_id_405=2131825313;
        @StringRes
        public static final int voicename_id_406=2131825314;
        @StringRes
        public static final int voicename_id_407=2131825315;
        /**
         * Digits sort below uppercase letters, so every numeric voicename_id_ suffix comes before
         * voicename_id_AI_Voice. The lowercase voicename_id_real comes last in the run, at
         * 2131825324.
         */
        @StringRes
        public static final int voicename_id_AI_Voice=2131825316;
        @StringRes
        public static final int voicename_id_BV160_new=2131825317;
        @StringRes
        public static final int voicename_id_BV164_new=2131825318;
        @StringRes
        public static final int voicename_id_BV190=2131825319;
        @StringRes
        public static final int voicename_id_BV191=2131825320;
        @StringRes
        public static final int voicename_id_BV192=2131825321;
        /**
         * voicename_id_BV192_new directly follows voicename_id_BV192 by the prefix rule. Their
         * values are 2131825321 and 2131825322.
         */
        @StringRes
        public static final int voicename_id_BV192_new=2131825322;
        @StringRes
        public static final int voicename_id_Live_Voice=2131825323;
        @StringRes
        public static final int voicename_id_real=2131825324;
        @StringRes
        public static final int vol_unavailable_text=2131825325;
        @StringRes
        public static final int wallet_coins_text=2131825326;
        /**
         * wallet_coins_text2 follows wallet_coins_text by the prefix rule. The four wallet_ names
         * hold 2131825326 to 2131825329.
         */
        @StringRes
        public static final int wallet_coins_text2=2131825327;
        @StringRes
        public static final int wallet_purchase_button=2131825328;
        @StringRes
        public static final int wallet_purchase_text=2131825329;
        @StringRes
        public static final int website_app_store=2131825330;
        /**
         * website_contact sits among the website_ names at 2131825331. The seven website_
         * constants run from 2131825330 to 2131825336.
         */
        @StringRes
        public static final int website_contact=2131825331;
        @StringRes
        public static final int website_facebook=2131825332;
        @StringRes
        public static final int website_gmail=2131825333;
        @StringRes
        public static final int website_google_play=2131825334;
        @StringRes
        public static final int website_subtitle=2131825335;
        @StringRes
        public static final int website_twitter=2131825336;
        /**
         * The widget_add_step_ names pair a _btn with an _intro for each of steps 1 to 3, and
         * _title sorts after them because 't' is greater than any digit. Their values run from
         * 2131825337 to 2131825343.
         */
        @StringRes
        public static final int widget_add_step_1_btn=2131825337;
        @StringRes
        public static final int widget_add_step_1_intro=2131825338;
        @StringRes
        public static final int widget_add_step_2_btn=2131825339;
        @StringRes
        public static final int widget_add_step_2_intro=2131825340;
        @StringRes
        public static final int widget_add_step_3_btn=2131825341;
        @StringRes
        public static final int widget_add_step_3_intro=2131825342;
        @StringRes
        public static final int widget_add_step_title=2131825343;
        /**
         * Within the widget_bookshelf_ names, _border_empty_btn comes before _border_line because
         * 'e' is lower than 'l'. The eight values run from 2131825344 to 2131825351.
         */
        @StringRes
        public static final int widget_bookshelf_border_empty_btn=2131825344;
        @StringRes
        public static final int widget_bookshelf_border_line=2131825345;
        @StringRes
        public static final int widget_bookshelf_btn=2131825346;
        @StringRes
        public static final int widget_bookshelf_cont=2131825347;
        @StringRes
        public static final int widget_bookshelf_empty_cont=2131825348;
        @StringRes
        public static final int widget_bookshelf_mark=2131825349;
        @StringRes
        public static final int widget_bookshelf_name=2131825350;
        @StringRes
        public static final int widget_bookshelf_title=2131825351;
        /**
         * Each widget_coin_border_lineN is directly followed by its lineN_btn, by the prefix rule.
         * This gives the value pairs 2131825352 and 53, 54 and 55, and 56 and 57.
         */
        @StringRes
        public static final int widget_coin_border_line1=2131825352;
        @StringRes
        public static final int widget_coin_border_line1_btn=2131825353;
        @StringRes
        public static final int widget_coin_border_line2=2131825354;
        @StringRes
        public static final int widget_coin_border_line2_btn=2131825355;
        @StringRes
        public static final int widget_coin_border_line3=2131825356;
        @StringRes
        public static final int widget_coin_border_line3_btn=2131825357;
        /**
         * widget_coin_btn follows the border names because 'o' is lower than 't' after
         * "widget_coin_b".
         */
        @StringRes
        public static final int widget_coin_btn=2131825358;
        @StringRes
        public static final int widget_coin_cell_add_btn=2131825359;
        @StringRes
        public static final int widget_coin_cell_claim_btn=2131825360;
        @StringRes
        public static final int widget_coin_cell_record=2131825361;
        @StringRes
        public static final int widget_coin_cell_title=2131825362;
        @StringRes
        public static final int widget_coin_cell_toast=2131825363;
        @StringRes
        public static final int widget_coin_checkin=2131825364;
        @StringRes
        public static final int widget_coin_cont=2131825365;
        @StringRes
        public static final int widget_coin_daily_read=2131825366;
        @StringRes
        public static final int widget_coin_earnmoney=2131825367;
        @StringRes
        public static final int widget_coin_login_amount=2131825368;
        @StringRes
        public static final int widget_coin_login_btn=2131825369;
        @StringRes
        public static final int widget_coin_login_cont=2131825370;
        @StringRes
        public static final int widget_coin_name=2131825371;
        @StringRes
        public static final int widget_coin_title=2131825372;
        @StringRes
        public static final int widget_coin_treasure=2131825373;
        /**
         * The widget_coldstart_ names follow the widget_coin_ names because, after "widget_co",
         * 'l' is greater than 'i'. Its nine constants run from 2131825374 to 2131825382.
         */
        @StringRes
        public static final int widget_coldstart_border_empty_btn=2131825374;
        @StringRes
        public static final int widget_coldstart_btn=2131825375;
        @StringRes
        public static final int widget_coldstart_cont=2131825376;
        @StringRes
        public static final int widget_coldstart_continue_btn=2131825377;
        @StringRes
        public static final int widget_coldstart_empty_cont=2131825378;
        @StringRes
        public static final int widget_coldstart_lastread=2131825379;
        @StringRes
        public static final int widget_coldstart_lastread_title=2131825380;
        @StringRes
        public static final int widget_coldstart_name=2131825381;
        @StringRes
        public static final int widget_coldstart_title=2131825382;
        /**
         * The withdraw_ names follow all widget_ names because 't' is greater than 'd' at the
         * third character.
         */
        @StringRes
        public static final int withdraw_account_balance=2131825383;
        @StringRes
        public static final int withdraw_click=2131825384;
        @StringRes
        public static final int withdraw_click_toast_frequency=2131825385;
        @StringRes
        public static final int withdraw_click_toast_requirement=2131825386;
        @StringRes
        public static final int withdraw_click_toast_version_android=2131825387;
        /**
         * This constant is 2131825389, two above withdraw_click_toast_version_android's
         * 2131825387. The value 2131825388 belongs to no constant in this class.
         */
        @StringRes
        public static final int withdraw_finish_message_read_task=2131825389;
        @StringRes
        public static final int withdraw_finish_message_reward_page_2=2131825390;
        @StringRes
        public static final int withdraw_finish_message_title=2131825391;
        /**
         * The capital 'M' sorts this name and its six related names ahead of withdraw_page_cash_,
         * even though 'c' comes before 'm' in the alphabet. The seven take 2131825392 to
         * 2131825398.
         */
        @StringRes
        public static final int withdraw_page_Mobile_top_up=2131825392;
        @StringRes
        public static final int withdraw_page_Mobile_top_up_button=2131825393;
        @StringRes
        public static final int withdraw_page_Mobile_top_up_logintask=2131825394;
        @StringRes
        public static final int withdraw_page_Mobile_top_up_minmum=2131825395;
        @StringRes
        public static final int withdraw_page_Mobile_top_up_readtask=2131825396;
        @StringRes
        public static final int withdraw_page_Mobile_top_up_task_title=2131825397;
        @StringRes
        public static final int withdraw_page_Mobile_top_up_toast_1=2131825398;
        @StringRes
        public static final int withdraw_page_cash_reward_list_top_up_submit=2131825399;
        @StringRes
        public static final int withdraw_page_cash_reward_list_top_up_submit_failed=2131825400;
        @StringRes
        public static final int withdraw_page_cash_reward_list_top_up_submit_succeeded=2131825401;
        @StringRes
        public static final int withdraw_page_cash_withdrawal=2131825402;
        /**
         * withdraw_page_fist_withdraw_15read comes before _15read_botton by the prefix rule. The
         * _more_task names follow _done_1 because 'm' is greater than 'd'.
         */
        @StringRes
        public static final int withdraw_page_fist_withdraw_15read=2131825403;
        @StringRes
        public static final int withdraw_page_fist_withdraw_15read_botton=2131825404;
        @StringRes
        public static final int withdraw_page_fist_withdraw_done_1=2131825405;
        @StringRes
        public static final int withdraw_page_fist_withdraw_more_task=2131825406;
        @StringRes
        public static final int withdraw_page_fist_withdraw_more_task_1=2131825407;
        @StringRes
        public static final int withdraw_page_fist_withdraw_more_task_botton=2131825408;
        @StringRes
        public static final int withdraw_record_30_days=2131825409;
        /**
         * The three withdraw_status_ names, failed, processing and success, take the consecutive
         * values 2131825410 to 2131825412 in text order.
         */
        @StringRes
        public static final int withdraw_status_failed=2131825410;
        @StringRes
        public static final int withdraw_status_processing=2131825411;
        @StringRes
        public static final int withdraw_status_success=2131825412;
        /**
         * withdrawal_amount follows every withdraw_ name because, after "withdraw", 'a' (97) is
         * greater than '_' (95). withdrawn comes next because 'n' is greater than 'a'.
         */
        @StringRes
        public static final int withdrawal_amount=2131825413;
        @StringRes
        public static final int withdrawn=2131825414;
        @StringRes
        public static final int writer_center=2131825415;
        @StringRes
        public static final int writer_title=2131825416;
        /**
         * This is the last and highest value in the class, 2131825417. From 2131824993 the span
         * covers 425 values, and 416 constants use them; the nine left over are the jumps noted
         * above. Every value is positive and below Integer.MAX_VALUE, so int holds them without
         * overflow.
         */
        @StringRes
        public static final int your_friend_has_entered_your_code=2131825417;

        /**
         * Because it is private, this constructor can be called only from inside the class, and
         * nothing in the class calls it, so other code cannot create an instance. Together with
         * final, this leaves the class as a holder for its static constants only.
         */
        private R$string() {}
    }
