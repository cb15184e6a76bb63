/*
 * Maps 367 string names to fixed int values: each one is a public static final int field with a
 * hexadecimal literal, and the class has no methods and no mutable state. The values rise strictly
 * in declaration order, from 0x7f11018c at the top to 0x7f11031a at the bottom, so no two fields
 * share a value. Mostly, though not always, the order follows the field names sorted by character
 * code. Because every field is a compile-time constant, the Java compiler copies its number into
 * any class that names it. A changed value therefore reaches only callers that are compiled again.
 */
package com.fenrivel.novel.advert.adutils;

/**
 * Being final, the class cannot be subclassed, and it declares no constructor, so any instance
 * would carry no state; reading a field needs no object. Every field is a constant expression, so
 * each can serve as a case label in a switch on an int. It can also be used wherever Java demands
 * a constant, such as an annotation element.
 */
public final class R$string {

    /**
     * The sequence opens here at 0x7f11018c. The next two fields go up by one each, to 0x7f11018d
     * and 0x7f11018e.
     */
    public static final int activity_help_fail_not_new_user = 0x7f11018c;

    public static final int activity_help_fail_over_three = 0x7f11018d;

    public static final int activity_help_join_MyTopia = 0x7f11018e;

    /**
     * This value is 0x7f110190, two above the previous field's 0x7f11018e, and no field here holds
     * the value between them. So code must never derive one ID by adding one to a neighbour's; it
     * should always read each field by its name.
     */
    public static final int activity_help_pop_up = 0x7f110190;

    public static final int activity_help_success = 0x7f110191;

    public static final int activity_help_success_get = 0x7f110192;

    public static final int activity_help_success_invite = 0x7f110193;

    public static final int activity_history = 0x7f110194;

    public static final int activity_history_no_record = 0x7f110195;

    public static final int activity_history_record = 0x7f110196;

    /**
     * The sixteen fields starting here run from 0x7f110197 to 0x7f1101a6 without a break (0x1a6 -
     * 0x197 = 15, plus one). Within them, a shorter name comes before its extensions, so
     * activity_invite_remind precedes activity_invite_remind_button.
     */
    public static final int activity_invite_bonus_guide = 0x7f110197;

    public static final int activity_invite_friends_rule = 0x7f110198;

    public static final int activity_invite_friends_to_register = 0x7f110199;

    public static final int activity_invite_get_rewards = 0x7f11019a;

    public static final int activity_invite_history = 0x7f11019b;

    public static final int activity_invite_remind = 0x7f11019c;

    public static final int activity_invite_remind_button = 0x7f11019d;

    public static final int activity_invite_remind_progress = 0x7f11019e;

    public static final int activity_invite_rule = 0x7f11019f;

    /**
     * The value carries across a hex digit here: 0x7f11019f plus one gives 0x7f1101a0. Anything
     * that compares or sorts these IDs must therefore treat them as whole ints, not as text.
     */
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

    /**
     * Every field from here to activity_mytopia_syncdata_succeed_popupcontent_confirm starts with
     * activity_mytopia_. Together they fill 0x7f1101ab through 0x7f1101cb, which is 33 values in a
     * row (12 afterpublish, 8 datasync_page, 8 prepublish and 5 syncdata).
     */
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

    /**
     * The names sort by character, so failed comes before succeed. Within the failed names,
     * commontoast (0x7f1101c7) comes before the two popupcontent fields (0x7f1101c8, 0x7f1101c9).
     */
    public static final int activity_mytopia_syncdata_failed_commontoast = 0x7f1101c7;

    public static final int activity_mytopia_syncdata_failed_popupcontent_lowversion = 0x7f1101c8;

    public static final int activity_mytopia_syncdata_failed_popupcontent_nomytopia = 0x7f1101c9;

    public static final int activity_mytopia_syncdata_succeed_commontoast = 0x7f1101ca;

    public static final int activity_mytopia_syncdata_succeed_popupcontent_confirm = 0x7f1101cb;

    /**
     * The sequence goes on with no gap after the activity_mytopia_ run: 0x7f1101cb is followed by
     * 0x7f1101cc here.
     */
    public static final int activity_new = 0x7f1101cc;

    public static final int activity_out = 0x7f1101cd;

    public static final int activity_pop_up = 0x7f1101ce;

    public static final int activity_pop_up_progress = 0x7f1101cf;

    public static final int activity_pop_up_title = 0x7f1101d0;

    public static final int activity_pop_up_title_new = 0x7f1101d1;

    public static final int activity_progress = 0x7f1101d2;

