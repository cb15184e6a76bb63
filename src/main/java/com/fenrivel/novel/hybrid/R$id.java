/*
 * Holds a fixed table of 721 named int constants in a final class that can't be instantiated, so
 * code can only read its static fields. Each field is a compile-time constant, so Java copies the
 * number into every class that reads it instead of looking it up at run time; changing a value
 * here means recompiling every reader. The names are listed in character-code order (upper case,
 * then underscore, then lower case), and the numbers rise strictly with that order, so no two
 * fields share a value. Nothing here holds mutable state or needs calls in any order.
 */
package com.fenrivel.novel.hybrid;

/**
 * Being final stops subclasses from adding or shadowing fields, and the private constructor at the
 * bottom stops instances, so every read goes through the class name. Each field is a constant
 * expression, so any of them can be a switch case label. Because the values rise strictly down the
 * list, no mix of them can cause a duplicate-label compile error.
 */
public final class R$id {
  /**
   * This is the first and smallest value, 2131296257; the last field, zero_corner_chip, holds
   * 2131298188. That range covers 1932 numbers but holds only 721 fields, so 1211 numbers in
   * between appear nowhere here. Code must never assume that a value plus one is also a field.
   */
  public static final int BL_TR = 2131296257;

  /**
   * Java names are case-sensitive, so BOTTOM and the lower-case bottom further down are two
   * separate fields whose values are 244 apart (2131296258 and 2131296502). Picking the wrong case
   * still compiles but yields a different number.
   */
  public static final int BOTTOM = 2131296258;

  /**
   * BOTTOM_END and BOTTOM_START sit at 2131296259 and 2131296260 only because E sorts before S.
   * TOP_END and TOP_START below follow the same rule at 2131296300 and 2131296301, so no
   * arithmetic links an END field to its START partner.
   */
  public static final int BOTTOM_END = 2131296259;

  public static final int BOTTOM_START = 2131296260;

  /**
   * BOTTOM_TOP (2131296261) and bottom_to_top (2131296515) are 254 apart and never equal, so a
   * comparison against one never matches the other.
   */
  public static final int BOTTOM_TOP = 2131296261;

  /**
   * The four corner-to-corner names BL_TR, BR_TL, TL_BR and TR_BL hold 2131296257, 2131296262,
   * 2131296297 and 2131296302. They are not adjacent, so none can be derived from another by an
   * offset.
   */
  public static final int BR_TL = 2131296262;

  /**
   * CENTER (2131296263) differs from center (2131296582) by 319. The next field, DARKEN, is
   * 2131296265, so 2131296264 is the first number in the range that belongs to no field here.
   */
  public static final int CENTER = 2131296263;

  public static final int DARKEN = 2131296265;

  /**
   * DST through DST_OVER form a gap-free run from 2131296266 to 2131296270. DST comes first
   * because a name sorts before every longer name that begins with it, and the rest follow by the
   * letters after the underscore.
   */
  public static final int DST = 2131296266;

  public static final int DST_ATOP = 2131296267;

  public static final int DST_IN = 2131296268;

  public static final int DST_OUT = 2131296269;

  public static final int DST_OVER = 2131296270;

  /**
   * Three families spell left-related names three ways, and each is a separate field: LEFT
   * 2131296272 and LEFT_RIGHT 2131296273, left 2131297186, leftToRight 2131297187 and
   * left_to_right 2131297190. They aren't interchangeable.
   */
  public static final int LEFT = 2131296272;

  public static final int LEFT_RIGHT = 2131296273;

  public static final int LIGHTEN = 2131296274;

  /**
   * MULTIPLY (2131296276) and the lower-case multiply (2131297371) are 1095 apart, another
   * case-only pair that Java keeps apart.
   */
  public static final int MULTIPLY = 2131296276;

  /**
   * After NO_DEBUG at 2131296277 the list jumps to RIGHT at 2131296284, so the six numbers
   * 2131296278 to 2131296283 belong to no field here.
   */
  public static final int NO_DEBUG = 2131296277;

  public static final int RIGHT = 2131296284;

  public static final int RIGHT_LEFT = 2131296285;

  /**
   * SCREEN (2131296286) and screen (2131297583) differ by 1297.
   */
  public static final int SCREEN = 2131296286;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 2131296288 to 2131296290. The number 2131296287,
   * between SCREEN and SHOW_ALL, is unused here.
   */
  public static final int SHOW_ALL = 2131296288;

  public static final int SHOW_PATH = 2131296289;

  public static final int SHOW_PROGRESS = 2131296290;

  /**
   * SRC through SRC_OVER run without gaps from 2131296291 to 2131296295. The lower-case set
   * further down has only src_atop, src_in and src_over, with no src or src_out. SRC_ATOP
   * (2131296292) and src_atop (2131297675) are 1383 apart, so upper- and lower-case forms never
   * compare equal.
   */
  public static final int SRC = 2131296291;

  public static final int SRC_ATOP = 2131296292;

  public static final int SRC_IN = 2131296293;

  public static final int SRC_OUT = 2131296294;

  public static final int SRC_OVER = 2131296295;

  public static final int TL_BR = 2131296297;

  /**
   * TOP (2131296298) and top (2131297817) are 1519 apart.
   */
  public static final int TOP = 2131296298;

  public static final int TOP_BOTTOM = 2131296299;

  public static final int TOP_END = 2131296300;

  public static final int TOP_START = 2131296301;

  public static final int TR_BL = 2131296302;

  /**
   * XOR, at 2131296303, is the last upper-case name. The next field starts with an underscore,
   * whose character code lies between upper- and lower-case letters, so it lands between the two
   * groups and takes the very next number.
   */
  public static final int XOR = 2131296303;

  /**
   * The leading and trailing underscores are legal in a Java identifier and form part of the name,
   * so the field is read exactly as spelled.
   */
  public static final int _bridge_view_tag_ = 2131296304;

