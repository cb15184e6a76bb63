/*
 * Defines a set of named int constants, so other code can refer to each value by a field name
 * instead of a raw number. Every field is static, final and set to a constant expression, so the
 * Java compiler copies each value into every class that reads it. The class holds no mutable state
 * and needs no call order. Fields appear in character-by-character name order, and their values
 * rise with that order from 2131823403 at the top to 2131823799 at the bottom, with a few values
 * skipped. Because the values only increase, no two fields in this class share a value.
 */
package com.fenrivel.novel.advert.ugad.api;

/**
 * The class is final and has no instance members, so code only uses it through static access such
 * as R$string.my_earnings. The $ is a legal identifier character, so this is a separate top-level
 * class under that exact name, not a nested one.
 */
public final class R$string {
    /**
     * A static final field set to a literal is a compile-time constant, so javac writes the number
     * itself into each class that reads it. If this value changes, any caller that is not
     * recompiled keeps using 2131823403.
     */
    public final static int mtrl_picker_invalid_format = 2131823403;

    /**
     * Within a run, values climb by exactly one per declaration: 2131823403, then 2131823404 here,
     * then 2131823405. A field added between two neighbours needs a value that collides with
     * neither of them, and nothing in the class checks for collisions.
     */
    public final static int mtrl_picker_invalid_format_example = 2131823404;

    public final static int mtrl_picker_invalid_format_use = 2131823405;

    public final static int mtrl_picker_invalid_range = 2131823406;

    public final static int mtrl_picker_navigate_to_year_description = 2131823407;

    public final static int mtrl_picker_out_of_range = 2131823408;

    public final static int mtrl_picker_range_header_only_end_selected = 2131823409;

    public final static int mtrl_picker_range_header_only_start_selected = 2131823410;

    public final static int mtrl_picker_range_header_selected = 2131823411;

    public final static int mtrl_picker_range_header_title = 2131823412;

    public final static int mtrl_picker_range_header_unselected = 2131823413;

    /**
     * The largest value in this class, 2131823799, is 15659848 below Integer.MAX_VALUE
     * (2147483647). Every constant therefore fits a signed int as a positive number.
     */
    public final static int mtrl_picker_save = 2131823414;

    public final static int mtrl_picker_text_input_date_hint = 2131823415;

    public final static int mtrl_picker_text_input_date_range_end_hint = 2131823416;

    public final static int mtrl_picker_text_input_date_range_start_hint = 2131823417;

    public final static int mtrl_picker_text_input_day_abbr = 2131823418;

    public final static int mtrl_picker_text_input_month_abbr = 2131823419;

    public final static int mtrl_picker_text_input_year_abbr = 2131823420;

    public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131823421;

    public final static int mtrl_picker_toggle_to_day_selection = 2131823422;

    public final static int mtrl_picker_toggle_to_text_input_mode = 2131823423;

    public final static int mtrl_picker_toggle_to_year_selection = 2131823424;

    /**
     * The values keep counting across a change of name prefix.
     * mtrl_picker_toggle_to_year_selection ends its group at 2131823424, and this field continues
     * at 2131823425.
     */
    public final static int multianchor_detail_subtitle = 2131823425;

    public final static int my_earnings = 2131823426;

    public final static int mytopia_community_v1 = 2131823427;

    public final static int network_disconnection_text = 2131823428;
    /**
     * Names that differ only by a trailing digit are separate constants with separate values. A
     * caller must name the one it wants directly, because nothing links them at run time.
     */
    public final static int network_disconnection_text2 = 2131823429;

    public final static int network_timeout_text = 2131823430;

    public final static int new_cold_launch_next = 2131823431;

    public final static int new_cold_launch_title = 2131823432;

    public final static int new_network_error = 2131823433;

    public final static int new_user_5_mins_reading_reward = 2131823434;

    public final static int new_user_5_mins_reading_task = 2131823435;

    public final static int new_user_7_days_check_in = 2131823436;

    public final static int new_user_7_days_check_in_record = 2131823437;

    /**
     * This is the first of seven consecutive day constants, so day_n equals 2131823438 + (n - 1).
     * For example, day_7 is 2131823444. Any arithmetic over these depends on the run staying
     * unbroken, and only the declaration order here keeps it that way.
     */
    public final static int new_user_7_days_check_in_record_day_1 = 2131823438;

