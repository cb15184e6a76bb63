/*
 * Holds a fixed table of named int constants that other code reads as R$id.NAME; there is no
 * state, no method and no instance to set up. Each value is a compile-time constant, so the Java
 * compiler copies the number into every class that uses it, and a changed value here only reaches
 * callers once they are recompiled too. The values rise strictly from the first field to the last,
 * which also makes every value distinct. Several names differ only in letter case or in separators
 * and still hold separate values. Nothing is computed from anything else, so callers must name the
 * exact field they want.
 */
package com.fenrivel.novel.db;

/**
 * Final with only a private constructor, so it cannot be subclassed or instantiated and acts
 * purely as a namespace for its static fields. Because every field is a constant expression, the
 * fields can be used as case labels in a switch. Since no two values are equal, such labels never
 * clash at compile time.
 */
public final class R$id {
  /**
   * Lowest value in the table, 0x7f0a0001; no field holds 0x7f0a0000. Every field shares the same
   * upper sixteen bits, so fields differ only in their low half, from 0x0001 here up to 0x078c in
   * the last field. All values stay below 0x80000000, so they are positive as a Java int, and
   * signed comparison between two fields gives the same order as the hex listing.
   */
  public static final int BL_TR = 0x7f0a0001;

  /**
   * A name that is a prefix of another comes first: BOTTOM (0x7f0a0002) precedes BOTTOM_END
   * (0x7f0a0003), and both precede BOTTOM_START and BOTTOM_TOP.
   */
  public static final int BOTTOM = 0x7f0a0002;

  public static final int BOTTOM_END = 0x7f0a0003;

  public static final int BOTTOM_START = 0x7f0a0004;

  public static final int BOTTOM_TOP = 0x7f0a0005;

  public static final int BR_TL = 0x7f0a0006;

  public static final int CENTER = 0x7f0a0007;

  /**
   * DARKEN follows CENTER (0x7f0a0007) but skips 0x7f0a0008, which no field here holds. Adding one
   * to a field's value therefore does not reliably give the next field, or any field at all.
   */
  public static final int DARKEN = 0x7f0a0009;

  public static final int DST = 0x7f0a000a;

  public static final int DST_ATOP = 0x7f0a000b;

  public static final int DST_IN = 0x7f0a000c;

  public static final int DST_OUT = 0x7f0a000d;

  public static final int DST_OVER = 0x7f0a000e;

  /**
   * LEFT jumps from DST_OVER's 0x7f0a000e to 0x7f0a0010, another unused value in between.
   */
  public static final int LEFT = 0x7f0a0010;

  public static final int LEFT_RIGHT = 0x7f0a0011;

  public static final int LIGHTEN = 0x7f0a0012;

  public static final int MULTIPLY = 0x7f0a0014;

  public static final int NO_DEBUG = 0x7f0a0015;

  /**
   * RIGHT is 0x7f0a001c, seven above NO_DEBUG's 0x7f0a0015, with the six values between held by no
   * field.
   */
  public static final int RIGHT = 0x7f0a001c;

  public static final int RIGHT_LEFT = 0x7f0a001d;

  public static final int SCREEN = 0x7f0a001e;

  public static final int SHOW_ALL = 0x7f0a0020;

  public static final int SHOW_PATH = 0x7f0a0021;

  public static final int SHOW_PROGRESS = 0x7f0a0022;

  public static final int SRC = 0x7f0a0023;

  public static final int SRC_ATOP = 0x7f0a0024;

  public static final int SRC_IN = 0x7f0a0025;

  public static final int SRC_OUT = 0x7f0a0026;

  public static final int SRC_OVER = 0x7f0a0027;

  public static final int TL_BR = 0x7f0a0029;

  public static final int TOP = 0x7f0a002a;

  public static final int TOP_BOTTOM = 0x7f0a002b;

  public static final int TOP_END = 0x7f0a002c;

  public static final int TOP_START = 0x7f0a002d;

  public static final int TR_BL = 0x7f0a002e;

  public static final int XOR = 0x7f0a002f;

  /**
   * Sits between the uppercase and lowercase names because '_' (0x5F) falls between 'Z' (0x5A) and
   * 'a' (0x61) in character codes. Its value, 0x7f0a0030, continues the rising sequence one above
   * XOR's 0x7f0a002f.
   */
  public static final int _bridge_view_tag_ = 0x7f0a0030;

  public static final int accelerate = 0x7f0a0034;

  public static final int accessibility_action_clickable_span = 0x7f0a0035;

  /**
   * Starts a run of 32 fields, suffixes 0 to 31, that fill 0x7f0a0036 through 0x7f0a0055 with no
   * gaps. The run is ordered by the suffix as text, though: _0, _1, _10 through _19, _2, _20 and
   * so on. So a field's suffix is not its offset from _0.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0036;

  public static final int accessibility_custom_action_1 = 0x7f0a0037;

  public static final int accessibility_custom_action_10 = 0x7f0a0038;

  public static final int accessibility_custom_action_11 = 0x7f0a0039;

  public static final int accessibility_custom_action_12 = 0x7f0a003a;

  public static final int accessibility_custom_action_13 = 0x7f0a003b;

  public static final int accessibility_custom_action_14 = 0x7f0a003c;

  public static final int accessibility_custom_action_15 = 0x7f0a003d;

  public static final int accessibility_custom_action_16 = 0x7f0a003e;

  public static final int accessibility_custom_action_17 = 0x7f0a003f;

  public static final int accessibility_custom_action_18 = 0x7f0a0040;

  public static final int accessibility_custom_action_19 = 0x7f0a0041;

  /**
   * Worked example of the text ordering: _2 holds 0x7f0a0042, while 0x7f0a0036 + 2 = 0x7f0a0038 is
   * the value of _10. Code that turns an index into one of these fields needs an explicit lookup,
   * such as an array of the fields in suffix order or a switch.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0042;

  public static final int accessibility_custom_action_20 = 0x7f0a0043;

  public static final int accessibility_custom_action_21 = 0x7f0a0044;

  public static final int accessibility_custom_action_22 = 0x7f0a0045;

  public static final int accessibility_custom_action_23 = 0x7f0a0046;

  public static final int accessibility_custom_action_24 = 0x7f0a0047;

  public static final int accessibility_custom_action_25 = 0x7f0a0048;

  public static final int accessibility_custom_action_26 = 0x7f0a0049;

  public static final int accessibility_custom_action_27 = 0x7f0a004a;

  public static final int accessibility_custom_action_28 = 0x7f0a004b;

  public static final int accessibility_custom_action_29 = 0x7f0a004c;

  /**
   * Index 3 maps to this field, 0x7f0a004d, not to 0x7f0a0036 + 3 = 0x7f0a0039, which is _11.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a004d;

  public static final int accessibility_custom_action_30 = 0x7f0a004e;

  /**
   * _31 holds 0x7f0a004f, yet the highest value in the run belongs to _9 (0x7f0a0055). The largest
   * suffix is not the largest value.
   */
  public static final int accessibility_custom_action_31 = 0x7f0a004f;