  /**
   * accelerate holds 2131296308, so 2131296305 to 2131296307 lie unused between it and the field
   * above.
   */
  public static final int accelerate = 2131296308;

  public static final int accessibility_action_clickable_span = 2131296309;

  /**
   * The 32 custom-action fields run from 2131296310 to 2131296341 with no gaps, but in text order
   * rather than by the digits in their names: _1 is 2131296311, then _10 to _19 take 2131296312 to
   * 2131296321, and _2 is 2131296322. Adding n to the _0 value therefore doesn't give action n;
   * for n = 2 that sum is 2131296312, which is _10. Always name the field itself.
   */
  public static final int accessibility_custom_action_0 = 2131296310;

  public static final int accessibility_custom_action_1 = 2131296311;

  public static final int accessibility_custom_action_10 = 2131296312;

  public static final int accessibility_custom_action_11 = 2131296313;

  public static final int accessibility_custom_action_12 = 2131296314;

  public static final int accessibility_custom_action_13 = 2131296315;

  public static final int accessibility_custom_action_14 = 2131296316;

  public static final int accessibility_custom_action_15 = 2131296317;

  public static final int accessibility_custom_action_16 = 2131296318;

  public static final int accessibility_custom_action_17 = 2131296319;

  public static final int accessibility_custom_action_18 = 2131296320;

  public static final int accessibility_custom_action_19 = 2131296321;

  public static final int accessibility_custom_action_2 = 2131296322;

  public static final int accessibility_custom_action_20 = 2131296323;

  public static final int accessibility_custom_action_21 = 2131296324;

  public static final int accessibility_custom_action_22 = 2131296325;

  public static final int accessibility_custom_action_23 = 2131296326;

  public static final int accessibility_custom_action_24 = 2131296327;

  public static final int accessibility_custom_action_25 = 2131296328;

  public static final int accessibility_custom_action_26 = 2131296329;

  public static final int accessibility_custom_action_27 = 2131296330;

  public static final int accessibility_custom_action_28 = 2131296331;

  public static final int accessibility_custom_action_29 = 2131296332;

  public static final int accessibility_custom_action_3 = 2131296333;

  public static final int accessibility_custom_action_30 = 2131296334;

  public static final int accessibility_custom_action_31 = 2131296335;

  public static final int accessibility_custom_action_4 = 2131296336;

  public static final int accessibility_custom_action_5 = 2131296337;

  public static final int accessibility_custom_action_6 = 2131296338;

  public static final int accessibility_custom_action_7 = 2131296339;

  public static final int accessibility_custom_action_8 = 2131296340;

  public static final int accessibility_custom_action_9 = 2131296341;

  /**
   * action0 sorts before action_bar because the digit 0 has a lower character code than the
   * underscore.
   */
  public static final int action0 = 2131296342;

  /**
   * The seventeen action_ fields from action_bar to action_text are consecutive, from 2131296343
   * to 2131296359.
   */
  public static final int action_bar = 2131296343;

  public static final int action_bar_activity_content = 2131296344;

  public static final int action_bar_container = 2131296345;

  public static final int action_bar_root = 2131296346;

  public static final int action_bar_spinner = 2131296347;

  public static final int action_bar_subtitle = 2131296348;

  public static final int action_bar_title = 2131296349;

  public static final int action_container = 2131296350;

  public static final int action_context_bar = 2131296351;

  public static final int action_divider = 2131296352;

  public static final int action_image = 2131296353;

  public static final int action_menu_divider = 2131296354;

  public static final int action_menu_presenter = 2131296355;

  public static final int action_mode_bar = 2131296356;

  public static final int action_mode_bar_stub = 2131296357;

  public static final int action_mode_close_button = 2131296358;

  public static final int action_text = 2131296359;

  public static final int actions = 2131296360;

  public static final int activity_chooser_view_content = 2131296361;

  public static final int activity_container = 2131296362;

  public static final int activity_finder_content = 2131296363;

  public static final int activity_preview_content = 2131296364;

  /**
   * add holds 2131296372, so 2131296365 to 2131296371 after activity_preview_content are unused
   * here.
   */
  public static final int add = 2131296372;

  public static final int adjust_height = 2131296374;

  public static final int adjust_width = 2131296376;

  public static final int alertTitle = 2131296380;

  public static final int align = 2131296381;

  public static final int aligned = 2131296382;

  public static final int all = 2131296383;

  public static final int animateToEnd = 2131296387;

  public static final int animateToStart = 2131296388;

  public static final int animation_view = 2131296389;

  public static final int app_bar_layout = 2131296390;

  public static final int appbar_adaptive_margin = 2131296391;

  public static final int arc = 2131296393;

  public static final int arrow_back = 2131296394;

  public static final int asConfigured = 2131296395;

  public static final int async = 2131296396;

  /**
   * auto (2131296400) comes first because a name sorts before every longer name that begins with
   * it. The autoComplete names follow at 401 to 403 and automatic comes last at 404, because
   * upper-case C has a lower code than lower-case m.
   */
  public static final int auto = 2131296400;

  public static final int autoComplete = 2131296401;

  public static final int autoCompleteToEnd = 2131296402;

  public static final int autoCompleteToStart = 2131296403;

  public static final int automatic = 2131296404;

  public static final int back = 2131296406;

  public static final int banner_iv = 2131296415;

  public static final int barrier = 2131296417;

  public static final int baseline = 2131296418;

  public static final int bdturing_webview = 2131296421;

  public static final int blocking = 2131296427;

  public static final int body_container = 2131296428;

  public static final int book_guess_follow_tag = 2131296450;

  /**
   * bottom holds 2131296502 and book_guess_follow_tag holds 2131296450, so 51 numbers between them
   * are unused here, the widest gap in this part of the list.
   */
  public static final int bottom = 2131296502;

