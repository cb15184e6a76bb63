/*
 * Maps names to fixed integer identifiers for string resources, in the form of an Android R class;
 * it holds only constants and has no behaviour.
 */
package com.bytedance.lynx.hybrid.hybrid.lynxkit;

public final class R$string {
    /**
     * Each field is a compile-time constant, so the Java compiler copies its value into every
     * class that reads it. Editing a value here does not reach already compiled callers until they
     * are rebuilt.
     */
    public static final int app_name = 2131821254;
    public static final int copy = 2131821990;
    public static final int event_create = 2131822395;
    public static final int event_repeated = 2131822396;
    public static final int event_terminated = 2131822397;
    public static final int event_upload = 2131822398;
    public static final int param_exception = 2131823612;
    public static final int search_menu_title = 2131824744;
    public static final int selectAll = 2131824768;
    /**
     * Declaration order carries no meaning because the values are not ascending. For example,
     * block_list at 2131821353 comes after search_menu_title at 2131824744, and nothing in the
     * class depends on a field's position.
     */
    public static final int block_list = 2131821353;
    public static final int hours_ago = 2131822860;
    public static final int invalid_case = 2131822897;
    public static final int just_now = 2131822928;
    public static final int minutes_ago = 2131823328;
    public static final int sample_throw = 2131824702;
    public static final int status_bar_notification_info_overflow = 2131824966;
    public static final int switch_off = 2131825027;
    public static final int catch_exception = 2131821460;
    /**
     * The 27 abc_ constants below use every value from 2131820841 through 2131820867 exactly once,
     * with no gaps or duplicates, though they are listed out of numeric order.
     */
    public static final int abc_searchview_description_search = 2131820862;
    public static final int abc_activitychooserview_choose_application = 2131820846;
    public static final int abc_shareactionprovider_share_with_application = 2131820866;
    public static final int abc_action_mode_done = 2131820844;
    public static final int abc_shareactionprovider_share_with = 2131820865;
    public static final int abc_searchview_description_voice = 2131820864;
    public static final int abc_prepend_shortcut_label = 2131820858;
    public static final int abc_menu_delete_shortcut_label = 2131820851;
    public static final int abc_menu_shift_shortcut_label = 2131820855;
    public static final int abc_searchview_description_query = 2131820861;
    public static final int abc_menu_sym_shortcut_label = 2131820857;
    public static final int abc_activity_chooser_view_see_all = 2131820845;
    public static final int abc_action_bar_home_description = 2131820841;
    public static final int abc_menu_enter_shortcut_label = 2131820852;
    public static final int abc_toolbar_collapse_description = 2131820867;
    public static final int abc_searchview_description_clear = 2131820860;
    public static final int abc_capital_on = 2131820848;
    public static final int abc_action_menu_overflow_description = 2131820843;
    public static final int abc_menu_function_shortcut_label = 2131820853;
    public static final int abc_searchview_description_submit = 2131820863;
    public static final int abc_menu_space_shortcut_label = 2131820856;
    public static final int abc_search_hint = 2131820859;
    public static final int abc_action_bar_up_description = 2131820842;
    public static final int abc_menu_ctrl_shortcut_label = 2131820850;
    public static final int abc_capital_off = 2131820847;
    public static final int abc_menu_meta_shortcut_label = 2131820854;
    public static final int abc_menu_alt_shortcut_label = 2131820849;

    /**
     * The private constructor blocks instantiation, so the class is reachable only through its
     * static fields.
     */
    private R$string() {
    }
}