  public static final int accessibility_custom_action_4 = 0x7f0a0050;

  public static final int accessibility_custom_action_5 = 0x7f0a0051;

  public static final int accessibility_custom_action_6 = 0x7f0a0052;

  public static final int accessibility_custom_action_7 = 0x7f0a0053;

  public static final int accessibility_custom_action_8 = 0x7f0a0054;

  public static final int accessibility_custom_action_9 = 0x7f0a0055;

  /**
   * action0 comes before action_bar because '0' (0x30) sorts ahead of '_' (0x5F). It stands apart
   * from the accessibility_custom_action_ run above, even though the names overlap.
   */
  public static final int action0 = 0x7f0a0056;

  public static final int action_bar = 0x7f0a0057;

  public static final int action_bar_activity_content = 0x7f0a0058;

  public static final int action_bar_container = 0x7f0a0059;

  public static final int action_bar_root = 0x7f0a005a;

  public static final int action_bar_spinner = 0x7f0a005b;

  public static final int action_bar_subtitle = 0x7f0a005c;

  public static final int action_bar_title = 0x7f0a005d;

  public static final int action_container = 0x7f0a005e;

  public static final int action_context_bar = 0x7f0a005f;

  public static final int action_divider = 0x7f0a0060;

  public static final int action_image = 0x7f0a0061;

  public static final int action_menu_divider = 0x7f0a0062;

  public static final int action_menu_presenter = 0x7f0a0063;

  public static final int action_mode_bar = 0x7f0a0064;

  public static final int action_mode_bar_stub = 0x7f0a0065;

  public static final int action_mode_close_button = 0x7f0a0066;

  public static final int action_text = 0x7f0a0067;

  public static final int actions = 0x7f0a0068;

  public static final int activity_chooser_view_content = 0x7f0a0069;

  public static final int activity_container = 0x7f0a006a;

  public static final int activity_finder_content = 0x7f0a006b;

  public static final int activity_preview_content = 0x7f0a006c;

  /**
   * add is 0x7f0a0074, leaving the seven values 0x7f0a006d through 0x7f0a0073 after
   * activity_preview_content unused by any field.
   */
  public static final int add = 0x7f0a0074;

  public static final int adjust_height = 0x7f0a0076;

  public static final int adjust_width = 0x7f0a0078;

  public static final int alertTitle = 0x7f0a007c;

  public static final int align = 0x7f0a007d;

  public static final int aligned = 0x7f0a007e;

  public static final int all = 0x7f0a007f;

  public static final int animateToEnd = 0x7f0a0083;

  public static final int animateToStart = 0x7f0a0084;

  public static final int animation_view = 0x7f0a0085;

  public static final int appbar_adaptive_margin = 0x7f0a0087;

  public static final int arc = 0x7f0a0089;

  public static final int arrow_back = 0x7f0a008a;

  public static final int asConfigured = 0x7f0a008b;

  public static final int async = 0x7f0a008c;

  public static final int auto = 0x7f0a0090;

  public static final int autoComplete = 0x7f0a0091;

  public static final int autoCompleteToEnd = 0x7f0a0092;

  public static final int autoCompleteToStart = 0x7f0a0093;

  public static final int automatic = 0x7f0a0094;

  public static final int back = 0x7f0a0096;

  public static final int banner_iv = 0x7f0a009f;

  public static final int barrier = 0x7f0a00a1;

  public static final int baseline = 0x7f0a00a2;

  public static final int bdturing_webview = 0x7f0a00a5;

  public static final int blocking = 0x7f0a00ab;

  public static final int body_container = 0x7f0a00ac;

  public static final int book_guess_follow_tag = 0x7f0a00c2;

  /**
   * Separate from BOTTOM (0x7f0a0002). Java names are case-sensitive, so using one in place of the
   * other still compiles but yields 0x7f0a00f6 instead of 0x7f0a0002.
   */
  public static final int bottom = 0x7f0a00f6;

  public static final int bottom_separator = 0x7f0a0102;

  /**
   * Holds 0x7f0a0103, distinct from BOTTOM_TOP's 0x7f0a0005. The underscore-separated spelling and
   * the upper-case spelling are not interchangeable.
   */
  public static final int bottom_to_top = 0x7f0a0103;

  public static final int bottom_toolbar = 0x7f0a0104;

  public static final int bounce = 0x7f0a0105;

  public static final int box_count = 0x7f0a0106;

  public static final int browser_actions_header_text = 0x7f0a0107;

  public static final int browser_actions_menu_item_icon = 0x7f0a0108;

  public static final int browser_actions_menu_item_text = 0x7f0a0109;

  public static final int browser_actions_menu_items = 0x7f0a010a;

  public static final int browser_actions_menu_view = 0x7f0a010b;

  public static final int btn_feedback = 0x7f0a0114;

  public static final int btn_feedback_close = 0x7f0a0115;

  public static final int btn_nav = 0x7f0a011a;

  public static final int button = 0x7f0a0120;

  public static final int buttonPanel = 0x7f0a0121;

  public static final int button_album = 0x7f0a0122;

  public static final int button_back = 0x7f0a0123;

  public static final int button_cancel = 0x7f0a0124;

  public static final int button_finish = 0x7f0a0125;

  public static final int call_to_action_view = 0x7f0a012c;