  public static final int bottom_separator = 2131296514;

  public static final int bottom_to_top = 2131296515;

  public static final int bottom_toolbar = 2131296516;

  public static final int bounce = 2131296517;

  public static final int box_count = 2131296518;

  /**
   * The five browser_actions_ fields are consecutive, 2131296519 to 2131296523.
   */
  public static final int browser_actions_header_text = 2131296519;

  public static final int browser_actions_menu_item_icon = 2131296520;

  public static final int browser_actions_menu_item_text = 2131296521;

  public static final int browser_actions_menu_items = 2131296522;

  public static final int browser_actions_menu_view = 2131296523;

  public static final int btn_feedback = 2131296532;

  public static final int btn_feedback_close = 2131296533;

  public static final int btn_nav = 2131296538;

  /**
   * button (2131296544) is followed by buttonPanel at 545 and then the button_ names at 546 to
   * 549, because upper-case P sorts before the underscore.
   */
  public static final int button = 2131296544;

  public static final int buttonPanel = 2131296545;

  public static final int button_album = 2131296546;

  public static final int button_back = 2131296547;

  public static final int button_cancel = 2131296548;

  public static final int button_finish = 2131296549;

  public static final int call_to_action_view = 2131296556;

  public static final int cancel_action = 2131296557;

  public static final int cancel_btn = 2131296558;

  public static final int cancel_button = 2131296559;

  public static final int card_view = 2131296572;

  /**
   * center through center_vertical take 2131296582 to 2131296586. centerCrop and centerInside come
   * before center_horizontal because their upper-case letters sort ahead of the underscore.
   */
  public static final int center = 2131296582;

  public static final int centerCrop = 2131296583;

  public static final int centerInside = 2131296584;

  public static final int center_horizontal = 2131296585;

  public static final int center_vertical = 2131296586;

  public static final int chain = 2131296587;

  public static final int check_view = 2131296600;

  public static final int check_view_album = 2131296601;

  public static final int check_view_preview = 2131296602;

  public static final int checkbox = 2131296603;

  public static final int checked = 2131296604;

  public static final int chip = 2131296605;

  /**
   * chip1 to chip3 sit at 2131296606 to 2131296608. Their digits sort below the underscore, so
   * chip_group follows at 2131296609 rather than preceding them.
   */
  public static final int chip1 = 2131296606;

  public static final int chip2 = 2131296607;

  public static final int chip3 = 2131296608;

  public static final int chip_group = 2131296609;

  public static final int chronometer = 2131296610;

  public static final int circle_center = 2131296611;

  public static final int clear_text = 2131296626;

  public static final int clip_horizontal = 2131296628;

  public static final int clip_vertical = 2131296629;

  public static final int clockwise = 2131296630;

  public static final int close_icon = 2131296633;

  public static final int collapsing_toolbar_layout = 2131296636;

  /**
   * The ten fields sharing the prefix that starts here take 2131296638 to 2131296647 with no gaps,
   * so list order matches numeric order one for one.
   */
  public static final int com_facebook_body_frame = 2131296638;

  public static final int com_facebook_button_xout = 2131296639;

  public static final int com_facebook_device_auth_instructions = 2131296640;

  public static final int com_facebook_fragment_container = 2131296641;

  public static final int com_facebook_login_fragment_progress_bar = 2131296642;

  public static final int com_facebook_smart_instructions_0 = 2131296643;

  public static final int com_facebook_smart_instructions_or = 2131296644;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296645;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131296646;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296647;

  public static final int confirm_button = 2131296660;

  public static final int confirmation_code = 2131296661;

  public static final int container = 2131296664;

  /**
   * content is 2131296668 and contentPanel is 2131296670, leaving 2131296669 unused between them.
   */
  public static final int content = 2131296668;

  public static final int contentPanel = 2131296670;

  public static final int content_bg = 2131296671;

  public static final int content_layout = 2131296675;

  public static final int contiguous = 2131296681;

  public static final int continue_btn = 2131296682;

  public static final int coordinator = 2131296684;

  public static final int cos = 2131296686;

  public static final int counterclockwise = 2131296687;

  public static final int cover_img = 2131296691;

  public static final int cover_img_play_btn = 2131296692;

  public static final int custom = 2131296699;

  public static final int customPanel = 2131296700;

  public static final int cut = 2131296701;

  public static final int dark = 2131296702;

  public static final int dark_view = 2131296703;

  public static final int dataBinding = 2131296704;

  public static final int date_picker_actions = 2131296705;

  public static final int debug_info_tag = 2131296707;

  public static final int decelerate = 2131296708;

  public static final int decelerateAndComplete = 2131296709;

  public static final int decor_content_parent = 2131296710;

  public static final int default_activity_button = 2131296711;

  public static final int deltaRelative = 2131296715;

  public static final int design_bottom_sheet = 2131296718;

  public static final int design_menu_item_action_area = 2131296719;

  public static final int design_menu_item_action_area_stub = 2131296720;

  public static final int design_menu_item_text = 2131296721;

  public static final int design_navigation_view = 2131296722;

  /**
   * The eleven dialog_ fields are consecutive from 2131296727 to 2131296737. dialog_message,
   * dialog_message2 and dialog_message3 get 731, 732 and 733 from list position, not from the
   * digits in their names.
   */
  public static final int dialog_button = 2131296727;

  public static final int dialog_confirm = 2131296728;

  public static final int dialog_container = 2131296729;

  public static final int dialog_framelayout = 2131296730;

  public static final int dialog_message = 2131296731;

  public static final int dialog_message2 = 2131296732;

  public static final int dialog_message3 = 2131296733;

  public static final int dialog_negative = 2131296734;

  public static final int dialog_root = 2131296735;

  public static final int dialog_title = 2131296736;

  public static final int dialog_title_fl = 2131296737;

