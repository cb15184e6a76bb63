/*
 * Holds 410 int constants that other code reads by field name; nothing here runs or changes at run
 * time. The values climb in declaration order from 0x7f110990 to 0x7f110b2a, so no two fields
 * share a number. Because each field is static, final and set by a constant expression, the Java
 * compiler copies the number into every class that reads it. A changed value therefore reaches a
 * caller only after that caller is recompiled too.
 */
package com.fenrivel.novel.advert.userprivilegeapi;

/**
 * Has only static members and no explicit constructor, so callers read each field through the
 * class name and no instance is ever needed; final stops subclasses from adding or hiding names.
 */
public final class R$string {

        /**
         * Every field below is one step above the field before it, with one exception further
         * down: library_mylist_unread is 0x7f110990 + 1 = 0x7f110991, and library_no_book_text is
         * 0x7f110990 + 2 = 0x7f110992.
         */
        public static final int library_mylist_progress_novel = 0x7f110990;
        public static final int library_mylist_unread = 0x7f110991;
        public static final int library_no_book_text = 0x7f110992;
        /**
         * A trailing digit in a name is part of the name, not an offset. library_no_book_text2 is
         * 0x7f110993, one above library_no_book_text, only because it is declared next.
         */
        public static final int library_no_book_text2 = 0x7f110993;
        public static final int library_no_read_progress_text = 0x7f110994;
        public static final int library_novel_button = 0x7f110995;
        public static final int library_novel_progress_reading_text = 0x7f110996;
        public static final int library_novel_progress_unread_text = 0x7f110997;
        public static final int library_ongoing_read = 0x7f110998;
        public static final int library_ongoing_read_vol = 0x7f110999;
        /**
         * The organize pair and the remove pair further down have near-matching names but separate
         * values. library_organize_remove_button is 0x7f11099b and library_remove_remove_button is
         * 0x7f1109a2, so code must use the exact name it needs.
         */
        public static final int library_organize_cancel_button = 0x7f11099a;
        public static final int library_organize_remove_button = 0x7f11099b;
        public static final int library_organize_title_text = 0x7f11099c;
        public static final int library_page_title = 0x7f11099d;
        public static final int library_progress_finished_text = 0x7f11099e;
        public static final int library_readhistory_entrance_name = 0x7f11099f;
        public static final int library_readhistory_nocontent = 0x7f1109a0;
        public static final int library_remove_cancel_button = 0x7f1109a1;
        public static final int library_remove_remove_button = 0x7f1109a2;
        public static final int library_remove_text = 0x7f1109a3;
        public static final int library_removebook_popup_content = 0x7f1109a4;
        public static final int library_reset_btn = 0x7f1109a5;
        /**
         * Fields that share a stem but end differently hold unrelated numbers.
         * library_same_author_book is 0x7f1109a6 and the _detail form is 0x7f1109a7, so reading
         * one never yields the other.
         */
        public static final int library_same_author_book = 0x7f1109a6;
        public static final int library_same_author_book_detail = 0x7f1109a7;
        public static final int library_select_all = 0x7f1109a8;
        public static final int library_select_to_download_name = 0x7f1109a9;
        public static final int library_serial_button = 0x7f1109aa;
        public static final int library_settings_delete = 0x7f1109ab;
        public static final int library_settings_remove_btn = 0x7f1109ac;
        public static final int library_settings_remove_popup_content = 0x7f1109ad;
        public static final int library_settings_title = 0x7f1109ae;
        public static final int library_settings_under_review = 0x7f1109af;
        public static final int library_sort_btn = 0x7f1109b0;
        public static final int library_sort_progress = 0x7f1109b1;
        public static final int library_sort_read_button = 0x7f1109b2;
        public static final int library_sort_reading_progress = 0x7f1109b3;
        public static final int library_sort_text = 0x7f1109b4;
        public static final int library_sort_update_button = 0x7f1109b5;
        /**
         * Paired names such as these two tab entries are told apart only by their values,
         * 0x7f1109b6 and 0x7f1109b7. Swapping the names in a caller compiles without error and
         * silently picks the other entry.
         */
        public static final int library_tab_history = 0x7f1109b6;
        public static final int library_tab_subscribed = 0x7f1109b7;
        public static final int library_time_now = 0x7f1109b8;
        public static final int library_today = 0x7f1109b9;
        public static final int library_unselect_all = 0x7f1109ba;
        /**
         * The comic and novel entries, each with and without _brief, take four consecutive values,
         * 0x7f1109bb to 0x7f1109be. A caller that chooses between them must name each field, since
         * no flag or index here maps a kind to a value.
         */
        public static final int library_update_info_comic = 0x7f1109bb;
        public static final int library_update_info_comic_brief = 0x7f1109bc;
        public static final int library_update_info_novel = 0x7f1109bd;
        public static final int library_update_info_novel_brief = 0x7f1109be;
        /**
         * A new name prefix does not restart the count. list_close_button is 0x7f1109bf, exactly
         * one above library_update_info_novel_brief at 0x7f1109be, so all prefixes share one
         * running sequence.
         */
        public static final int list_close_button = 0x7f1109bf;
        public static final int listen_entrance = 0x7f1109c0;
        public static final int location_permission_guide_popup_btn_allow = 0x7f1109c1;
        public static final int location_permission_guide_popup_btn_cancel = 0x7f1109c2;
        public static final int location_permission_guide_popup_content = 0x7f1109c3;
        public static final int location_permission_guide_popup_title = 0x7f1109c4;
        public static final int log_in_ug_claim_title = 0x7f1109c5;
        public static final int log_in_ug_total_title = 0x7f1109c6;
        /**
         * The login_ fields run from here to login_visitorbuy, which is 116 fields. The arithmetic
         * is 0x7f110a3a − 0x7f1109c7 = 0x73 = 115 steps, plus one for the first entry.
         */
        public static final int login_already_have_account = 0x7f1109c7;
        public static final int login_apple = 0x7f1109c8;
        public static final int login_button = 0x7f1109c9;
        public static final int login_buy = 0x7f1109ca;
        public static final int login_cancel_button = 0x7f1109cb;
        public static final int login_common_desc1 = 0x7f1109cc;
        public static final int login_common_email = 0x7f1109cd;
        public static final int login_common_email_error = 0x7f1109ce;
        public static final int login_common_failed = 0x7f1109cf;
        public static final int login_common_password_error = 0x7f1109d0;
        public static final int login_common_succeed = 0x7f1109d1;
        public static final int login_common_verification = 0x7f1109d2;
        public static final int login_confirm = 0x7f1109d3;
        public static final int login_confirm_button = 0x7f1109d4;
        public static final int login_context = 0x7f1109d5;
        public static final int login_create = 0x7f1109d6;
        public static final int login_create_account = 0x7f1109d7;
        public static final int login_edit_age_default = 0x7f1109d8;
        public static final int login_email = 0x7f1109d9;
        public static final int login_email_bind_new_email_subtitle = 0x7f1109da;
        public static final int login_email_bind_new_email_title = 0x7f1109db;
        public static final int login_email_btn = 0x7f1109dc;
        public static final int login_email_change_new_email_subtitle = 0x7f1109dd;
        public static final int login_email_change_new_email_title = 0x7f1109de;
        public static final int login_email_failed = 0x7f1109df;
        public static final int login_email_login = 0x7f1109e0;
        public static final int login_email_register_verify_subtitle = 0x7f1109e1;
        public static final int login_email_register_verify_title = 0x7f1109e2;
        public static final int login_email_resend_btn = 0x7f1109e3;
        public static final int login_email_resend_code = 0x7f1109e4;
        /**
         * These two timer entries have different spellings in their names and different values,
         * 0x7f1109e5 and 0x7f1109e6. Callers must copy each name exactly as written, because a
         * corrected spelling would not compile.
         */
        public static final int login_email_resend_code_timer = 0x7f1109e5;
        public static final int login_email_veifycode_timer = 0x7f1109e6;
        public static final int login_email_verification_code_error = 0x7f1109e7;
        public static final int login_email_verify = 0x7f1109e8;
        public static final int login_email_verify_btn = 0x7f1109e9;
        public static final int login_email_verify_old_email_change_email_btn = 0x7f1109ea;
        public static final int login_email_verify_old_email_change_email_btn_needto = 0x7f1109eb;
        public static final int login_email_verify_old_email_subtitle = 0x7f1109ec;
        public static final int login_email_verify_old_email_title = 0x7f1109ed;
        public static final int login_expired_btn1 = 0x7f1109ee;
        public static final int login_expired_btn2 = 0x7f1109ef;
        public static final int login_expired_text = 0x7f1109f0;
        public static final int login_failed_toast = 0x7f1109f1;
        public static final int login_fb = 0x7f1109f2;
        public static final int login_google = 0x7f1109f3;
        public static final int login_google_unavailable = 0x7f1109f4;
        public static final int login_have_account_btn = 0x7f1109f5;
        public static final int login_launch_age_guidecontent = 0x7f1109f6;
        public static final int login_launch_agedate = 0x7f1109f7;
        public static final int login_launch_agedate_btn_exit = 0x7f1109f8;
        public static final int login_launch_agedate_btn_next = 0x7f1109f9;
        public static final int login_launch_agedate_desc = 0x7f1109fa;
        public static final int login_launch_agedate_outcome = 0x7f1109fb;
        /**
         * Value order follows declaration order, not alphabetical order.
         * login_launch_pelnefen_quit_btn at 0x7f1109fe comes before
         * login_launch_continue_to_agree_policys_desc at 0x7f1109ff, so code must not assume that
         * sorting the names sorts the values.
         */
        public static final int login_launch_pelnefen_below13_popup_btn = 0x7f1109fc;
        public static final int login_launch_pelnefen_below13_popup_content = 0x7f1109fd;
        public static final int login_launch_pelnefen_quit_btn = 0x7f1109fe;
        public static final int login_launch_continue_to_agree_policys_desc = 0x7f1109ff;
        /**
         * The step of one carries across a hex digit without a gap. The value before this one is
         * 0x7f1109ff and this one is 0x7f110a00; the low part rolls from 0x09ff to 0x0a00.
         */
        public static final int login_launch_idfa_btn1 = 0x7f110a00;
        public static final int login_launch_idfa_btn2 = 0x7f110a01;
        public static final int login_launch_idfa_desc = 0x7f110a02;
        public static final int login_login = 0x7f110a03;
        public static final int login_login_btn = 0x7f110a04;
        public static final int login_login_cancel = 0x7f110a05;
        public static final int login_login_forget = 0x7f110a06;
        public static final int login_login_password = 0x7f110a07;
        public static final int login_login_signup = 0x7f110a08;
        public static final int login_login_signup_desc = 0x7f110a09;
        public static final int login_login_title = 0x7f110a0a;
        public static final int login_login_tolog = 0x7f110a0b;
        public static final int login_login_verify = 0x7f110a0c;
        public static final int login_more = 0x7f110a0d;
        public static final int login_more_methods = 0x7f110a0e;
        public static final int login_notice = 0x7f110a0f;
        public static final int login_page_subtitle = 0x7f110a10;
        public static final int login_page_subtitle1 = 0x7f110a11;
        public static final int login_page_subtitle2 = 0x7f110a12;
        public static final int login_page_subtitle3 = 0x7f110a13;
        public static final int login_page_title = 0x7f110a14;
        public static final int login_page_title2 = 0x7f110a15;
        public static final int login_passwordtoverify_toast = 0x7f110a16;
        public static final int login_phone = 0x7f110a17;
        public static final int login_premium_login_sheet_subtitle = 0x7f110a18;
        public static final int login_premium_login_sheet_title = 0x7f110a19;
        public static final int login_remind_text = 0x7f110a1a;
        public static final int login_remindios_text = 0x7f110a1b;
        public static final int login_resend = 0x7f110a1c;
        public static final int login_reset_btn = 0x7f110a1d;
        public static final int login_reset_new = 0x7f110a1e;
        public static final int login_reset_title = 0x7f110a1f;
        public static final int login_reset_toast = 0x7f110a20;
        public static final int login_select_phone = 0x7f110a21;
        public static final int login_signup_btn = 0x7f110a22;
        public static final int login_signup_email = 0x7f110a23;
        public static final int login_signup_login = 0x7f110a24;
        public static final int login_signup_password = 0x7f110a25;
        public static final int login_signup_title = 0x7f110a26;
        public static final int login_signup_toast = 0x7f110a27;
        public static final int login_succeed_toast = 0x7f110a28;
        public static final int login_switch_to_login = 0x7f110a29;
        public static final int login_switch_to_signup = 0x7f110a2a;
        /**
         * The login_sync_ entries occupy 0x7f110a2b to 0x7f110a33, nine consecutive values. The
         * count comes from 0x33 − 0x2b = 8 steps plus one.
         */
        public static final int login_sync_ask = 0x7f110a2b;
        public static final int login_sync_cancel = 0x7f110a2c;
        public static final int login_sync_migra = 0x7f110a2d;
        public static final int login_sync_migra_double = 0x7f110a2e;
        public static final int login_sync_migra_fail = 0x7f110a2f;
        public static final int login_sync_migra_tost = 0x7f110a30;
        public static final int login_sync_nomigra = 0x7f110a31;
        public static final int login_sync_success = 0x7f110a32;
        public static final int login_sync_txt = 0x7f110a33;
        public static final int login_tiktok = 0x7f110a34;
        public static final int login_tiktok_brief = 0x7f110a35;
        public static final int login_to_claim = 0x7f110a36;
        public static final int login_tos = 0x7f110a37;
        public static final int login_twitter = 0x7f110a38;
        public static final int login_visitor = 0x7f110a39;
        public static final int login_visitorbuy = 0x7f110a3a;
        /**
         * The material_ and mtrl_ prefixes follow the naming of the Material Components for
         * Android library. Here they sit in the same single sequence as the app's own names, with
         * no separate range.
         */
        public static final int material_clock_display_divider = 0x7f110a3b;
        public static final int material_clock_toggle_content_description = 0x7f110a3c;
        public static final int material_hour_selection = 0x7f110a3d;
        public static final int material_hour_suffix = 0x7f110a3e;
        public static final int material_minute_selection = 0x7f110a3f;
        public static final int material_minute_suffix = 0x7f110a40;
        public static final int material_motion_easing_accelerated = 0x7f110a41;
        public static final int material_motion_easing_decelerated = 0x7f110a42;
        public static final int material_motion_easing_emphasized = 0x7f110a43;
        public static final int material_motion_easing_linear = 0x7f110a44;
        public static final int material_motion_easing_standard = 0x7f110a45;
        /**
         * The step here is two, not one. material_motion_easing_standard is 0x7f110a45, no field
         * in this class holds 0x7f110a46, and this field is 0x7f110a47. An entry's value therefore
         * cannot be found by counting declarations from the first field.
         */
        public static final int material_slider_range_end = 0x7f110a47;
        public static final int material_slider_range_start = 0x7f110a48;
        public static final int material_timepicker_am = 0x7f110a49;
        public static final int material_timepicker_clock_mode_description = 0x7f110a4a;
        public static final int material_timepicker_hour = 0x7f110a4b;
        public static final int material_timepicker_minute = 0x7f110a4c;
        public static final int material_timepicker_pm = 0x7f110a4d;
        public static final int material_timepicker_select_time = 0x7f110a4e;
        public static final int material_timepicker_text_input_mode_description = 0x7f110a4f;
        public static final int max_upload_size_tips = 0x7f110a50;
        /**
         * me_about_btn (0x7f110a51) and me_about_button (0x7f110a52) are two distinct fields
         * despite their near-identical names. Each maps to its own value, and the compiler accepts
         * either one.
         */
        public static final int me_about_btn = 0x7f110a51;
        public static final int me_about_button = 0x7f110a52;
        public static final int me_account_balance = 0x7f110a53;
        public static final int me_ai_chatbot_entrance = 0x7f110a54;
        public static final int me_card = 0x7f110a55;
        public static final int me_feedback_btn = 0x7f110a56;
        public static final int me_game_ads = 0x7f110a57;
        public static final int me_game_ads_refferal = 0x7f110a58;
        public static final int me_image_quality_button = 0x7f110a59;
        public static final int me_inbox_button = 0x7f110a5a;
        public static final int me_inbox_empty_text = 0x7f110a5b;
        public static final int me_inbox_just_text = 0x7f110a5c;
        public static final int me_inbox_notification_button = 0x7f110a5d;
        public static final int me_inbox_notification_empty_text = 0x7f110a5e;
        public static final int me_language_button = 0x7f110a5f;
        public static final int me_language_cancel = 0x7f110a60;
        /**
         * Each language entry is its own constant, not an index into a list. A caller that turns a
         * language code into one of these fields needs its own mapping, because no lookup by code
         * exists in this class.
         */
        public static final int me_language_en = 0x7f110a61;
        public static final int me_language_id = 0x7f110a62;
        public static final int me_language_ja = 0x7f110a63;
        public static final int me_language_text = 0x7f110a64;
        public static final int me_language_zh = 0x7f110a65;
        public static final int me_login_button = 0x7f110a66;
        public static final int me_login_desc = 0x7f110a67;
        public static final int me_login_signup_btn = 0x7f110a68;
        public static final int me_login_text = 0x7f110a69;
        public static final int me_logout_popup_cancel = 0x7f110a6a;
        public static final int me_logout_popup_logout = 0x7f110a6b;
        public static final int me_logout_popup_text = 0x7f110a6c;
        public static final int me_my_account = 0x7f110a6d;
        public static final int me_preload_button = 0x7f110a6e;
        public static final int me_preload_text = 0x7f110a6f;
        public static final int me_privacy_policy_button = 0x7f110a70;
        public static final int me_profile_edit_entrance = 0x7f110a71;
        public static final int me_profile_edit_entrance_writerfailed_toast = 0x7f110a72;
        public static final int me_quality_high_button = 0x7f110a73;
        public static final int me_quality_standard_button = 0x7f110a74;
        public static final int me_reading_preference = 0x7f110a75;
        public static final int me_reading_preference_desc = 0x7f110a76;
        public static final int me_reading_preference_gender_title = 0x7f110a77;
        public static final int me_reading_preference_genre_guide = 0x7f110a78;
        public static final int me_reading_preference_genre_title = 0x7f110a79;
        public static final int me_setting_logout_button = 0x7f110a7a;
        public static final int me_setting_push_button = 0x7f110a7b;
        public static final int me_setting_push_text = 0x7f110a7c;
        public static final int me_settings_account_delete_button = 0x7f110a7d;
        public static final int me_settings_button = 0x7f110a7e;
        public static final int me_sign_button = 0x7f110a7f;
        public static final int me_software_notice_button = 0x7f110a80;
        public static final int me_task_title2 = 0x7f110a81;
        public static final int me_term_service_button = 0x7f110a82;
        public static final int me_user_profile_edit_age_error_text = 0x7f110a83;
        public static final int me_user_profile_edit_age_pop_cancel = 0x7f110a84;
        public static final int me_user_profile_edit_age_pop_confirm = 0x7f110a85;
        public static final int me_user_profile_edit_age_pop_text = 0x7f110a86;
        public static final int me_user_profile_edit_age_text = 0x7f110a87;
        public static final int me_user_profile_edit_age_title = 0x7f110a88;
        public static final int me_user_profile_edit_audit_text = 0x7f110a89;
        public static final int me_user_profile_edit_cancel = 0x7f110a8a;
        public static final int me_user_profile_edit_done = 0x7f110a8b;
        public static final int me_user_profile_edit_name_audit_fail_text = 0x7f110a8c;
        public static final int me_user_profile_edit_name_audit_text = 0x7f110a8d;
        public static final int me_user_profile_edit_name_error_text = 0x7f110a8e;
        public static final int me_user_profile_edit_name_error_text1 = 0x7f110a8f;
        public static final int me_user_profile_edit_name_exist_text = 0x7f110a90;
        public static final int me_user_profile_edit_name_photo_audit_fail_text = 0x7f110a91;
        public static final int me_user_profile_edit_name_text = 0x7f110a92;
        public static final int me_user_profile_edit_photo_album_button = 0x7f110a93;
        public static final int me_user_profile_edit_photo_audit_fail_text = 0x7f110a94;
        public static final int me_user_profile_edit_photo_audit_text = 0x7f110a95;
        public static final int me_user_profile_edit_photo_cancel_button = 0x7f110a96;
        public static final int me_user_profile_edit_photo_take_button = 0x7f110a97;
        public static final int me_user_profile_edit_pop_cancel = 0x7f110a98;
        public static final int me_user_profile_edit_pop_quit = 0x7f110a99;
        public static final int me_user_profile_edit_pop_text = 0x7f110a9a;
        public static final int me_user_profile_edit_save_toast = 0x7f110a9b;
        public static final int me_user_profile_edit_title = 0x7f110a9c;
        /**
         * The plain form and the _newname form of an entry are adjacent but separate values, for
         * example 0x7f110a9d and 0x7f110a9e. Nothing here picks between them, so that choice rests
         * entirely with the caller.
         */
        public static final int me_writer_about_text = 0x7f110a9d;
        public static final int me_writer_about_text_newname = 0x7f110a9e;
        public static final int me_writer_about_title = 0x7f110a9f;
        public static final int me_writer_about_title_newname = 0x7f110aa0;
        public static final int me_writer_contact_address = 0x7f110aa1;
        public static final int me_writer_contact_address_fizzo = 0x7f110aa2;
        public static final int me_writer_contact_address_mytopia = 0x7f110aa3;
        public static final int me_writer_contact_email = 0x7f110aa4;
        public static final int me_writer_contact_text1 = 0x7f110aa5;
        public static final int me_writer_contact_title = 0x7f110aa6;
        public static final int me_writer_contact_title1 = 0x7f110aa7;
        public static final int me_writer_entrance = 0x7f110aa8;
        public static final int me_writer_icon1 = 0x7f110aa9;
        public static final int me_writer_icon2 = 0x7f110aaa;
        public static final int me_writer_icon3 = 0x7f110aab;
        public static final int me_writer_pagename = 0x7f110aac;
        public static final int me_writer_pagename_newname = 0x7f110aad;
        public static final int me_writer_tag = 0x7f110aae;
        public static final int me_writer_why_text1 = 0x7f110aaf;
        public static final int me_writer_why_text1_newname = 0x7f110ab0;
        public static final int me_writer_why_text2 = 0x7f110ab1;
        public static final int me_writer_why_text3 = 0x7f110ab2;
        public static final int me_writer_why_title = 0x7f110ab3;
        public static final int me_writer_why_title1 = 0x7f110ab4;
        public static final int me_writer_why_title2 = 0x7f110ab5;
        public static final int me_writer_why_title3 = 0x7f110ab6;
        /**
         * The suffixes are ordered as text, so _10, _11 and _12 come straight after _1.
         * medal_condition_2 is 0x7f110abb, four above medal_condition_1 at 0x7f110ab7, which means
         * a medal number n cannot be turned into a value by adding n − 1 to the first field.
         */
        public static final int medal_condition_1 = 0x7f110ab7;
        public static final int medal_condition_10 = 0x7f110ab8;
        public static final int medal_condition_11 = 0x7f110ab9;
        public static final int medal_condition_12 = 0x7f110aba;
        public static final int medal_condition_2 = 0x7f110abb;
        public static final int medal_condition_3 = 0x7f110abc;
        public static final int medal_condition_4 = 0x7f110abd;
        public static final int medal_condition_5 = 0x7f110abe;
        public static final int medal_condition_6 = 0x7f110abf;
        public static final int medal_condition_7 = 0x7f110ac0;
        public static final int medal_condition_8 = 0x7f110ac1;
        public static final int medal_condition_9 = 0x7f110ac2;
        /**
         * Each medal_name_n sits exactly 12 above medal_condition_n, for example 0x7f110ac3 −
         * 0x7f110ab7 = 12 and 0x7f110ac7 − 0x7f110abb = 12. This holds only while both groups keep
         * the same twelve suffixes in the same order.
         */
        public static final int medal_name_1 = 0x7f110ac3;
        public static final int medal_name_10 = 0x7f110ac4;
        public static final int medal_name_11 = 0x7f110ac5;
        public static final int medal_name_12 = 0x7f110ac6;
        public static final int medal_name_2 = 0x7f110ac7;
        public static final int medal_name_3 = 0x7f110ac8;
        public static final int medal_name_4 = 0x7f110ac9;
        public static final int medal_name_5 = 0x7f110aca;
        public static final int medal_name_6 = 0x7f110acb;
        public static final int medal_name_7 = 0x7f110acc;
        public static final int medal_name_8 = 0x7f110acd;
        public static final int medal_name_9 = 0x7f110ace;
        public static final int medal_number = 0x7f110acf;
        public static final int medal_total_number = 0x7f110ad0;
        public static final int metab_balance_cell_bonus_label = 0x7f110ad1;
        public static final int metab_balance_cell_cash = 0x7f110ad2;
        public static final int metab_balance_cell_coin = 0x7f110ad3;
        /**
         * Suffix pairs in this group, such as _daily_earnings_new and _daily_earnings_old or
         * _activated and _inactivate, are independent constants. Callers choose one explicitly; no
         * switching between them happens here.
         */
        public static final int metab_balance_cell_task_checkin_7days = 0x7f110ad4;
        public static final int metab_balance_cell_task_checkin_daily = 0x7f110ad5;
        public static final int metab_balance_cell_task_daily_earnings_new = 0x7f110ad6;
        public static final int metab_balance_cell_task_daily_earnings_old = 0x7f110ad7;
        public static final int metab_balance_cell_task_double_reward_activated = 0x7f110ad8;
        public static final int metab_balance_cell_task_double_reward_inactivate = 0x7f110ad9;
        public static final int metab_balance_cell_task_earn_more = 0x7f110ada;
        public static final int metab_balance_cell_task_referral_task = 0x7f110adb;
        public static final int metab_balance_cell_task_treasure_box = 0x7f110adc;
        public static final int metab_balance_cell_withdraw_btn = 0x7f110add;
        public static final int metab_login_intro = 0x7f110ade;
        public static final int minimum_cash_withdraw_once = 0x7f110adf;
        public static final int minutes_ago = 0x7f110ae0;
        public static final int module_others_genre_select_btn = 0x7f110ae1;
        public static final int module_subtitle_coin_process_common = 0x7f110ae2;
        public static final int module_subtitle_coin_process_continueread_login_readed = 0x7f110ae3;
        public static final int module_subtitle_coin_process_login_noread = 0x7f110ae4;
        public static final int module_subtitle_coin_process_login_readed = 0x7f110ae5;
        /**
         * Field names are case-sensitive, so this mixed-case name must be written with its
         * capitals exactly as declared. A lower-case form would be a different and undeclared
         * identifier.
         */
        public static final int modulename_Readers_are_Loving = 0x7f110ae6;
        public static final int modulesubtitle_readerend_youmayalsolike = 0x7f110ae7;
        /**
         * The moduletitle_ group runs for 39 fields, from 0x7f110ae8 to 0x7f110b0e, since 0xb0e −
         * 0xae8 = 0x26 = 38 steps plus one.
         */
        public static final int moduletitle_bestbooksever = 0x7f110ae8;
        public static final int moduletitle_column = 0x7f110ae9;
        public static final int moduletitle_comics_topcomics = 0x7f110aea;
        public static final int moduletitle_comics_trending = 0x7f110aeb;
        public static final int moduletitle_common_earn_reward = 0x7f110aec;
        public static final int moduletitle_completed = 0x7f110aed;
        public static final int moduletitle_continue_reading = 0x7f110aee;
        public static final int moduletitle_genre = 0x7f110aef;
        public static final int moduletitle_guess_you_continue = 0x7f110af0;
        /**
         * The _client form and the plain form of a title have separate values, here 0x7f110af1
         * against 0x7f110af0. Both names must be kept as long as any caller reads either one.
         */
        public static final int moduletitle_guess_you_continue_client = 0x7f110af1;
        public static final int moduletitle_hot = 0x7f110af2;
        public static final int moduletitle_limtfree = 0x7f110af3;
        public static final int moduletitle_newarrivals = 0x7f110af4;
        public static final int moduletitle_newbooks = 0x7f110af5;
        public static final int moduletitle_nextbestchoice = 0x7f110af6;
        public static final int moduletitle_ranking = 0x7f110af7;
        public static final int moduletitle_reader_similarbook = 0x7f110af8;
        public static final int moduletitle_reader_you_may_also_like = 0x7f110af9;
        public static final int moduletitle_readerend_continueread = 0x7f110afa;
        public static final int moduletitle_readerend_youmayalsolike = 0x7f110afb;
        public static final int moduletitle_readerschoice = 0x7f110afc;
        public static final int moduletitle_reward_popup_toppicksforu = 0x7f110afd;
        public static final int moduletitle_samewriter = 0x7f110afe;
        public static final int moduletitle_search_bookadapted = 0x7f110aff;
        public static final int moduletitle_search_booklist = 0x7f110b00;
        public static final int moduletitle_search_samegenre = 0x7f110b01;
        public static final int moduletitle_search_samewriter = 0x7f110b02;
        public static final int moduletitle_similarbook = 0x7f110b03;
        public static final int moduletitle_similarbook_withbookname = 0x7f110b04;
        public static final int moduletitle_similartothisbook = 0x7f110b05;
        public static final int moduletitle_similartothisbook_client = 0x7f110b06;
        public static final int moduletitle_toppicks = 0x7f110b07;
        public static final int moduletitle_toppicksforyou = 0x7f110b08;
        public static final int moduletitle_topx = 0x7f110b09;
        public static final int moduletitle_trending = 0x7f110b0a;
        public static final int moduletitle_trending_earn_reward = 0x7f110b0b;
        public static final int moduletitle_tryhere = 0x7f110b0c;
        public static final int moduletitle_video = 0x7f110b0d;
        public static final int moduletitle_youmayalsolike = 0x7f110b0e;
        /**
         * As with the medal entries, text order puts month_10 to month_12 right after month_1. For
         * a month number m = 2, adding m − 1 to month_1 (0x7f110b0f) gives 0x7f110b10, which is
         * month_10; month_2 is actually 0x7f110b13. A caller needs an explicit table from month
         * number to field.
         */
        public static final int month_1 = 0x7f110b0f;
        public static final int month_10 = 0x7f110b10;
        public static final int month_11 = 0x7f110b11;
        public static final int month_12 = 0x7f110b12;
        public static final int month_2 = 0x7f110b13;
        public static final int month_3 = 0x7f110b14;
        public static final int month_4 = 0x7f110b15;
        public static final int month_5 = 0x7f110b16;
        public static final int month_6 = 0x7f110b17;
        public static final int month_7 = 0x7f110b18;
        public static final int month_8 = 0x7f110b19;
        public static final int month_9 = 0x7f110b1a;
        public static final int more_cancel_button = 0x7f110b1b;
        public static final int more_feedback_button = 0x7f110b1c;
        public static final int more_ways_earn_rewards = 0x7f110b1d;
        /**
         * The mtrl_ fields fill the top of the range. There are 13 of them, from 0x7f110b1e to
         * 0x7f110b2a.
         */
        public static final int mtrl_badge_numberless_content_description = 0x7f110b1e;
        public static final int mtrl_chip_close_icon_content_description = 0x7f110b1f;
        public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110b20;
        public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110b21;
        public static final int mtrl_picker_a11y_next_month = 0x7f110b22;
        public static final int mtrl_picker_a11y_prev_month = 0x7f110b23;
        public static final int mtrl_picker_announce_current_selection = 0x7f110b24;
        public static final int mtrl_picker_cancel = 0x7f110b25;
        public static final int mtrl_picker_confirm = 0x7f110b26;
        public static final int mtrl_picker_date_header_selected = 0x7f110b27;
        public static final int mtrl_picker_date_header_title = 0x7f110b28;
        public static final int mtrl_picker_date_header_unselected = 0x7f110b29;
        /**
         * This is the highest value in the class, 0x7f110b2a. It lies 410 steps above the first
         * value, 0x7f110990, which matches 409 steps between the 410 fields plus the single
         * skipped value.
         */
        public static final int mtrl_picker_day_of_week_column_header = 0x7f110b2a;
}