  public static final int cancel_action = 0x7f0a012d;

  public static final int cancel_btn = 0x7f0a012e;

  public static final int cancel_button = 0x7f0a012f;

  public static final int card_view = 0x7f0a013c;

  /**
   * center holds 0x7f0a0146 and CENTER holds 0x7f0a0007. Both compile wherever an int is expected,
   * so a mix-up shows only as a different number at run time.
   */
  public static final int center = 0x7f0a0146;

  public static final int centerCrop = 0x7f0a0147;

  public static final int centerInside = 0x7f0a0148;

  public static final int center_horizontal = 0x7f0a0149;

  public static final int center_vertical = 0x7f0a014a;

  public static final int chain = 0x7f0a014b;

  public static final int check_view = 0x7f0a0158;

  public static final int check_view_album = 0x7f0a0159;

  public static final int check_view_preview = 0x7f0a015a;

  public static final int checkbox = 0x7f0a015b;

  public static final int checked = 0x7f0a015c;

  public static final int chip = 0x7f0a015d;

  /**
   * chip1 to chip3 take the three values right after chip (0x7f0a015e to 0x7f0a0160). That follows
   * from name order, so callers should still name each field rather than add to chip.
   */
  public static final int chip1 = 0x7f0a015e;

  public static final int chip2 = 0x7f0a015f;

  public static final int chip3 = 0x7f0a0160;

  public static final int chip_group = 0x7f0a0161;

  public static final int chronometer = 0x7f0a0162;

  public static final int circle_center = 0x7f0a0163;

  public static final int clear_text = 0x7f0a0172;

  public static final int clip_horizontal = 0x7f0a0174;

  public static final int clip_vertical = 0x7f0a0175;

  public static final int clockwise = 0x7f0a0176;

  public static final int close_icon = 0x7f0a0179;

  public static final int com_facebook_body_frame = 0x7f0a017e;

  public static final int com_facebook_button_xout = 0x7f0a017f;

  public static final int com_facebook_device_auth_instructions = 0x7f0a0180;

  public static final int com_facebook_fragment_container = 0x7f0a0181;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0a0182;

  public static final int com_facebook_smart_instructions_0 = 0x7f0a0183;

  public static final int com_facebook_smart_instructions_or = 0x7f0a0184;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0185;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a0186;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a0187;

  public static final int confirm_button = 0x7f0a0194;

  public static final int confirmation_code = 0x7f0a0195;

  public static final int container = 0x7f0a0198;

  public static final int content = 0x7f0a019c;

  public static final int contentPanel = 0x7f0a019e;

  public static final int content_bg = 0x7f0a019f;

  public static final int content_layout = 0x7f0a01a3;

  public static final int contiguous = 0x7f0a01a9;

  public static final int continue_btn = 0x7f0a01aa;

  public static final int coordinator = 0x7f0a01ac;

  public static final int cos = 0x7f0a01ae;

  public static final int counterclockwise = 0x7f0a01af;

  public static final int cover_img = 0x7f0a01b3;

  public static final int cover_img_play_btn = 0x7f0a01b4;

  public static final int custom = 0x7f0a01bb;

  public static final int customPanel = 0x7f0a01bc;

  public static final int cut = 0x7f0a01bd;

  public static final int dark = 0x7f0a01be;

  public static final int dark_view = 0x7f0a01bf;

  public static final int dataBinding = 0x7f0a01c0;

  public static final int date_picker_actions = 0x7f0a01c1;

  public static final int debug_info_tag = 0x7f0a01c3;

  public static final int decelerate = 0x7f0a01c4;

  public static final int decelerateAndComplete = 0x7f0a01c5;

  public static final int decor_content_parent = 0x7f0a01c6;

  public static final int default_activity_button = 0x7f0a01c7;

  public static final int deltaRelative = 0x7f0a01cb;

  public static final int design_bottom_sheet = 0x7f0a01ce;

  public static final int design_menu_item_action_area = 0x7f0a01cf;

  public static final int design_menu_item_action_area_stub = 0x7f0a01d0;

  public static final int design_menu_item_text = 0x7f0a01d1;

  public static final int design_navigation_view = 0x7f0a01d2;

  public static final int dialog_button = 0x7f0a01d7;

  public static final int dialog_confirm = 0x7f0a01d8;

  public static final int dialog_container = 0x7f0a01d9;

  public static final int dialog_framelayout = 0x7f0a01da;

  public static final int dialog_message = 0x7f0a01db;

  /**
   * dialog_message2 (0x7f0a01dc) directly follows dialog_message (0x7f0a01db), with
   * dialog_message3 one above. There is no dialog_message1, so a numeric suffix does not count up
   * from the base name.
   */
  public static final int dialog_message2 = 0x7f0a01dc;

  public static final int dialog_message3 = 0x7f0a01dd;

  public static final int dialog_negative = 0x7f0a01de;

  public static final int dialog_root = 0x7f0a01df;

  public static final int dialog_title = 0x7f0a01e0;

  public static final int dialog_title_fl = 0x7f0a01e1;

  public static final int disjoint = 0x7f0a01e9;

  public static final int display_always = 0x7f0a01ed;

  public static final int dragDown = 0x7f0a01f3;

  public static final int dragEnd = 0x7f0a01f4;

  public static final int dragLeft = 0x7f0a01f5;

  public static final int dragRight = 0x7f0a01f6;

  public static final int dragStart = 0x7f0a01f7;

  public static final int dragUp = 0x7f0a01f8;

  public static final int drawable_call_back_register = 0x7f0a01fb;

  public static final int dropdown_menu = 0x7f0a01fd;

  public static final int easeIn = 0x7f0a0203;

  public static final int easeInOut = 0x7f0a0204;

  public static final int easeOut = 0x7f0a0205;

  public static final int edit_query = 0x7f0a0206;

  public static final int elastic = 0x7f0a0207;

  public static final int empty_view = 0x7f0a020a;

  public static final int empty_view_content = 0x7f0a020b;

  public static final int end = 0x7f0a020c;

  /**
   * endToStart (0x7f0a020d) and startToEnd (0x7f0a0592) are far apart despite their mirrored
   * names. Values follow name order alone, and nothing pairs related names.
   */
  public static final int endToStart = 0x7f0a020d;

