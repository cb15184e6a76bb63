/*
 * Holds a flat table of named int constants in ascending numeric order, with names sorted as plain
 * character strings, so that other code can refer to each entry by name instead of by literal
 * number. No fields depend on each other and no calls are needed: each value is a compile-time
 * constant read straight from the class.
 */
package com.fenrivel.novel.advert.chapterbeforead.api;

/**
 * Every field is public static final with a literal initializer, so javac inlines each value into
 * the classes that read it; changing a number here has no effect on classes compiled earlier until
 * they are compiled again.
 */
public final class R$string {
    /**
     * The fields are in ascending value order, and every value starts with 0x7f, which is below
     * 0x80, so each one is a positive int. Comparisons and sorting on them need no unsigned
     * handling.
     */
    public static final int mtrl_picker_invalid_format = 0x7f110b2b;
    public static final int mtrl_picker_invalid_format_example = 0x7f110b2c;
    public static final int mtrl_picker_invalid_format_use = 0x7f110b2d;
    public static final int mtrl_picker_invalid_range = 0x7f110b2e;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f110b2f;
    public static final int mtrl_picker_out_of_range = 0x7f110b30;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f110b31;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f110b32;
    public static final int mtrl_picker_range_header_selected = 0x7f110b33;
    public static final int mtrl_picker_range_header_title = 0x7f110b34;
    public static final int mtrl_picker_range_header_unselected = 0x7f110b35;
    public static final int mtrl_picker_save = 0x7f110b36;
    public static final int mtrl_picker_text_input_date_hint = 0x7f110b37;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110b38;
    /**
     * Field order matches plain character-string order of the names, not reading order:
     * range_end_hint comes before range_start_hint because 'e' sorts before 's'. Adding a name
     * means finding its place by that rule.
     */
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110b39;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f110b3a;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f110b3b;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f110b3c;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110b3d;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f110b3e;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110b3f;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f110b40;
    /**
     * The values run on from the block above without a break, from 0x7f110b40 here to 0x7f110b41.
     * So a field's position in this listing and its value move together only while no gap appears.
     */
    public static final int multianchor_detail_subtitle = 0x7f110b41;
    public static final int my_earnings = 0x7f110b42;
    public static final int mytopia_community_v1 = 0x7f110b43;
    public static final int network_disconnection_text = 0x7f110b44;
    public static final int network_disconnection_text2 = 0x7f110b45;
    public static final int network_timeout_text = 0x7f110b46;
    public static final int new_cold_launch_next = 0x7f110b47;
    public static final int new_cold_launch_title = 0x7f110b48;
    public static final int new_network_error = 0x7f110b49;
    public static final int new_user_5_mins_reading_reward = 0x7f110b4a;
    public static final int new_user_5_mins_reading_task = 0x7f110b4b;
    public static final int new_user_7_days_check_in = 0x7f110b4c;
    public static final int new_user_7_days_check_in_record = 0x7f110b4d;
    /**
     * The seven day_N fields hold seven consecutive values, from 0x7f110b4e for day_1 to
     * 0x7f110b54 for day_7. Code could reach day_n as day_1 + (n - 1) for n in 1..7. Any such
     * arithmetic depends on this run staying unbroken, so the named fields are the safer choice.
     */
    public static final int new_user_7_days_check_in_record_day_1 = 0x7f110b4e;
    public static final int new_user_7_days_check_in_record_day_2 = 0x7f110b4f;
    public static final int new_user_7_days_check_in_record_day_3 = 0x7f110b50;
    public static final int new_user_7_days_check_in_record_day_4 = 0x7f110b51;
    public static final int new_user_7_days_check_in_record_day_5 = 0x7f110b52;
    public static final int new_user_7_days_check_in_record_day_6 = 0x7f110b53;
    public static final int new_user_7_days_check_in_record_day_7 = 0x7f110b54;
    public static final int new_user_available_7_day_tag = 0x7f110b55;
    public static final int new_user_bonus = 0x7f110b56;
    public static final int new_user_bonus_claim_toast = 0x7f110b57;
    public static final int new_user_bonus_task = 0x7f110b58;
    public static final int new_user_bonus_task_button = 0x7f110b59;
    public static final int new_user_bonus_toast = 0x7f110b5a;
    public static final int new_user_consecutive_read_task = 0x7f110b5b;
    public static final int new_user_consecutive_read_task_record = 0x7f110b5c;
    /**
     * The three day_N entries take 0x7f110b5d, 0x7f110b5e and 0x7f110b5f in order. Because
     * suffixes 1 to 3 are single digits, name order and number order agree here. That is not true
     * of the longer numbered runs further down.
     */
    public static final int new_user_consecutive_read_task_record_day_1 = 0x7f110b5d;
    public static final int new_user_consecutive_read_task_record_day_2 = 0x7f110b5e;
    public static final int new_user_consecutive_read_task_record_day_3 = 0x7f110b5f;
    public static final int new_user_consecutive_read_task_toast = 0x7f110b60;
    /**
     * The _test2 entry sorts after the plain toast name because it shares that name as a prefix
     * and is longer. It therefore takes the next value, 0x7f110b61.
     */
    public static final int new_user_consecutive_read_task_toast_test2 = 0x7f110b61;
    public static final int new_user_reward_title = 0x7f110b62;
    public static final int new_user_valid_date_tag = 0x7f110b63;
    public static final int newcomer_card_top = 0x7f110b64;
    public static final int newuser_rewards_page_guide_balance = 0x7f110b65;
    public static final int newuser_rewards_page_guide_btn = 0x7f110b66;
    public static final int newuser_rewards_page_guide_daily_reward = 0x7f110b67;
    public static final int newuser_rewards_page_guide_fist_withdraw = 0x7f110b68;
    public static final int newuser_rewards_page_guide_fist_withdraw_btn = 0x7f110b69;
    public static final int newuser_rewards_page_guide_fist_withdraw_channel = 0x7f110b6a;
    public static final int newuser_rewards_page_guide_fist_withdraw_title = 0x7f110b6b;
    public static final int newuser_rewards_page_guide_fistread_tesk = 0x7f110b6c;
    public static final int newuser_rewards_page_guide_fistread_tesk_btn = 0x7f110b6d;
    public static final int newuser_rewards_page_guide_invitedbtn = 0x7f110b6e;
    public static final int newuser_rewards_page_guide_invitedcode = 0x7f110b6f;
    public static final int newuser_rewards_page_guide_newuser_tesk = 0x7f110b70;
    public static final int no_cash_yet = 0x7f110b71;
    public static final int no_coins_yet = 0x7f110b72;
    public static final int no_medal = 0x7f110b73;
    public static final int note_del = 0x7f110b74;
    public static final int note_del_tos = 0x7f110b75;
    public static final int note_null = 0x7f110b76;
    public static final int note_tab = 0x7f110b77;
    /**
     * Upper-case letters sort before lower-case ones, so notification_CG_text, notification_PP_*
     * and notification_ToS_* all come ahead of notification_audio at 0x7f110b7f.
     */
    public static final int notification_CG_text = 0x7f110b78;
    public static final int notification_PP_text = 0x7f110b79;
    public static final int notification_PP_update_text = 0x7f110b7a;
    public static final int notification_PP_update_title = 0x7f110b7b;
    public static final int notification_ToS_text = 0x7f110b7c;
    public static final int notification_ToS_update_text = 0x7f110b7d;
    public static final int notification_ToS_update_title = 0x7f110b7e;
    public static final int notification_audio = 0x7f110b7f;
    public static final int notification_button = 0x7f110b80;
    public static final int notification_end_text = 0x7f110b81;
    public static final int notification_name_violation_text = 0x7f110b82;
    public static final int notification_name_violation_title = 0x7f110b83;
    public static final int notification_photo_violation_text = 0x7f110b84;
    public static final int notification_photo_violation_title = 0x7f110b85;
    public static final int nouse_lastchapter_title = 0x7f110b86;
    public static final int nouse_newupdate = 0x7f110b87;
    public static final int novel_book_unavailable_text = 0x7f110b88;
    public static final int novel_chapter_unavailable_text = 0x7f110b89;
    public static final int novel_detail_1 = 0x7f110b8a;
    public static final int novel_detail_comic_episode_number_text = 0x7f110b8b;
    public static final int novel_library_already_read_progress_text = 0x7f110b8c;
    public static final int novel_library_completed_read = 0x7f110b8d;
    public static final int novel_library_furthest_read = 0x7f110b8e;
    public static final int novel_library_ongoing_read = 0x7f110b8f;
    public static final int novel_push_description = 0x7f110b90;
    public static final int novel_push_title = 0x7f110b91;
    public static final int novel_reader_add_toast = 0x7f110b92;
    public static final int novel_reader_first_chapter_continue_read_toast = 0x7f110b93;
    public static final int novel_reader_menu = 0x7f110b94;
    public static final int novel_reader_menu_chapters = 0x7f110b95;
    public static final int novel_reader_menu_completed = 0x7f110b96;
    public static final int novel_reader_menu_ongoing = 0x7f110b97;
    public static final int novel_reader_next = 0x7f110b98;
    public static final int novel_reader_previous = 0x7f110b99;
    public static final int novel_reader_remove_toast = 0x7f110b9a;
    public static final int novel_reader_scroll_text = 0x7f110b9b;
    public static final int novel_reader_settings = 0x7f110b9c;
    public static final int novel_reader_settings_flip = 0x7f110b9d;
    public static final int novel_reader_settings_font = 0x7f110b9e;
    public static final int novel_reader_settings_scroll = 0x7f110b9f;
    public static final int novel_reader_settings_swipe = 0x7f110ba0;
    public static final int novel_reader_swipe_text = 0x7f110ba1;
    public static final int novel_reader_title = 0x7f110ba2;
    /**
     * The digit-named entries number_day and number_miins sort after novel_* and before offer_*,
     * following character order.
     */
    public static final int number_day = 0x7f110ba3;
    public static final int number_miins = 0x7f110ba4;
    public static final int offer_wall_coins_banner = 0x7f110ba5;
    public static final int offerwall_task_button = 0x7f110ba6;
    public static final int offerwall_task_compliancetoast = 0x7f110ba7;
    public static final int offerwall_task_error_toast = 0x7f110ba8;
    public static final int offerwall_task_failed_toast = 0x7f110ba9;
    public static final int offerwall_task_number = 0x7f110baa;
    public static final int offerwall_task_record = 0x7f110bab;
    public static final int offerwall_task_risk_toast = 0x7f110bac;
    public static final int offerwall_task_subtitle = 0x7f110bad;
    public static final int offerwall_task_success_toast = 0x7f110bae;
    public static final int offerwall_task_title = 0x7f110baf;
    public static final int offline_appstore1 = 0x7f110bb0;
    /**
     * In the offline_helpcenter run, names with numeric suffixes are in character order, not
     * numeric order. Suffix 1 is 0x7f110bb1, suffix 10 is 0x7f110bb2, and suffix 2 comes only
     * after 19, at 0x7f110bbc. A computation like offline_helpcenter1 + (n - 1) therefore gives
     * the wrong entry for most n.
     */
    public static final int offline_helpcenter1 = 0x7f110bb1;
    public static final int offline_helpcenter10 = 0x7f110bb2;
    public static final int offline_helpcenter11 = 0x7f110bb3;
    public static final int offline_helpcenter12 = 0x7f110bb4;
    public static final int offline_helpcenter13 = 0x7f110bb5;
    public static final int offline_helpcenter14 = 0x7f110bb6;
    public static final int offline_helpcenter15 = 0x7f110bb7;
    public static final int offline_helpcenter16 = 0x7f110bb8;
    public static final int offline_helpcenter17 = 0x7f110bb9;
    public static final int offline_helpcenter18 = 0x7f110bba;
    public static final int offline_helpcenter19 = 0x7f110bbb;
    /**
     * Worked check: offline_helpcenter19 is 0x7f110bbb and offline_helpcenter2 is 0x7f110bbc. The
     * gap between suffix 1 and suffix 2 is 11 values, not 1, because suffixes 10 to 19 sit between
     * them.
     */
    public static final int offline_helpcenter2 = 0x7f110bbc;
    public static final int offline_helpcenter20 = 0x7f110bbd;
    public static final int offline_helpcenter21 = 0x7f110bbe;
    public static final int offline_helpcenter22 = 0x7f110bbf;
    public static final int offline_helpcenter23 = 0x7f110bc0;
    public static final int offline_helpcenter24 = 0x7f110bc1;
    public static final int offline_helpcenter25 = 0x7f110bc2;
    public static final int offline_helpcenter26 = 0x7f110bc3;
    public static final int offline_helpcenter27 = 0x7f110bc4;
    public static final int offline_helpcenter28 = 0x7f110bc5;
    public static final int offline_helpcenter29 = 0x7f110bc6;
    public static final int offline_helpcenter3 = 0x7f110bc7;
    public static final int offline_helpcenter30 = 0x7f110bc8;
    public static final int offline_helpcenter31 = 0x7f110bc9;
    public static final int offline_helpcenter32 = 0x7f110bca;
    public static final int offline_helpcenter33 = 0x7f110bcb;
    public static final int offline_helpcenter34 = 0x7f110bcc;
    public static final int offline_helpcenter35 = 0x7f110bcd;
    public static final int offline_helpcenter36 = 0x7f110bce;
    public static final int offline_helpcenter37 = 0x7f110bcf;
    public static final int offline_helpcenter38 = 0x7f110bd0;
    public static final int offline_helpcenter39 = 0x7f110bd1;
    /**
     * The run covers suffixes 1 to 46 in 46 consecutive values, from 0x7f110bb1 to 0x7f110bde
     * (0xbde - 0xbb1 = 45, plus one). Suffix 4 lands at 0x7f110bd2 because suffixes 39 and 40 to
     * 46 order around it by first digit.
     */
    public static final int offline_helpcenter4 = 0x7f110bd2;
    public static final int offline_helpcenter40 = 0x7f110bd3;
    public static final int offline_helpcenter41 = 0x7f110bd4;
    public static final int offline_helpcenter42 = 0x7f110bd5;
    public static final int offline_helpcenter43 = 0x7f110bd6;
    public static final int offline_helpcenter44 = 0x7f110bd7;
    public static final int offline_helpcenter45 = 0x7f110bd8;
    public static final int offline_helpcenter46 = 0x7f110bd9;
    public static final int offline_helpcenter5 = 0x7f110bda;
    public static final int offline_helpcenter6 = 0x7f110bdb;
    public static final int offline_helpcenter7 = 0x7f110bdc;
    public static final int offline_helpcenter8 = 0x7f110bdd;
    public static final int offline_helpcenter9 = 0x7f110bde;
    /**
     * offpay_btn, offpay_btn1 and offpay_btn2 follow prefix order: the shorter name sorts first,
     * then the suffixed ones. The values are 0x7f110bdf, 0x7f110be0 and 0x7f110be1.
     */
    public static final int offpay_btn = 0x7f110bdf;
    public static final int offpay_btn1 = 0x7f110be0;
    public static final int offpay_btn2 = 0x7f110be1;
    public static final int offpay_h5mail = 0x7f110be2;
    public static final int offpay_h5title = 0x7f110be3;
    public static final int offpay_title = 0x7f110be4;
    public static final int offpay_tos = 0x7f110be5;
    public static final int offpay_txt = 0x7f110be6;
    public static final int onborading_v3_5mins_reading = 0x7f110be7;
    public static final int onborading_v3_wallet = 0x7f110be8;
    /**
     * The value jumps from 0x7f110be8 on the line above to 0x7f110beb here, skipping two numbers.
     * Neighbouring fields are therefore not always one apart, and no range of values can be
     * assumed contiguous across this point.
     */
    public static final int open_album = 0x7f110beb;
    public static final int open_screen_short_description = 0x7f110bec;
    public static final int openpush_btn1 = 0x7f110bed;
    public static final int openpush_btn2 = 0x7f110bee;
    public static final int openpush_serial_title = 0x7f110bef;
    public static final int openpush_serial_txt = 0x7f110bf0;
    public static final int openpush_task_title = 0x7f110bf1;
    public static final int openpush_task_txt = 0x7f110bf2;
    public static final int openpush_title = 0x7f110bf3;
    public static final int openpush_toast1 = 0x7f110bf4;
    public static final int openpush_toast2 = 0x7f110bf5;
    public static final int openpush_txt = 0x7f110bf6;
    public static final int other_task_btn_reading_preference = 0x7f110bf7;
    public static final int other_task_failed_toast_reading_preference_getalready = 0x7f110bf8;
    public static final int other_task_reading_preference_record = 0x7f110bf9;
    public static final int other_task_reward_toast_reading_preference = 0x7f110bfa;
    public static final int other_task_title_reading_preference = 0x7f110bfb;
    /**
     * Each constant can serve as a case label in a switch on an int, because it is a compile-time
     * constant. Two labels may not share a value, and within this listing no value repeats.
     */
    public static final int param_exception = 0x7f110bfc;
    public static final int pass_bill = 0x7f110bfd;
    public static final int pass_bill_no = 0x7f110bfe;
    /**
     * The pass_gearN and pass_gearN_btn pairs interleave: pass_gear1 at 0x7f110bff, pass_gear1_btn
     * at 0x7f110c00, then pass_gear2 at 0x7f110c01. Stepping from one gear name to the next takes
     * two values, while gear3 and gear4 take one.
     */
    public static final int pass_gear1 = 0x7f110bff;
    public static final int pass_gear1_btn = 0x7f110c00;
    public static final int pass_gear2 = 0x7f110c01;
    public static final int pass_gear2_btn = 0x7f110c02;
    public static final int pass_gear3 = 0x7f110c03;
    public static final int pass_gear4 = 0x7f110c04;
    public static final int pass_h5_title = 0x7f110c05;
    public static final int pass_h5_title2 = 0x7f110c06;
    public static final int pass_layer_btn = 0x7f110c07;
    public static final int pass_layer_btn2 = 0x7f110c08;
    public static final int pass_layer_btn_t = 0x7f110c09;
    public static final int pass_layer_title = 0x7f110c0a;
    public static final int pass_layer_title2 = 0x7f110c0b;
    /**
     * The trailing underscore sorts after the name it extends, so pass_layer_title2_ follows
     * pass_layer_title2 and gets 0x7f110c0c. The two are separate constants with different values.
     */
    public static final int pass_layer_title2_ = 0x7f110c0c;
    public static final int pass_layer_tos = 0x7f110c0d;
    public static final int pass_list = 0x7f110c0e;
    public static final int pass_new_btn = 0x7f110c0f;
    public static final int pass_new_title = 0x7f110c10;
    public static final int pass_new_title2 = 0x7f110c11;
    public static final int pass_old_btn = 0x7f110c12;
    public static final int pass_old_renew = 0x7f110c13;
    public static final int pass_old_title = 0x7f110c14;
    public static final int pass_old_title2 = 0x7f110c15;
    public static final int pass_read = 0x7f110c16;
    public static final int pass_restore = 0x7f110c17;
    public static final int pass_restore_tos = 0x7f110c18;
    public static final int pass_unlock = 0x7f110c19;
    public static final int password_button = 0x7f110c1a;
    public static final int password_description = 0x7f110c1b;
    public static final int password_placeholder = 0x7f110c1c;
    public static final int password_subtitle = 0x7f110c1d;
    public static final int password_toggle_content_description = 0x7f110c1e;
    public static final int path_password_eye = 0x7f110c1f;
    public static final int path_password_eye_mask_strike_through = 0x7f110c20;
    public static final int path_password_eye_mask_visible = 0x7f110c21;
    public static final int path_password_strike_through = 0x7f110c22;
    public static final int permission_cancel_button = 0x7f110c23;
    public static final int permission_settings_button = 0x7f110c24;
    public static final int permission_text = 0x7f110c25;
    public static final int permission_title_text = 0x7f110c26;
    /**
     * Here the value jumps from 0x7f110c26 to 0x7f110c2a, skipping three numbers. Code that counts
     * entries by subtracting the first value from the last, across this point, gets more than the
     * real number of fields.
     */
    public static final int policy_change_popup_btn_check = 0x7f110c2a;
    public static final int policy_change_popup_btn_getit = 0x7f110c2b;
    public static final int policy_change_popup_content = 0x7f110c2c;
    public static final int policy_change_popup_title = 0x7f110c2d;
    public static final int popup_nextseason_tag = 0x7f110c2e;
    public static final int popup_nextseason_title = 0x7f110c2f;
    public static final int praise_dialog_complaint = 0x7f110c30;
    public static final int praise_dialog_praise = 0x7f110c31;
    public static final int praise_dialog_tips = 0x7f110c32;
    public static final int praise_dialog_title = 0x7f110c33;
    /**
     * Both _335 entries keep that suffix as part of the name. They sort by the text before it, so
     * preference_all_335 comes before preference_title_335.
     */
    public static final int preference_all_335 = 0x7f110c34;
    public static final int preference_title_335 = 0x7f110c35;
    public static final int premium_common_agreeterms_desc = 0x7f110c36;
    public static final int premium_common_call2action = 0x7f110c37;
    public static final int premium_common_continue_after_login_subtitle = 0x7f110c38;
    public static final int premium_common_continue_after_login_title = 0x7f110c39;
    public static final int premium_common_continue_with_guest_subtitle = 0x7f110c3a;
    public static final int premium_common_continue_with_guest_title = 0x7f110c3b;
    public static final int premium_common_free_trial = 0x7f110c3c;
    public static final int premium_common_manage = 0x7f110c3d;
    public static final int premium_common_name = 0x7f110c3e;
    public static final int premium_common_name_short = 0x7f110c3f;
    public static final int premium_common_price = 0x7f110c40;
    public static final int premium_common_privilege = 0x7f110c41;
    public static final int premium_common_privilege_multiline = 0x7f110c42;
    public static final int premium_common_renew = 0x7f110c43;
    public static final int premium_common_restore_ios = 0x7f110c44;
    public static final int premium_common_status = 0x7f110c45;
    public static final int premium_common_status_check = 0x7f110c46;
    public static final int premium_common_status_subtitle = 0x7f110c47;
    public static final int premium_common_status_subtitle_validity = 0x7f110c48;
    public static final int premium_common_status_title = 0x7f110c49;
    public static final int premium_common_subs_type = 0x7f110c4a;
    public static final int premium_dialogue_desc_link_account = 0x7f110c4b;
    public static final int premium_dialogue_desc_purchase_cancel = 0x7f110c4c;
    public static final int premium_dialogue_title_link_account = 0x7f110c4d;
    public static final int premium_download_nointerest_popup_btn_buy = 0x7f110c4e;
    public static final int premium_download_nointerest_popup_btn_cancel = 0x7f110c4f;
    public static final int premium_download_nointerest_popup_content = 0x7f110c50;
    public static final int premium_subscriptionpage_bigtitle = 0x7f110c51;
    public static final int premium_subscriptionpage_interest_adfree = 0x7f110c52;
    public static final int premium_subscriptionpage_interest_download = 0x7f110c53;
    /**
     * The premium_terms_text entries pair up by number, with the _andr name sorting before the
     * _ios one. So text_1_andr is 0x7f110c54, text_1_ios is 0x7f110c55, and text_2_andr resumes at
     * 0x7f110c56.
     */
    public static final int premium_terms_text_1_andr = 0x7f110c54;
    public static final int premium_terms_text_1_ios = 0x7f110c55;
    public static final int premium_terms_text_2_andr = 0x7f110c56;
    public static final int premium_terms_text_2_ios = 0x7f110c57;
    public static final int premium_terms_text_3_andr = 0x7f110c58;
    public static final int premium_terms_text_3_ios = 0x7f110c59;
    /**
     * text_4_ios has no _andr neighbour in this listing. It therefore follows text_3_ios directly
     * at 0x7f110c5a, and the strict two-step pattern above does not extend to it.
     */
    public static final int premium_terms_text_4_ios = 0x7f110c5a;
    public static final int premium_terms_title_andr = 0x7f110c5b;
    public static final int premium_terms_title_ios = 0x7f110c5c;
    public static final int premium_toast_fail = 0x7f110c5d;
    public static final int premium_toast_link_failed = 0x7f110c5e;
    public static final int premium_toast_link_success = 0x7f110c5f;
    public static final int premium_toast_network_error = 0x7f110c60;
    public static final int premium_toast_not_support_device = 0x7f110c61;
    public static final int premium_toast_payment_not_available = 0x7f110c62;
    public static final int premium_toast_renewed_on_another_device = 0x7f110c63;
    public static final int premium_toast_repeat_subs = 0x7f110c64;
    public static final int premium_toast_restore_failed = 0x7f110c65;
    public static final int premium_toast_restore_success = 0x7f110c66;
    public static final int premium_toast_success = 0x7f110c67;
    public static final int premium_toast_success_wait_to_be_done = 0x7f110c68;
    public static final int preview = 0x7f110c69;
    public static final int preview_album = 0x7f110c6a;
    public static final int preview_image_load_error = 0x7f110c6b;
    public static final int preview_image_loading = 0x7f110c6c;
    public static final int privacy_camera_desc = 0x7f110c6d;
    public static final int privacy_camera_desc_newname = 0x7f110c6e;
    public static final int privacy_photogallery_desc = 0x7f110c6f;
    public static final int privacy_photogallery_desc_newname = 0x7f110c70;
    public static final int privacy_tracking_desc = 0x7f110c71;
    /**
     * profile_Invisible_text sorts first among the profile_ names because 'I' is upper case. It
     * takes 0x7f110c72, ahead of profile_account_not_exist at 0x7f110c73.
     */
    public static final int profile_Invisible_text = 0x7f110c72;
    public static final int profile_account_not_exist = 0x7f110c73;
    public static final int profile_avatar_source1_text = 0x7f110c74;
    public static final int profile_avatar_source2_text = 0x7f110c75;
    public static final int profile_bio_introduce = 0x7f110c76;
    public static final int profile_bio_no_intro = 0x7f110c77;
    public static final int profile_bio_noyet = 0x7f110c78;
    public static final int profile_bio_title = 0x7f110c79;
    public static final int profile_block = 0x7f110c7a;
    public static final int profile_block_comment = 0x7f110c7b;
    public static final int profile_block_follow = 0x7f110c7c;
    public static final int profile_block_follow_toast = 0x7f110c7d;
    public static final int profile_block_like = 0x7f110c7e;
    public static final int profile_block_note = 0x7f110c7f;
    public static final int profile_block_popup_content = 0x7f110c80;
    public static final int profile_block_popup_title = 0x7f110c81;
    public static final int profile_block_toast = 0x7f110c82;
    public static final int profile_blocked = 0x7f110c83;
    public static final int profile_blocked_note = 0x7f110c84;
    public static final int profile_cancel_text = 0x7f110c85;
    public static final int profile_comment_detail_text = 0x7f110c86;
    public static final int profile_comment_tab = 0x7f110c87;
    public static final int profile_comment_tab_empty = 0x7f110c88;
    public static final int profile_done_text = 0x7f110c89;
    public static final int profile_edit = 0x7f110c8a;
    /**
     * The profile_edit_ sub-run ends up ordered by its third word: agerange, then avatar, then
     * birthday, then nickname, then pagename, then secondreview. Entries that share a prefix sit
     * together with adjacent values.
     */
    public static final int profile_edit_agerange_changeconfirmpopup_content = 0x7f110c8b;
    public static final int profile_edit_agerange_popup_lefttime = 0x7f110c8c;
    public static final int profile_edit_agerange_popup_lefttime_new = 0x7f110c8d;
    public static final int profile_edit_agerange_popup_savefail_toast_24hour = 0x7f110c8e;
    public static final int profile_edit_agerange_popup_savefail_toast_nolefttime = 0x7f110c8f;
    public static final int profile_edit_agerange_popup_title = 0x7f110c90;
    public static final int profile_edit_agerange_title = 0x7f110c91;
    public static final int profile_edit_avatar_button = 0x7f110c92;
    public static final int profile_edit_avatar_fastreview_failed_toast = 0x7f110c93;
    public static final int profile_edit_avatar_upload_camera = 0x7f110c94;
    public static final int profile_edit_avatar_upload_gallery = 0x7f110c95;
    public static final int profile_edit_avatarnickname_fastreview_failed_toast = 0x7f110c96;
    public static final int profile_edit_birthday_popup_title = 0x7f110c97;
    public static final int profile_edit_birthday_title = 0x7f110c98;
    public static final int profile_edit_nickname_fastreview_failed_toast = 0x7f110c99;
    public static final int profile_edit_nickname_samename_failed_toast = 0x7f110c9a;
    public static final int profile_edit_nickname_title = 0x7f110c9b;
    public static final int profile_edit_nickname_toolong_failed_toast = 0x7f110c9c;
    public static final int profile_edit_pagename = 0x7f110c9d;
    public static final int profile_edit_secondreview_avatarfailed_status = 0x7f110c9e;
    public static final int profile_edit_secondreview_avatarnicknamefailed_status = 0x7f110c9f;
    /**
     * Entries sharing the profile_edit_secondreview_ prefix are ordered by the next word alone.
     * The _ing_status entry at 0x7f110ca0 therefore sits between the avatarnicknamefailed and
     * nicknamefailed entries.
     */
    public static final int profile_edit_secondreview_ing_status = 0x7f110ca0;
    public static final int profile_edit_secondreview_nicknamefailed_status = 0x7f110ca1;
    public static final int profile_end_text = 0x7f110ca2;
    public static final int profile_follow = 0x7f110ca3;
    public static final int profile_followed = 0x7f110ca4;
    public static final int profile_follower_tab_empty = 0x7f110ca5;
    public static final int profile_following = 0x7f110ca6;
    public static final int profile_following_tab_empty = 0x7f110ca7;
    public static final int profile_network_error_text = 0x7f110ca8;
    /**
     * The upper-case 'C' in profile_noContent_text does not affect its place next to the other
     * profile_n* names, because ordering goes character by character and is decided at 'n' versus
     * 'o' against its neighbours.
     */
    public static final int profile_noContent_text = 0x7f110ca9;
    public static final int profile_ok_text = 0x7f110caa;
    public static final int profile_permission_setting_text1 = 0x7f110cab;
    public static final int profile_permission_setting_text2 = 0x7f110cac;
    public static final int profile_permission_text = 0x7f110cad;
    public static final int profile_permission_title_text = 0x7f110cae;
    public static final int profile_post_tab = 0x7f110caf;
    public static final int profile_post_tab_booktalk = 0x7f110cb0;
    public static final int profile_post_tab_empty = 0x7f110cb1;
    public static final int profile_post_text = 0x7f110cb2;
    public static final int profile_private_setting_text = 0x7f110cb3;
    public static final int profile_report_reason = 0x7f110cb4;
    /**
     * Numbered report reasons follow the same character ordering as offline_helpcenter. reason1 is
     * 0x7f110cb5, reason10 is 0x7f110cb6 and reason2 is 0x7f110cb7, so reason2 is two after
     * reason1, not one.
     */
    public static final int profile_report_reason1 = 0x7f110cb5;
    public static final int profile_report_reason10 = 0x7f110cb6;
    /**
     * This is the highest value in the class, 0x7f110cb7. The constants run without a break from
     * 0x7f110b2b up to here, except at the two jumps noted above.
     */
    public static final int profile_report_reason2 = 0x7f110cb7;
}