    public final static int new_user_7_days_check_in_record_day_2 = 2131823439;

    public final static int new_user_7_days_check_in_record_day_3 = 2131823440;

    public final static int new_user_7_days_check_in_record_day_4 = 2131823441;

    public final static int new_user_7_days_check_in_record_day_5 = 2131823442;

    public final static int new_user_7_days_check_in_record_day_6 = 2131823443;

    public final static int new_user_7_days_check_in_record_day_7 = 2131823444;

    public final static int new_user_available_7_day_tag = 2131823445;

    public final static int new_user_bonus = 2131823446;

    public final static int new_user_bonus_claim_toast = 2131823447;

    public final static int new_user_bonus_task = 2131823448;

    public final static int new_user_bonus_task_button = 2131823449;

    public final static int new_user_bonus_toast = 2131823450;

    public final static int new_user_consecutive_read_task = 2131823451;

    public final static int new_user_consecutive_read_task_record = 2131823452;

    /**
     * The consecutive-read days follow the same pattern on a run of three: day_n is 2131823453 +
     * (n - 1), which gives 2131823455 for day_3.
     */
    public final static int new_user_consecutive_read_task_record_day_1 = 2131823453;

    public final static int new_user_consecutive_read_task_record_day_2 = 2131823454;

    public final static int new_user_consecutive_read_task_record_day_3 = 2131823455;

    public final static int new_user_consecutive_read_task_toast = 2131823456;

    /**
     * This value (2131823457) is one above the toast without the suffix. Being adjacent makes no
     * link between them, and a caller chooses between the two only by field name.
     */
    public final static int new_user_consecutive_read_task_toast_test2 = 2131823457;

    public final static int new_user_reward_title = 2131823458;

    public final static int new_user_valid_date_tag = 2131823459;

    public final static int newcomer_card_top = 2131823460;

    public final static int newuser_rewards_page_guide_balance = 2131823461;

    public final static int newuser_rewards_page_guide_btn = 2131823462;

    public final static int newuser_rewards_page_guide_daily_reward = 2131823463;

    /**
     * Names are used exactly as spelled here, including forms such as fist_withdraw and
     * fistread_tesk. Renaming a field breaks every caller that refers to it, while the value stays
     * the same.
     */
    public final static int newuser_rewards_page_guide_fist_withdraw = 2131823464;

    public final static int newuser_rewards_page_guide_fist_withdraw_btn = 2131823465;

    public final static int newuser_rewards_page_guide_fist_withdraw_channel = 2131823466;

    public final static int newuser_rewards_page_guide_fist_withdraw_title = 2131823467;

    public final static int newuser_rewards_page_guide_fistread_tesk = 2131823468;

    public final static int newuser_rewards_page_guide_fistread_tesk_btn = 2131823469;

    public final static int newuser_rewards_page_guide_invitedbtn = 2131823470;

    public final static int newuser_rewards_page_guide_invitedcode = 2131823471;

    public final static int newuser_rewards_page_guide_newuser_tesk = 2131823472;

    public final static int no_cash_yet = 2131823473;

    public final static int no_coins_yet = 2131823474;

    public final static int no_medal = 2131823475;

    public final static int note_del = 2131823476;

    public final static int note_del_tos = 2131823477;

    public final static int note_null = 2131823478;

    public final static int note_tab = 2131823479;

    /**
     * Java identifiers are case-sensitive, so callers must match mixed-case names such as
     * notification_CG_text exactly. Upper-case letters have lower character codes than lower-case
     * ones. That is why the CG, PP and ToS fields (2131823480 to 2131823486) come before
     * notification_audio (2131823487).
     */
    public final static int notification_CG_text = 2131823480;

    public final static int notification_PP_text = 2131823481;

    public final static int notification_PP_update_text = 2131823482;

    public final static int notification_PP_update_title = 2131823483;

    public final static int notification_ToS_text = 2131823484;

    public final static int notification_ToS_update_text = 2131823485;

    public final static int notification_ToS_update_title = 2131823486;

    public final static int notification_audio = 2131823487;

    public final static int notification_button = 2131823488;