  public static final int disjoint = 2131296745;

  public static final int display_always = 2131296749;

  /**
   * The six drag fields take 2131296755 to 2131296760 in letter order (Down, End, Left, Right,
   * Start, Up), so opposite directions aren't neighbors and no offset maps one onto its opposite.
   */
  public static final int dragDown = 2131296755;

  public static final int dragEnd = 2131296756;

  public static final int dragLeft = 2131296757;

  public static final int dragRight = 2131296758;

  public static final int dragStart = 2131296759;

  public static final int dragUp = 2131296760;

  public static final int drawable_call_back_register = 2131296763;

  public static final int dropdown_menu = 2131296765;

  /**
   * easeIn, easeInOut and easeOut are consecutive at 2131296771 to 2131296773. easeIn precedes
   * easeInOut because it begins the longer name.
   */
  public static final int easeIn = 2131296771;

  public static final int easeInOut = 2131296772;

  public static final int easeOut = 2131296773;

  public static final int edit_query = 2131296774;

  public static final int elastic = 2131296775;

  public static final int empty_view = 2131296778;

  public static final int empty_view_content = 2131296779;

  public static final int end = 2131296780;

  public static final int endToStart = 2131296781;

  public static final int end_padder = 2131296783;

  public static final int engine_container = 2131296784;

  public static final int error = 2131296788;

  public static final int error_image_lottie = 2131296790;

  public static final int error_layout = 2131296791;

  public static final int error_text = 2131296792;

  public static final int error_text_center = 2131296795;

  public static final int expand_activities_button = 2131296798;

  public static final int expanded_menu = 2131296800;

  public static final int fade = 2131296802;

  public static final int fake_status_bar = 2131296803;

  public static final int fill = 2131296813;

  public static final int fill_horizontal = 2131296814;

  public static final int fill_vertical = 2131296816;

  public static final int filled = 2131296817;

  /**
   * fitBottomStart holds 2131296834 and filled holds 2131296817, so sixteen numbers lie unused
   * between them.
   */
  public static final int fitBottomStart = 2131296834;

  public static final int fitCenter = 2131296835;

  public static final int fitEnd = 2131296836;

  public static final int fitStart = 2131296837;

  public static final int fitXY = 2131296839;

  public static final int fixed = 2131296840;

  public static final int fl_container = 2131296844;

  public static final int flip = 2131296852;

  public static final int floating = 2131296856;

  public static final int focusCrop = 2131296857;

  public static final int forever = 2131296858;

  public static final int fragment_container_view_tag = 2131296862;

  public static final int ghost_view = 2131296873;

  public static final int ghost_view_holder = 2131296874;

  public static final int gone = 2131296877;

  public static final int group_divider = 2131296885;

  public static final int guideline = 2131296888;

  public static final int hardware = 2131296891;

  public static final int header_title = 2131296892;

  public static final int heart_off = 2131296894;

  public static final int heart_on = 2131296895;

  public static final int height = 2131296896;

  public static final int home = 2131296902;

  public static final int honorRequest = 2131296904;

  public static final int hybrid_key_js_object_global_props = 2131296909;

  public static final int hybrid_performance_is_precreate = 2131296910;

  public static final int icon = 2131296911;

  public static final int icon_group = 2131296918;

  public static final int icon_only = 2131296919;

  public static final int ignore = 2131296925;

  public static final int ignoreRequest = 2131296926;

  public static final int image = 2131296927;

  public static final int image_media_view = 2131296931;

  public static final int immersion_navigation_bar_view = 2131296935;

  public static final int immersion_status_bar_view = 2131296936;

  public static final int indicator = 2131296947;

  public static final int info = 2131296950;

  public static final int inline = 2131296951;

  public static final int inner_layout = 2131296952;

  public static final int invisible = 2131296953;

  public static final int inward = 2131296954;

  public static final int italic = 2131296955;

  /**
   * item1 to item4 take 2131296956 to 2131296959. item_touch_helper_previous_elevation jumps to
   * 2131296966, skipping six numbers.
   */
  public static final int item1 = 2131296956;

  public static final int item2 = 2131296957;

  public static final int item3 = 2131296958;

  public static final int item4 = 2131296959;

  public static final int item_touch_helper_previous_elevation = 2131296966;

  public static final int iv_album_arrow = 2131296981;

  public static final int iv_back = 2131296987;

  public static final int iv_close_all = 2131297003;

  public static final int iv_close_icon = 2131297004;

  public static final int iv_cover = 2131297014;

  public static final int iv_hot_icon = 2131297035;

  public static final int iv_media_thumb = 2131297044;

  public static final int iv_red_dot = 2131297053;

  public static final int iv_tab_icon = 2131297065;

  public static final int jumpToEnd = 2131297079;

  public static final int jumpToStart = 2131297080;

  public static final int key = 2131297081;

  /**
   * lLayout_content sorts before labeled because its upper-case second letter L has a lower code
   * than a.
   */
  public static final int lLayout_content = 2131297082;

  public static final int labeled = 2131297083;

  public static final int large = 2131297084;

  public static final int layout = 2131297085;

  public static final int layout_album = 2131297096;

  public static final int layout_btn = 2131297107;

  public static final int layout_check = 2131297111;

  public static final int layout_check_preview = 2131297112;

  public static final int layout_default_cover = 2131297120;

  public static final int layout_text = 2131297179;

  public static final int left = 2131297186;

  public static final int leftToRight = 2131297187;

  public static final int left_to_right = 2131297190;

  public static final int light = 2131297191;

  public static final int line = 2131297192;

  /**
   * line1 and line3 are consecutive (2131297193 and 2131297194) even though no line2 field exists,
   * which again shows that values follow list position, not digits in names.
   */
  public static final int line1 = 2131297193;

  public static final int line3 = 2131297194;

