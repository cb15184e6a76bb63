/*
 * Maps each string resource name to the int handle that Android's Resources lookup takes, so
 * callers read a named field and pass its value on; nothing here loads or formats text. Most
 * fields carry their value inline and are constant variables, which Java inlines into every class
 * that reads them. Eleven are blank finals filled in by the static initializer, so readers of
 * those fetch the value from this class at run time and trigger its initialization. Ids rise
 * strictly in the same order as the field names sort, which makes every value distinct.
 */
package com.bytedance.baselib;

/**
 * Final, with only static members and a private constructor, so it acts purely as a namespace:
 * nothing can subclass it or hold an instance, and every use is a static field read.
 */
public final class R$string {

    /**
     * The hex value and the decimal in the trailing comment are the same number and must be edited
     * together: 0x7f110000 is 2131820544 and 0x129 is 297, giving 2131820841. Every id in this
     * class begins with 0x7f11, which is below 0x80000000, so all values are positive ints.
     */
    public static final int abc_action_bar_home_description = 0x7f110129 /* 2131820841 */;
    /**
     * Each id in this stretch is exactly one above the previous field's, from 0x7f110129 up
     * through 0x7f110143, 27 fields in all, so within this run the id order and the name order
     * agree step for step.
     */
    public static final int abc_action_bar_up_description = 0x7f11012a /* 2131820842 */;
    public static final int abc_action_menu_overflow_description = 0x7f11012b /* 2131820843 */;
    public static final int abc_action_mode_done = 0x7f11012c /* 2131820844 */;
    public static final int abc_activity_chooser_view_see_all = 0x7f11012d /* 2131820845 */;
    public static final int abc_activitychooserview_choose_application = 0x7f11012e /* 2131820846 */;
    public static final int abc_capital_off = 0x7f11012f /* 2131820847 */;
    public static final int abc_capital_on = 0x7f110130 /* 2131820848 */;
    public static final int abc_menu_alt_shortcut_label = 0x7f110131 /* 2131820849 */;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110132 /* 2131820850 */;
    public static final int abc_menu_delete_shortcut_label = 0x7f110133 /* 2131820851 */;
    public static final int abc_menu_enter_shortcut_label = 0x7f110134 /* 2131820852 */;
    public static final int abc_menu_function_shortcut_label = 0x7f110135 /* 2131820853 */;
    public static final int abc_menu_meta_shortcut_label = 0x7f110136 /* 2131820854 */;
    public static final int abc_menu_shift_shortcut_label = 0x7f110137 /* 2131820855 */;
    public static final int abc_menu_space_shortcut_label = 0x7f110138 /* 2131820856 */;
    public static final int abc_menu_sym_shortcut_label = 0x7f110139 /* 2131820857 */;
    public static final int abc_prepend_shortcut_label = 0x7f11013a /* 2131820858 */;
    public static final int abc_search_hint = 0x7f11013b /* 2131820859 */;
    public static final int abc_searchview_description_clear = 0x7f11013c /* 2131820860 */;
    public static final int abc_searchview_description_query = 0x7f11013d /* 2131820861 */;
    public static final int abc_searchview_description_search = 0x7f11013e /* 2131820862 */;
    public static final int abc_searchview_description_submit = 0x7f11013f /* 2131820863 */;
    public static final int abc_searchview_description_voice = 0x7f110140 /* 2131820864 */;
    public static final int abc_shareactionprovider_share_with = 0x7f110141 /* 2131820865 */;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110142 /* 2131820866 */;
    public static final int abc_toolbar_collapse_description = 0x7f110143 /* 2131820867 */;
    /**
     * Here the ids jump from 0x7f110143 to 0x7f1102c5, a gap of 0x182 (386), so neighbouring
     * fields do not in general have neighbouring ids; read the named field and never derive one id
     * by adding to or subtracting from another, since such arithmetic holds only inside a
     * consecutive run.
     */
    public static final int androidx_startup = 0x7f1102c5 /* 2131821253 */;
    public static final int app_name = 0x7f1102c6 /* 2131821254 */;
    public static final int appbar_scrolling_view_behavior = 0x7f1102c7 /* 2131821255 */;
    /**
     * Sparse but still ascending: 0x7f1102fc follows 0x7f1102c7 just as the name audio sorts after
     * appbar_scrolling_view_behavior, the same pairing of name order and id order that holds for
     * every field below.
     */
    public static final int audio = 0x7f1102fc /* 2131821308 */;
    public static final int block_list = 0x7f110329 /* 2131821353 */;
    public static final int bookdownloader = 0x7f11034a /* 2131821386 */;
    public static final int bookreader = 0x7f11034b /* 2131821387 */;
    public static final int bottom_sheet_behavior = 0x7f110352 /* 2131821394 */;
    public static final int bottomsheet_action_expand_halfway = 0x7f110359 /* 2131821401 */;
    public static final int cancel = 0x7f110361 /* 2131821409 */;
    public static final int catch_exception = 0x7f110394 /* 2131821460 */;
    public static final int character_counter_content_description = 0x7f1103f7 /* 2131821559 */;
    public static final int character_counter_overflowed_content_description = 0x7f1103f8 /* 2131821560 */;
    public static final int character_counter_pattern = 0x7f1103f9 /* 2131821561 */;
    public static final int chip_text = 0x7f110407 /* 2131821575 */;
    public static final int clear_text_end_icon_content_description = 0x7f110415 /* 2131821589 */;
    public static final int coldboot = 0x7f11044c /* 2131821644 */;
    /**
     * Start of a consecutive run of 23 ids, 0x7f110455 through 0x7f11046b, after which comic at
     * 0x7f11046e skips two values.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f110455 /* 2131821653 */;
    public static final int com_facebook_image_download_unknown_error = 0x7f110456 /* 2131821654 */;
    public static final int com_facebook_internet_permission_error_message = 0x7f110457 /* 2131821655 */;
    public static final int com_facebook_internet_permission_error_title = 0x7f110458 /* 2131821656 */;
    public static final int com_facebook_like_button_liked = 0x7f110459 /* 2131821657 */;
    public static final int com_facebook_like_button_not_liked = 0x7f11045a /* 2131821658 */;
    public static final int com_facebook_loading = 0x7f11045b /* 2131821659 */;
    public static final int com_facebook_loginview_cancel_action = 0x7f11045c /* 2131821660 */;
    public static final int com_facebook_loginview_log_in_button = 0x7f11045d /* 2131821661 */;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f11045e /* 2131821662 */;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f11045f /* 2131821663 */;
    public static final int com_facebook_loginview_log_out_action = 0x7f110460 /* 2131821664 */;
    public static final int com_facebook_loginview_log_out_button = 0x7f110461 /* 2131821665 */;
    public static final int com_facebook_loginview_logged_in_as = 0x7f110462 /* 2131821666 */;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f110463 /* 2131821667 */;
    public static final int com_facebook_send_button_text = 0x7f110464 /* 2131821668 */;
    public static final int com_facebook_share_button_text = 0x7f110465 /* 2131821669 */;
    public static final int com_facebook_smart_device_instructions = 0x7f110466 /* 2131821670 */;
    public static final int com_facebook_smart_device_instructions_or = 0x7f110467 /* 2131821671 */;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f110468 /* 2131821672 */;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f110469 /* 2131821673 */;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f11046a /* 2131821674 */;
    public static final int com_facebook_tooltip_default = 0x7f11046b /* 2131821675 */;
    public static final int comic = 0x7f11046e /* 2131821678 */;
    public static final int comicdownloader = 0x7f110472 /* 2131821682 */;
    /**
     * Blank final: with no initializer here, Java's definite-assignment rule requires the static
     * block to assign it exactly once, and dropping or doubling that assignment fails compilation.
     * Because it is not a constant variable, it cannot serve as a switch case label or an
     * annotation element value, and reading it from another class initializes this class first.
     * Its value 0x7f1104f5 still lies between comicdownloader's 0x7f110472 and the next inline id
     * 0x7f110522, keeping the ascending order.
     */
    public static final int common_camera;
    /**
     * Blank like the field above; its id 0x7f1104f6 is exactly one above common_camera's, so the
     * pair sits side by side.
     */
    public static final int common_cancel;
    /**
     * Assigned 0x7f110519 in the static block, nine below the inline 0x7f110522 that opens the
     * next run.
     */
    public static final int common_errors_network;
    /**
     * Opens a run of 15 consecutive inline ids, 0x7f110522 through 0x7f110530, each one step above
     * the last.
     */
    public static final int common_google_play_services_enable_button = 0x7f110522 /* 2131821858 */;
    public static final int common_google_play_services_enable_text = 0x7f110523 /* 2131821859 */;
    public static final int common_google_play_services_enable_title = 0x7f110524 /* 2131821860 */;
    public static final int common_google_play_services_install_button = 0x7f110525 /* 2131821861 */;
    public static final int common_google_play_services_install_text = 0x7f110526 /* 2131821862 */;
    public static final int common_google_play_services_install_title = 0x7f110527 /* 2131821863 */;
    public static final int common_google_play_services_notification_channel_name = 0x7f110528 /* 2131821864 */;
    public static final int common_google_play_services_notification_ticker = 0x7f110529 /* 2131821865 */;
    public static final int common_google_play_services_unknown_issue = 0x7f11052a /* 2131821866 */;
    public static final int common_google_play_services_unsupported_text = 0x7f11052b /* 2131821867 */;
    public static final int common_google_play_services_update_button = 0x7f11052c /* 2131821868 */;
    public static final int common_google_play_services_update_text = 0x7f11052d /* 2131821869 */;
    public static final int common_google_play_services_update_title = 0x7f11052e /* 2131821870 */;
    public static final int common_google_play_services_updating_text = 0x7f11052f /* 2131821871 */;
    public static final int common_google_play_services_wear_update_text = 0x7f110530 /* 2131821872 */;
    /**
     * Two blank finals in a row, given 0x7f11053b and 0x7f110542 by the static block; both fall
     * after 0x7f110530 above and before 0x7f110545 below, so placing them by name keeps the ids
     * ascending.
     */
    public static final int common_microphone;
    public static final int common_no_content;
    public static final int common_open_on_phone = 0x7f110545 /* 2131821893 */;
    /**
     * Assigned 0x7f110547, and the next field gets 0x7f110548, one higher, so these two blank
     * finals also hold adjacent ids.
     */
    public static final int common_permission;
    public static final int common_phone_state;
    /**
     * Assigned 0x7f11055b, two below the inline 0x7f11055d of the field that follows, whose longer
     * variant comes next at 0x7f11055e.
     */
    public static final int common_settings;
    public static final int common_signin_button_text = 0x7f11055d /* 2131821917 */;
    public static final int common_signin_button_text_long = 0x7f11055e /* 2131821918 */;
    /**
     * This and the next field are blank finals valued 0x7f110560 and 0x7f11056e, placed after the
     * inline 0x7f11055e and before config_api_error's 0x7f110579, so the ascending order holds
     * across the mix of inline and static values.
     */
    public static final int common_storage;
    public static final int common_version_unofficial_desc;
    public static final int config_api_error = 0x7f110579 /* 2131821945 */;
    public static final int continueread = 0x7f1105a3 /* 2131821987 */;
    public static final int copy = 0x7f1105a6 /* 2131821990 */;
    public static final int df_audio = 0x7f110617 /* 2131822103 */;
    public static final int downloader = 0x7f1106ec /* 2131822316 */;
    public static final int empty_album = 0x7f11072e /* 2131822382 */;
    public static final int empty_photos = 0x7f110730 /* 2131822384 */;
    public static final int error_current_album_not_belong = 0x7f110736 /* 2131822390 */;
    public static final int error_icon_content_description = 0x7f110738 /* 2131822392 */;
    public static final int error_network_not_available = 0x7f110739 /* 2131822393 */;
    /**
     * Seven consecutive ids, 0x7f11073b to 0x7f110741, span this field and the six after it even
     * though their name prefixes differ.
     */
    public static final int event_create = 0x7f11073b /* 2131822395 */;
    public static final int event_repeated = 0x7f11073c /* 2131822396 */;
    public static final int event_terminated = 0x7f11073d /* 2131822397 */;
    public static final int event_upload = 0x7f11073e /* 2131822398 */;
    public static final int exposed_dropdown_menu_content_description = 0x7f11073f /* 2131822399 */;
    public static final int fab_transformation_scrim_behavior = 0x7f110740 /* 2131822400 */;
    public static final int fab_transformation_sheet_behavior = 0x7f110741 /* 2131822401 */;
    public static final int fcm_fallback_notification_channel_label = 0x7f11074c /* 2131822412 */;
    public static final int feedback = 0x7f110784 /* 2131822468 */;
    public static final int finish_album = 0x7f110851 /* 2131822673 */;
    public static final int finish_count = 0x7f110852 /* 2131822674 */;
    public static final int flutterbase = 0x7f110876 /* 2131822710 */;
    public static final int google_api_key = 0x7f1108fa /* 2131822842 */;
    public static final int google_app_id = 0x7f1108fb /* 2131822843 */;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110908 /* 2131822856 */;
    public static final int hours_ago = 0x7f11090c /* 2131822860 */;
    public static final int icon_content_description = 0x7f110910 /* 2131822864 */;
    public static final int important_push_notification_channel_name = 0x7f110916 /* 2131822870 */;
    public static final int invalid_case = 0x7f110931 /* 2131822897 */;
    public static final int invoke_api_error = 0x7f110948 /* 2131822920 */;
    public static final int item_view_role_description = 0x7f110949 /* 2131822921 */;
    public static final int just_now = 0x7f110950 /* 2131822928 */;
    public static final int key_external_derectory_device_parameter = 0x7f110954 /* 2131822932 */;
    public static final int latest_album = 0x7f110955 /* 2131822933 */;
    /**
     * Runs in steps of one from 0x7f110a3b to 0x7f110a45, eleven fields, then skips 0x7f110a46:
     * material_slider_range_end below is 0x7f110a47.
     */
    public static final int material_clock_display_divider = 0x7f110a3b /* 2131823163 */;
    public static final int material_clock_toggle_content_description = 0x7f110a3c /* 2131823164 */;
    public static final int material_hour_selection = 0x7f110a3d /* 2131823165 */;
    public static final int material_hour_suffix = 0x7f110a3e /* 2131823166 */;
    public static final int material_minute_selection = 0x7f110a3f /* 2131823167 */;
    public static final int material_minute_suffix = 0x7f110a40 /* 2131823168 */;
    public static final int material_motion_easing_accelerated = 0x7f110a41 /* 2131823169 */;
    public static final int material_motion_easing_decelerated = 0x7f110a42 /* 2131823170 */;
    public static final int material_motion_easing_emphasized = 0x7f110a43 /* 2131823171 */;
    public static final int material_motion_easing_linear = 0x7f110a44 /* 2131823172 */;
    public static final int material_motion_easing_standard = 0x7f110a45 /* 2131823173 */;
    public static final int material_slider_range_end = 0x7f110a47 /* 2131823175 */;
    public static final int material_slider_range_start = 0x7f110a48 /* 2131823176 */;
    public static final int material_timepicker_am = 0x7f110a49 /* 2131823177 */;
    public static final int material_timepicker_clock_mode_description = 0x7f110a4a /* 2131823178 */;
    public static final int material_timepicker_hour = 0x7f110a4b /* 2131823179 */;
    public static final int material_timepicker_minute = 0x7f110a4c /* 2131823180 */;
    public static final int material_timepicker_pm = 0x7f110a4d /* 2131823181 */;
    public static final int material_timepicker_select_time = 0x7f110a4e /* 2131823182 */;
    public static final int material_timepicker_text_input_mode_description = 0x7f110a4f /* 2131823183 */;
    public static final int max_upload_size_tips = 0x7f110a50 /* 2131823184 */;
    public static final int minutes_ago = 0x7f110ae0 /* 2131823328 */;
    /**
     * The longest consecutive run in the table: 35 ids from 0x7f110b1e to 0x7f110b40, one per
     * field through the last mtrl_picker entry.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f110b1e /* 2131823390 */;
    public static final int mtrl_chip_close_icon_content_description = 0x7f110b1f /* 2131823391 */;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110b20 /* 2131823392 */;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110b21 /* 2131823393 */;
    public static final int mtrl_picker_a11y_next_month = 0x7f110b22 /* 2131823394 */;
    public static final int mtrl_picker_a11y_prev_month = 0x7f110b23 /* 2131823395 */;
    public static final int mtrl_picker_announce_current_selection = 0x7f110b24 /* 2131823396 */;
    public static final int mtrl_picker_cancel = 0x7f110b25 /* 2131823397 */;
    public static final int mtrl_picker_confirm = 0x7f110b26 /* 2131823398 */;
    public static final int mtrl_picker_date_header_selected = 0x7f110b27 /* 2131823399 */;
    public static final int mtrl_picker_date_header_title = 0x7f110b28 /* 2131823400 */;
    public static final int mtrl_picker_date_header_unselected = 0x7f110b29 /* 2131823401 */;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f110b2a /* 2131823402 */;
    public static final int mtrl_picker_invalid_format = 0x7f110b2b /* 2131823403 */;
    public static final int mtrl_picker_invalid_format_example = 0x7f110b2c /* 2131823404 */;
    public static final int mtrl_picker_invalid_format_use = 0x7f110b2d /* 2131823405 */;
    public static final int mtrl_picker_invalid_range = 0x7f110b2e /* 2131823406 */;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f110b2f /* 2131823407 */;
    public static final int mtrl_picker_out_of_range = 0x7f110b30 /* 2131823408 */;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f110b31 /* 2131823409 */;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f110b32 /* 2131823410 */;
    public static final int mtrl_picker_range_header_selected = 0x7f110b33 /* 2131823411 */;
    public static final int mtrl_picker_range_header_title = 0x7f110b34 /* 2131823412 */;
    public static final int mtrl_picker_range_header_unselected = 0x7f110b35 /* 2131823413 */;
    public static final int mtrl_picker_save = 0x7f110b36 /* 2131823414 */;
    public static final int mtrl_picker_text_input_date_hint = 0x7f110b37 /* 2131823415 */;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110b38 /* 2131823416 */;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110b39 /* 2131823417 */;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f110b3a /* 2131823418 */;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f110b3b /* 2131823419 */;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f110b3c /* 2131823420 */;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110b3d /* 2131823421 */;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f110b3e /* 2131823422 */;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110b3f /* 2131823423 */;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f110b40 /* 2131823424 */;
    public static final int open_album = 0x7f110beb /* 2131823595 */;
    public static final int param_exception = 0x7f110bfc /* 2131823612 */;
    /**
     * Five consecutive ids follow, 0x7f110c1e to 0x7f110c22, ending at
     * path_password_strike_through.
     */
    public static final int password_toggle_content_description = 0x7f110c1e /* 2131823646 */;
    public static final int path_password_eye = 0x7f110c1f /* 2131823647 */;
    public static final int path_password_eye_mask_strike_through = 0x7f110c20 /* 2131823648 */;
    public static final int path_password_eye_mask_visible = 0x7f110c21 /* 2131823649 */;
    public static final int path_password_strike_through = 0x7f110c22 /* 2131823650 */;
    public static final int praise_dialog_complaint = 0x7f110c30 /* 2131823664 */;
    public static final int praise_dialog_praise = 0x7f110c31 /* 2131823665 */;
    public static final int praise_dialog_tips = 0x7f110c32 /* 2131823666 */;
    public static final int praise_dialog_title = 0x7f110c33 /* 2131823667 */;
    public static final int preview = 0x7f110c69 /* 2131823721 */;
    public static final int preview_image_load_error = 0x7f110c6b /* 2131823723 */;
    public static final int preview_image_loading = 0x7f110c6c /* 2131823724 */;
    public static final int push_notification_channel_name = 0x7f110d1d /* 2131823901 */;
    /**
     * Jumps 0x321 (801) from push_notification_channel_name's 0x7f110d1d to 0x7f11103e, the widest
     * step between neighbouring fields in this table.
     */
    public static final int sample_throw = 0x7f11103e /* 2131824702 */;
    public static final int sdk_version_params_error = 0x7f111054 /* 2131824724 */;
    public static final int search_menu_title = 0x7f111068 /* 2131824744 */;
    public static final int selectAll = 0x7f111080 /* 2131824768 */;
    /**
     * Only blank final outside the common_ group; the static block gives it 0x7f1110ce, between
     * selectAll's 0x7f111080 and the next field's 0x7f1110fe, and it is the last of the eleven
     * assignments there.
     */
    public static final int settings_permission_general_content;
    /**
     * Share entries use consecutive ids from 0x7f1110fe to 0x7f11110e (17 fields), skip
     * 0x7f11110f, then resume at 0x7f111110 and run to 0x7f111122 (19 fields), so this prefix
     * group is not one unbroken run.
     */
    public static final int share_sdk_action_copy_url = 0x7f1110fe /* 2131824894 */;
    public static final int share_sdk_action_email_share = 0x7f1110ff /* 2131824895 */;
    public static final int share_sdk_action_facebook_share = 0x7f111100 /* 2131824896 */;
    public static final int share_sdk_action_instagram_share = 0x7f111101 /* 2131824897 */;
    public static final int share_sdk_action_sms_share = 0x7f111102 /* 2131824898 */;
    public static final int share_sdk_action_system_share = 0x7f111103 /* 2131824899 */;
    public static final int share_sdk_action_telegram_share = 0x7f111104 /* 2131824900 */;
    public static final int share_sdk_action_twitter_share = 0x7f111105 /* 2131824901 */;
    public static final int share_sdk_action_whatsapp_share = 0x7f111106 /* 2131824902 */;
    public static final int share_sdk_cancel = 0x7f111107 /* 2131824903 */;
    public static final int share_sdk_clip_failed = 0x7f111108 /* 2131824904 */;
    public static final int share_sdk_clip_sucess = 0x7f111109 /* 2131824905 */;
    public static final int share_sdk_file_share_save_failed = 0x7f11110a /* 2131824906 */;
    public static final int share_sdk_image_share_save_failed = 0x7f11110b /* 2131824907 */;
    public static final int share_sdk_image_token_share_dialog_bt = 0x7f11110c /* 2131824908 */;
    public static final int share_sdk_image_token_share_dialog_content = 0x7f11110d /* 2131824909 */;
    public static final int share_sdk_image_token_share_dialog_title = 0x7f11110e /* 2131824910 */;
    public static final int share_sdk_qq_not_install_tips = 0x7f111110 /* 2131824912 */;
    public static final int share_sdk_system_share_fmt_new2 = 0x7f111111 /* 2131824913 */;
    public static final int share_sdk_toast_facebook_not_install = 0x7f111112 /* 2131824914 */;
    public static final int share_sdk_toast_facebook_not_open = 0x7f111113 /* 2131824915 */;
    public static final int share_sdk_toast_instagram_not_install = 0x7f111114 /* 2131824916 */;
    public static final int share_sdk_toast_telegram_not_install = 0x7f111115 /* 2131824917 */;
    public static final int share_sdk_toast_twitter_not_install = 0x7f111116 /* 2131824918 */;
    public static final int share_sdk_toast_whatsapp_not_install = 0x7f111117 /* 2131824919 */;
    public static final int share_sdk_token_loading_tips = 0x7f111118 /* 2131824920 */;
    public static final int share_sdk_token_share_dialog_bt = 0x7f111119 /* 2131824921 */;
    public static final int share_sdk_token_share_dialog_title = 0x7f11111a /* 2131824922 */;
    public static final int share_sdk_video_share_dialog_bt = 0x7f11111b /* 2131824923 */;
    public static final int share_sdk_video_share_dialog_save_bt = 0x7f11111c /* 2131824924 */;
    public static final int share_sdk_video_share_dialog_save_tips = 0x7f11111d /* 2131824925 */;
    public static final int share_sdk_video_share_dialog_save_title = 0x7f11111e /* 2131824926 */;
    public static final int share_sdk_video_share_dialog_tips = 0x7f11111f /* 2131824927 */;
    public static final int share_sdk_video_share_dialog_title = 0x7f111120 /* 2131824928 */;
    public static final int share_sdk_video_share_save_failed = 0x7f111121 /* 2131824929 */;
    public static final int share_sdk_wechat_not_install_tips = 0x7f111122 /* 2131824930 */;
    public static final int social = 0x7f11112f /* 2131824943 */;
    public static final int spark_error_view_default_msg = 0x7f111130 /* 2131824944 */;
    public static final int spark_error_view_retry = 0x7f111131 /* 2131824945 */;
    /**
     * Eight consecutive ids, 0x7f111137 to 0x7f11113e, cover the ss_error entries.
     */
    public static final int ss_error_api_error = 0x7f111137 /* 2131824951 */;
    public static final int ss_error_connect_timeout = 0x7f111138 /* 2131824952 */;
    public static final int ss_error_network_error = 0x7f111139 /* 2131824953 */;
    public static final int ss_error_network_timeout = 0x7f11113a /* 2131824954 */;
    public static final int ss_error_no_connections = 0x7f11113b /* 2131824955 */;
    public static final int ss_error_server_error = 0x7f11113c /* 2131824956 */;
    public static final int ss_error_service_unavailable = 0x7f11113d /* 2131824957 */;
    public static final int ss_error_unknown = 0x7f11113e /* 2131824958 */;
    public static final int status_bar_notification_info_overflow = 0x7f111146 /* 2131824966 */;
    public static final int switch_off = 0x7f111183 /* 2131825027 */;
    public static final int take_photos = 0x7f111186 /* 2131825030 */;
    public static final int token_host_list_is_not_added = 0x7f1111c0 /* 2131825088 */;
    /**
     * Eighteen consecutive ids, 0x7f1111ed to 0x7f1111fe; the final field then skips 0x7f1111ff.
     */
    public static final int tw__composer_hint = 0x7f1111ed /* 2131825133 */;
    public static final int tw__like_tweet = 0x7f1111ee /* 2131825134 */;
    public static final int tw__liked_tweet = 0x7f1111ef /* 2131825135 */;
    public static final int tw__loading_tweet = 0x7f1111f0 /* 2131825136 */;
    public static final int tw__login_btn_txt = 0x7f1111f1 /* 2131825137 */;
    public static final int tw__max_tweet_chars = 0x7f1111f2 /* 2131825138 */;
    public static final int tw__pause = 0x7f1111f3 /* 2131825139 */;
    public static final int tw__play = 0x7f1111f4 /* 2131825140 */;
    public static final int tw__post_tweet = 0x7f1111f5 /* 2131825141 */;
    public static final int tw__relative_date_format_long = 0x7f1111f6 /* 2131825142 */;
    public static final int tw__relative_date_format_short = 0x7f1111f7 /* 2131825143 */;
    public static final int tw__replay = 0x7f1111f8 /* 2131825144 */;
    public static final int tw__retweeted_by_format = 0x7f1111f9 /* 2131825145 */;
    public static final int tw__share_content_format = 0x7f1111fa /* 2131825146 */;
    public static final int tw__share_subject_format = 0x7f1111fb /* 2131825147 */;
    public static final int tw__share_tweet = 0x7f1111fc /* 2131825148 */;
    public static final int tw__tweet_content_description = 0x7f1111fd /* 2131825149 */;
    public static final int tw__tweet_media = 0x7f1111fe /* 2131825150 */;
    /**
     * Highest id in this class, 0x7f111200 or 2131825152 in decimal; a field placed after it by
     * name order would need a larger id to keep the table ascending.
     */
    public static final int ug = 0x7f111200 /* 2131825152 */;