  public static final int end_padder = 0x7f0a020f;

  public static final int engine_container = 0x7f0a0210;

  public static final int error = 0x7f0a0214;

  public static final int error_image_lottie = 0x7f0a0216;

  public static final int error_layout = 0x7f0a0217;

  public static final int error_text = 0x7f0a0218;

  public static final int error_text_center = 0x7f0a021b;

  public static final int expand_activities_button = 0x7f0a021e;

  public static final int expanded_menu = 0x7f0a0220;

  public static final int fade = 0x7f0a0222;

  public static final int fake_status_bar = 0x7f0a0223;

  public static final int fill = 0x7f0a022d;

  public static final int fill_horizontal = 0x7f0a022e;

  public static final int fill_vertical = 0x7f0a0230;

  public static final int filled = 0x7f0a0231;

  public static final int fitBottomStart = 0x7f0a0242;

  public static final int fitCenter = 0x7f0a0243;

  public static final int fitEnd = 0x7f0a0244;

  public static final int fitStart = 0x7f0a0245;

  public static final int fitXY = 0x7f0a0247;

  public static final int fixed = 0x7f0a0248;

  public static final int fl_container = 0x7f0a024c;

  public static final int flip = 0x7f0a0254;

  public static final int floating = 0x7f0a0258;

  public static final int focusCrop = 0x7f0a0259;

  public static final int forever = 0x7f0a025a;

  public static final int fragment_container_view_tag = 0x7f0a025e;

  public static final int ghost_view = 0x7f0a0269;

  public static final int ghost_view_holder = 0x7f0a026a;

  public static final int gone = 0x7f0a026d;

  public static final int group_divider = 0x7f0a0275;

  public static final int guideline = 0x7f0a0278;

  public static final int hardware = 0x7f0a027b;

  public static final int header_title = 0x7f0a027c;

  public static final int heart_off = 0x7f0a027e;

  public static final int heart_on = 0x7f0a027f;

  public static final int height = 0x7f0a0280;

  public static final int home = 0x7f0a0286;

  public static final int honorRequest = 0x7f0a0288;

  public static final int hybrid_key_js_object_global_props = 0x7f0a028d;

  public static final int hybrid_performance_is_precreate = 0x7f0a028e;

  public static final int icon = 0x7f0a028f;

  public static final int icon_group = 0x7f0a0296;

  public static final int icon_only = 0x7f0a0297;

  public static final int ignore = 0x7f0a029d;

  public static final int ignoreRequest = 0x7f0a029e;

  public static final int image = 0x7f0a029f;

  public static final int image_media_view = 0x7f0a02a3;

  public static final int immersion_navigation_bar_view = 0x7f0a02a7;

  public static final int immersion_status_bar_view = 0x7f0a02a8;

  public static final int indicator = 0x7f0a02b3;

  public static final int info = 0x7f0a02b6;

  public static final int inline = 0x7f0a02b7;

  public static final int inner_layout = 0x7f0a02b8;

  public static final int invisible = 0x7f0a02b9;

  public static final int inward = 0x7f0a02ba;

  public static final int italic = 0x7f0a02bb;

  /**
   * item1 to item4 fill 0x7f0a02bc through 0x7f0a02bf in order, the only place here where a suffix
   * and an offset agree for four names in a row.
   */
  public static final int item1 = 0x7f0a02bc;

  public static final int item2 = 0x7f0a02bd;

  public static final int item3 = 0x7f0a02be;

  public static final int item4 = 0x7f0a02bf;

  public static final int item_touch_helper_previous_elevation = 0x7f0a02c6;

  public static final int iv_album_arrow = 0x7f0a02d5;

  public static final int iv_back = 0x7f0a02db;

  public static final int iv_close_all = 0x7f0a02eb;

  public static final int iv_close_icon = 0x7f0a02ec;

  public static final int iv_cover = 0x7f0a02f6;

  public static final int iv_hot_icon = 0x7f0a030b;

  public static final int iv_media_thumb = 0x7f0a0314;

  public static final int iv_red_dot = 0x7f0a031d;

  public static final int iv_tab_icon = 0x7f0a0329;

  public static final int jumpToEnd = 0x7f0a0337;

  public static final int jumpToStart = 0x7f0a0338;

  public static final int key = 0x7f0a0339;

  /**
   * Sorts between key and labeled because the uppercase 'L' (0x4C) precedes every lowercase
   * letter, including the 'a' of labeled.
   */
  public static final int lLayout_content = 0x7f0a033a;

  public static final int labeled = 0x7f0a033b;

  public static final int large = 0x7f0a033c;

  public static final int layout = 0x7f0a033d;

  public static final int layout_album = 0x7f0a0348;

  public static final int layout_btn = 0x7f0a0353;

  public static final int layout_check = 0x7f0a0357;

  public static final int layout_check_preview = 0x7f0a0358;

  public static final int layout_default_cover = 0x7f0a0360;

  public static final int layout_text = 0x7f0a039b;

  /**
   * left (0x7f0a03a2) is a different field from LEFT (0x7f0a0010).
   */
  public static final int left = 0x7f0a03a2;

  /**
   * leftToRight (0x7f0a03a3), left_to_right (0x7f0a03a6) and LEFT_RIGHT (0x7f0a0011) are three
   * separate values. leftToRight sorts first because 'T' (0x54) precedes '_' (0x5F).
   */
  public static final int leftToRight = 0x7f0a03a3;

  public static final int left_to_right = 0x7f0a03a6;

  public static final int light = 0x7f0a03a7;

  public static final int line = 0x7f0a03a8;

  /**
   * line1 and line3 are adjacent values, 0x7f0a03a9 and 0x7f0a03aa, with no line2. Their suffixes
   * differ by 2 while their values differ by 1.
   */
  public static final int line1 = 0x7f0a03a9;

  public static final int line3 = 0x7f0a03aa;

  public static final int line_button = 0x7f0a03af;

  public static final int linear = 0x7f0a03b0;

  public static final int listMode = 0x7f0a03b2;

  public static final int list_item = 0x7f0a03b4;

  public static final int ll_tap = 0x7f0a03c8;

