/*
 * Maps 102 color names to integer identifiers that rise by one per field in declaration order,
 * from 2063728640 to 2063728741. Most names come in five variants keyed by black, blue, green,
 * white and yellow, so a per-theme choice can pick among matching fields. The class holds only
 * constants and cannot be instantiated or subclassed.
 */
package com.fenrivel.novel.feature.bookreader;

/**
 * Each field is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the value into every class that reads it; a changed number here reaches
 * those callers only when they are recompiled as well.
 */
public final class R$color {
    /**
     * The battery-percent colors exist only in black and white variants, with three states each,
     * unlike the five-way sets below; a lookup keyed on blue, green or yellow finds no field here.
     */
    public static final int bg_battery_percent_charing_black = 2063728640;
    public static final int bg_battery_percent_charing_white = 2063728641;
    public static final int bg_battery_percent_low_black = 2063728642;
    public static final int bg_battery_percent_low_white = 2063728643;
    public static final int bg_battery_percent_save_black = 2063728644;
    public static final int bg_battery_percent_save_white = 2063728645;
    /**
     * Interacted and no_interact backgrounds form a pair for each of the five theme words, from
     * 2063728646 to 2063728660, with the five detail-line category colors placed between the blue
     * and green pairs.
     */
    public static final int bg_black_interacted = 2063728646;
    public static final int bg_black_no_interact = 2063728647;
    public static final int bg_blue_interacted = 2063728648;
    public static final int bg_blue_no_interact = 2063728649;
    /**
     * The detail-line category set joins sk to each theme word, so a name built from a plain theme
     * word plus this stem matches no field.
     */
    public static final int bg_detail_line_category_skblack = 2063728650;
    public static final int bg_detail_line_category_skblue = 2063728651;
    public static final int bg_detail_line_category_skgreen = 2063728652;
    public static final int bg_detail_line_category_skwhite = 2063728653;
    public static final int bg_detail_line_category_skyellow = 2063728654;
    public static final int bg_green_interacted = 2063728655;
    public static final int bg_green_no_interact = 2063728656;
    public static final int bg_white_interacted = 2063728657;
    public static final int bg_white_no_interact = 2063728658;
    public static final int bg_yellow_interacted = 2063728659;
    public static final int bg_yellow_no_interact = 2063728660;
    /**
     * The indicator, round-text, seekbar and theme-setting colors form six suffixes repeated per
     * theme word; for example the indicator background is 2063728661 for black, 2063728667 for
     * blue and 2063728673 for green, a step of six because six black_ fields come before blue_.
     */
    public static final int black_indicator_bg_color = 2063728661;
    public static final int black_round_text_selected_bg_color = 2063728662;
    public static final int black_round_text_unselected_bg_color = 2063728663;
    public static final int black_seekbar_bg_color = 2063728664;
    public static final int black_theme_setting_select_text_color = 2063728665;
    public static final int black_theme_setting_unselect_text_color = 2063728666;
    public static final int blue_indicator_bg_color = 2063728667;
    public static final int blue_round_text_selected_bg_color = 2063728668;
    public static final int blue_round_text_unselected_bg_color = 2063728669;
    public static final int blue_seekbar_bg_color = 2063728670;
    public static final int blue_theme_setting_select_text_color = 2063728671;
    public static final int blue_theme_setting_unselect_text_color = 2063728672;
    public static final int green_indicator_bg_color = 2063728673;
    public static final int green_round_text_selected_bg_color = 2063728674;
    public static final int green_round_text_unselected_bg_color = 2063728675;
    public static final int green_seekbar_bg_color = 2063728676;
    public static final int green_theme_setting_select_text_color = 2063728677;
    public static final int green_theme_setting_unselect_text_color = 2063728678;
    /**
     * Each tv_ theme word carries the same nine suffixes, so tv_black_author is 2063728679 and
     * tv_blue_author is nine higher at 2063728688; tv_green_author breaks that stride at
     * 2063728698 because tv_dark_mode_dialog_sub_title_color sits between the blue and green
     * groups.
     */
    public static final int tv_black_author = 2063728679;
    public static final int tv_black_background_ring_color = 2063728680;
    public static final int tv_black_dialog_round_text_color = 2063728681;
    public static final int tv_black_dialog_title_text_color = 2063728682;
    public static final int tv_black_interacted = 2063728683;
    public static final int tv_black_no_interact = 2063728684;
    public static final int tv_black_select_page_turn_color = 2063728685;
    public static final int tv_black_selected_page_turn_color = 2063728686;
    public static final int tv_black_send_to_author = 2063728687;
    public static final int tv_blue_author = 2063728688;
    public static final int tv_blue_background_ring_color = 2063728689;
    public static final int tv_blue_dialog_round_text_color = 2063728690;
    public static final int tv_blue_dialog_title_text_color = 2063728691;
    public static final int tv_blue_interacted = 2063728692;
    public static final int tv_blue_no_interact = 2063728693;
    public static final int tv_blue_select_page_turn_color = 2063728694;
    public static final int tv_blue_selected_page_turn_color = 2063728695;
    public static final int tv_blue_send_to_author = 2063728696;
    /**
     * The dark and light dialog subtitle colors stand alone rather than in a five-theme set, and
     * tv_light_text_black has v1 and v2 variants at 2063728708 and 2063728709.
     */
    public static final int tv_dark_mode_dialog_sub_title_color = 2063728697;
    public static final int tv_green_author = 2063728698;
    public static final int tv_green_background_ring_color = 2063728699;
    public static final int tv_green_dialog_round_text_color = 2063728700;
    public static final int tv_green_dialog_title_text_color = 2063728701;
    public static final int tv_green_interacted = 2063728702;
    public static final int tv_green_no_interact = 2063728703;
    public static final int tv_green_select_page_turn_color = 2063728704;
    public static final int tv_green_selected_page_turn_color = 2063728705;
    public static final int tv_green_send_to_author = 2063728706;
    public static final int tv_light_mode_dialog_sub_title_color = 2063728707;
    public static final int tv_light_text_black_v1 = 2063728708;
    public static final int tv_light_text_black_v2 = 2063728709;
    /**
     * The two tts guide colors are keyed by black and gray, a pairing no other set here uses.
     */
    public static final int tv_tts_guide_black = 2063728710;
    public static final int tv_tts_guide_gray = 2063728711;
    public static final int tv_white_author = 2063728712;
    public static final int tv_white_background_ring_color = 2063728713;
    public static final int tv_white_dialog_round_text_color = 2063728714;
    public static final int tv_white_dialog_title_text_color = 2063728715;
    public static final int tv_white_interacted = 2063728716;
    public static final int tv_white_no_interact = 2063728717;
    public static final int tv_white_select_page_turn_color = 2063728718;
    public static final int tv_white_selected_page_turn_color = 2063728719;
    public static final int tv_white_send_to_author = 2063728720;
    public static final int tv_yellow_author = 2063728721;
    public static final int tv_yellow_background_ring_color = 2063728722;
    public static final int tv_yellow_dialog_round_text_color = 2063728723;
    public static final int tv_yellow_dialog_title_text_color = 2063728724;
    public static final int tv_yellow_interacted = 2063728725;
    public static final int tv_yellow_no_interact = 2063728726;
    public static final int tv_yellow_select_page_turn_color = 2063728727;
    public static final int tv_yellow_selected_page_turn_color = 2063728728;
    public static final int tv_yellow_send_to_author = 2063728729;
    /**
     * White and yellow versions of the six indicator-to-setting suffixes come after all tv_
     * fields, so the first white one, 2063728730, lies 69 above black_indicator_bg_color.
     */
    public static final int white_indicator_bg_color = 2063728730;
    public static final int white_round_text_selected_bg_color = 2063728731;
    public static final int white_round_text_unselected_bg_color = 2063728732;
    public static final int white_seekbar_bg_color = 2063728733;
    public static final int white_theme_setting_select_text_color = 2063728734;
    public static final int white_theme_setting_unselect_text_color = 2063728735;
    public static final int yellow_indicator_bg_color = 2063728736;
    public static final int yellow_round_text_selected_bg_color = 2063728737;
    public static final int yellow_round_text_unselected_bg_color = 2063728738;
    public static final int yellow_seekbar_bg_color = 2063728739;
    public static final int yellow_theme_setting_select_text_color = 2063728740;
    public static final int yellow_theme_setting_unselect_text_color = 2063728741;

    /**
     * The private constructor keeps the class from being instantiated; it carries no state, only
     * its constants.
     */
    private R$color() {
    }
}