  public static final int line_button = 2131297199;

  public static final int linear = 2131297200;

  public static final int listMode = 2131297202;

  public static final int list_item = 2131297204;

  public static final int ll_tap = 2131297224;

  public static final int load_text = 2131297228;

  public static final int loading = 2131297229;

  public static final int loading_error_text = 2131297232;

  public static final int loading_frame_layout = 2131297234;

  public static final int loading_icon = 2131297236;

  public static final int loading_image_layout = 2131297237;

  public static final int loading_layout = 2131297238;

  public static final int log_switcher = 2131297240;

  public static final int long_image_container = 2131297279;

  public static final int long_image_layout = 2131297280;

  public static final int long_image_view = 2131297281;

  public static final int look_share_user = 2131297282;

  public static final int lottie_layer_name = 2131297285;

  /**
   * The six market_feedback_ fields are consecutive from 2131297293 to 2131297298. The two
   * tv_market_feedback_ fields sit far away at 2131297964 and 2131297965 because their names start
   * with tv.
   */
  public static final int market_feedback_bottom_layout = 2131297293;

  public static final int market_feedback_dialog_center = 2131297294;

  public static final int market_feedback_dialog_close = 2131297295;

  public static final int market_feedback_dialog_tips = 2131297296;

  public static final int market_feedback_dialog_title = 2131297297;

  public static final int market_feedback_divider = 2131297298;

  public static final int masked = 2131297303;

  public static final int masking = 2131297304;

  /**
   * The nineteen material_ fields run without gaps from 2131297306 to 2131297324.
   */
  public static final int material_clock_display = 2131297306;

  public static final int material_clock_face = 2131297307;

  public static final int material_clock_hand = 2131297308;

  public static final int material_clock_period_am_button = 2131297309;

  public static final int material_clock_period_pm_button = 2131297310;

  public static final int material_clock_period_toggle = 2131297311;

  public static final int material_hour_text_input = 2131297312;

  public static final int material_hour_tv = 2131297313;

  public static final int material_label = 2131297314;

  public static final int material_minute_text_input = 2131297315;

  public static final int material_minute_tv = 2131297316;

  public static final int material_textinput_timepicker = 2131297317;

  public static final int material_timepicker_cancel_button = 2131297318;

  public static final int material_timepicker_container = 2131297319;

  public static final int material_timepicker_edit_text = 2131297320;

  public static final int material_timepicker_mode_button = 2131297321;

  public static final int material_timepicker_ok_button = 2131297322;

  public static final int material_timepicker_view = 2131297323;

  public static final int material_value_index = 2131297324;

  public static final int media_actions = 2131297325;

  public static final int media_controller_compat_view_tag = 2131297326;

  public static final int media_thumbnail = 2131297327;

  public static final int message = 2131297328;

  public static final int message_tv = 2131297329;

  public static final int middle = 2131297330;

  public static final int middle_layout = 2131297331;

  public static final int mini = 2131297335;

  public static final int month_grid = 2131297337;

  public static final int month_navigation_bar = 2131297338;

  public static final int month_navigation_fragment_toggle = 2131297339;

  public static final int month_navigation_next = 2131297340;

  public static final int month_navigation_previous = 2131297341;

  public static final int month_title = 2131297342;

  public static final int motion_base = 2131297345;

  /**
   * The twenty-three mtrl_ fields run without gaps from 2131297348 to 2131297370.
   */
  public static final int mtrl_anchor_parent = 2131297348;

  public static final int mtrl_calendar_day_selector_frame = 2131297349;

  public static final int mtrl_calendar_days_of_week = 2131297350;

  public static final int mtrl_calendar_frame = 2131297351;

  public static final int mtrl_calendar_main_pane = 2131297352;

  public static final int mtrl_calendar_months = 2131297353;

  public static final int mtrl_calendar_selection_frame = 2131297354;

  public static final int mtrl_calendar_text_input_frame = 2131297355;

  public static final int mtrl_calendar_year_selector_frame = 2131297356;

  public static final int mtrl_card_checked_layer_id = 2131297357;

  public static final int mtrl_child_content_container = 2131297358;

  public static final int mtrl_internal_children_alpha_tag = 2131297359;

  public static final int mtrl_motion_snapshot_view = 2131297360;

  public static final int mtrl_picker_fullscreen = 2131297361;

  public static final int mtrl_picker_header = 2131297362;

  public static final int mtrl_picker_header_selection_text = 2131297363;

  public static final int mtrl_picker_header_title_and_selection = 2131297364;

  public static final int mtrl_picker_header_toggle = 2131297365;

  public static final int mtrl_picker_text_input_date = 2131297366;

  public static final int mtrl_picker_text_input_range_end = 2131297367;

  public static final int mtrl_picker_text_input_range_start = 2131297368;

  public static final int mtrl_picker_title_text = 2131297369;

  public static final int mtrl_view_tag_bottom_padding = 2131297370;

  public static final int multiply = 2131297371;

  /**
   * The navigation_ fields take 2131297373 to 2131297377; 2131297372, between multiply and these,
   * is unused here.
   */
  public static final int navigation_bar_item_icon_view = 2131297373;

  public static final int navigation_bar_item_labels_group = 2131297374;

  public static final int navigation_bar_item_large_label_view = 2131297375;

  public static final int navigation_bar_item_small_label_view = 2131297376;

  public static final int navigation_header_container = 2131297377;

  public static final int never_display = 2131297380;

  public static final int none = 2131297390;

  public static final int normal = 2131297391;

  public static final int notification_background = 2131297392;

  public static final int notification_background_img = 2131297393;

  public static final int notification_main_column = 2131297394;

  public static final int notification_main_column_container = 2131297395;

  /**
   * off (2131297399) and on (2131297400) are adjacent, and onAttachStateChangeListener and
   * onDateChanged follow at 401 and 402 because on begins their names.
   */
  public static final int off = 2131297399;