  public static final int load_text = 0x7f0a03cc;

  public static final int loading = 0x7f0a03cd;

  public static final int loading_error_text = 0x7f0a03d0;

  public static final int loading_frame_layout = 0x7f0a03d2;

  public static final int loading_icon = 0x7f0a03d4;

  public static final int loading_image_layout = 0x7f0a03d5;

  public static final int loading_layout = 0x7f0a03d6;

  public static final int log_switcher = 0x7f0a03d8;

  public static final int long_image_container = 0x7f0a03ff;

  public static final int long_image_layout = 0x7f0a0400;

  public static final int long_image_view = 0x7f0a0401;

  public static final int look_share_user = 0x7f0a0402;

  public static final int lottie_layer_name = 0x7f0a0405;

  public static final int market_feedback_bottom_layout = 0x7f0a040d;

  public static final int market_feedback_dialog_center = 0x7f0a040e;

  public static final int market_feedback_dialog_close = 0x7f0a040f;

  public static final int market_feedback_dialog_tips = 0x7f0a0410;

  public static final int market_feedback_dialog_title = 0x7f0a0411;

  public static final int market_feedback_divider = 0x7f0a0412;

  public static final int masked = 0x7f0a0417;

  public static final int masking = 0x7f0a0418;

  public static final int material_clock_display = 0x7f0a041a;

  public static final int material_clock_face = 0x7f0a041b;

  public static final int material_clock_hand = 0x7f0a041c;

  public static final int material_clock_period_am_button = 0x7f0a041d;

  public static final int material_clock_period_pm_button = 0x7f0a041e;

  public static final int material_clock_period_toggle = 0x7f0a041f;

  public static final int material_hour_text_input = 0x7f0a0420;

  public static final int material_hour_tv = 0x7f0a0421;

  public static final int material_label = 0x7f0a0422;

  public static final int material_minute_text_input = 0x7f0a0423;

  public static final int material_minute_tv = 0x7f0a0424;

  public static final int material_textinput_timepicker = 0x7f0a0425;

  public static final int material_timepicker_cancel_button = 0x7f0a0426;

  public static final int material_timepicker_container = 0x7f0a0427;

  public static final int material_timepicker_edit_text = 0x7f0a0428;

  public static final int material_timepicker_mode_button = 0x7f0a0429;

  public static final int material_timepicker_ok_button = 0x7f0a042a;

  public static final int material_timepicker_view = 0x7f0a042b;

  public static final int material_value_index = 0x7f0a042c;

  public static final int media_actions = 0x7f0a042d;

  public static final int media_controller_compat_view_tag = 0x7f0a042e;

  public static final int media_thumbnail = 0x7f0a042f;

  public static final int message = 0x7f0a0430;

  public static final int message_tv = 0x7f0a0431;

  public static final int middle = 0x7f0a0432;

  public static final int middle_layout = 0x7f0a0433;

  public static final int mini = 0x7f0a0437;

  public static final int month_grid = 0x7f0a0439;

  public static final int month_navigation_bar = 0x7f0a043a;

  public static final int month_navigation_fragment_toggle = 0x7f0a043b;

  public static final int month_navigation_next = 0x7f0a043c;

  public static final int month_navigation_previous = 0x7f0a043d;

  public static final int month_title = 0x7f0a043e;

  public static final int motion_base = 0x7f0a0441;

  public static final int mtrl_anchor_parent = 0x7f0a0444;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0445;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0446;

  public static final int mtrl_calendar_frame = 0x7f0a0447;

  public static final int mtrl_calendar_main_pane = 0x7f0a0448;

  public static final int mtrl_calendar_months = 0x7f0a0449;

  public static final int mtrl_calendar_selection_frame = 0x7f0a044a;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a044b;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a044c;

  public static final int mtrl_card_checked_layer_id = 0x7f0a044d;

  public static final int mtrl_child_content_container = 0x7f0a044e;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a044f;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0450;

  public static final int mtrl_picker_fullscreen = 0x7f0a0451;

  public static final int mtrl_picker_header = 0x7f0a0452;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0453;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0454;

  public static final int mtrl_picker_header_toggle = 0x7f0a0455;

  public static final int mtrl_picker_text_input_date = 0x7f0a0456;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0457;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0458;

  public static final int mtrl_picker_title_text = 0x7f0a0459;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a045a;

  /**
   * multiply (0x7f0a045b) and MULTIPLY (0x7f0a0014) differ only in case and hold unrelated values.
   */
  public static final int multiply = 0x7f0a045b;

  public static final int navigation_bar_item_icon_view = 0x7f0a045d;

  public static final int navigation_bar_item_labels_group = 0x7f0a045e;

  public static final int navigation_bar_item_large_label_view = 0x7f0a045f;

  public static final int navigation_bar_item_small_label_view = 0x7f0a0460;

  public static final int navigation_header_container = 0x7f0a0461;

  public static final int never_display = 0x7f0a0464;

  public static final int none = 0x7f0a046e;

  public static final int normal = 0x7f0a046f;

  public static final int notification_background = 0x7f0a0470;

  public static final int notification_background_img = 0x7f0a0471;

  public static final int notification_main_column = 0x7f0a0472;

  public static final int notification_main_column_container = 0x7f0a0473;

  public static final int off = 0x7f0a0477;

  public static final int on = 0x7f0a0478;

  public static final int onAttachStateChangeListener = 0x7f0a0479;

  public static final int onDateChanged = 0x7f0a047a;

  public static final int open_graph = 0x7f0a047e;

  public static final int outline = 0x7f0a0489;

  public static final int outward = 0x7f0a048a;

  public static final int oval = 0x7f0a048b;

  public static final int packed = 0x7f0a048c;

  public static final int page = 0x7f0a048d;

  public static final int page_layout_index = 0x7f0a0492;

  public static final int page_view_tag_id = 0x7f0a0493;

  public static final int panel_rows = 0x7f0a0494;

  public static final int parallax = 0x7f0a0495;

  public static final int parent = 0x7f0a0496;

  public static final int parentPanel = 0x7f0a0497;

  public static final int parentRelative = 0x7f0a0498;

  public static final int parent_matrix = 0x7f0a0499;

  public static final int password_toggle = 0x7f0a049a;

