/*
 * Holds named int constants whose values run without a gap from 2131361792 to 2131361820, one per
 * name, with values rising in the same character-code order as the names. Each is a compile-time
 * constant, so other classes keep their own copy of the number until they are recompiled. Every
 * value here lies above the largest value in R$color (2131035073), so the two classes never share
 * a value.
 */
package com.fenrivel.novel.ssconfig;

public final class R$integer {

    /**
     * Prevents instantiation; this class only holds constants.
     */
    private R$integer() { }

    /**
     * Lowest value here. Because the run has no gaps, a name's value equals 2131361792 plus its
     * position counted from zero; for example, abc_config_activityShortDur at position 1 holds
     * 2131361793.
     */
    public static final int abc_config_activityDefaultDur = 2131361792;

    public static final int abc_config_activityShortDur = 2131361793;

    public static final int app_bar_elevation_anim_duration = 2131361794;

    public static final int bottom_sheet_slide_duration = 2131361795;

    public static final int cancel_button_image_alpha = 2131361796;

    public static final int config_tooltipAnimTime = 2131361797;

    public static final int design_snackbar_text_max_lines = 2131361798;

    public static final int design_tab_indicator_anim_duration_ms = 2131361799;

    public static final int google_play_services_version = 2131361800;

    public static final int hide_password_duration = 2131361801;

    public static final int material_motion_duration_long_1 = 2131361802;

    public static final int material_motion_duration_long_2 = 2131361803;

    public static final int material_motion_duration_medium_1 = 2131361804;

    public static final int material_motion_duration_medium_2 = 2131361805;

    public static final int material_motion_duration_short_1 = 2131361806;

    public static final int material_motion_duration_short_2 = 2131361807;

    public static final int material_motion_path = 2131361808;

    public static final int mtrl_badge_max_character_count = 2131361809;

    public static final int mtrl_btn_anim_delay_ms = 2131361810;

    public static final int mtrl_btn_anim_duration_ms = 2131361811;

    public static final int mtrl_calendar_header_orientation = 2131361812;

    public static final int mtrl_calendar_selection_text_lines = 2131361813;

    public static final int mtrl_calendar_year_selector_span = 2131361814;

    public static final int mtrl_card_anim_delay_ms = 2131361815;

    public static final int mtrl_card_anim_duration_ms = 2131361816;

    public static final int mtrl_chip_anim_duration = 2131361817;

    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361818;

    public static final int show_password_duration = 2131361819;

    /**
     * Last and largest value, 2131361820, which is 28 above the first, consistent with 29 names in
     * an unbroken run.
     */
    public static final int status_bar_notification_info_maxnum = 2131361820;
}