  public static final int on = 2131297400;

  public static final int onAttachStateChangeListener = 2131297401;

  public static final int onDateChanged = 2131297402;

  public static final int open_graph = 2131297406;

  public static final int outline = 2131297417;

  public static final int outward = 2131297418;

  public static final int oval = 2131297419;

  public static final int packed = 2131297420;

  public static final int page = 2131297421;

  public static final int page_layout_index = 2131297426;

  public static final int page_view_tag_id = 2131297427;

  public static final int panel_rows = 2131297428;

  public static final int parallax = 2131297429;

  public static final int parent = 2131297430;

  public static final int parentPanel = 2131297431;

  public static final int parentRelative = 2131297432;

  public static final int parent_matrix = 2131297433;

  public static final int password_toggle = 2131297434;

  public static final int path = 2131297435;

  public static final int pathRelative = 2131297436;

  public static final int percent = 2131297440;

  public static final int photo_view = 2131297443;

  public static final int pin = 2131297444;

  public static final int popup_bg = 2131297453;

  public static final int popup_container = 2131297454;

  public static final int popup_coordinator = 2131297455;

  public static final int popup_inner_container = 2131297456;

  public static final int popup_root = 2131297457;

  public static final int popup_top_container = 2131297458;

  public static final int position = 2131297459;

  public static final int postLayout = 2131297460;

  /**
   * progress 2131297469, progressBar 470, progress_bar 475, progress_bar_container 476,
   * progress_circular 477 and progress_horizontal 480 are all distinct. progressBar and
   * progress_bar differ only in spelling, yet their values are five apart.
   */
  public static final int progress = 2131297469;

  public static final int progressBar = 2131297470;

  public static final int progress_bar = 2131297475;

  public static final int progress_bar_container = 2131297476;

  public static final int progress_circular = 2131297477;

  public static final int progress_horizontal = 2131297480;

  /**
   * The ten push_ fields are consecutive from 2131297482 to 2131297491.
   */
  public static final int push_banner_root = 2131297482;

  public static final int push_inner_layout = 2131297483;

  public static final int push_notification_app_name = 2131297484;

  public static final int push_notification_content = 2131297485;

  public static final int push_notification_logo_and_name_layout = 2131297486;

  public static final int push_notification_small_icon = 2131297487;

  public static final int push_notification_small_picture = 2131297488;

  public static final int push_notification_style_root_layout = 2131297489;

  public static final int push_notification_title = 2131297490;

  public static final int push_parent_layout = 2131297491;

  public static final int quote_tweet_holder = 2131297492;

  public static final int radial = 2131297493;

  public static final int radio = 2131297494;

  /**
   * The six reader_lib_ fields take 2131297507 to 2131297512, and reader_lottie follows at
   * 2131297513.
   */
  public static final int reader_lib_error_layout = 2131297507;

  public static final int reader_lib_more_settings = 2131297508;

  public static final int reader_lib_pageview = 2131297509;

  public static final int reader_lib_progress_layout = 2131297510;

  public static final int reader_lib_tag_bitmap = 2131297511;

  public static final int reader_lib_tag_bitmap_from_view = 2131297512;

  public static final int reader_lottie = 2131297513;

  public static final int rectangle = 2131297519;

  public static final int rectangles = 2131297520;

  public static final int recycler_view = 2131297523;

  public static final int restart = 2131297527;

  public static final int reverse = 2131297528;

  public static final int reverseSawtooth = 2131297529;

  /**
   * Right-related names come in five separate fields: RIGHT 2131296284, RIGHT_LEFT 285, right
   * 2131297532, rightToLeft 533 and right_to_left 540.
   */
  public static final int right = 2131297532;

  public static final int rightToLeft = 2131297533;

  public static final int right_icon = 2131297537;

  public static final int right_side = 2131297539;

  public static final int right_to_left = 2131297540;

  public static final int ring = 2131297541;

  public static final int rl_normal_tab = 2131297547;

  public static final int root_layout = 2131297552;

  public static final int rounded = 2131297553;

  public static final int row_index_key = 2131297554;

  public static final int rtv_msg_tip = 2131297555;

  public static final int rv_album = 2131297556;

  public static final int rv_monitor_node_has_record_data = 2131297573;

  public static final int rv_selection = 2131297574;

  /**
   * sLayout_content (2131297577) lands between rv_selection and save_non_transition_alpha because
   * upper-case L sorts before a.
   */
  public static final int sLayout_content = 2131297577;

  public static final int save_non_transition_alpha = 2131297578;

  public static final int save_overlay_view = 2131297579;

  public static final int sawtooth = 2131297581;

  public static final int scale = 2131297582;

  public static final int screen = 2131297583;

  public static final int scrollIndicatorDown = 2131297585;

  public static final int scrollIndicatorUp = 2131297586;

  public static final int scrollView = 2131297587;

  public static final int scrollable = 2131297591;

  /**
   * The ten search_ fields span 2131297596 to 2131297611, sixteen numbers, so six are unused
   * inside the group (600, 603 to 605, 608 and 610). Iterating by increment would hit numbers that
   * match no field.
   */
  public static final int search_badge = 2131297596;

  public static final int search_bar = 2131297597;

  public static final int search_button = 2131297598;

  public static final int search_close_btn = 2131297599;

  public static final int search_edit_frame = 2131297601;

  public static final int search_go_btn = 2131297602;

  public static final int search_mag_icon = 2131297606;

  public static final int search_plate = 2131297607;

  public static final int search_src_text = 2131297609;

  public static final int search_voice_btn = 2131297611;

  public static final int select_dialog_listview = 2131297614;

  public static final int selected = 2131297617;

  public static final int selection_type = 2131297618;

  /**
   * The eight share_ fields are consecutive, 2131297627 to 2131297634.
   */
  public static final int share_close_iv = 2131297627;