    public final static int notification_end_text = 2131823489;

    public final static int notification_name_violation_text = 2131823490;

    public final static int notification_name_violation_title = 2131823491;

    public final static int notification_photo_violation_text = 2131823492;

    public final static int notification_photo_violation_title = 2131823493;

    public final static int nouse_lastchapter_title = 2131823494;

    public final static int nouse_newupdate = 2131823495;

    public final static int novel_book_unavailable_text = 2131823496;

    public final static int novel_chapter_unavailable_text = 2131823497;

    public final static int novel_detail_1 = 2131823498;

    public final static int novel_detail_comic_episode_number_text = 2131823499;

    public final static int novel_library_already_read_progress_text = 2131823500;

    public final static int novel_library_completed_read = 2131823501;

    public final static int novel_library_furthest_read = 2131823502;

    public final static int novel_library_ongoing_read = 2131823503;

    public final static int novel_push_description = 2131823504;

    public final static int novel_push_title = 2131823505;

    public final static int novel_reader_add_toast = 2131823506;

    public final static int novel_reader_first_chapter_continue_read_toast = 2131823507;

    public final static int novel_reader_menu = 2131823508;

    public final static int novel_reader_menu_chapters = 2131823509;

    public final static int novel_reader_menu_completed = 2131823510;

    public final static int novel_reader_menu_ongoing = 2131823511;

    public final static int novel_reader_next = 2131823512;

    public final static int novel_reader_previous = 2131823513;

    public final static int novel_reader_remove_toast = 2131823514;

    public final static int novel_reader_scroll_text = 2131823515;

    public final static int novel_reader_settings = 2131823516;

    public final static int novel_reader_settings_flip = 2131823517;

    public final static int novel_reader_settings_font = 2131823518;

    public final static int novel_reader_settings_scroll = 2131823519;

    public final static int novel_reader_settings_swipe = 2131823520;

    public final static int novel_reader_swipe_text = 2131823521;

    public final static int novel_reader_title = 2131823522;

    public final static int number_day = 2131823523;

    public final static int number_miins = 2131823524;

    /**
     * offer_wall_ and offerwall_ are different spellings and give separate constants. The
     * underscore (code 95) sorts before 'w' (code 119), which puts this field first at 2131823525,
     * just ahead of offerwall_task_button at 2131823526.
     */
    public final static int offer_wall_coins_banner = 2131823525;

    public final static int offerwall_task_button = 2131823526;

    public final static int offerwall_task_compliancetoast = 2131823527;

    public final static int offerwall_task_error_toast = 2131823528;

    public final static int offerwall_task_failed_toast = 2131823529;

    public final static int offerwall_task_number = 2131823530;

    public final static int offerwall_task_record = 2131823531;

    public final static int offerwall_task_risk_toast = 2131823532;

    public final static int offerwall_task_subtitle = 2131823533;

    public final static int offerwall_task_success_toast = 2131823534;

    public final static int offerwall_task_title = 2131823535;

    public final static int offline_appstore1 = 2131823536;

    public final static int offline_helpcenter1 = 2131823537;

    /**
     * The offline_helpcenter run is ordered as text, not as numbers. helpcenter1 is 2131823537,
     * helpcenter10 follows at 2131823538, and helpcenter2 only appears at 2131823548. Code that
     * wants the value for help item n therefore cannot compute it as a base value plus n.
     */
    public final static int offline_helpcenter10 = 2131823538;

    public final static int offline_helpcenter11 = 2131823539;

    public final static int offline_helpcenter12 = 2131823540;
    public final static int offline_helpcenter13 = 2131823541;

    public final static int offline_helpcenter14 = 2131823542;

    public final static int offline_helpcenter15 = 2131823543;

    public final static int offline_helpcenter16 = 2131823544;

    public final static int offline_helpcenter17 = 2131823545;

    public final static int offline_helpcenter18 = 2131823546;

    public final static int offline_helpcenter19 = 2131823547;

    /**
     * helpcenter2 sits between helpcenter19 (2131823547) and helpcenter20 (2131823549). Comparing
     * names character by character puts '1' before '2', and a name that is a prefix of another
     * sorts before it.
     */
    public final static int offline_helpcenter2 = 2131823548;

