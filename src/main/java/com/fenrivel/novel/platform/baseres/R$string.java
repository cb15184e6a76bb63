/*
 * Maps string-resource names to int identifiers: each public static final int field is one name,
 * and its value is the number that stands for that string. The class holds only static constants
 * and is never instantiated, so code reads the fields statically, as in R$string.app_name. Nearly
 * every field has a constant initializer, so javac copies its value into each class that reads it.
 * The three common_ fields are assigned in a static block instead, so reads of them go through
 * this class and trigger its initialization. Values are written in hex in the first half and in
 * decimal from survey_spanish_22 on, which does not change the int stored.
 */
package com.fenrivel.novel.platform.baseres;

/**
 * Final, with a private constructor, so the class can be neither subclassed nor instantiated and
 * serves only as a holder for int fields. The $ is a legal Java identifier character, so R$string
 * is an ordinary class name here and must be spelled exactly that way where it is referenced.
 */
public final class R$string {
    /**
     * This is a constant variable: it is static final with a constant initializer, so javac
     * inlines 0x7f1102c6 into every class that reads app_name. A changed value reaches those
     * callers only once they are recompiled as well, and the same holds for every other field
     * below that has an initializer. Declaration order does not follow value order: app_name sits
     * first in the file, yet its value falls between androidx_startup (0x7f1102c5) and
     * appbar_scrolling_view_behavior (0x7f1102c7).
     */
    public static final int app_name = 0x7f1102c6;
    /**
     * Within this run the values rise in the same order as the names sort as strings.
     * already_check_in (0x7f1102a3) comes just before already_check_in_day_1 (0x7f1102a4) because
     * a name sorts before any longer name that starts with it. So adding 1 to an ID gives the next
     * name in string order, which is not always the next number that appears inside the name.
     */
    public static final int already_check_in = 0x7f1102a3;
    public static final int already_check_in_day_1 = 0x7f1102a4;
    /**
     * String order puts day_10 through day_19 directly after day_1 and before day_2. day_1 is
     * 0x7f1102a4, day_10 is 0x7f1102a5 and day_2 is 0x7f1102af. Computing the ID for day n as
     * day_1 + (n - 1) fails: for n = 2 it gives 0x7f1102a5, which is day_10. A lookup by day
     * number has to go through the named field for each day.
     */
    public static final int already_check_in_day_10 = 0x7f1102a5;
    public static final int already_check_in_day_11 = 0x7f1102a6;
    public static final int already_check_in_day_12 = 0x7f1102a7;
    public static final int already_check_in_day_13 = 0x7f1102a8;
    public static final int already_check_in_day_14 = 0x7f1102a9;
    public static final int already_check_in_day_15 = 0x7f1102aa;
    public static final int already_check_in_day_16 = 0x7f1102ab;
    public static final int already_check_in_day_17 = 0x7f1102ac;
    public static final int already_check_in_day_18 = 0x7f1102ad;
    public static final int already_check_in_day_19 = 0x7f1102ae;
    /**
     * day_2 is 0x7f1102af, eleven above day_1, because the ten names day_10 to day_19 sort between
     * them. In the same way, day_20 to day_29 (0x7f1102b0 to 0x7f1102b9) fall between day_2 and
     * day_3 (0x7f1102ba).
     */
    public static final int already_check_in_day_2 = 0x7f1102af;
    public static final int already_check_in_day_20 = 0x7f1102b0;
    public static final int already_check_in_day_21 = 0x7f1102b1;
    public static final int already_check_in_day_22 = 0x7f1102b2;
    public static final int already_check_in_day_23 = 0x7f1102b3;
    public static final int already_check_in_day_24 = 0x7f1102b4;
    public static final int already_check_in_day_25 = 0x7f1102b5;
    public static final int already_check_in_day_26 = 0x7f1102b6;
    public static final int already_check_in_day_27 = 0x7f1102b7;
    public static final int already_check_in_day_28 = 0x7f1102b8;
    public static final int already_check_in_day_29 = 0x7f1102b9;
    public static final int already_check_in_day_3 = 0x7f1102ba;
    /**
     * day_30 (0x7f1102bb) is the only name between day_3 and day_4. From day_4 to day_9 the values
     * therefore run one apart, from 0x7f1102bc to 0x7f1102c1.
     */
    public static final int already_check_in_day_30 = 0x7f1102bb;
    public static final int already_check_in_day_4 = 0x7f1102bc;
    public static final int already_check_in_day_5 = 0x7f1102bd;
    public static final int already_check_in_day_6 = 0x7f1102be;
    public static final int already_check_in_day_7 = 0x7f1102bf;
    public static final int already_check_in_day_8 = 0x7f1102c0;
    public static final int already_check_in_day_9 = 0x7f1102c1;
    /**
     * Holds 0x7f1102c2, one above already_check_in_day_9, because after the shared prefix
     * "already_" the letter r sorts after c.
     */
    public static final int already_received_reward_another_account = 0x7f1102c2;
    public static final int anchor_publish_add_link_subtitle = 0x7f1102c3;
    public static final int anchor_title = 0x7f1102c4;
    public static final int androidx_startup = 0x7f1102c5;
    /**
     * appbar_scrolling_view_behavior is 0x7f1102c7 and appstore2 is 0x7f1102c9, and no field in
     * this class holds 0x7f1102c8. Values are therefore not contiguous, and code cannot assume
     * that every number in a range names a string here.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f1102c7;
    /**
     * Each appstore suffix is a single digit, so appstore2 through appstore8 sort in numeric order
     * and run one apart, from 0x7f1102c9 to 0x7f1102cf.
     */
    public static final int appstore2 = 0x7f1102c9;
    public static final int appstore3 = 0x7f1102ca;
    public static final int appstore4 = 0x7f1102cb;
    public static final int appstore5 = 0x7f1102cc;
    public static final int appstore6 = 0x7f1102cd;
    public static final int appstore7 = 0x7f1102ce;
    public static final int appstore8 = 0x7f1102cf;
    /**
     * The armor_ names run from 0x7f1102d0 to 0x7f1102fb with no gap: 44 consecutive values for
     * the 44 fields, each distinct.
     */
    public static final int armor_check_popup_btn = 0x7f1102d0;
    public static final int armor_check_popup_completed_btn = 0x7f1102d1;
    public static final int armor_check_popup_completed_title = 0x7f1102d2;
    public static final int armor_check_popup_subtitle = 0x7f1102d3;
    public static final int armor_check_popup_title = 0x7f1102d4;
    public static final int armor_day_idx = 0x7f1102d5;
    public static final int armor_drawer_inner_prop_title = 0x7f1102d6;
    public static final int armor_drawer_prop_terms_title = 0x7f1102d7;
    public static final int armor_fission_wallet_detail_cash_balance = 0x7f1102d8;
    public static final int armor_fission_wallet_detail_coin_balance = 0x7f1102d9;
    public static final int armor_fission_wallet_detail_withdrawn = 0x7f1102da;
    public static final int armor_invite_code_copy_toast = 0x7f1102db;
    public static final int armor_invite_input_confirm = 0x7f1102dc;
    public static final int armor_invite_input_placeholder = 0x7f1102dd;
    public static final int armor_invite_input_subtitle = 0x7f1102de;
    public static final int armor_invite_input_title = 0x7f1102df;
    public static final int armor_invite_now = 0x7f1102e0;
    public static final int armor_invite_to_earn = 0x7f1102e1;
    public static final int armor_network_error = 0x7f1102e2;
    public static final int armor_page_reading_rewards_rp = 0x7f1102e3;
    public static final int armor_page_reading_rewards_title = 0x7f1102e4;
    public static final int armor_page_reading_rewards_title_1 = 0x7f1102e5;
    public static final int armor_page_title = 0x7f1102e6;
    public static final int armor_rules_prop_terms = 0x7f1102e7;
    public static final int armor_scroll_prop_bottom = 0x7f1102e8;
    public static final int armor_scroll_prop_no_cash = 0x7f1102e9;
    public static final int armor_scroll_prop_no_coin = 0x7f1102ea;
    public static final int armor_task_prop_title = 0x7f1102eb;
    public static final int armor_title_prop_task = 0x7f1102ec;
    public static final int armor_toast_minor_user = 0x7f1102ed;
    public static final int armor_today = 0x7f1102ee;
    public static final int armor_tomorrow = 0x7f1102ef;
    public static final int armor_treasure_box_btn = 0x7f1102f0;
    public static final int armor_treasure_box_completed_btn = 0x7f1102f1;
    public static final int armor_wallet_balance = 0x7f1102f2;
    public static final int armor_wallet_coins = 0x7f1102f3;
    public static final int armor_wallet_exchange_tips = 0x7f1102f4;
    public static final int armor_wallet_titlebar_prop_title = 0x7f1102f5;
    public static final int armor_wallet_withdraw = 0x7f1102f6;
    public static final int armor_wallet_withdraw_prop_btn = 0x7f1102f7;
    public static final int armor_wallet_withdraw_prop_title = 0x7f1102f8;
    public static final int armor_withdraw_min_tip = 0x7f1102f9;
    public static final int armor_withdraw_popup_cancel = 0x7f1102fa;
    public static final int armor_withdraw_popup_confirm = 0x7f1102fb;
    /**
     * The audio_ fields continue straight on from armor_withdraw_popup_confirm (0x7f1102fb),
     * starting at 0x7f1102fc.
     */
    public static final int audio = 0x7f1102fc;
    public static final int audio_play_loading_fail_toast = 0x7f1102fd;
    public static final int audio_player_backtobook_btn = 0x7f1102fe;
    public static final int audio_player_dfdownload_toast = 0x7f1102ff;
    /**
     * Ordering is by character code. In no1audio, noNaudios and novoice, the digit 1 sorts before
     * capital N, which sorts before lowercase v. That gives 0x7f110300 for no1audio, 0x7f110301
     * and 0x7f110302 for the two noNaudios names, and 0x7f110303 for novoice.
     */
    public static final int audio_player_error_toast_no1audio_gonext = 0x7f110300;
    public static final int audio_player_error_toast_noNaudios_gonext = 0x7f110301;
    public static final int audio_player_error_toast_noNaudios_stop = 0x7f110302;
    public static final int audio_player_error_toast_novoice = 0x7f110303;
    public static final int audio_player_settings_page_speed_title = 0x7f110304;
    public static final int audio_player_settings_page_voice_title = 0x7f110305;
    public static final int audio_reader_listenentrance_enter_fail_toast_noaudio = 0x7f110306;
    public static final int audio_reader_listenentrance_enter_fail_toast_offshelf = 0x7f110307;
    public static final int author_medal = 0x7f110308;
    public static final int author_medal_main = 0x7f110309;
    public static final int author_note_improved = 0x7f11030a;
    public static final int available_new_users = 0x7f11030b;
    /**
     * back_7_check_in_intro_title (0x7f11030c) comes before every back_daily_ name because, after
     * "back_", the digit 7 has a lower code than the letter d.
     */
    public static final int back_7_check_in_intro_title = 0x7f11030c;
    public static final int back_daily_30_check_in_intro_cont = 0x7f11030d;
    public static final int back_daily_30_check_in_start_cont = 0x7f11030e;
    public static final int back_daily_30_check_in_start_title = 0x7f11030f;
    public static final int back_daily_7_check_in_expire_remind = 0x7f110310;
    public static final int back_daily_7_check_in_gift_box_main_intro = 0x7f110311;
    public static final int back_daily_7_check_in_gift_box_sub_intro = 0x7f110312;
    public static final int back_daily_7_check_in_intro_cont = 0x7f110313;
    public static final int back_daily_check_in_after_btn_discover = 0x7f110314;
    public static final int back_daily_check_in_after_btn_reward = 0x7f110315;
    public static final int back_daily_check_in_after_intro_module_tomorrow = 0x7f110316;
    public static final int back_daily_check_in_borderline_case_toast = 0x7f110317;
    public static final int back_daily_check_in_intro_module_today = 0x7f110318;
    public static final int back_daily_check_in_log_in_toast = 0x7f110319;
    public static final int back_daily_check_in_pre_btn = 0x7f11031a;
    /**
     * This is the highest hex value in the class, 0x7f11031b. The next field in the file drops
     * back to a lower value.
     */
    public static final int back_daily_check_in_tomorrow_intro_title = 0x7f11031b;
    /**
     * Source order jumps back here: 0x7f1101e9 is lower than every value declared above it. A
     * field's position in the file has no effect on its number, because its initializer alone
     * fixes the ID, so fields can be reordered without changing any value.
     */
    public static final int activity_userclub_recruit_activityintro_content = 0x7f1101e9;
    /**
     * Each _us name directly follows its base name and takes the next value, because the base name
     * is a prefix of it. For example, ..._content is 0x7f1101e9 and ..._content_us is 0x7f1101ea.
     */
    public static final int activity_userclub_recruit_activityintro_content_us = 0x7f1101ea;
    public static final int activity_userclub_recruit_activityintro_details = 0x7f1101eb;
    public static final int activity_userclub_recruit_activityintro_details_us = 0x7f1101ec;
    public static final int activity_userclub_recruit_activityintro_title = 0x7f1101ed;
    public static final int activity_userclub_recruit_activityintro_title_us = 0x7f1101ee;
    public static final int activity_userclub_recruit_group_url_fizzo = 0x7f1101ef;
    public static final int activity_userclub_recruit_group_url_fizzo_us = 0x7f1101f0;
    public static final int activity_userclub_recruit_group_url_mytopia = 0x7f1101f1;
    public static final int activity_userclub_recruit_group_url_mytopia_us = 0x7f1101f2;
    public static final int activity_userclub_recruit_join_btn = 0x7f1101f3;
    public static final int activity_userclub_recruit_join_btn_us = 0x7f1101f4;
    public static final int activity_userclub_recruit_join_success_content = 0x7f1101f5;
    public static final int activity_userclub_recruit_join_success_content_us = 0x7f1101f6;
    public static final int activity_userclub_recruit_join_success_title = 0x7f1101f7;
    public static final int activity_userclub_recruit_join_success_title_us = 0x7f1101f8;
    public static final int activity_userclub_recruit_pagetitle = 0x7f1101f9;
    public static final int activity_userclub_recruit_pagetitle_newname = 0x7f1101fa;
    public static final int activity_userclub_recruit_pagetitle_us = 0x7f1101fb;
    public static final int activity_userclub_recruit_stepintro_content1 = 0x7f1101fc;
    public static final int activity_userclub_recruit_stepintro_content1_us = 0x7f1101fd;
    public static final int activity_userclub_recruit_stepintro_content2 = 0x7f1101fe;
    /**
     * In the content2 family the order is content2, content2_newname, content2_newname_us,
     * content2_us, content2_us_newname (0x7f1101fe to 0x7f110202). After the shared "content2_"
     * prefix, n sorts before u, so the _us form is not always the value right after its base name.
     */
    public static final int activity_userclub_recruit_stepintro_content2_newname = 0x7f1101ff;
    public static final int activity_userclub_recruit_stepintro_content2_newname_us = 0x7f110200;
    public static final int activity_userclub_recruit_stepintro_content2_us = 0x7f110201;
    public static final int activity_userclub_recruit_stepintro_content2_us_newname = 0x7f110202;
    public static final int activity_userclub_recruit_stepintro_title = 0x7f110203;
    public static final int activity_userclub_recruit_stepintro_title_us = 0x7f110204;
    public static final int activity_userclub_recruit_termintro = 0x7f110205;
    public static final int activity_userclub_recruit_termintro_newname = 0x7f110206;
    public static final int activity_userclub_recruit_termintro_us = 0x7f110207;
    public static final int activity_withdraw_amount = 0x7f110208;
    public static final int activity_withdraw_bonus = 0x7f110209;
    public static final int activity_withdraw_comlete = 0x7f11020a;
    public static final int activity_withdraw_comlete_all = 0x7f11020b;
    public static final int activity_withdraw_comlete_invite = 0x7f11020c;
    public static final int activity_withdraw_comlete_today = 0x7f11020d;
    public static final int activity_withdraw_day = 0x7f11020e;
    /**
     * The spelled-out day names sort alphabetically. day_five (0x7f11020f) comes before day_four,
     * day_one, day_six and day_three, and day_two is last (0x7f110214). Their values do not follow
     * the day numbers.
     */
    public static final int activity_withdraw_day_five = 0x7f11020f;
    public static final int activity_withdraw_day_four = 0x7f110210;
    public static final int activity_withdraw_day_one = 0x7f110211;
    public static final int activity_withdraw_day_six = 0x7f110212;
    public static final int activity_withdraw_day_three = 0x7f110213;
    public static final int activity_withdraw_day_two = 0x7f110214;
    public static final int activity_withdraw_end = 0x7f110215;
    public static final int activity_withdraw_finish = 0x7f110216;
    public static final int activity_withdraw_friends_read = 0x7f110217;
    public static final int activity_withdraw_guide = 0x7f110218;
    public static final int activity_withdraw_guide_title = 0x7f110219;
    public static final int activity_withdraw_history_fail = 0x7f11021a;
    public static final int activity_withdraw_history_invite_success = 0x7f11021b;
    public static final int activity_withdraw_history_success = 0x7f11021c;
    public static final int activity_withdraw_notify = 0x7f11021d;
    public static final int activity_withdraw_nudge_friends = 0x7f11021e;
    public static final int activity_withdraw_on_day = 0x7f11021f;
    public static final int activity_withdraw_on_day_finish = 0x7f110220;
    public static final int activity_withdraw_pop_up = 0x7f110221;
    public static final int activity_withdraw_records = 0x7f110222;
    public static final int activity_withdraw_remind = 0x7f110223;
    public static final int activity_withdraw_round_number = 0x7f110224;
    public static final int activity_withdraw_rules = 0x7f110225;
    /**
     * start_again gets 0x7f110226 and startagain gets 0x7f110227. Underscore has code 0x5F, below
     * the lowercase letters, so the underscored name sorts first. These are two separate fields
     * with separate values.
     */
    public static final int activity_withdraw_start_again = 0x7f110226;
    public static final int activity_withdraw_startagain = 0x7f110227;
    public static final int activity_withdraw_task = 0x7f110228;
    public static final int activity_withdraw_today = 0x7f110229;
    public static final int activity_withdraw_tomorrow = 0x7f11022a;
    public static final int activity_withdraw_wallet = 0x7f11022b;
    /**
     * For the same reason every activity_withdraw_ name comes before activity_withdrawn_: the
     * underscore sorts below n. So activity_withdrawn_amount (0x7f11022c) follows
     * activity_withdraw_wallet (0x7f11022b).
     */
    public static final int activity_withdrawn_amount = 0x7f11022c;
    public static final int activity_withdrawn_rp = 0x7f11022d;
    public static final int activity_you_can_withdraw = 0x7f11022e;
    public static final int ad_banner_close = 0x7f11022f;
    public static final int ad_banner_popup_adfree = 0x7f110230;
    public static final int ad_banner_popup_content = 0x7f110231;
    public static final int ad_banner_popup_title = 0x7f110232;
    public static final int ad_banner_subscribe = 0x7f110233;
    public static final int ad_task_button = 0x7f110234;
    public static final int ad_task_error_toast = 0x7f110235;
    public static final int ad_task_failed_tost = 0x7f110236;
    public static final int ad_task_label = 0x7f110237;
    public static final int ad_task_record = 0x7f110238;
    public static final int ad_task_subtitle = 0x7f110239;
    public static final int ad_task_success_toast = 0x7f11023a;
    public static final int ad_task_title = 0x7f11023b;
    /**
     * add_library_ names follow ad_task_ names because, after "ad", the underscore sorts before d.
     * ads_ names come next because d sorts before s.
     */
    public static final int add_library_guide_add_button = 0x7f11023c;
    public static final int add_library_guide_cancel_button = 0x7f11023d;
    public static final int add_library_guide_main_text = 0x7f11023e;
    public static final int add_library_guide_sub_text = 0x7f11023f;
    public static final int add_library_pop_add_button = 0x7f110240;
    public static final int add_library_pop_cancel_button = 0x7f110241;
    public static final int add_library_pop_text = 0x7f110242;
    public static final int add_library_reader_guide_add_button = 0x7f110243;
    public static final int add_library_reader_guide_main_text = 0x7f110244;
    public static final int add_library_reader_guide_sub_text = 0x7f110245;
    public static final int ads_entry_explicit = 0x7f110246;
    public static final int ads_entry_explicit_button = 0x7f110247;
    public static final int ads_entry_explicit_finish = 0x7f110248;
    public static final int ads_entry_explicit_finish_word = 0x7f110249;
    public static final int age_gate_birthday_popup_done = 0x7f11024a;
    public static final int age_gate_birthday_popup_month = 0x7f11024b;
    public static final int age_gate_cancel_button = 0x7f11024c;
    public static final int age_gate_continue_button = 0x7f11024d;
    public static final int age_gate_introduction = 0x7f11024e;
    public static final int age_gate_over_18_button = 0x7f11024f;
    public static final int age_gate_select_birthday = 0x7f110250;
    public static final int age_gate_title = 0x7f110251;
    public static final int age_gate_under_18_button = 0x7f110252;
    public static final int age_gate_under_18_toast = 0x7f110253;
    /**
     * The pelnefen_ names hold 0x7f110254 to 0x7f110266. That places them between
     * age_gate_under_18_toast (0x7f110253) and agerange_13 (0x7f110267), although p does not sort
     * between those names as a string. Name order predicts values only within a run, so each ID
     * has to be read from its own field.
     */
    public static final int pelnefen_agerange_16 = 0x7f110254;
    public static final int pelnefen_agerange_18min = 0x7f110255;
    public static final int pelnefen_agerange_18plus = 0x7f110256;
    public static final int pelnefen_description_all = 0x7f110257;
    public static final int pelnefen_description_colombia16 = 0x7f110258;
    public static final int pelnefen_description_opt = 0x7f110259;
    public static final int pelnefen_preference_1_btn = 0x7f11025a;
    public static final int pelnefen_preference_1_disc = 0x7f11025b;
    public static final int pelnefen_preference_1_skip = 0x7f11025c;
    public static final int pelnefen_preference_1_title = 0x7f11025d;
    public static final int pelnefen_preference_2_btn = 0x7f11025e;
    public static final int pelnefen_preference_2_disc = 0x7f11025f;
    public static final int pelnefen_preference_2_title = 0x7f110260;
    public static final int pelnefen_subtitle_335 = 0x7f110261;
    public static final int pelnefen_u13_popup_button = 0x7f110262;
    public static final int pelnefen_u13_popup_content_1 = 0x7f110263;
    public static final int pelnefen_u13_popup_content_2 = 0x7f110264;
    public static final int pelnefen_u13_popup_time_content = 0x7f110265;
    public static final int pelnefen_welcome_335 = 0x7f110266;
    public static final int agerange_13 = 0x7f110267;
    /**
     * agerange_18 (0x7f110268) comes before agerange_18_24 (0x7f110269) because it is a prefix of
     * it. The remaining ranges then follow in string order up to agerange_40 (0x7f11026d).
     */
    public static final int agerange_18 = 0x7f110268;
    public static final int agerange_18_24 = 0x7f110269;
    public static final int agerange_25_29 = 0x7f11026a;
    public static final int agerange_30_34 = 0x7f11026b;
    public static final int agerange_35_39 = 0x7f11026c;
    public static final int agerange_40 = 0x7f11026d;
    public static final int ai_chatbot_chatpage = 0x7f11026e;
    /**
     * The ai_chatbot_ values skip numbers: chatpage is 0x7f11026e and chatpage_error_popup is
     * 0x7f110272, and prompt_reply_send (0x7f110283) is four above prompt_reply. The step between
     * neighbouring fields is not fixed at one.
     */
    public static final int ai_chatbot_chatpage_error_popup = 0x7f110272;
    public static final int ai_chatbot_chatpage_error_popup_01 = 0x7f110273;
    public static final int ai_chatbot_chatpage_error_popup_02 = 0x7f110274;
    public static final int ai_chatbot_chatpage_error_popup_03 = 0x7f110275;
    public static final int ai_chatbot_chatpage_error_toast = 0x7f110276;
    public static final int ai_chatbot_chatpage_prompt_reply = 0x7f11027f;
    public static final int ai_chatbot_chatpage_prompt_reply_send = 0x7f110283;
    public static final int ai_chatbot_list_discover = 0x7f11028c;
    public static final int ai_chatbot_list_erro_retry = 0x7f11028d;
    public static final int ai_chatbot_list_erro_toast = 0x7f11028e;
    public static final int ai_chatbot_list_history = 0x7f11028f;
    public static final int ai_chatbot_list_last = 0x7f110291;
    public static final int ai_chatbot_list_start_chat = 0x7f110292;
    public static final int ai_chatbot_login_page_terms_condition_content = 0x7f110297;
    public static final int ai_chatbot_login_page_terms_condition_content_insert_link = 0x7f110298;
    public static final int ai_chatbot_login_page_terms_link_01 = 0x7f11029b;
    public static final int ai_chatbot_login_page_terms_link_02 = 0x7f11029c;
    public static final int ai_chatbot_login_page_terms_link_03 = 0x7f11029d;
    public static final int ai_chatbot_login_page_terms_link_04 = 0x7f11029e;
    /**
     * all_chapters_unlocked through allow_notification_task hold 0x7f1102a0 to 0x7f1102a2. The
     * next value by number, 0x7f1102a3, is already_check_in, declared near the top of the class,
     * so fields that are neighbours by value can sit far apart in the file.
     */
    public static final int all_chapters_unlocked = 0x7f1102a0;
    public static final int allow_notification_botton = 0x7f1102a1;
    public static final int allow_notification_task = 0x7f1102a2;
    /**
     * A third hex run starts here, lower again. It runs from 0x7f11018d up to
     * activity_see_you_again at 0x7f1101e8, one below the activity_userclub run, which in turn
     * ends one below already_check_in. The three hex runs thus chain together in the reverse of
     * their order in the file.
     */
    public static final int activity_help_fail_over_three = 0x7f11018d;
    /**
     * Holds 0x7f11018e. The next field, activity_help_pop_up, is 0x7f110190, and no field in this
     * class holds 0x7f11018f.
     */
    public static final int activity_help_join_MyTopia = 0x7f11018e;
    public static final int activity_help_pop_up = 0x7f110190;
    public static final int activity_help_success = 0x7f110191;
    public static final int activity_help_success_get = 0x7f110192;
    public static final int activity_help_success_invite = 0x7f110193;
    public static final int activity_history = 0x7f110194;
    public static final int activity_history_no_record = 0x7f110195;
    public static final int activity_history_record = 0x7f110196;
    public static final int activity_invite_bonus_guide = 0x7f110197;
    public static final int activity_invite_friends_rule = 0x7f110198;
    public static final int activity_invite_friends_to_register = 0x7f110199;
    public static final int activity_invite_get_rewards = 0x7f11019a;
    public static final int activity_invite_history = 0x7f11019b;
    public static final int activity_invite_remind = 0x7f11019c;
    public static final int activity_invite_remind_button = 0x7f11019d;
    public static final int activity_invite_remind_progress = 0x7f11019e;
    public static final int activity_invite_rule = 0x7f11019f;
    public static final int activity_invite_start_withdraw = 0x7f1101a0;
    public static final int activity_invite_success = 0x7f1101a1;
    public static final int activity_invite_success_all = 0x7f1101a2;
    public static final int activity_invite_success_all_button = 0x7f1101a3;
    public static final int activity_invite_success_button = 0x7f1101a4;
    public static final int activity_invite_success_button_new = 0x7f1101a5;
    public static final int activity_invite_success_to_get = 0x7f1101a6;
    public static final int activity_mainpage = 0x7f1101a7;
    public static final int activity_mission_failed = 0x7f1101a8;
    public static final int activity_mission_failed_button = 0x7f1101a9;
    public static final int activity_mission_failed_page = 0x7f1101aa;
    public static final int activity_mytopia_afterpublish_btn_helpcanter = 0x7f1101ab;
    public static final int activity_mytopia_afterpublish_btn_step1 = 0x7f1101ac;
    public static final int activity_mytopia_afterpublish_btn_step2 = 0x7f1101ad;
    public static final int activity_mytopia_afterpublish_content1 = 0x7f1101ae;
    public static final int activity_mytopia_afterpublish_content2 = 0x7f1101af;
    public static final int activity_mytopia_afterpublish_content3 = 0x7f1101b0;
    public static final int activity_mytopia_afterpublish_datasync_guide = 0x7f1101b1;
    public static final int activity_mytopia_afterpublish_pagetitle = 0x7f1101b2;
    public static final int activity_mytopia_afterpublish_subtitle3 = 0x7f1101b3;
    public static final int activity_mytopia_afterpublish_title1 = 0x7f1101b4;
    public static final int activity_mytopia_afterpublish_title2 = 0x7f1101b5;
    public static final int activity_mytopia_afterpublish_title3 = 0x7f1101b6;
    public static final int activity_mytopia_datasync_page_content1 = 0x7f1101b7;
    public static final int activity_mytopia_datasync_page_content2 = 0x7f1101b8;
    public static final int activity_mytopia_datasync_page_content3 = 0x7f1101b9;
    public static final int activity_mytopia_datasync_page_pagetitle = 0x7f1101ba;
    public static final int activity_mytopia_datasync_page_sync_btn = 0x7f1101bb;
    public static final int activity_mytopia_datasync_page_title1 = 0x7f1101bc;
    public static final int activity_mytopia_datasync_page_title2 = 0x7f1101bd;
    public static final int activity_mytopia_datasync_page_title3 = 0x7f1101be;
    public static final int activity_mytopia_prepublish_content1 = 0x7f1101bf;
    public static final int activity_mytopia_prepublish_content2 = 0x7f1101c0;
    public static final int activity_mytopia_prepublish_content3 = 0x7f1101c1;
    public static final int activity_mytopia_prepublish_pagetitle = 0x7f1101c2;
    public static final int activity_mytopia_prepublish_subtitle3 = 0x7f1101c3;
    public static final int activity_mytopia_prepublish_title1 = 0x7f1101c4;
    public static final int activity_mytopia_prepublish_title2 = 0x7f1101c5;
    public static final int activity_mytopia_prepublish_title3 = 0x7f1101c6;
    public static final int activity_mytopia_syncdata_failed_commontoast = 0x7f1101c7;
    public static final int activity_mytopia_syncdata_failed_popupcontent_lowversion = 0x7f1101c8;
    public static final int activity_mytopia_syncdata_failed_popupcontent_nomytopia = 0x7f1101c9;
    public static final int activity_mytopia_syncdata_succeed_commontoast = 0x7f1101ca;
    public static final int activity_mytopia_syncdata_succeed_popupcontent_confirm = 0x7f1101cb;
    public static final int activity_new = 0x7f1101cc;
    public static final int activity_out = 0x7f1101cd;
    public static final int activity_pop_up = 0x7f1101ce;
    public static final int activity_pop_up_progress = 0x7f1101cf;
    public static final int activity_pop_up_title = 0x7f1101d0;
    public static final int activity_pop_up_title_new = 0x7f1101d1;
    public static final int activity_progress = 0x7f1101d2;
    public static final int activity_progress_day = 0x7f1101d3;
    public static final int activity_progress_finish = 0x7f1101d4;
    public static final int activity_push_hundred_reward = 0x7f1101d5;
    public static final int activity_push_invite = 0x7f1101d6;
    public static final int activity_read_button = 0x7f1101d7;
    public static final int activity_read_finish_button = 0x7f1101d8;
    public static final int activity_read_finish_claim = 0x7f1101d9;
    public static final int activity_read_finish_toast = 0x7f1101da;
    public static final int activity_read_novels = 0x7f1101db;
    public static final int activity_read_task = 0x7f1101dc;
    public static final int activity_read_task_finish_toast = 0x7f1101dd;
    public static final int activity_read_withdraw_button = 0x7f1101de;
    public static final int activity_read_withdrawn_hide_list = 0x7f1101df;
    public static final int activity_read_withdrawn_today_button = 0x7f1101e0;
    public static final int activity_read_withdrawn_view_all = 0x7f1101e1;
    public static final int activity_round = 0x7f1101e2;
    public static final int activity_rule_guide = 0x7f1101e3;
    public static final int activity_rule_guide_four = 0x7f1101e4;
    public static final int activity_rule_guide_one = 0x7f1101e5;
    public static final int activity_rule_guide_three = 0x7f1101e6;
    public static final int activity_rule_guide_two = 0x7f1101e7;
    public static final int activity_see_you_again = 0x7f1101e8;