  public static final int share_content_tv = 2131297628;

  public static final int share_download_progress_view_text = 2131297629;

  public static final int share_download_pv = 2131297630;

  public static final int share_download_tv = 2131297631;

  public static final int share_title_tv = 2131297632;

  public static final int share_user_info = 2131297633;

  public static final int share_user_info_layout = 2131297634;

  public static final int sheet_handle = 2131297635;

  public static final int sheet_handle_vector = 2131297636;

  public static final int shortcut = 2131297637;

  public static final int sin = 2131297645;

  public static final int skeleton = 2131297647;

  public static final int slide = 2131297649;

  public static final int small = 2131297655;

  public static final int snackbar_action = 2131297656;

  public static final int snackbar_text = 2131297657;

  public static final int software = 2131297660;

  public static final int spacer = 2131297663;

  public static final int spark_fullscreen_video_container = 2131297664;

  public static final int special_effects_controller_view_tag = 2131297665;

  public static final int spline = 2131297670;

  public static final int split_action_bar = 2131297671;

  public static final int spread = 2131297672;

  public static final int spread_inside = 2131297673;

  public static final int square = 2131297674;

  public static final int src_atop = 2131297675;

  public static final int src_in = 2131297676;

  public static final int src_over = 2131297677;

  public static final int standard = 2131297678;

  public static final int start = 2131297680;

  public static final int startHorizontal = 2131297681;

  public static final int startToEnd = 2131297682;

  public static final int startVertical = 2131297683;

  public static final int staticLayout = 2131297685;

  public static final int staticPostLayout = 2131297686;

  public static final int statusLayout = 2131297687;

  public static final int status_bar_latest_event_content = 2131297688;

  public static final int stop = 2131297689;

  public static final int stretch = 2131297690;

  public static final int stroke = 2131297691;

  public static final int stub_tab_icon = 2131297693;

  public static final int submenuarrow = 2131297696;

  public static final int submit_area = 2131297697;

  public static final int swipe_back_layout_auto = 2131297710;

  public static final int tabMode = 2131297711;

  /**
   * The fourteen tag_ fields span 2131297722 to 2131297737. Two numbers, 726 and 727, are unused
   * between tag_accessibility_pane_title and tag_holder.
   */
  public static final int tag_accessibility_actions = 2131297722;

  public static final int tag_accessibility_clickable_spans = 2131297723;

  public static final int tag_accessibility_heading = 2131297724;

  public static final int tag_accessibility_pane_title = 2131297725;

  public static final int tag_holder = 2131297728;

  public static final int tag_on_apply_window_listener = 2131297729;

  public static final int tag_on_receive_content_listener = 2131297730;

  public static final int tag_on_receive_content_mime_types = 2131297731;

  public static final int tag_screen_reader_focusable = 2131297732;

  public static final int tag_state_description = 2131297733;

  public static final int tag_transition_group = 2131297734;

  public static final int tag_unhandled_key_event_manager = 2131297735;

  public static final int tag_unhandled_key_listeners = 2131297736;

  public static final int tag_window_insets_animation_callback = 2131297737;

  /**
   * The four test_ fields are consecutive, 2131297739 to 2131297742.
   */
  public static final int test_checkbox_android_button_tint = 2131297739;

  public static final int test_checkbox_app_button_tint = 2131297740;

  public static final int test_radiobutton_android_button_tint = 2131297741;

  public static final int test_radiobutton_app_button_tint = 2131297742;

  /**
   * text is 2131297744 and text2 is 2131297745. textSpacerNoButtons jumps to 748, leaving 746 and
   * 747 unused here.
   */
  public static final int text = 2131297744;

  public static final int text2 = 2131297745;

  public static final int textSpacerNoButtons = 2131297748;

  public static final int textSpacerNoTitle = 2131297749;

  public static final int textWatcher = 2131297755;

  public static final int text_feedback_content = 2131297756;

  public static final int text_input_end_icon = 2131297758;

  public static final int text_input_error_icon = 2131297759;

  public static final int text_input_start_icon = 2131297760;

  public static final int text_point1 = 2131297761;

  public static final int text_point2 = 2131297762;

  public static final int text_point3 = 2131297763;

  /**
   * The six textinput_ fields (2131297765 to 2131297770) and the three text_input_ fields
   * (2131297758 to 2131297760) are different names because of the underscore, so choosing by sound
   * instead of spelling gives another number.
   */
  public static final int textinput_counter = 2131297765;

  public static final int textinput_error = 2131297766;

  public static final int textinput_helper_text = 2131297767;

  public static final int textinput_placeholder = 2131297768;

  public static final int textinput_prefix_text = 2131297769;

  public static final int textinput_suffix_text = 2131297770;

  public static final int time = 2131297774;

  public static final int tipTextView = 2131297776;

  public static final int tips = 2131297777;

  public static final int tips_layout = 2131297778;

  /**
   * title 2131297779 and titleDividerNoCustom 780 precede the title_bar_ run at 782 to 787.
   * title_template is 803 and titlebar_root_view is 806, because the underscore sorts before
   * lower-case b.
   */
  public static final int title = 2131297779;

  public static final int titleDividerNoCustom = 2131297780;

  public static final int title_bar_container = 2131297782;

  public static final int title_bar_left = 2131297783;

  public static final int title_bar_right = 2131297784;

  public static final int title_bar_right_layout = 2131297785;

  public static final int title_bar_shadow = 2131297786;

  public static final int title_bar_title = 2131297787;

  public static final int title_template = 2131297803;

  public static final int titlebar_root_view = 2131297806;

  public static final int to_copy_btn = 2131297808;

  public static final int to_save_and_share_btn = 2131297809;

  public static final int tob_bg_view = 2131297810;