    public final static int offline_helpcenter20 = 2131823549;

    public final static int offline_helpcenter21 = 2131823550;

    public final static int offline_helpcenter22 = 2131823551;

    public final static int offline_helpcenter23 = 2131823552;

    public final static int offline_helpcenter24 = 2131823553;

    public final static int offline_helpcenter25 = 2131823554;

    public final static int offline_helpcenter26 = 2131823555;

    public final static int offline_helpcenter27 = 2131823556;

    public final static int offline_helpcenter28 = 2131823557;

    public final static int offline_helpcenter29 = 2131823558;

    /**
     * helpcenter3 (2131823559) comes right after helpcenter29 and before helpcenter30. Each
     * one-digit name lands after every two-digit name that starts with a smaller digit.
     */
    public final static int offline_helpcenter3 = 2131823559;

    public final static int offline_helpcenter30 = 2131823560;

    public final static int offline_helpcenter31 = 2131823561;

    public final static int offline_helpcenter32 = 2131823562;

    public final static int offline_helpcenter33 = 2131823563;

    public final static int offline_helpcenter34 = 2131823564;

    public final static int offline_helpcenter35 = 2131823565;

    public final static int offline_helpcenter36 = 2131823566;

    public final static int offline_helpcenter37 = 2131823567;

    public final static int offline_helpcenter38 = 2131823568;

    public final static int offline_helpcenter39 = 2131823569;

    public final static int offline_helpcenter4 = 2131823570;

    public final static int offline_helpcenter40 = 2131823571;

    public final static int offline_helpcenter41 = 2131823572;

    public final static int offline_helpcenter42 = 2131823573;

    public final static int offline_helpcenter43 = 2131823574;

    public final static int offline_helpcenter44 = 2131823575;

    public final static int offline_helpcenter45 = 2131823576;

    public final static int offline_helpcenter46 = 2131823577;

    public final static int offline_helpcenter5 = 2131823578;

    public final static int offline_helpcenter6 = 2131823579;

    public final static int offline_helpcenter7 = 2131823580;

    public final static int offline_helpcenter8 = 2131823581;

    /**
     * helpcenter9 closes the run at 2131823582. The run covers help items 1 to 46 across 46 values
     * (2131823537 to 2131823582), but only in text order. For example, helpcenter4 (2131823570)
     * follows helpcenter39 (2131823569).
     */
    public final static int offline_helpcenter9 = 2131823582;

    /**
     * offpay_btn, offpay_btn1 and offpay_btn2 take 2131823583 to 2131823585. The name without a
     * digit sorts first because it is a prefix of the other two.
     */
    public final static int offpay_btn = 2131823583;

    public final static int offpay_btn1 = 2131823584;

    public final static int offpay_btn2 = 2131823585;

    public final static int offpay_h5mail = 2131823586;

    public final static int offpay_h5title = 2131823587;

    public final static int offpay_title = 2131823588;

    public final static int offpay_tos = 2131823589;

    public final static int offpay_txt = 2131823590;

    public final static int onborading_v3_5mins_reading = 2131823591;

    public final static int onborading_v3_wallet = 2131823592;

    /**
     * Values jump from 2131823592 (onborading_v3_wallet) to 2131823595 here, and no field in this
     * class holds the two numbers in between. Code must not assume that every value inside the
     * class's range belongs to a constant.
     */
    public final static int open_album = 2131823595;

    public final static int open_screen_short_description = 2131823596;

    public final static int openpush_btn1 = 2131823597;

    public final static int openpush_btn2 = 2131823598;

    public final static int openpush_serial_title = 2131823599;

    public final static int openpush_serial_txt = 2131823600;

    public final static int openpush_task_title = 2131823601;

    public final static int openpush_task_txt = 2131823602;

    public final static int openpush_title = 2131823603;

    public final static int openpush_toast1 = 2131823604;

    public final static int openpush_toast2 = 2131823605;

    public final static int openpush_txt = 2131823606;

    public final static int other_task_btn_reading_preference = 2131823607;

    public final static int other_task_failed_toast_reading_preference_getalready = 2131823608;

    public final static int other_task_reading_preference_record = 2131823609;