  public static final int path = 0x7f0a049b;

  public static final int pathRelative = 0x7f0a049c;

  public static final int percent = 0x7f0a04a0;

  public static final int photo_view = 0x7f0a04a3;

  public static final int pin = 0x7f0a04a4;

  public static final int popup_bg = 0x7f0a04ad;

  public static final int popup_container = 0x7f0a04ae;

  public static final int popup_coordinator = 0x7f0a04af;

  public static final int popup_inner_container = 0x7f0a04b0;

  public static final int popup_root = 0x7f0a04b1;

  public static final int popup_top_container = 0x7f0a04b2;

  public static final int position = 0x7f0a04b3;

  public static final int postLayout = 0x7f0a04b4;

  public static final int progress = 0x7f0a04bd;

  public static final int progressBar = 0x7f0a04be;

  public static final int progress_bar = 0x7f0a04c3;

  public static final int progress_bar_container = 0x7f0a04c4;

  public static final int progress_circular = 0x7f0a04c5;

  public static final int progress_horizontal = 0x7f0a04c8;

  public static final int push_banner_root = 0x7f0a04ca;

  public static final int push_inner_layout = 0x7f0a04cb;

  public static final int push_notification_app_name = 0x7f0a04cc;

  public static final int push_notification_content = 0x7f0a04cd;

  public static final int push_notification_logo_and_name_layout = 0x7f0a04ce;

  public static final int push_notification_small_icon = 0x7f0a04cf;

  public static final int push_notification_small_picture = 0x7f0a04d0;

  public static final int push_notification_style_root_layout = 0x7f0a04d1;

  public static final int push_notification_title = 0x7f0a04d2;

  public static final int push_parent_layout = 0x7f0a04d3;

  public static final int quote_tweet_holder = 0x7f0a04d4;

  public static final int radial = 0x7f0a04d5;

  public static final int radio = 0x7f0a04d6;

  public static final int reader_lib_error_layout = 0x7f0a04e3;

  public static final int reader_lib_more_settings = 0x7f0a04e4;

  public static final int reader_lib_pageview = 0x7f0a04e5;

  public static final int reader_lib_progress_layout = 0x7f0a04e6;

  public static final int reader_lib_tag_bitmap = 0x7f0a04e7;

  public static final int reader_lib_tag_bitmap_from_view = 0x7f0a04e8;

  public static final int rectangle = 0x7f0a04ef;

  public static final int rectangles = 0x7f0a04f0;

  public static final int recycler_view = 0x7f0a04f3;

  public static final int restart = 0x7f0a04f7;

  public static final int reverse = 0x7f0a04f8;

  public static final int reverseSawtooth = 0x7f0a04f9;

  /**
   * right (0x7f0a04fc) is not RIGHT (0x7f0a001c).
   */
  public static final int right = 0x7f0a04fc;

  public static final int rightToLeft = 0x7f0a04fd;

  public static final int right_icon = 0x7f0a0501;

  public static final int right_side = 0x7f0a0503;

  /**
   * right_to_left (0x7f0a0504), rightToLeft (0x7f0a04fd) and RIGHT_LEFT (0x7f0a001d) are three
   * distinct values. A caller must pick the exact spelling it needs.
   */
  public static final int right_to_left = 0x7f0a0504;

  public static final int ring = 0x7f0a0505;

  public static final int rl_normal_tab = 0x7f0a050b;

  public static final int root_layout = 0x7f0a0510;

  public static final int rounded = 0x7f0a0511;

  public static final int row_index_key = 0x7f0a0512;

  public static final int rtv_msg_tip = 0x7f0a0513;

  public static final int rv_album = 0x7f0a0514;

  public static final int rv_monitor_node_has_record_data = 0x7f0a0525;

  public static final int rv_selection = 0x7f0a0526;

  /**
   * Like lLayout_content, the uppercase second letter places it ahead of
   * save_non_transition_alpha, since 'L' (0x4C) precedes 'a' (0x61).
   */
  public static final int sLayout_content = 0x7f0a0529;

  public static final int save_non_transition_alpha = 0x7f0a052a;

  public static final int save_overlay_view = 0x7f0a052b;

  public static final int sawtooth = 0x7f0a052d;

  public static final int scale = 0x7f0a052e;

  /**
   * screen (0x7f0a052f) and SCREEN (0x7f0a001e) are separate fields.
   */
  public static final int screen = 0x7f0a052f;

  public static final int scrollIndicatorDown = 0x7f0a0531;

  public static final int scrollIndicatorUp = 0x7f0a0532;

  public static final int scrollView = 0x7f0a0533;

  public static final int scrollable = 0x7f0a0537;

  public static final int search_badge = 0x7f0a053c;

  public static final int search_bar = 0x7f0a053d;

  public static final int search_button = 0x7f0a053e;

  public static final int search_close_btn = 0x7f0a053f;

  public static final int search_edit_frame = 0x7f0a0541;

  public static final int search_go_btn = 0x7f0a0542;

  public static final int search_mag_icon = 0x7f0a0546;

  public static final int search_plate = 0x7f0a0547;

  public static final int search_src_text = 0x7f0a0549;

  public static final int search_voice_btn = 0x7f0a054b;

  public static final int select_dialog_listview = 0x7f0a054e;

  public static final int selected = 0x7f0a0551;

  public static final int selection_type = 0x7f0a0552;

  public static final int share_close_iv = 0x7f0a055b;

  public static final int share_content_tv = 0x7f0a055c;

  public static final int share_download_progress_view_text = 0x7f0a055d;

  public static final int share_download_pv = 0x7f0a055e;

  public static final int share_download_tv = 0x7f0a055f;

  public static final int share_title_tv = 0x7f0a0560;

  public static final int share_user_info = 0x7f0a0561;

  public static final int share_user_info_layout = 0x7f0a0562;

  public static final int sheet_handle = 0x7f0a0563;

  public static final int sheet_handle_vector = 0x7f0a0564;

  public static final int shortcut = 0x7f0a0565;

  public static final int sin = 0x7f0a056d;

  public static final int skeleton = 0x7f0a056f;

  public static final int slide = 0x7f0a0571;

  public static final int small = 0x7f0a0577;

