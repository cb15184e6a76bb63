/*
 * Maps string resource names to fixed int IDs, so code can name a string by constant and have the
 * platform resolve its text at run time. Each member is a public static final int set from a
 * literal, which makes it a compile-time constant: any class that reads one gets the number copied
 * into its own class file. This class keeps no state and runs no code. The IDs follow Android's
 * packed layout: the top byte is the package, the next byte is the resource type, and the low 16
 * bits are the entry index. Every value here begins 0x7f11, and going down the file each value is
 * larger than the one before, in step with the alphabetical order of the names.
 */
package com.bytedance.commonquality.diskquality;

/**
 * Declared final with only a private constructor, so it can be neither extended nor instantiated
 * from outside, and it acts purely as a namespace for the constants below. Because they are
 * constant expressions, the fields can also serve as case labels in a switch statement.
 */
public final class R$string {
  /**
   * Worked split of 0x7f110129: package byte 0x7f, type byte 0x11 and entry index 0x0129, which is
   * 297 in decimal. The next constant, 0x7f11012a, has entry 298, so within this first run each
   * name takes the next index.
   */
  public static final int abc_action_bar_home_description = 0x7f110129;

  /**
   * A caller passes an ID like this one to a lookup such as Context.getString or
   * Resources.getString. The int carries no text itself, and the string returned depends on the
   * locale and configuration the platform selects when the lookup runs.
   */
  public static final int abc_action_bar_up_description = 0x7f11012a;

  public static final int abc_action_menu_overflow_description = 0x7f11012b;

  public static final int abc_action_mode_done = 0x7f11012c;

  public static final int abc_activity_chooser_view_see_all = 0x7f11012d;

  public static final int abc_activitychooserview_choose_application = 0x7f11012e;

  public static final int abc_capital_off = 0x7f11012f;

  public static final int abc_capital_on = 0x7f110130;

  public static final int abc_menu_alt_shortcut_label = 0x7f110131;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110132;

  public static final int abc_menu_delete_shortcut_label = 0x7f110133;

  public static final int abc_menu_enter_shortcut_label = 0x7f110134;

  public static final int abc_menu_function_shortcut_label = 0x7f110135;

  public static final int abc_menu_meta_shortcut_label = 0x7f110136;

  public static final int abc_menu_shift_shortcut_label = 0x7f110137;

  public static final int abc_menu_space_shortcut_label = 0x7f110138;

  public static final int abc_menu_sym_shortcut_label = 0x7f110139;

  public static final int abc_prepend_shortcut_label = 0x7f11013a;

  public static final int abc_search_hint = 0x7f11013b;

  public static final int abc_searchview_description_clear = 0x7f11013c;

  public static final int abc_searchview_description_query = 0x7f11013d;

  public static final int abc_searchview_description_search = 0x7f11013e;

  public static final int abc_searchview_description_submit = 0x7f11013f;

  public static final int abc_searchview_description_voice = 0x7f110140;

  public static final int abc_shareactionprovider_share_with = 0x7f110141;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110142;

  /**
   * Ends the abc_ run, which covers entries 0x0129 through 0x0143 with no gap: 0x0143 minus 0x0129
   * is 26, which gives 27 indices for the 27 constants from abc_action_bar_home_description to
   * here.
   */
  public static final int abc_toolbar_collapse_description = 0x7f110143;

  /**
   * The step from 0x7f110143 to 0x7f1102c5 is 386, which leaves 385 entry indices between the two
   * that no constant in this class holds. Code must not assume that names next to each other in
   * this file have adjacent numbers, or compute one ID from another.
   */
  public static final int androidx_startup = 0x7f1102c5;

  /**
   * Each field is inlined wherever it is read, so changing a value here has no effect on callers
   * that are already built until they are recompiled.
   */
  public static final int app_name = 0x7f1102c6;

  public static final int appbar_scrolling_view_behavior = 0x7f1102c7;