    public final static int other_task_reward_toast_reading_preference = 2131823610;

    public final static int other_task_title_reading_preference = 2131823611;

    public final static int param_exception = 2131823612;

    public final static int pass_bill = 2131823613;

    public final static int pass_bill_no = 2131823614;

    /**
     * The gear names interleave by prefix: pass_gear1, pass_gear1_btn, pass_gear2, pass_gear2_btn.
     * pass_gear3 and pass_gear4 have no _btn partner in this class, so code that builds a button
     * name for each gear finds none for 3 and 4.
     */
    public final static int pass_gear1 = 2131823615;

    public final static int pass_gear1_btn = 2131823616;

    public final static int pass_gear2 = 2131823617;

    public final static int pass_gear2_btn = 2131823618;

    public final static int pass_gear3 = 2131823619;

    public final static int pass_gear4 = 2131823620;

    public final static int pass_h5_title = 2131823621;

    public final static int pass_h5_title2 = 2131823622;

    public final static int pass_layer_btn = 2131823623;

    public final static int pass_layer_btn2 = 2131823624;

    public final static int pass_layer_btn_t = 2131823625;

    public final static int pass_layer_title = 2131823626;
    public final static int pass_layer_title2 = 2131823627;

    /**
     * pass_layer_title2 (2131823627) and pass_layer_title2_ (2131823628) differ only by a trailing
     * underscore. Both are valid, distinct identifiers, so a caller that drops the underscore gets
     * the other constant with no compile error.
     */
    public final static int pass_layer_title2_ = 2131823628;
    public final static int pass_layer_tos = 2131823629;
    public final static int pass_list = 2131823630;
    public final static int pass_new_btn = 2131823631;

    public final static int pass_new_title = 2131823632;

    public final static int pass_new_title2 = 2131823633;

    public final static int pass_old_btn = 2131823634;

    public final static int pass_old_renew = 2131823635;

    public final static int pass_old_title = 2131823636;

    public final static int pass_old_title2 = 2131823637;

    public final static int pass_read = 2131823638;

    public final static int pass_restore = 2131823639;

    public final static int pass_restore_tos = 2131823640;

    public final static int pass_unlock = 2131823641;

    public final static int password_button = 2131823642;

    public final static int password_description = 2131823643;

    public final static int password_placeholder = 2131823644;

    public final static int password_subtitle = 2131823645;

    public final static int password_toggle_content_description = 2131823646;

    public final static int path_password_eye = 2131823647;

    public final static int path_password_eye_mask_strike_through = 2131823648;

    public final static int path_password_eye_mask_visible = 2131823649;

    public final static int path_password_strike_through = 2131823650;

    public final static int permission_cancel_button = 2131823651;

    public final static int permission_settings_button = 2131823652;

    public final static int permission_text = 2131823653;

    public final static int permission_title_text = 2131823654;

    /**
     * permission_title_text ends at 2131823654 and this field starts at 2131823658, so 2131823655
     * to 2131823657 belong to no field here. A check such as first <= id <= last over this class
     * would still accept those three numbers.
     */
    public final static int policy_change_popup_btn_check = 2131823658;

    public final static int policy_change_popup_btn_getit = 2131823659;

    public final static int policy_change_popup_content = 2131823660;

    public final static int policy_change_popup_title = 2131823661;

    public final static int popup_nextseason_tag = 2131823662;

    public final static int popup_nextseason_title = 2131823663;

    public final static int praise_dialog_complaint = 2131823664;

    public final static int praise_dialog_praise = 2131823665;

    public final static int praise_dialog_tips = 2131823666;

    public final static int praise_dialog_title = 2131823667;

    /**
     * The _335 suffix is only part of the identifier. It has no arithmetic link to the value
     * 2131823668, and preference_title_335 with the same suffix holds 2131823669.
     */
    public final static int preference_all_335 = 2131823668;

    public final static int preference_title_335 = 2131823669;

    public final static int premium_common_agreeterms_desc = 2131823670;

    public final static int premium_common_call2action = 2131823671;

    public final static int premium_common_continue_after_login_subtitle = 2131823672;

    public final static int premium_common_continue_after_login_title = 2131823673;

    public final static int premium_common_continue_with_guest_subtitle = 2131823674;