  public static final int snackbar_action = 0x7f0a0578;

  public static final int snackbar_text = 0x7f0a0579;

  public static final int software = 0x7f0a057c;

  public static final int spacer = 0x7f0a057f;

  public static final int spark_fullscreen_video_container = 0x7f0a0580;

  public static final int special_effects_controller_view_tag = 0x7f0a0581;

  public static final int spline = 0x7f0a0586;

  public static final int split_action_bar = 0x7f0a0587;

  public static final int spread = 0x7f0a0588;

  public static final int spread_inside = 0x7f0a0589;

  public static final int square = 0x7f0a058a;

  /**
   * src_atop, src_in and src_over (0x7f0a058b to 0x7f0a058d) are distinct from SRC_ATOP, SRC_IN
   * and SRC_OVER (0x7f0a0024, 0x7f0a0025, 0x7f0a0027). Matching one family against the other by
   * value never succeeds.
   */
  public static final int src_atop = 0x7f0a058b;

  public static final int src_in = 0x7f0a058c;

  public static final int src_over = 0x7f0a058d;

  public static final int standard = 0x7f0a058e;

  public static final int start = 0x7f0a0590;

  public static final int startHorizontal = 0x7f0a0591;

  public static final int startToEnd = 0x7f0a0592;

  public static final int startVertical = 0x7f0a0593;

  public static final int staticLayout = 0x7f0a0595;

  public static final int staticPostLayout = 0x7f0a0596;

  public static final int statusLayout = 0x7f0a0597;

  public static final int status_bar_latest_event_content = 0x7f0a0598;

  public static final int stop = 0x7f0a0599;

  public static final int stretch = 0x7f0a059a;

  public static final int stroke = 0x7f0a059b;

  public static final int stub_tab_icon = 0x7f0a059d;

  public static final int submenuarrow = 0x7f0a05a0;

  public static final int submit_area = 0x7f0a05a1;

  public static final int swipe_back_layout_auto = 0x7f0a05ae;

  public static final int tabMode = 0x7f0a05af;

  public static final int tag_accessibility_actions = 0x7f0a05ba;

  public static final int tag_accessibility_clickable_spans = 0x7f0a05bb;

  public static final int tag_accessibility_heading = 0x7f0a05bc;

  public static final int tag_accessibility_pane_title = 0x7f0a05bd;

  public static final int tag_holder = 0x7f0a05c0;

  public static final int tag_on_apply_window_listener = 0x7f0a05c1;

  public static final int tag_on_receive_content_listener = 0x7f0a05c2;

  public static final int tag_on_receive_content_mime_types = 0x7f0a05c3;

  public static final int tag_screen_reader_focusable = 0x7f0a05c4;

  public static final int tag_state_description = 0x7f0a05c5;

  public static final int tag_transition_group = 0x7f0a05c6;

  public static final int tag_unhandled_key_event_manager = 0x7f0a05c7;

  public static final int tag_unhandled_key_listeners = 0x7f0a05c8;

  public static final int tag_window_insets_animation_callback = 0x7f0a05c9;

  public static final int test_checkbox_android_button_tint = 0x7f0a05cb;

  public static final int test_checkbox_app_button_tint = 0x7f0a05cc;

  public static final int test_radiobutton_android_button_tint = 0x7f0a05cd;

  public static final int test_radiobutton_app_button_tint = 0x7f0a05ce;

  public static final int text = 0x7f0a05d0;

  /**
   * text2 (0x7f0a05d1) is one above text (0x7f0a05d0), and no text1 exists.
   */
  public static final int text2 = 0x7f0a05d1;

  public static final int textSpacerNoButtons = 0x7f0a05d4;

  public static final int textSpacerNoTitle = 0x7f0a05d5;

  public static final int textWatcher = 0x7f0a05db;

  public static final int text_feedback_content = 0x7f0a05dc;

  public static final int text_input_end_icon = 0x7f0a05de;

  public static final int text_input_error_icon = 0x7f0a05df;

  public static final int text_input_start_icon = 0x7f0a05e0;

  /**
   * text_point1 to text_point3 take the consecutive values 0x7f0a05e1 to 0x7f0a05e3.
   */
  public static final int text_point1 = 0x7f0a05e1;

  public static final int text_point2 = 0x7f0a05e2;

  public static final int text_point3 = 0x7f0a05e3;

  public static final int textinput_counter = 0x7f0a05e5;

  public static final int textinput_error = 0x7f0a05e6;

  public static final int textinput_helper_text = 0x7f0a05e7;

  public static final int textinput_placeholder = 0x7f0a05e8;

  public static final int textinput_prefix_text = 0x7f0a05e9;

  public static final int textinput_suffix_text = 0x7f0a05ea;

  public static final int time = 0x7f0a05ee;

  public static final int tipTextView = 0x7f0a05f0;

  public static final int tips = 0x7f0a05f1;

  public static final int tips_layout = 0x7f0a05f2;

  public static final int title = 0x7f0a05f3;

  public static final int titleDividerNoCustom = 0x7f0a05f4;

  public static final int title_bar_container = 0x7f0a05f6;

  public static final int title_bar_left = 0x7f0a05f7;

  public static final int title_bar_right = 0x7f0a05f8;

  public static final int title_bar_right_layout = 0x7f0a05f9;

  public static final int title_bar_shadow = 0x7f0a05fa;

  public static final int title_bar_title = 0x7f0a05fb;

  public static final int title_template = 0x7f0a060b;

  public static final int titlebar_root_view = 0x7f0a060e;

  public static final int to_copy_btn = 0x7f0a0610;

  public static final int to_save_and_share_btn = 0x7f0a0611;

  /**
   * Follows to_save_and_share_btn because comparing "to_" with "tob" puts '_' (0x5F) ahead of 'b'
   * (0x62).
   */
  public static final int tob_bg_view = 0x7f0a0612;

  public static final int token_btn = 0x7f0a0614;

  public static final int token_content = 0x7f0a0615;

  public static final int token_image = 0x7f0a0616;

  public static final int token_long_image_container = 0x7f0a0617;

  public static final int token_long_imageview = 0x7f0a0618;

