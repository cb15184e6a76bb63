/*
 * Assigns 56 drawable names consecutive integer identifiers from 2063859712 to 2063859767, in
 * declaration order. Several groups repeat one stem for each theme word black, blue, green, white
 * and yellow, while the rest are single backgrounds, icons and progress drawables. The constants
 * are copied into callers at compile time, and the class cannot be instantiated.
 */
package com.fenrivel.novel.feature.bookreader;

public final class R$drawable {
    public static final int bg_delete_underline = 2063859712;
    public static final int bg_exit_reader_dialog_confirm_btn = 2063859713;
    public static final int bg_exit_reader_recommend = 2063859714;
    /**
     * The seek-bar anchor selectors run one per theme word, 2063859715 for black through
     * 2063859719 for yellow, each one above the last.
     */
    public static final int bg_font_size_seek_bar_anchor_black_selector = 2063859715;
    public static final int bg_font_size_seek_bar_anchor_blue_selector = 2063859716;
    public static final int bg_font_size_seek_bar_anchor_green_selector = 2063859717;
    public static final int bg_font_size_seek_bar_anchor_white_selector = 2063859718;
    public static final int bg_font_size_seek_bar_anchor_yellow_selector = 2063859719;
    public static final int bg_menu_audio_sync_tip = 2063859720;
    public static final int bg_reader_detail_desc_more = 2063859721;
    public static final int bg_reader_detail_line = 2063859722;
    public static final int bg_sync_this_page = 2063859723;
    public static final int bg_underline_item = 2063859724;
    public static final int ic_reader_no_underline = 2063859725;
    public static final int icon16_18prohibition_reader = 2063859726;
    public static final int icon16_author_reader = 2063859727;
    /**
     * Battery charge and empty icons each cover all five theme words, so the blue battery drawable
     * is 2063859729 when charging and 2063859734 when empty, five apart.
     */
    public static final int icon_battery_charge_black = 2063859728;
    public static final int icon_battery_charge_blue = 2063859729;
    public static final int icon_battery_charge_green = 2063859730;
    public static final int icon_battery_charge_white = 2063859731;
    public static final int icon_battery_charge_yellow = 2063859732;
    public static final int icon_battery_empty_black = 2063859733;
    public static final int icon_battery_empty_blue = 2063859734;
    public static final int icon_battery_empty_green = 2063859735;
    public static final int icon_battery_empty_white = 2063859736;
    public static final int icon_battery_empty_yellow = 2063859737;
    public static final int icon_dark_mode_moon = 2063859738;
    /**
     * Theme-selection icons come in select and unselect forms, each in v1 and v2 per theme word,
     * twenty fields in all; the two versions of one theme are adjacent, so
     * icon_setting_select_black_theme_v1 is 2063859739 and its v2 is 2063859740.
     */
    public static final int icon_setting_select_black_theme_v1 = 2063859739;
    public static final int icon_setting_select_black_theme_v2 = 2063859740;
    public static final int icon_setting_select_blue_theme_v1 = 2063859741;
    public static final int icon_setting_select_blue_theme_v2 = 2063859742;
    public static final int icon_setting_select_green_theme_v1 = 2063859743;
    public static final int icon_setting_select_green_theme_v2 = 2063859744;
    public static final int icon_setting_select_white_theme_v1 = 2063859745;
    public static final int icon_setting_select_white_theme_v2 = 2063859746;
    public static final int icon_setting_select_yellow_theme_v1 = 2063859747;
    public static final int icon_setting_select_yellow_theme_v2 = 2063859748;
    public static final int icon_setting_unselect_black_theme_v1 = 2063859749;
    public static final int icon_setting_unselect_black_theme_v2 = 2063859750;
    public static final int icon_setting_unselect_blue_theme_v1 = 2063859751;
    public static final int icon_setting_unselect_blue_theme_v2 = 2063859752;
    public static final int icon_setting_unselect_green_theme_v1 = 2063859753;
    public static final int icon_setting_unselect_green_theme_v2 = 2063859754;
    public static final int icon_setting_unselect_white_theme_v1 = 2063859755;
    public static final int icon_setting_unselect_white_theme_v2 = 2063859756;
    public static final int icon_setting_unselect_yellow_theme_v1 = 2063859757;
    public static final int icon_setting_unselect_yellow_theme_v2 = 2063859758;
    /**
     * The three spacing icons are ordered by name as compact, loose and standard, at 2063859759 to
     * 2063859761.
     */
    public static final int icon_spacing_compact = 2063859759;
    public static final int icon_spacing_loose = 2063859760;
    public static final int icon_spacing_standard = 2063859761;
    public static final int icon_sync_this_page = 2063859762;
    public static final int icon_tts_guide_listen = 2063859763;
    /**
     * Four loading-progress drawables close the range; only the rewarded one has a black variant,
     * while the ad one comes in night and white forms.
     */
    public static final int progress_loading_ad_night = 2063859764;
    public static final int progress_loading_ad_white = 2063859765;
    public static final int progress_loading_rewarded_ad = 2063859766;
    public static final int progress_loading_rewarded_ad_black = 2063859767;

    private R$drawable() {
    }
}