  public static final int audio = 0x7f1102fc;

  public static final int block_list = 0x7f110329;

  public static final int bookdownloader = 0x7f11034a;

  public static final int bookreader = 0x7f11034b;

  public static final int bottom_sheet_behavior = 0x7f110352;

  public static final int bottomsheet_action_expand_halfway = 0x7f110359;

  public static final int cancel = 0x7f110361;

  public static final int catch_exception = 0x7f110394;

  public static final int character_counter_content_description = 0x7f1103f7;

  public static final int character_counter_overflowed_content_description = 0x7f1103f8;

  public static final int character_counter_pattern = 0x7f1103f9;

  public static final int chip_text = 0x7f110407;

  public static final int clear_text_end_icon_content_description = 0x7f110415;

  public static final int coldboot = 0x7f11044c;

  /**
   * The com_ run starting here fills entries 0x0455 through 0x046b without a hole, giving 23
   * indices for 23 constants. The next name, comic, then skips to 0x046e, so 0x046c and 0x046d
   * have no constant in this class.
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

  public static final int comic = 0x7f11046e;

  public static final int comicdownloader = 0x7f110472;

  public static final int common_camera = 0x7f1104f5;

  public static final int common_cancel = 0x7f1104f6;

  public static final int common_errors_network = 0x7f110519;

  /**
   * Another unbroken run begins here: entries 0x0522 to 0x0530, 15 in all, one for each constant
   * down to the wear_update_text field. After it, common_microphone jumps to 0x053b, skipping ten
   * indices.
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

  public static final int common_microphone = 0x7f11053b;

  public static final int common_no_content = 0x7f110542;

  public static final int common_open_on_phone = 0x7f110545;

  public static final int common_permission = 0x7f110547;

  public static final int common_phone_state = 0x7f110548;

  public static final int common_settings = 0x7f11055b;

  public static final int common_signin_button_text = 0x7f11055d;

  public static final int common_signin_button_text_long = 0x7f11055e;

  public static final int common_storage = 0x7f110560;

  public static final int common_version_unofficial_desc = 0x7f11056e;

  public static final int config_api_error = 0x7f110579;

  public static final int continueread = 0x7f1105a3;

  public static final int copy = 0x7f1105a6;

  /**
   * df_audio at 0x0617 follows copy at 0x05a6. Since 0x0617 minus 0x05a6 is 0x71, or 113, 112
   * entries lie between them with no constant here.
   */
  public static final int df_audio = 0x7f110617;

  public static final int downloader = 0x7f1106ec;

  public static final int empty_album = 0x7f11072e;

  public static final int empty_photos = 0x7f110730;

  public static final int error_current_album_not_belong = 0x7f110736;

  public static final int error_icon_content_description = 0x7f110738;

  public static final int error_network_not_available = 0x7f110739;

  /**
   * From here to fab_transformation_sheet_behavior the values run from 0x073b to 0x0741 one after
   * another, seven constants in all, even though the name prefix changes from event_ to exposed_
   * and fab_ partway through.
   */
  public static final int event_create = 0x7f11073b;

  public static final int event_repeated = 0x7f11073c;

  public static final int event_terminated = 0x7f11073d;

  public static final int event_upload = 0x7f11073e;

  public static final int exposed_dropdown_menu_content_description = 0x7f11073f;

  public static final int fab_transformation_scrim_behavior = 0x7f110740;

  public static final int fab_transformation_sheet_behavior = 0x7f110741;

  public static final int fcm_fallback_notification_channel_label = 0x7f11074c;

  public static final int feedback = 0x7f110784;

  public static final int finish_album = 0x7f110851;

  public static final int finish_count = 0x7f110852;

  public static final int flutterbase = 0x7f110876;

  /**
   * This field holds only the ID of a string resource, not the string itself. The text stays in
   * the resource table and is fetched through a lookup, so the constant alone reveals nothing of
   * its content.
   */
  public static final int google_api_key = 0x7f1108fa;