    public static final int activity_progress_day = 0x7f1101d3;

    public static final int activity_progress_finish = 0x7f1101d4;

    /**
     * Field order depends on the full name, not on its topic. The activity_push_ fields
     * (0x7f1101d5, 0x7f1101d6) sit between activity_progress_ and activity_read_ only because p-u
     * falls between p-r-o and r.
     */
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

    /**
     * The numbered guide fields follow the alphabet, not counting order: four is 0x7f1101e4, one
     * 0x7f1101e5, three 0x7f1101e6 and two 0x7f1101e7. Code that picks a step by its number must
     * map each number to its field by name; an offset from activity_rule_guide_one gives the wrong
     * entry.
     */
    public static final int activity_rule_guide_four = 0x7f1101e4;

    public static final int activity_rule_guide_one = 0x7f1101e5;

    public static final int activity_rule_guide_three = 0x7f1101e6;

    public static final int activity_rule_guide_two = 0x7f1101e7;

    public static final int activity_see_you_again = 0x7f1101e8;

    /**
     * In this group a base name is usually followed directly by its _us form, one higher. For
     * example, activity_userclub_recruit_activityintro_content is 0x7f1101e9 and its _us form is
     * 0x7f1101ea.
     */
    public static final int activity_userclub_recruit_activityintro_content = 0x7f1101e9;

    public static final int activity_userclub_recruit_activityintro_content_us = 0x7f1101ea;

    public static final int activity_userclub_recruit_activityintro_details = 0x7f1101eb;

    public static final int activity_userclub_recruit_activityintro_details_us = 0x7f1101ec;

    public static final int activity_userclub_recruit_activityintro_title = 0x7f1101ed;

    public static final int activity_userclub_recruit_activityintro_title_us = 0x7f1101ee;

    /**
     * These fields hold ints like all the others; no text is stored anywhere in this class.
     * Whatever a name says about its content, the field yields only a number.
     */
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

    /**
     * Three forms of the page title follow one another here. The plain name is 0x7f1101f9,
     * _newname is 0x7f1101fa and _us is 0x7f1101fb, so a base name and its _us form are not always
     * adjacent.
     */
    public static final int activity_userclub_recruit_pagetitle_us = 0x7f1101fb;

    public static final int activity_userclub_recruit_stepintro_content1 = 0x7f1101fc;

    public static final int activity_userclub_recruit_stepintro_content1_us = 0x7f1101fd;

    public static final int activity_userclub_recruit_stepintro_content2 = 0x7f1101fe;

    /**
     * The pairing rule fails in this run. content2 is 0x7f1101fe, content2_newname 0x7f1101ff,
     * content2_newname_us 0x7f110200, content2_us 0x7f110201 and content2_us_newname 0x7f110202.
     * Each of the five names is a separate field, so swapping the order of the suffixes in a
     * reference points at a different value.
     */
    public static final int activity_userclub_recruit_stepintro_content2_newname = 0x7f1101ff;

    public static final int activity_userclub_recruit_stepintro_content2_newname_us = 0x7f110200;

    public static final int activity_userclub_recruit_stepintro_content2_us = 0x7f110201;

    /**
     * This field and activity_userclub_recruit_stepintro_content2_newname_us hold the same words
     * in a different order, yet their values differ: 0x7f110202 here against 0x7f110200.
     */
    public static final int activity_userclub_recruit_stepintro_content2_us_newname = 0x7f110202;

    public static final int activity_userclub_recruit_stepintro_title = 0x7f110203;

    public static final int activity_userclub_recruit_stepintro_title_us = 0x7f110204;

    public static final int activity_userclub_recruit_termintro = 0x7f110205;

    public static final int activity_userclub_recruit_termintro_newname = 0x7f110206;

    public static final int activity_userclub_recruit_termintro_us = 0x7f110207;

    /**
     * The activity_withdraw_ fields run without a break from 0x7f110208 to 0x7f11022b. They are
     * followed directly by activity_withdrawn_amount at 0x7f11022c, because the name
     * activity_withdraw_ ends in an underscore and sorts before activity_withdrawn.
     */
    public static final int activity_withdraw_amount = 0x7f110208;

    public static final int activity_withdraw_bonus = 0x7f110209;

    public static final int activity_withdraw_comlete = 0x7f11020a;

    public static final int activity_withdraw_comlete_all = 0x7f11020b;

    public static final int activity_withdraw_comlete_invite = 0x7f11020c;

    public static final int activity_withdraw_comlete_today = 0x7f11020d;