  /**
   * The five token_ fields are consecutive, 2131297812 to 2131297816.
   */
  public static final int token_btn = 2131297812;

  public static final int token_content = 2131297813;

  public static final int token_image = 2131297814;

  public static final int token_long_image_container = 2131297815;

  public static final int token_long_imageview = 2131297816;

  public static final int top = 2131297817;

  public static final int topPanel = 2131297819;

  public static final int top_to_bottom = 2131297822;

  public static final int top_toolbar = 2131297823;

  public static final int touch_outside = 2131297825;

  /**
   * The five transition_ fields are consecutive, 2131297828 to 2131297832.
   */
  public static final int transition_current_scene = 2131297828;

  public static final int transition_layout_save = 2131297829;

  public static final int transition_position = 2131297830;

  public static final int transition_scene_layoutid_cache = 2131297831;

  public static final int transition_transform = 2131297832;

  public static final int triangle = 2131297834;

  /**
   * tv_count holds 2131297913 and triangle holds 2131297834, so 78 numbers between them are unused
   * here.
   */
  public static final int tv_count = 2131297913;

  public static final int tv_index = 2131297949;

  public static final int tv_market_feedback_dialog_complaint = 2131297964;

  public static final int tv_market_feedback_dialog_praise = 2131297965;

  public static final int tv_name = 2131297971;

  public static final int tv_sub_title = 2131298012;

  public static final int tv_tab_title = 2131298024;

  public static final int tv_title = 2131298031;

  public static final int tv_toast_message = 2131298035;

  /**
   * The thirty-five fields with the double-underscore prefix here run without gaps from 2131298052
   * to 2131298086. They sort after the tv_ names because w follows v, and before tweet_media_view
   * because the second underscore sorts below e.
   */
  public static final int tw__aspect_ratio_media_container = 2131298052;

  public static final int tw__author_attribution = 2131298053;

  public static final int tw__author_avatar = 2131298054;

  public static final int tw__char_count = 2131298055;

  public static final int tw__composer_close = 2131298056;

  public static final int tw__composer_header = 2131298057;

  public static final int tw__composer_profile_divider = 2131298058;

  public static final int tw__composer_scroll_view = 2131298059;

  public static final int tw__composer_toolbar = 2131298060;

  public static final int tw__composer_toolbar_divider = 2131298061;

  public static final int tw__composer_view = 2131298062;

  public static final int tw__current_time = 2131298063;

  public static final int tw__duration = 2131298064;

  public static final int tw__edit_tweet = 2131298065;

  public static final int tw__entity_index = 2131298066;

  public static final int tw__gif_badge = 2131298067;

  public static final int tw__image_view = 2131298068;

  public static final int tw__post_tweet = 2131298069;

  public static final int tw__progress = 2131298070;

  public static final int tw__spinner = 2131298071;

  public static final int tw__state_control = 2131298072;

  public static final int tw__tweet_action_bar = 2131298073;

  public static final int tw__tweet_author_avatar = 2131298074;

  public static final int tw__tweet_author_full_name = 2131298075;

  public static final int tw__tweet_author_screen_name = 2131298076;

  public static final int tw__tweet_like_button = 2131298077;

  public static final int tw__tweet_media_badge = 2131298078;

  public static final int tw__tweet_retweeted_by = 2131298079;

  public static final int tw__tweet_share_button = 2131298080;

  public static final int tw__tweet_text = 2131298081;

  public static final int tw__tweet_timestamp = 2131298082;

  public static final int tw__twitter_logo = 2131298083;

  public static final int tw__video_duration = 2131298084;

  public static final int tw__view_pager = 2131298085;

  public static final int tw__web_view = 2131298086;

  /**
   * tweet_media_view takes 2131298087, directly after that run, for the sort reason given above
   * it.
   */
  public static final int tweet_media_view = 2131298087;

  public static final int two_balls = 2131298090;

  public static final int txt_cancel = 2131298094;

  public static final int txt_title = 2131298095;

  public static final int unchecked = 2131298096;

  public static final int uniform = 2131298098;

  public static final int unknown = 2131298099;

  public static final int unlabeled = 2131298100;

  public static final int up = 2131298101;

  public static final int verify_webview = 2131298110;

  public static final int video_control_view = 2131298113;

  public static final int video_progress_view = 2131298116;

  public static final int video_view = 2131298118;

  public static final int view_feedback = 2131298131;

  public static final int view_offset_helper = 2131298136;

  public static final int view_pager = 2131298139;

  /**
   * The three view_tree_ fields are consecutive, 2131298147 to 2131298149.
   */
  public static final int view_tree_lifecycle_owner = 2131298147;

  public static final int view_tree_saved_state_registry_owner = 2131298148;

  public static final int view_tree_view_model_store_owner = 2131298149;

  public static final int visible = 2131298152;

  public static final int visible_removing_fragment_view_tag = 2131298153;

  public static final int web_activity_group_container = 2131298161;

  public static final int wide = 2131298168;

  public static final int width = 2131298178;

  public static final int withinBounds = 2131298180;

  /**
   * wrap (2131298181) precedes wrap_content (2131298182) because it begins the longer name.
   */
  public static final int wrap = 2131298181;

  public static final int wrap_content = 2131298182;

  /**
   * x86_support sorts before x_fold_toolbar because the digit 8 has a lower code than the
   * underscore.
   */
  public static final int x86_support = 2131298183;

  public static final int x_fold_toolbar = 2131298184;

  /**
   * This is the last and largest value, 2131298188, which is 16,185,459 below Integer.MAX_VALUE
   * (2147483647). Adding more than that to any value here overflows int and wraps to a negative
   * number.
   */
  public static final int zero_corner_chip = 2131298188;

  /**
   * Private and empty, so code outside this class can't create an instance, and nothing in the
   * class calls it. All access stays through the static fields.
   */
  private R$id() {}
}
