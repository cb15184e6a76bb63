/*
 * Maps Android integer resource names, as given after "@integer/" in each Javadoc, to the int ids
 * used to read those values at run time. The ids run without gaps from 2131361792 to 2131361820.
 * Since 2131361820 − 2131361792 = 28, the 29 fields hold 29 distinct consecutive ids. The class
 * has no state and no members besides the constants and a private constructor.
 */
package com.fenrivel.novel.component.impl.payment;

/**
 * Each field is the id, not the configured number. Used directly, mtrl_btn_anim_duration_ms would
 * give 2131361811, which as milliseconds would mean an animation of over two billion ms. Read the
 * real value through Resources.getInteger. As compile-time constants, the ids are inlined into
 * reading classes, so those classes must be recompiled whenever an id here changes.
 */
public final class R$integer {

    /**
     * The constructor is private so the table cannot be instantiated, and the ids are only read
     * statically.
     */
    private R$integer() {
    }

    /**
     * @integer/abc_config_activityDefaultDur
     */
    public static final int abc_config_activityDefaultDur = 2131361792;

    /**
     * @integer/abc_config_activityShortDur
     */
    public static final int abc_config_activityShortDur = 2131361793;

    /**
     * @integer/app_bar_elevation_anim_duration
     */
    public static final int app_bar_elevation_anim_duration = 2131361794;

    /**
     * @integer/bottom_sheet_slide_duration
     */
    public static final int bottom_sheet_slide_duration = 2131361795;

    /**
     * @integer/cancel_button_image_alpha
     */
    public static final int cancel_button_image_alpha = 2131361796;

    /**
     * @integer/config_tooltipAnimTime
     */
    public static final int config_tooltipAnimTime = 2131361797;

    /**
     * @integer/design_snackbar_text_max_lines
     */
    public static final int design_snackbar_text_max_lines = 2131361798;

    /**
     * @integer/design_tab_indicator_anim_duration_ms
     */
    public static final int design_tab_indicator_anim_duration_ms = 2131361799;

    /**
     * @integer/google_play_services_version
     */
    public static final int google_play_services_version = 2131361800;

    /**
     * @integer/hide_password_duration
     */
    public static final int hide_password_duration = 2131361801;

    /**
     * @integer/material_motion_duration_long_1
     */
    public static final int material_motion_duration_long_1 = 2131361802;

    /**
     * @integer/material_motion_duration_long_2
     */
    public static final int material_motion_duration_long_2 = 2131361803;

    /**
     * @integer/material_motion_duration_medium_1
     */
    public static final int material_motion_duration_medium_1 = 2131361804;

    /**
     * @integer/material_motion_duration_medium_2
     */
    public static final int material_motion_duration_medium_2 = 2131361805;

    /**
     * @integer/material_motion_duration_short_1
     */
    public static final int material_motion_duration_short_1 = 2131361806;

    /**
     * @integer/material_motion_duration_short_2
     */
    public static final int material_motion_duration_short_2 = 2131361807;

    /**
     * @integer/material_motion_path
     */
    public static final int material_motion_path = 2131361808;

    /**
     * @integer/mtrl_badge_max_character_count
     */
    public static final int mtrl_badge_max_character_count = 2131361809;

    /**
     * @integer/mtrl_btn_anim_delay_ms
     */
    public static final int mtrl_btn_anim_delay_ms = 2131361810;

    /**
     * @integer/mtrl_btn_anim_duration_ms
     */
    public static final int mtrl_btn_anim_duration_ms = 2131361811;

    /**
     * @integer/mtrl_calendar_header_orientation
     */
    public static final int mtrl_calendar_header_orientation = 2131361812;

    /**
     * @integer/mtrl_calendar_selection_text_lines
     */
    public static final int mtrl_calendar_selection_text_lines = 2131361813;

    /**
     * @integer/mtrl_calendar_year_selector_span
     */
    public static final int mtrl_calendar_year_selector_span = 2131361814;

    /**
     * @integer/mtrl_card_anim_delay_ms
     */
    public static final int mtrl_card_anim_delay_ms = 2131361815;

    /**
     * @integer/mtrl_card_anim_duration_ms
     */
    public static final int mtrl_card_anim_duration_ms = 2131361816;

    /**
     * @integer/mtrl_chip_anim_duration
     */
    public static final int mtrl_chip_anim_duration = 2131361817;

    /**
     * @integer/mtrl_tab_indicator_anim_duration_ms
     */
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361818;

    /**
     * @integer/show_password_duration
     */
    public static final int show_password_duration = 2131361819;

    /**
     * @integer/status_bar_notification_info_maxnum
     */
    public static final int status_bar_notification_info_maxnum = 2131361820;
}