    /**
     * activity_withdraw_day comes first at 0x7f11020e, since a name sorts before its own
     * extensions. The numbered days then follow the alphabet: five 0x7f11020f, four 0x7f110210,
     * one 0x7f110211, six 0x7f110212, three 0x7f110213 and two 0x7f110214.
     */
    public static final int activity_withdraw_day = 0x7f11020e;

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
     * This field (0x7f110226) and activity_withdraw_startagain just below it (0x7f110227) are
     * separate constants. Code must name the exact field it wants, since one cannot be reached
     * from the other.
     */
    public static final int activity_withdraw_start_again = 0x7f110226;

    public static final int activity_withdraw_startagain = 0x7f110227;

    public static final int activity_withdraw_task = 0x7f110228;

    public static final int activity_withdraw_today = 0x7f110229;

    public static final int activity_withdraw_tomorrow = 0x7f11022a;

    public static final int activity_withdraw_wallet = 0x7f11022b;

    public static final int activity_withdrawn_amount = 0x7f11022c;

    public static final int activity_withdrawn_rp = 0x7f11022d;

    public static final int activity_you_can_withdraw = 0x7f11022e;

    /**
     * The change of prefix from activity_ to ad_ leaves no gap: 0x7f11022e is followed by
     * 0x7f11022f.
     */
    public static final int ad_banner_close = 0x7f11022f;

    public static final int ad_banner_popup_adfree = 0x7f110230;

    public static final int ad_banner_popup_content = 0x7f110231;

    public static final int ad_banner_popup_title = 0x7f110232;

    public static final int ad_banner_subscribe = 0x7f110233;

    /**
     * The ad_task_ fields run from 0x7f110234 to 0x7f11023b. They come before add_library_ because
     * the underscore (0x5F) has a lower character code than the letter d (0x64).
     */
    public static final int ad_task_button = 0x7f110234;

    public static final int ad_task_error_toast = 0x7f110235;

    public static final int ad_task_failed_tost = 0x7f110236;

    public static final int ad_task_label = 0x7f110237;

    public static final int ad_task_record = 0x7f110238;

    public static final int ad_task_subtitle = 0x7f110239;

    public static final int ad_task_success_toast = 0x7f11023a;

    public static final int ad_task_title = 0x7f11023b;

    /**
     * The add_library_ fields take 0x7f11023c through 0x7f110245. The reader_guide names come
     * after the pop_ names because r sorts after p.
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

    /**
     * ads_entry_ comes after add_library_ because s sorts after d in the third letter. Its four
     * fields fill 0x7f110246 to 0x7f110249.
     */
    public static final int ads_entry_explicit = 0x7f110246;

    public static final int ads_entry_explicit_button = 0x7f110247;

    public static final int ads_entry_explicit_finish = 0x7f110248;

    public static final int ads_entry_explicit_finish_word = 0x7f110249;

    /**
     * The age_gate_ fields end at 0x7f110253 with age_gate_under_18_toast. The value right after
     * it goes to a field whose name does not begin with age.
     */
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
     * These fields break the name order: they take 0x7f110254 through 0x7f110266, which is 19
     * values (0x266 - 0x254 = 18, plus one), between age_gate_ and agerange_. So alphabetical
     * position cannot be used to predict a value here.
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

    /**
     * Digits in a name are ordinary characters for ordering. So pelnefen_subtitle_335 (0x7f110261)
     * sorts by its letters, before the u13 fields, and pelnefen_welcome_335 (0x7f110266) closes
     * this block.
     */
    public static final int pelnefen_subtitle_335 = 0x7f110261;

    public static final int pelnefen_u13_popup_button = 0x7f110262;

    public static final int pelnefen_u13_popup_content_1 = 0x7f110263;

    public static final int pelnefen_u13_popup_content_2 = 0x7f110264;

    public static final int pelnefen_u13_popup_time_content = 0x7f110265;

    public static final int pelnefen_welcome_335 = 0x7f110266;

    /**
     * The agerange_ fields take seven values in a row, 0x7f110267 to 0x7f11026d. After them the
     * steps become irregular.
     */
    public static final int agerange_13 = 0x7f110267;

    public static final int agerange_18 = 0x7f110268;

    public static final int agerange_18_24 = 0x7f110269;

    public static final int agerange_25_29 = 0x7f11026a;

    public static final int agerange_30_34 = 0x7f11026b;

    public static final int agerange_35_39 = 0x7f11026c;

    public static final int agerange_40 = 0x7f11026d;

