/*
 * Holds integer identifiers for string resources as public static final int fields, which code can
 * pass to Android resource lookups such as Context.getString to fetch the matching text; the class
 * keeps no state and has no behavior of its own.
 */
package com.bytedance.ies.xelement.text.emoji;

/**
 * Each field is a compile-time constant, so javac copies its value into every class that reads it,
 * and a changed value reaches those callers only after they are recompiled.
 */
public final class R$string {
  /**
   * Values rise with the alphabetical order of the names; the 27 abc_ entries form an unbroken run
   * from 0x7f110129 to 0x7f110143, one apart, while the later entries are spaced apart.
   */
  public static final int abc_action_bar_home_description = 0x7f110129;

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

  public static final int abc_toolbar_collapse_description = 0x7f110143;

  public static final int app_name = 0x7f1102c6;

  public static final int copy = 0x7f1105a6;

  public static final int hours_ago = 0x7f11090c;

  public static final int just_now = 0x7f110950;

  public static final int minutes_ago = 0x7f110ae0;

  public static final int search_menu_title = 0x7f111068;

  public static final int selectAll = 0x7f111080;

  public static final int status_bar_notification_info_overflow = 0x7f111146;

  /**
   * The private, empty constructor stops instantiation, since the class is only a holder of static
   * constants.
   */
  private R$string() {
  }
}
