/*
 * Holds int identifiers for animation resources, one public static final field per resource, which
 * code passes to Android resource and animation lookups. Each value is a compile-time constant, so
 * Java copies it into every class that reads it. Changing a value here therefore has no effect on
 * callers that were already compiled until they are recompiled too. Being final with a private
 * constructor, the class is only a namespace and is never instantiated.
 */
package com.belnevio.lorviren;

public final class R$anim {
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * The values jump here from 2130771979 to 2130771997, so the identifiers are not consecutive.
     * No code should derive one identifier from another by adding an offset.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771997;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771998;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771999;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772000;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772001;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772002;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772003;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772004;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772005;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772006;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772007;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772008;
    public static final int design_bottom_sheet_slide_in = 2130772012;
    public static final int design_bottom_sheet_slide_out = 2130772013;
    public static final int design_snackbar_in = 2130772014;
    public static final int design_snackbar_out = 2130772015;
    /**
     * fade_in (2130772018) and abc_fade_in (2130771968) have different values, so they name
     * distinct resources and are not interchangeable.
     */
    public static final int fade_in = 2130772018;
    public static final int fade_out = 2130772019;
    public static final int interpolator_decelerate_cubic = 2130772034;
    public static final int no_anim = 2130772038;
    public static final int slide_bottom_in_alpha = 2130772059;
    public static final int slide_left_in = 2130772063;
    public static final int slide_left_out = 2130772064;
    public static final int slide_right_in = 2130772065;
    public static final int slide_right_out = 2130772066;
    public static final int slide_top_in = 2130772067;

    /**
     * Private, so no instance can be created. Together with final, this also blocks subclassing.
     */
    private R$anim() {
    }
}