    // Assigned here rather than inline so these ids are not compile-time constants
    static {
        // Runs once, during class initialization, before any code outside can read these eleven
        // fields; no assignment reads another field, so their relative order has no effect on the
        // values, though it mirrors declaration order. Since these values are not inlined into
        // other classes, changing a number here changes what already-compiled callers see, unlike
        // the inline constants, whose old numbers stay in each caller until it is recompiled.
        common_camera = 0x7f1104f5 /* 2131821813 */;
        common_cancel = 0x7f1104f6 /* 2131821814 */;
        common_errors_network = 0x7f110519 /* 2131821849 */;
        common_microphone = 0x7f11053b /* 2131821883 */;
        common_no_content = 0x7f110542 /* 2131821890 */;
        common_permission = 0x7f110547 /* 2131821895 */;
        common_phone_state = 0x7f110548 /* 2131821896 */;
        common_settings = 0x7f11055b /* 2131821915 */;
        common_storage = 0x7f110560 /* 2131821920 */;
        common_version_unofficial_desc = 0x7f11056e /* 2131821934 */;
        // Eleventh and final assignment, matching the eleven blank finals one to one; a blank
        // final declared above without its line here, or assigned twice, stops compilation.
        settings_permission_general_content = 0x7f1110ce /* 2131824846 */;
    }

    /**
     * Private and empty, so no instance can be created from outside; the class exists only for its
     * static fields.
     */
    private R$string() {
    }
}