    public final static int premium_common_continue_with_guest_title = 2131823675;

    public final static int premium_common_free_trial = 2131823676;

    public final static int premium_common_manage = 2131823677;

    public final static int premium_common_name = 2131823678;

    public final static int premium_common_name_short = 2131823679;

    public final static int premium_common_price = 2131823680;

    public final static int premium_common_privilege = 2131823681;

    public final static int premium_common_privilege_multiline = 2131823682;

    public final static int premium_common_renew = 2131823683;

    public final static int premium_common_restore_ios = 2131823684;

    public final static int premium_common_status = 2131823685;

    public final static int premium_common_status_check = 2131823686;

    public final static int premium_common_status_subtitle = 2131823687;

    public final static int premium_common_status_subtitle_validity = 2131823688;

    public final static int premium_common_status_title = 2131823689;

    public final static int premium_common_subs_type = 2131823690;

    public final static int premium_dialogue_desc_link_account = 2131823691;

    public final static int premium_dialogue_desc_purchase_cancel = 2131823692;

    public final static int premium_dialogue_title_link_account = 2131823693;

    public final static int premium_download_nointerest_popup_btn_buy = 2131823694;

    public final static int premium_download_nointerest_popup_btn_cancel = 2131823695;

    public final static int premium_download_nointerest_popup_content = 2131823696;

    public final static int premium_subscriptionpage_bigtitle = 2131823697;

    public final static int premium_subscriptionpage_interest_adfree = 2131823698;

    public final static int premium_subscriptionpage_interest_download = 2131823699;

    public final static int premium_terms_text_1_andr = 2131823700;

    public final static int premium_terms_text_1_ios = 2131823701;

    public final static int premium_terms_text_2_andr = 2131823702;

    public final static int premium_terms_text_2_ios = 2131823703;

    public final static int premium_terms_text_3_andr = 2131823704;

    public final static int premium_terms_text_3_ios = 2131823705;

    /**
     * The _andr and _ios suffixes give separate constants. For text_4 only the _ios form exists
     * here, so a caller that builds the name from a platform tag finds no _andr field for item 4.
     */
    public final static int premium_terms_text_4_ios = 2131823706;

    public final static int premium_terms_title_andr = 2131823707;

    public final static int premium_terms_title_ios = 2131823708;

    public final static int premium_toast_fail = 2131823709;

    public final static int premium_toast_link_failed = 2131823710;

    public final static int premium_toast_link_success = 2131823711;

    public final static int premium_toast_network_error = 2131823712;

    public final static int premium_toast_not_support_device = 2131823713;

    public final static int premium_toast_payment_not_available = 2131823714;

    public final static int premium_toast_renewed_on_another_device = 2131823715;

    public final static int premium_toast_repeat_subs = 2131823716;

    public final static int premium_toast_restore_failed = 2131823717;

    public final static int premium_toast_restore_success = 2131823718;

    public final static int premium_toast_success = 2131823719;

    public final static int premium_toast_success_wait_to_be_done = 2131823720;

    public final static int preview = 2131823721;

    public final static int preview_album = 2131823722;

    public final static int preview_image_load_error = 2131823723;

    public final static int preview_image_loading = 2131823724;

    public final static int privacy_camera_desc = 2131823725;

    public final static int privacy_camera_desc_newname = 2131823726;

    public final static int privacy_photogallery_desc = 2131823727;

    public final static int privacy_photogallery_desc_newname = 2131823728;

    public final static int privacy_tracking_desc = 2131823729;

    /**
     * This field sorts before profile_account_not_exist (2131823731) because 'I' has a lower
     * character code than 'a'. Callers must keep the capital letter when referring to it.
     */
    public final static int profile_Invisible_text = 2131823730;

    public final static int profile_account_not_exist = 2131823731;

    public final static int profile_avatar_source1_text = 2131823732;

    public final static int profile_avatar_source2_text = 2131823733;

    public final static int profile_bio_introduce = 2131823734;

    public final static int profile_bio_no_intro = 2131823735;

    public final static int profile_bio_noyet = 2131823736;

    public final static int profile_bio_title = 2131823737;

    public final static int profile_block = 2131823738;

    public final static int profile_block_comment = 2131823739;