    /**
     * The ai_chatbot_ values jump often. From 0x7f11026e the next is 0x7f110272 (a step of 4);
     * later 0x7f110276 goes to 0x7f11027f (9), 0x7f11027f to 0x7f110283 (4) and 0x7f110283 to
     * 0x7f11028c (9). Only the values written here may be used.
     */
    public static final int ai_chatbot_chatpage = 0x7f11026e;

    public static final int ai_chatbot_chatpage_error_popup = 0x7f110272;

    public static final int ai_chatbot_chatpage_error_popup_01 = 0x7f110273;

    public static final int ai_chatbot_chatpage_error_popup_02 = 0x7f110274;

    public static final int ai_chatbot_chatpage_error_popup_03 = 0x7f110275;

    public static final int ai_chatbot_chatpage_error_toast = 0x7f110276;

    public static final int ai_chatbot_chatpage_prompt_reply = 0x7f11027f;

    public static final int ai_chatbot_chatpage_prompt_reply_send = 0x7f110283;

    /**
     * More uneven steps follow: 0x7f11028f goes to 0x7f110291 (a step of 2) and 0x7f110292 to
     * 0x7f110297 (5).
     */
    public static final int ai_chatbot_list_discover = 0x7f11028c;

    public static final int ai_chatbot_list_erro_retry = 0x7f11028d;

    public static final int ai_chatbot_list_erro_toast = 0x7f11028e;

    public static final int ai_chatbot_list_history = 0x7f11028f;

    public static final int ai_chatbot_list_last = 0x7f110291;

    public static final int ai_chatbot_list_start_chat = 0x7f110292;

    /**
     * The two terms_condition fields are adjacent (0x7f110297, 0x7f110298). The four link fields
     * start three higher at 0x7f11029b and run to 0x7f11029e; all_chapters_unlocked then follows
     * at 0x7f1102a0, two higher.
     */
    public static final int ai_chatbot_login_page_terms_condition_content = 0x7f110297;

    public static final int ai_chatbot_login_page_terms_condition_content_insert_link = 0x7f110298;

    public static final int ai_chatbot_login_page_terms_link_01 = 0x7f11029b;

    public static final int ai_chatbot_login_page_terms_link_02 = 0x7f11029c;

    public static final int ai_chatbot_login_page_terms_link_03 = 0x7f11029d;

    public static final int ai_chatbot_login_page_terms_link_04 = 0x7f11029e;

    public static final int all_chapters_unlocked = 0x7f1102a0;

    public static final int allow_notification_botton = 0x7f1102a1;

    public static final int allow_notification_task = 0x7f1102a2;

    /**
     * already_check_in is 0x7f1102a3, one below its first numbered form. A lookup table for the
     * numbered days must therefore not start from this field.
     */
    public static final int already_check_in = 0x7f1102a3;

    /**
     * The thirty day fields span 0x7f1102a4 to 0x7f1102c1 but are sorted as text. day_1 is
     * 0x7f1102a4, then day_10 through day_19 follow at 0x7f1102a5 to 0x7f1102ae. So the ID for day
     * n is not 0x7f1102a4 + n - 1; it must come from the named field.
     */
    public static final int already_check_in_day_1 = 0x7f1102a4;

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
     * day_2 lands at 0x7f1102af, after day_19, because the character 2 sorts after 1. day_3 is
     * 0x7f1102ba and day_30 0x7f1102bb in the same way, and day_9 ends the run at 0x7f1102c1.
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

    public static final int already_check_in_day_30 = 0x7f1102bb;

    public static final int already_check_in_day_4 = 0x7f1102bc;

    public static final int already_check_in_day_5 = 0x7f1102bd;

    public static final int already_check_in_day_6 = 0x7f1102be;

    public static final int already_check_in_day_7 = 0x7f1102bf;

    public static final int already_check_in_day_8 = 0x7f1102c0;

    public static final int already_check_in_day_9 = 0x7f1102c1;

    /**
     * This field ends the already_ names at 0x7f1102c2. The anchor_ fields then continue at
     * 0x7f1102c3 with no gap.
     */
    public static final int already_received_reward_another_account = 0x7f1102c2;

    public static final int anchor_publish_add_link_subtitle = 0x7f1102c3;

    public static final int anchor_title = 0x7f1102c4;

    /**
     * These names follow the sort: anchor_title (0x7f1102c4) before androidx_startup (0x7f1102c5)
     * since c comes before d. app_name (0x7f1102c6) comes before appbar_scrolling_view_behavior
     * (0x7f1102c7) since the underscore comes before b.
     */
    public static final int androidx_startup = 0x7f1102c5;

    public static final int app_name = 0x7f1102c6;