    /**
     * No initializer, so the three common_ fields are blank finals that the static block must
     * assign exactly once; leaving one unassigned is a compile error. They are not constant
     * variables, so javac does not inline them into other classes. They also cannot serve as case
     * labels in a switch, which needs constant expressions.
     */
    public static final int common_errors_network;
    public static final int common_load_fail_and_retry;
    /**
     * Their values, 2131821849, 2131821880 and 2131821890, are 0x7f110519, 0x7f110538 and
     * 0x7f110542 in hex. They lie above every hex value in the class and below every decimal
     * value, and their order matches the string order of their names.
     */
    public static final int common_no_content;
    /**
     * Values switch to decimal from here. 2131824997 is 0x7f111165: 0x7f110000 is 2131820544, and
     * 0x1165 adds 4453. So these IDs share the 0x7f11 upper half with the hex fields, and either
     * notation compiles to the same int.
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
     * survey_spanish_3 (2131825005) lies between survey_spanish_29 (2131825004) and
     * survey_spanish_30 (2131825006), the same string ordering as the day_ fields.
     * survey_spanish_4 is not survey_spanish_3 plus one but plus eleven (2131825016).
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
    /**
     * No field here has a name between the single-digit survey_spanish_5 to survey_spanish_9, so
     * they run one apart, from 2131825022 to 2131825026. switch_off then continues at 2131825027.
     */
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
    /**
     * third_title is 2131825073 and toast_countdown_click is 2131825075; no field in this class
     * holds 2131825074.
     */
    public static final int third_title = 2131825073;
    public static final int toast_countdown_click = 2131825075;
    /**
     * toast_dl_Network, _Repeat, _Start and _Unknown (2131825076 to 2131825079) come before
     * toast_dl_completed (2131825080). Capital letters have lower character codes than lowercase
     * ones, so every capitalised suffix sorts first.
     */
    public static final int toast_dl_Network = 2131825076;
    public static final int toast_dl_Repeat = 2131825077;
    public static final int toast_dl_Start = 2131825078;
    public static final int toast_dl_Unknown = 2131825079;
    public static final int toast_dl_completed = 2131825080;
    public static final int toast_dl_ing = 2131825081;
    public static final int toast_dl_updated = 2131825082;
    /**
     * Two values, 2131825083 and 2131825084, lie between toast_dl_updated and this field and are
     * held by no field in this class.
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
     * treasure_box_button (2131825101) follows tp_mark_value (2131825099). Again one number in
     * between is not held by any field here.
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
    /**
     * two_hundred_rp_earned (2131825151) follows the tw__ names because, after "tw", the
     * underscore sorts before o.
     */
    public static final int two_hundred_rp_earned = 2131825151;
    public static final int ug = 2131825152;
    public static final int unlock_fail1_text = 2131825153;
    public static final int unlock_ok_text = 2131825154;
    public static final int unlock_recharge_text = 2131825155;
    public static final int unlock_success_text = 2131825156;
    public static final int unlock_top_text = 2131825157;
    public static final int unlogin_text = 2131825158;
    /**
     * update_104 (2131825159) sorts before update_1_times_week (2131825160) because, after
     * "update_1", the digit 0 (code 0x30) is below the underscore (code 0x5F).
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
    /**
     * The weekday names are ordered alphabetically, with other update_ names between them.
     * update_friday holds 2131825175 and update_wednesday holds 2131825187, so no value encodes a
     * day's position in the week.
     */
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
     * upgrade_iOS_title (2131825191) sorts before upgrade_install_title (2131825193) because
     * capital O has a lower code than lowercase n. Each name's _title2 twin takes the next value.
     */
    public static final int upgrade_iOS_title = 2131825191;
    public static final int upgrade_iOS_title2 = 2131825192;
    public static final int upgrade_install_title = 2131825193;
    public static final int upgrade_install_title2 = 2131825194;
    public static final int upgrade_reinstall_title = 2131825195;
    public static final int upgrade_reinstall_title2 = 2131825196;
    public static final int upgrade_toast1 = 2131825197;
    /**
     * Private_Policy (2131825199) and Terms_of_Service (2131825200) come before
     * user_age_compliance_text (2131825201) because their suffixes start with capitals.
     * user_age_compliance_text_ID then follows its prefix at 2131825202.
     */
    public static final int user_age_compliance_Private_Policy_text = 2131825199;
    public static final int user_age_compliance_Terms_of_Service_text = 2131825200;
    public static final int user_age_compliance_text = 2131825201;
    public static final int user_age_compliance_text_ID = 2131825202;
    public static final int user_age_error_text = 2131825203;
    public static final int user_age_mismatch = 2131825204;
    /**
     * user_age_month_July (2131825205) and user_age_month_October (2131825206) come before
     * user_age_month_april (2131825207) because their names start with capitals. The twelve month
     * fields follow neither calendar order nor plain alphabetical order by value. Mapping a month
     * number to an ID therefore needs a per-month table rather than arithmetic on these values.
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
    /**
     * This decimal run ends at 2131825291. The next declared field, vol_unavailable_text, jumps to
     * 2131825325, and most of the values in between are held by valid_invite_code and the
     * voicename_id_ fields declared at the end of the class.
     */
    public static final int user_unblock_success_toast = 2131825291;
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
    /**
     * The widget_bookshelf_ fields (2131825344 to 2131825351) continue without a gap from
     * widget_add_step_title (2131825343), and the widget_coin_ and widget_coldstart_ runs continue
     * on from them.
     */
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
     * withdraw_click_toast_version_android is 2131825387 and this field is 2131825389; no field in
     * this class holds 2131825388.
     */
    public static final int withdraw_finish_message_read_task = 2131825389;
    public static final int withdraw_finish_message_reward_page_2 = 2131825390;
    public static final int withdraw_finish_message_title = 2131825391;
    /**
     * The withdraw_page_Mobile_top_up names (2131825392 to 2131825398) come before
     * withdraw_page_cash_reward_list_top_up_submit (2131825399) because capital M sorts before
     * lowercase c.
     */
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
     * 2131825417, which is 0x7f111309, is the largest value in the class. The fields declared
     * after it are numbered lower.
     */
    public static final int your_friend_has_entered_your_code = 2131825417;
    /**
     * Declared after the largest value but numbered 2131825292, just above
     * user_unblock_success_toast (2131825291). By value it belongs between the user_ and vol_
     * fields, another case where declaration order does not follow value order.
     */
    public static final int valid_invite_code = 2131825292;
    /**
     * The numbers inside the voicename_id_ names are part of the identifiers. The IDs cannot be
     * derived from them: voicename_id_203 is 2131825301 and voicename_id_205 is 2131825302, one
     * apart although the suffixes differ by two.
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
     * voicename_id_AI_Voice (2131825316) follows voicename_id_407 (2131825315) because digits sort
     * below capital letters. The BV names follow, and each _new variant takes the value right
     * after its base: voicename_id_BV192 is 2131825321 and voicename_id_BV192_new is 2131825322.
     */
    public static final int voicename_id_AI_Voice = 2131825316;
    public static final int voicename_id_BV160_new = 2131825317;
    public static final int voicename_id_BV164_new = 2131825318;
    public static final int voicename_id_BV190 = 2131825319;
    public static final int voicename_id_BV191 = 2131825320;
    public static final int voicename_id_BV192 = 2131825321;
    public static final int voicename_id_BV192_new = 2131825322;
    public static final int voicename_id_Live_Voice = 2131825323;
    /**
     * The suffix starts with lowercase r, so it sorts after every capitalised suffix and takes
     * 2131825324, one below vol_unavailable_text (2131825325). That joins the two parts of the
     * decimal sequence that are split in the file.
     */
    public static final int voicename_id_real = 2131825324;

    static {
        // Runs once, during class initialization, which happens on the first read of a
        // non-constant field such as these. Each field is therefore assigned before any code can
        // observe it, and it keeps that value from then on.
        common_errors_network = 2131821849;
        // These assignments are not part of the declarations, so callers read the values through
        // this class at run time. A number edited here reaches them without recompiling them,
        // unlike the inlined constants above.
        common_load_fail_and_retry = 2131821880;
        common_no_content = 2131821890;
    }

    /**
     * Private and empty, so no code outside the class can create an instance. Nothing inside
     * creates one either, and all members are static.
     */
    private R$string() {}
}