  public static final int google_app_id = 0x7f1108fb;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110908;

  public static final int hours_ago = 0x7f11090c;

  public static final int icon_content_description = 0x7f110910;

  public static final int important_push_notification_channel_name = 0x7f110916;

  public static final int invalid_case = 0x7f110931;

  public static final int invoke_api_error = 0x7f110948;

  public static final int item_view_role_description = 0x7f110949;

  public static final int just_now = 0x7f110950;

  public static final int key_external_derectory_device_parameter = 0x7f110954;

  public static final int latest_album = 0x7f110955;

  /**
   * The material_ run goes from 0x0a3b through 0x0a45, and then material_slider_range_end takes
   * 0x0a47, so index 0x0a46 has no constant here. The run then continues unbroken to 0x0a4f, and
   * max_upload_size_tips takes 0x0a50.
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

  public static final int minutes_ago = 0x7f110ae0;

  /**
   * The mtrl_ run spans 0x0b1e to 0x0b40 with no gap. Since 0x0b40 minus 0x0b1e is 34, that gives
   * 35 indices for the 35 constants from here through mtrl_picker_toggle_to_year_selection.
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

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110b2a;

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

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110b39;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110b3a;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110b3b;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110b3c;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110b3d;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110b3e;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110b3f;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110b40;

  /**
   * open_album jumps from 0x0b40 to 0x0beb, a step of 171, yet it still follows the previous name
   * in alphabetical order, which shows that the order holds even across large gaps.
   */
  public static final int open_album = 0x7f110beb;

  public static final int param_exception = 0x7f110bfc;

  public static final int password_toggle_content_description = 0x7f110c1e;

  public static final int path_password_eye = 0x7f110c1f;

  public static final int path_password_eye_mask_strike_through = 0x7f110c20;

  public static final int path_password_eye_mask_visible = 0x7f110c21;

  public static final int path_password_strike_through = 0x7f110c22;

  public static final int praise_dialog_complaint = 0x7f110c30;

  public static final int praise_dialog_praise = 0x7f110c31;

  public static final int praise_dialog_tips = 0x7f110c32;

  public static final int praise_dialog_title = 0x7f110c33;

  public static final int preview = 0x7f110c69;

  public static final int preview_image_load_error = 0x7f110c6b;

  public static final int preview_image_loading = 0x7f110c6c;

  public static final int push_notification_channel_name = 0x7f110d1d;

  /**
   * sample_throw at 0x103e follows push_notification_channel_name at 0x0d1d; the difference is
   * 0x0321, or 801.
   */
  public static final int sample_throw = 0x7f11103e;

  public static final int sdk_version_params_error = 0x7f111054;

  public static final int search_menu_title = 0x7f111068;

  /**
   * This is the only name here with an upper-case letter. It still sits between search_menu_title
   * and settings_permission_general_content, and its value 0x7f111080 lies between theirs, so name
   * order and ID order stay aligned.
   */
  public static final int selectAll = 0x7f111080;

  public static final int settings_permission_general_content = 0x7f1110ce;

  /**
   * The share_sdk_ run spans 0x10fe to 0x1122, which is 37 indices, but it holds 36 constants.
   * share_sdk_image_token_share_dialog_title ends at 0x110e and share_sdk_qq_not_install_tips
   * begins at 0x1110, so 0x110f is the one index skipped inside the run.
   */
  public static final int share_sdk_action_copy_url = 0x7f1110fe;

  public static final int share_sdk_action_email_share = 0x7f1110ff;

  public static final int share_sdk_action_facebook_share = 0x7f111100;

  public static final int share_sdk_action_instagram_share = 0x7f111101;

  public static final int share_sdk_action_sms_share = 0x7f111102;

  public static final int share_sdk_action_system_share = 0x7f111103;