    public static final int appbar_scrolling_view_behavior = 0x7f1102c7;

    /**
     * appstore2 is 0x7f1102c9, two above the previous 0x7f1102c7. appstore2 through appstore8 then
     * take seven values in a row up to 0x7f1102cf, and no appstore1 field is declared here.
     */
    public static final int appstore2 = 0x7f1102c9;

    public static final int appstore3 = 0x7f1102ca;

    public static final int appstore4 = 0x7f1102cb;

    public static final int appstore5 = 0x7f1102cc;

    public static final int appstore6 = 0x7f1102cd;

    public static final int appstore7 = 0x7f1102ce;

    public static final int appstore8 = 0x7f1102cf;

    /**
     * The armor_ fields fill 0x7f1102d0 through 0x7f1102fb without a break, 44 values in all.
     * Their order comes from the rest of each name, so check_popup entries come first and
     * withdraw_popup entries come last.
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

    /**
     * armor_page_reading_rewards_title (0x7f1102e4) and the one below with _1 added (0x7f1102e5)
     * are separate fields. Appending a suffix to a name always gives a different value in this
     * class.
     */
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
     * audio is 0x7f1102fc, just below every audio_ field, because a name that is a prefix of
     * another sorts first.
     */
    public static final int audio = 0x7f1102fc;

    public static final int audio_play_loading_fail_toast = 0x7f1102fd;

    public static final int audio_player_backtobook_btn = 0x7f1102fe;

    public static final int audio_player_dfdownload_toast = 0x7f1102ff;

    /**
     * Names are case-sensitive and compared by character code. no1audio (0x7f110300) comes before
     * noNaudios because 1 (0x31) is lower than N (0x4E), and both noNaudios fields come before
     * novoice (0x7f110303) because N is lower than v.
     */
    public static final int audio_player_error_toast_no1audio_gonext = 0x7f110300;

    public static final int audio_player_error_toast_noNaudios_gonext = 0x7f110301;

    public static final int audio_player_error_toast_noNaudios_stop = 0x7f110302;

    public static final int audio_player_error_toast_novoice = 0x7f110303;

    public static final int audio_player_settings_page_speed_title = 0x7f110304;

    public static final int audio_player_settings_page_voice_title = 0x7f110305;

    public static final int audio_reader_listenentrance_enter_fail_toast_noaudio = 0x7f110306;

    public static final int audio_reader_listenentrance_enter_fail_toast_offshelf = 0x7f110307;

    /**
     * author_medal (0x7f110308) and author_medal_main (0x7f110309) are adjacent but separate.
     * author_note_improved follows at 0x7f11030a.
     */
    public static final int author_medal = 0x7f110308;

    public static final int author_medal_main = 0x7f110309;

    public static final int author_note_improved = 0x7f11030a;

    public static final int available_new_users = 0x7f11030b;

    /**
     * back_7_check_in_intro_title (0x7f11030c) comes before every back_daily_ field because 7
     * (0x37) is lower than d (0x64). Among the back_daily_ fields, the 30 names come before the 7
     * names because 3 sorts before 7.
     */
    public static final int back_7_check_in_intro_title = 0x7f11030c;

    public static final int back_daily_30_check_in_intro_cont = 0x7f11030d;

    public static final int back_daily_30_check_in_start_cont = 0x7f11030e;

    public static final int back_daily_30_check_in_start_title = 0x7f11030f;

    public static final int back_daily_7_check_in_expire_remind = 0x7f110310;

    public static final int back_daily_7_check_in_gift_box_main_intro = 0x7f110311;

    public static final int back_daily_7_check_in_gift_box_sub_intro = 0x7f110312;

    public static final int back_daily_7_check_in_intro_cont = 0x7f110313;

    /**
     * The back_daily_check_in_ names without a number come after the numbered ones (0x7f110314
     * onward), because a letter sorts after any digit.
     */
    public static final int back_daily_check_in_after_btn_discover = 0x7f110314;

    public static final int back_daily_check_in_after_btn_reward = 0x7f110315;

    public static final int back_daily_check_in_after_intro_module_tomorrow = 0x7f110316;

    public static final int back_daily_check_in_borderline_case_toast = 0x7f110317;

    public static final int back_daily_check_in_intro_module_today = 0x7f110318;

    public static final int back_daily_check_in_log_in_toast = 0x7f110319;

    /**
     * This is the highest value in the class, 0x7f11031a. Counting from 0x7f11018c, that span
     * holds 399 values, of which 367 belong to fields declared here.
     */
    public static final int back_daily_check_in_pre_btn = 0x7f11031a;
}
