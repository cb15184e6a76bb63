package com.belnevio.reader.lib.normal;

public final class R {

    public static final class attr {
        public static final int alpha = 0x7f03002e;
        public static final int barrierAllowsGoneWidgets = 0x7f030058;
        public static final int barrierDirection = 0x7f030059;
        public static final int chainUseRtl = 0x7f03009d;
        public static final int constraintSet = 0x7f03010d;
        public static final int constraint_referenced_ids = 0x7f030110;
        public static final int content = 0x7f030113;
        public static final int coordinatorLayoutStyle = 0x7f030129;

        public static final int font = 0x7f0301d1;
        public static final int fontProviderAuthority = 0x7f0301d3;
        public static final int fontProviderCerts = 0x7f0301d4;
        public static final int fontProviderFetchStrategy = 0x7f0301d5;
        public static final int fontProviderFetchTimeout = 0x7f0301d6;
        public static final int fontProviderPackage = 0x7f0301d7;
        public static final int fontProviderQuery = 0x7f0301d8;
        public static final int fontStyle = 0x7f0301da;
        public static final int fontVariationSettings = 0x7f0301db;
        public static final int fontWeight = 0x7f0301dc;
        public static final int keylines = 0x7f030242;
        public static final int layout_anchor = 0x7f03024c;
        public static final int layout_anchorGravity = 0x7f03024d;
        public static final int layout_behavior = 0x7f03024e;
        public static final int layout_constrainedHeight = 0x7f030251;
        public static final int layout_constrainedWidth = 0x7f030252;
        public static final int layout_constraintBaseline_creator = 0x7f030253;
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f030254;
        public static final int layout_constraintBottom_creator = 0x7f030255;
        public static final int layout_constraintBottom_toBottomOf = 0x7f030256;
        public static final int layout_constraintBottom_toTopOf = 0x7f030257;
        public static final int layout_constraintCircle = 0x7f030258;
        public static final int layout_constraintCircleAngle = 0x7f030259;
        public static final int layout_constraintCircleRadius = 0x7f03025a;
        public static final int layout_constraintDimensionRatio = 0x7f03025b;
        public static final int layout_constraintEnd_toEndOf = 0x7f03025c;
        public static final int layout_constraintEnd_toStartOf = 0x7f03025d;
        public static final int layout_constraintGuide_begin = 0x7f03025e;
        public static final int layout_constraintGuide_end = 0x7f03025f;
        public static final int layout_constraintGuide_percent = 0x7f030260;
        public static final int layout_constraintHeight_default = 0x7f030261;
        public static final int layout_constraintHeight_max = 0x7f030262;
        public static final int layout_constraintHeight_min = 0x7f030263;
        public static final int layout_constraintHeight_percent = 0x7f030264;
        public static final int layout_constraintHorizontal_bias = 0x7f030265;
        public static final int layout_constraintHorizontal_chainStyle = 0x7f030266;
        public static final int layout_constraintHorizontal_weight = 0x7f030267;
        public static final int layout_constraintLeft_creator = 0x7f030268;
        public static final int layout_constraintLeft_toLeftOf = 0x7f030269;
        public static final int layout_constraintLeft_toRightOf = 0x7f03026a;
        public static final int layout_constraintRight_creator = 0x7f03026b;
        public static final int layout_constraintRight_toLeftOf = 0x7f03026c;
        public static final int layout_constraintRight_toRightOf = 0x7f03026d;
        public static final int layout_constraintStart_toEndOf = 0x7f03026e;
        public static final int layout_constraintStart_toStartOf = 0x7f03026f;
        public static final int layout_constraintTop_creator = 0x7f030271;
        public static final int layout_constraintTop_toBottomOf = 0x7f030272;
        public static final int layout_constraintTop_toTopOf = 0x7f030273;
        public static final int layout_constraintVertical_bias = 0x7f030274;
        public static final int layout_constraintVertical_chainStyle = 0x7f030275;
        public static final int layout_constraintVertical_weight = 0x7f030276;
        public static final int layout_constraintWidth_default = 0x7f030277;
        public static final int layout_constraintWidth_max = 0x7f030278;
        public static final int layout_constraintWidth_min = 0x7f030279;
        public static final int layout_constraintWidth_percent = 0x7f03027a;
        public static final int layout_dodgeInsetEdges = 0x7f03027b;
        public static final int layout_editor_absoluteX = 0x7f03027c;
        public static final int layout_editor_absoluteY = 0x7f03027d;
        public static final int layout_goneMarginBottom = 0x7f03027e;
        public static final int layout_goneMarginEnd = 0x7f03027f;
        public static final int layout_goneMarginLeft = 0x7f030280;
        public static final int layout_goneMarginRight = 0x7f030281;
        public static final int layout_goneMarginStart = 0x7f030282;
        public static final int layout_goneMarginTop = 0x7f030283;
        public static final int layout_insetEdge = 0x7f030284;
        public static final int layout_keyline = 0x7f030285;
        public static final int layout_optimizationLevel = 0x7f030286;
        public static final int statusBarBackground = 0x7f030431;
        public static final int ttcIndex = 0x7f030507;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f0502e8;
        public static final int notification_icon_bg_color = 0x7f0502e9;
        public static final int notification_material_background_media_default_color = 0x7f0502ea;
        public static final int primary_text_default_material_dark = 0x7f0502f0;
        public static final int reader_black_theme_bg = 0x7f0502ff;
        public static final int reader_black_theme_light_color = 0x7f050305;
        public static final int reader_black_theme_text_color = 0x7f050307;
        public static final int reader_blue_theme_bg = 0x7f050309;
        public static final int reader_blue_theme_light_color = 0x7f05030e;
        public static final int reader_blue_theme_text_color = 0x7f050310;
        public static final int reader_green_theme_bg = 0x7f050325;
        public static final int reader_green_theme_light_color = 0x7f05032a;
        public static final int reader_green_theme_text_color = 0x7f05032c;
        public static final int reader_link_color = 0x7f05032d;
        public static final int reader_white_theme_bg = 0x7f050342;
        public static final int reader_white_theme_light_color = 0x7f050347;
        public static final int reader_white_theme_text_color = 0x7f050349;
        public static final int reader_yellow_theme_bg = 0x7f05034b;
        public static final int reader_yellow_theme_light_color = 0x7f050350;
        public static final int reader_yellow_theme_text_color = 0x7f050352;
        public static final int ripple_material_light = 0x7f050356;
        public static final int secondary_text_default_material_dark = 0x7f050357;
        public static final int secondary_text_default_material_light = 0x7f050358;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f06009d;
        public static final int compat_button_inset_vertical_material = 0x7f06009e;
        public static final int compat_button_padding_horizontal_material = 0x7f06009f;
        public static final int compat_button_padding_vertical_material = 0x7f0600a0;
        public static final int compat_control_corner_material = 0x7f0600a1;
        public static final int compat_notification_large_icon_max_height = 0x7f0600a2;
        public static final int compat_notification_large_icon_max_width = 0x7f0600a3;
        public static final int notification_action_icon_size = 0x7f0601e1;
        public static final int notification_action_text_size = 0x7f0601e2;
        public static final int notification_big_circle_margin = 0x7f0601e3;
        public static final int notification_content_margin_start = 0x7f0601e4;
        public static final int notification_large_icon_height = 0x7f0601e5;
        public static final int notification_large_icon_width = 0x7f0601e6;
        public static final int notification_main_column_padding_top = 0x7f0601e7;
        public static final int notification_media_narrow_margin = 0x7f0601e8;
        public static final int notification_right_icon_size = 0x7f0601e9;
        public static final int notification_right_side_padding_top = 0x7f0601ea;
        public static final int notification_small_icon_background_padding = 0x7f0601eb;
        public static final int notification_small_icon_size_as_large = 0x7f0601ec;
        public static final int notification_subtext_size = 0x7f0601ed;
        public static final int notification_top_pad = 0x7f0601ee;
        public static final int notification_top_pad_large_text = 0x7f0601ef;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 0x7f07045c;
        public static final int notification_bg = 0x7f07045d;
        public static final int notification_bg_low = 0x7f07045e;
        public static final int notification_bg_low_normal = 0x7f07045f;
        public static final int notification_bg_low_pressed = 0x7f070460;
        public static final int notification_bg_normal = 0x7f070461;
        public static final int notification_bg_normal_pressed = 0x7f070462;
        public static final int notification_icon_background = 0x7f070463;
        public static final int notification_template_icon_bg = 0x7f070464;
        public static final int notification_template_icon_low_bg = 0x7f070465;
        public static final int notification_tile_bg = 0x7f070466;
        public static final int notify_panel_notification_icon_bg = 0x7f070467;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 0x7f090056;
        public static final int action_container = 0x7f09005e;
        public static final int action_divider = 0x7f090060;
        public static final int action_image = 0x7f090061;
        public static final int action_text = 0x7f090067;
        public static final int actions = 0x7f090068;
        public static final int async = 0x7f09008c;
        public static final int blocking = 0x7f0900ab;
        public static final int bottom = 0x7f0900f6;
        public static final int cancel_action = 0x7f09012d;
        public static final int chronometer = 0x7f090162;
        public static final int end = 0x7f09020c;
        public static final int end_padder = 0x7f09020f;
        public static final int forever = 0x7f09025a;
        public static final int gone = 0x7f09026d;
        public static final int icon = 0x7f09028f;
        public static final int icon_group = 0x7f090296;
        public static final int info = 0x7f0902b6;
        public static final int invisible = 0x7f0902b9;
        public static final int italic = 0x7f0902bb;
        public static final int left = 0x7f0903a2;
        public static final int line1 = 0x7f0903a9;
        public static final int line3 = 0x7f0903aa;
        public static final int media_actions = 0x7f09042d;
        public static final int none = 0x7f09046e;
        public static final int normal = 0x7f09046f;
        public static final int notification_background = 0x7f090470;
        public static final int notification_main_column = 0x7f090472;
        public static final int notification_main_column_container = 0x7f090473;
        public static final int packed = 0x7f09048c;
        public static final int page_layout_index = 0x7f090492;
        public static final int page_view_tag_id = 0x7f090493;
        public static final int parent = 0x7f090496;
        public static final int percent = 0x7f0904a0;
        public static final int reader_lib_error_layout = 0x7f0904e3;
        public static final int reader_lib_more_settings = 0x7f0904e4;
        public static final int reader_lib_pageview = 0x7f0904e5;
        public static final int reader_lib_progress_layout = 0x7f0904e6;
        public static final int reader_lib_tag_bitmap = 0x7f0904e7;
        public static final int reader_lib_tag_bitmap_from_view = 0x7f0904e8;
        public static final int right = 0x7f0904fc;
        public static final int right_icon = 0x7f090501;
        public static final int right_side = 0x7f090503;
        public static final int spread = 0x7f090588;
        public static final int spread_inside = 0x7f090589;
        public static final int start = 0x7f090590;
        public static final int status_bar_latest_event_content = 0x7f090598;
        public static final int tag_transition_group = 0x7f0905c6;
        public static final int tag_unhandled_key_event_manager = 0x7f0905c7;
        public static final int tag_unhandled_key_listeners = 0x7f0905c8;
        public static final int text = 0x7f0905d0;
        public static final int text2 = 0x7f0905d1;
        public static final int time = 0x7f0905ee;
        public static final int title = 0x7f0905f3;
        public static final int top = 0x7f090619;
        public static final int wrap = 0x7f090785;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 0x7f0a0004;
        public static final int status_bar_notification_info_maxnum = 0x7f0a001c;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 0x7f0d01f3;
        public static final int notification_action_tombstone = 0x7f0d01f4;
        public static final int notification_media_action = 0x7f0d01f5;
        public static final int notification_media_cancel_action = 0x7f0d01f6;
        public static final int notification_template_big_media = 0x7f0d01f9;
        public static final int notification_template_big_media_custom = 0x7f0d01fa;
        public static final int notification_template_big_media_narrow = 0x7f0d01fb;
        public static final int notification_template_big_media_narrow_custom = 0x7f0d01fc;
        public static final int notification_template_custom_big = 0x7f0d01fd;
        public static final int notification_template_icon_group = 0x7f0d01fe;
        public static final int notification_template_lines_media = 0x7f0d01ff;
        public static final int notification_template_media = 0x7f0d0200;
        public static final int notification_template_media_custom = 0x7f0d0201;
        public static final int notification_template_part_chronometer = 0x7f0d0202;
        public static final int notification_template_part_time = 0x7f0d0203;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f1102c6;
        public static final int status_bar_notification_info_overflow = 0x7f111146;

        private string() {
        }
    }

    public static final class style {
        public static final int ReaderLibMenuDialog = 0x7f120131;
        public static final int TextAppearance_Compat_Notification = 0x7f12019c;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f12019d;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f12019e;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f12019f;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f1201a0;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f1201a1;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f1201a2;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f1201a3;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f1201a4;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f1201a5;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f1202ae;
        public static final int Widget_Compat_NotificationActionText = 0x7f1202af;
        public static final int Widget_Support_CoordinatorLayout = 0x7f120332;

        private style() {
        }
    }
}
