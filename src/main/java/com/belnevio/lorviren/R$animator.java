/*
 * Holds int identifiers for animator resources as compile-time constants, in the same form as the
 * animation constants. Their values (2130837504 and up) lie above every animation value, so an
 * animator ID never equals an anim ID.
 */
package com.belnevio.lorviren;

public final class R$animator {
    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec = 2130837505;
    public static final int design_fab_show_motion_spec = 2130837506;
    public static final int mtrl_btn_state_list_anim = 2130837517;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837518;
    public static final int mtrl_chip_state_list_anim = 2130837520;
    public static final int mtrl_fab_hide_motion_spec = 2130837526;
    public static final int mtrl_fab_show_motion_spec = 2130837527;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837528;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837529;

    private R$animator() {
    }
}