  /**
   * top (0x7f0a0619) and TOP (0x7f0a002a) differ only in case.
   */
  public static final int top = 0x7f0a0619;

  public static final int topPanel = 0x7f0a061b;

  /**
   * top_to_bottom (0x7f0a061e) is distinct from TOP_BOTTOM (0x7f0a002b).
   */
  public static final int top_to_bottom = 0x7f0a061e;

  public static final int top_toolbar = 0x7f0a061f;

  public static final int touch_outside = 0x7f0a0621;

  public static final int transition_current_scene = 0x7f0a0624;

  public static final int transition_layout_save = 0x7f0a0625;

  public static final int transition_position = 0x7f0a0626;

  public static final int transition_scene_layoutid_cache = 0x7f0a0627;

  public static final int transition_transform = 0x7f0a0628;

  public static final int triangle = 0x7f0a062a;

  /**
   * tv_count is 0x7f0a0679, 79 above triangle's 0x7f0a062a, so the 78 values between are held by
   * no field.
   */
  public static final int tv_count = 0x7f0a0679;

  public static final int tv_index = 0x7f0a069d;

  public static final int tv_market_feedback_dialog_complaint = 0x7f0a06ac;

  public static final int tv_market_feedback_dialog_praise = 0x7f0a06ad;

  public static final int tv_name = 0x7f0a06b3;

  public static final int tv_sub_title = 0x7f0a06dc;

  public static final int tv_tab_title = 0x7f0a06e8;

  public static final int tv_title = 0x7f0a06ef;

  public static final int tv_toast_message = 0x7f0a06f3;

  /**
   * The tw__ names fill 0x7f0a0704 through 0x7f0a0726 without gaps. They come before
   * tweet_media_view because the second '_' (0x5F) sorts ahead of 'e' (0x65).
   */
  public static final int tw__aspect_ratio_media_container = 0x7f0a0704;

  public static final int tw__author_attribution = 0x7f0a0705;

  public static final int tw__author_avatar = 0x7f0a0706;

  public static final int tw__char_count = 0x7f0a0707;

  public static final int tw__composer_close = 0x7f0a0708;

  public static final int tw__composer_header = 0x7f0a0709;

  public static final int tw__composer_profile_divider = 0x7f0a070a;

  public static final int tw__composer_scroll_view = 0x7f0a070b;

  public static final int tw__composer_toolbar = 0x7f0a070c;

  public static final int tw__composer_toolbar_divider = 0x7f0a070d;

  public static final int tw__composer_view = 0x7f0a070e;

  public static final int tw__current_time = 0x7f0a070f;

  public static final int tw__duration = 0x7f0a0710;

  public static final int tw__edit_tweet = 0x7f0a0711;

  public static final int tw__entity_index = 0x7f0a0712;

  public static final int tw__gif_badge = 0x7f0a0713;

  public static final int tw__image_view = 0x7f0a0714;

  public static final int tw__post_tweet = 0x7f0a0715;

  public static final int tw__progress = 0x7f0a0716;

  public static final int tw__spinner = 0x7f0a0717;

  public static final int tw__state_control = 0x7f0a0718;

  public static final int tw__tweet_action_bar = 0x7f0a0719;

  public static final int tw__tweet_author_avatar = 0x7f0a071a;

  public static final int tw__tweet_author_full_name = 0x7f0a071b;

  public static final int tw__tweet_author_screen_name = 0x7f0a071c;

  public static final int tw__tweet_like_button = 0x7f0a071d;

  public static final int tw__tweet_media_badge = 0x7f0a071e;

  public static final int tw__tweet_retweeted_by = 0x7f0a071f;

  public static final int tw__tweet_share_button = 0x7f0a0720;

  public static final int tw__tweet_text = 0x7f0a0721;

  public static final int tw__tweet_timestamp = 0x7f0a0722;

  public static final int tw__twitter_logo = 0x7f0a0723;

  public static final int tw__video_duration = 0x7f0a0724;

  public static final int tw__view_pager = 0x7f0a0725;

  public static final int tw__web_view = 0x7f0a0726;

  public static final int tweet_media_view = 0x7f0a0727;

  /**
   * two_balls (0x7f0a072a) comes after tweet_media_view because 'o' follows 'e'. The values
   * 0x7f0a0728 and 0x7f0a0729 between them are unused.
   */
  public static final int two_balls = 0x7f0a072a;

  public static final int txt_cancel = 0x7f0a072e;

  public static final int txt_title = 0x7f0a072f;

  public static final int unchecked = 0x7f0a0730;

  public static final int uniform = 0x7f0a0732;

  public static final int unknown = 0x7f0a0733;

  public static final int unlabeled = 0x7f0a0734;

  public static final int up = 0x7f0a0735;

  public static final int verify_webview = 0x7f0a073e;

  public static final int video_control_view = 0x7f0a0741;

  public static final int video_progress_view = 0x7f0a0744;

  public static final int video_view = 0x7f0a0746;

  public static final int view_feedback = 0x7f0a0753;

  public static final int view_offset_helper = 0x7f0a0758;

  public static final int view_pager = 0x7f0a075b;

  public static final int view_tree_lifecycle_owner = 0x7f0a0763;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0764;

  public static final int view_tree_view_model_store_owner = 0x7f0a0765;

  public static final int visible = 0x7f0a0768;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0769;

  public static final int web_activity_group_container = 0x7f0a0771;

  public static final int wide = 0x7f0a0778;

  public static final int width = 0x7f0a0782;

  public static final int withinBounds = 0x7f0a0784;

  public static final int wrap = 0x7f0a0785;

  public static final int wrap_content = 0x7f0a0786;

  /**
   * Digits inside a name do not change its place: x86_support sorts after wrap_content because 'x'
   * follows 'w'.
   */
  public static final int x86_support = 0x7f0a0787;

  /**
   * Highest value in the table, 0x7f0a078c. From 0x0001 to 0x078c there are 1932 possible low
   * halves, and the 717 fields here hold only 717 of them.
   */
  public static final int zero_corner_chip = 0x7f0a078c;

  /**
   * An empty private constructor, so no code outside this class can create an instance. The fields
   * are static, so no instance would ever be needed.
   */
  private R$id() {
  }
}