  public static final int share_sdk_action_telegram_share = 0x7f111104;

  public static final int share_sdk_action_twitter_share = 0x7f111105;

  public static final int share_sdk_action_whatsapp_share = 0x7f111106;

  public static final int share_sdk_cancel = 0x7f111107;

  public static final int share_sdk_clip_failed = 0x7f111108;

  public static final int share_sdk_clip_sucess = 0x7f111109;

  public static final int share_sdk_file_share_save_failed = 0x7f11110a;

  public static final int share_sdk_image_share_save_failed = 0x7f11110b;

  public static final int share_sdk_image_token_share_dialog_bt = 0x7f11110c;

  public static final int share_sdk_image_token_share_dialog_content = 0x7f11110d;

  public static final int share_sdk_image_token_share_dialog_title = 0x7f11110e;

  public static final int share_sdk_qq_not_install_tips = 0x7f111110;

  public static final int share_sdk_system_share_fmt_new2 = 0x7f111111;

  public static final int share_sdk_toast_facebook_not_install = 0x7f111112;

  public static final int share_sdk_toast_facebook_not_open = 0x7f111113;

  public static final int share_sdk_toast_instagram_not_install = 0x7f111114;

  public static final int share_sdk_toast_telegram_not_install = 0x7f111115;

  public static final int share_sdk_toast_twitter_not_install = 0x7f111116;

  public static final int share_sdk_toast_whatsapp_not_install = 0x7f111117;

  public static final int share_sdk_token_loading_tips = 0x7f111118;

  public static final int share_sdk_token_share_dialog_bt = 0x7f111119;

  public static final int share_sdk_token_share_dialog_title = 0x7f11111a;

  public static final int share_sdk_video_share_dialog_bt = 0x7f11111b;

  public static final int share_sdk_video_share_dialog_save_bt = 0x7f11111c;

  public static final int share_sdk_video_share_dialog_save_tips = 0x7f11111d;

  public static final int share_sdk_video_share_dialog_save_title = 0x7f11111e;

  public static final int share_sdk_video_share_dialog_tips = 0x7f11111f;

  public static final int share_sdk_video_share_dialog_title = 0x7f111120;

  public static final int share_sdk_video_share_save_failed = 0x7f111121;

  public static final int share_sdk_wechat_not_install_tips = 0x7f111122;

  public static final int social = 0x7f11112f;

  public static final int spark_error_view_default_msg = 0x7f111130;

  public static final int spark_error_view_retry = 0x7f111131;

  /**
   * The ss_error_ run takes eight consecutive entries, 0x1137 through 0x113e, one for each
   * constant down to ss_error_unknown.
   */
  public static final int ss_error_api_error = 0x7f111137;

  public static final int ss_error_connect_timeout = 0x7f111138;

  public static final int ss_error_network_error = 0x7f111139;

  public static final int ss_error_network_timeout = 0x7f11113a;

  public static final int ss_error_no_connections = 0x7f11113b;

  public static final int ss_error_server_error = 0x7f11113c;

  public static final int ss_error_service_unavailable = 0x7f11113d;

  public static final int ss_error_unknown = 0x7f11113e;

  public static final int status_bar_notification_info_overflow = 0x7f111146;

  public static final int switch_off = 0x7f111183;

  public static final int take_photos = 0x7f111186;

  public static final int token_host_list_is_not_added = 0x7f1111c0;

  /**
   * The tw__ run occupies 0x11ed through 0x11fe, 18 consecutive indices for the 18 constants that
   * end with tw__tweet_media.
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
   * This holds the largest value in the class, 0x7f111200. The entry before it, 0x11ff, has no
   * constant here, because tw__tweet_media ends the previous run at 0x11fe.
   */
  public static final int ug = 0x7f111200;

  /**
   * This is the only constructor and it is private, so no code outside the class can create an
   * instance, and its empty body does nothing even when called from inside.
   */
  private R$string() {
  }
}