    public final static int profile_block_follow = 2131823740;

    public final static int profile_block_follow_toast = 2131823741;

    public final static int profile_block_like = 2131823742;

    public final static int profile_block_note = 2131823743;

    public final static int profile_block_popup_content = 2131823744;

    public final static int profile_block_popup_title = 2131823745;

    public final static int profile_block_toast = 2131823746;

    public final static int profile_blocked = 2131823747;

    public final static int profile_blocked_note = 2131823748;

    public final static int profile_cancel_text = 2131823749;

    public final static int profile_comment_detail_text = 2131823750;

    public final static int profile_comment_tab = 2131823751;

    public final static int profile_comment_tab_empty = 2131823752;

    public final static int profile_done_text = 2131823753;

    public final static int profile_edit = 2131823754;

    public final static int profile_edit_agerange_changeconfirmpopup_content = 2131823755;

    public final static int profile_edit_agerange_popup_lefttime = 2131823756;

    public final static int profile_edit_agerange_popup_lefttime_new = 2131823757;

    /**
     * The 24hour in the name is only part of the identifier. The field holds the plain int
     * 2131823758 and stores no duration.
     */
    public final static int profile_edit_agerange_popup_savefail_toast_24hour = 2131823758;

    public final static int profile_edit_agerange_popup_savefail_toast_nolefttime = 2131823759;

    public final static int profile_edit_agerange_popup_title = 2131823760;

    public final static int profile_edit_agerange_title = 2131823761;

    public final static int profile_edit_avatar_button = 2131823762;

    public final static int profile_edit_avatar_fastreview_failed_toast = 2131823763;

    public final static int profile_edit_avatar_upload_camera = 2131823764;

    public final static int profile_edit_avatar_upload_gallery = 2131823765;

    public final static int profile_edit_avatarnickname_fastreview_failed_toast = 2131823766;

    public final static int profile_edit_birthday_popup_title = 2131823767;

    public final static int profile_edit_birthday_title = 2131823768;

    public final static int profile_edit_nickname_fastreview_failed_toast = 2131823769;

    public final static int profile_edit_nickname_samename_failed_toast = 2131823770;

    public final static int profile_edit_nickname_title = 2131823771;

    public final static int profile_edit_nickname_toolong_failed_toast = 2131823772;

    public final static int profile_edit_pagename = 2131823773;

    public final static int profile_edit_secondreview_avatarfailed_status = 2131823774;

    public final static int profile_edit_secondreview_avatarnicknamefailed_status = 2131823775;

    public final static int profile_edit_secondreview_ing_status = 2131823776;

    public final static int profile_edit_secondreview_nicknamefailed_status = 2131823777;

    public final static int profile_end_text = 2131823778;

    public final static int profile_follow = 2131823779;

    public final static int profile_followed = 2131823780;

    public final static int profile_follower_tab_empty = 2131823781;

    public final static int profile_following = 2131823782;

    public final static int profile_following_tab_empty = 2131823783;

    public final static int profile_network_error_text = 2131823784;

    public final static int profile_noContent_text = 2131823785;

    public final static int profile_ok_text = 2131823786;

    public final static int profile_permission_setting_text1 = 2131823787;

    public final static int profile_permission_setting_text2 = 2131823788;

    public final static int profile_permission_text = 2131823789;

    public final static int profile_permission_title_text = 2131823790;

    public final static int profile_post_tab = 2131823791;

    public final static int profile_post_tab_booktalk = 2131823792;

    public final static int profile_post_tab_empty = 2131823793;

    public final static int profile_post_text = 2131823794;

    public final static int profile_private_setting_text = 2131823795;

    public final static int profile_report_reason = 2131823796;

    /**
     * profile_report_reason, reason1, reason10 and reason2 run from 2131823796 to 2131823799. The
     * bare name is a prefix of the others, so it sorts first.
     */
    public final static int profile_report_reason1 = 2131823797;

    public final static int profile_report_reason10 = 2131823798;

    /**
     * reason10 (2131823798) comes before reason2 for the same text-order reason as the helpcenter
     * run. This field holds the last and largest value in the class, 2131823799.
     */
    public final static int profile_report_reason2 = 2131823799;

}
