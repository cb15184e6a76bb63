/*
 * Holds 717 named int constants in one holder that is never instantiated, and other code reads
 * them as static fields such as R$id.title. Each value is a hex literal whose top 16 bits are
 * 0x7f09. The low 16 bits climb as the listing goes down, so the listing order is also ascending
 * value order and no two constants share a number. Names are ordered by raw character code, not
 * alphabetically ignoring case, so every uppercase name comes first, then the single name starting
 * with an underscore, then the lowercase ones. The numbering has gaps, so a value cannot be worked
 * out from a neighbour or from a numeric suffix in a name.
 */
package com.fenrivel.novel.platform;

/**
 * Being final, the class cannot be extended, and apart from the constructor it declares only
 * static fields, so it serves purely as a namespace for the numbers. The dollar sign is a legal
 * Java identifier character, so source code names the class exactly as written here.
 */
public final class R$id {

	/**
	 * The private constructor stops code outside the class from creating an instance. Since the
	 * class is also final, no subclass can reach this constructor either, and nothing ever needs
	 * an instance to read the fields.
	 */
	private R$id() {}


	/**
	 * Every field here is static, final and set from a literal, which makes it a compile-time
	 * constant. The Java compiler copies the number straight into each class that reads it, and
	 * such a read does not cause this class to be loaded or initialized. A changed value therefore
	 * only reaches callers once they are recompiled. Printed in decimal, BL_TR shows as
	 * 2131296257, because 0x7f090000 is 2131296256 and this adds 1.
	 */
	public static final int BL_TR = 0x7f090001;

	/**
	 * Java names are case-sensitive, so BOTTOM and the lowercase bottom further down are separate
	 * constants with different values: 0x7f090002 here and 0x7f0900f6 there. Using one in place of
	 * the other still compiles but yields a different number.
	 */
	public static final int BOTTOM = 0x7f090002;

	public static final int BOTTOM_END = 0x7f090003;

	public static final int BOTTOM_START = 0x7f090004;

	public static final int BOTTOM_TOP = 0x7f090005;

	public static final int BR_TL = 0x7f090006;

	/**
	 * CENTER is 0x7f090007, while the lowercase center is 0x7f090146; the two names differ only in
	 * case and must not be treated as interchangeable.
	 */
	public static final int CENTER = 0x7f090007;

	/**
	 * The number after CENTER's, 0x7f090008, belongs to no constant in this class. A new entry
	 * therefore cannot be given "previous value plus one" on the assumption that the numbers are
	 * packed with no holes.
	 */
	public static final int DARKEN = 0x7f090009;

	public static final int DST = 0x7f09000a;

	public static final int DST_ATOP = 0x7f09000b;

	public static final int DST_IN = 0x7f09000c;

	public static final int DST_OUT = 0x7f09000d;

	public static final int DST_OVER = 0x7f09000e;

	/**
	 * LEFT takes 0x7f090010, which skips 0x7f09000f after DST_OVER. Its lowercase twin left is
	 * 0x7f0903a2, about nine hundred values higher.
	 */
	public static final int LEFT = 0x7f090010;

	public static final int LEFT_RIGHT = 0x7f090011;

	public static final int LIGHTEN = 0x7f090012;

	/**
	 * MULTIPLY (0x7f090014) and multiply (0x7f09045b) are another pair that match apart from case
	 * but hold unrelated numbers.
	 */
	public static final int MULTIPLY = 0x7f090014;

	public static final int NO_DEBUG = 0x7f090015;

	/**
	 * From NO_DEBUG at 0x7f090015 to RIGHT at 0x7f09001c, six values, 0x16 through 0x1b, are
	 * skipped. This shows how far the low bits can drift from a plain count of fields.
	 */
	public static final int RIGHT = 0x7f09001c;

	public static final int RIGHT_LEFT = 0x7f09001d;

	/**
	 * SCREEN is 0x7f09001e and screen is 0x7f09052f; both exist side by side, and the value alone
	 * tells which one a caller used.
	 */
	public static final int SCREEN = 0x7f09001e;

	public static final int SHOW_ALL = 0x7f090020;

	public static final int SHOW_PATH = 0x7f090021;

	public static final int SHOW_PROGRESS = 0x7f090022;

	/**
	 * SRC starts a run of five names from 0x7f090023 to 0x7f090027. Only three of them have
	 * lowercase counterparts (src_atop, src_in and src_over), each with its own value, while SRC
	 * and SRC_OUT exist in uppercase only.
	 */
	public static final int SRC = 0x7f090023;

	public static final int SRC_ATOP = 0x7f090024;

	public static final int SRC_IN = 0x7f090025;

	public static final int SRC_OUT = 0x7f090026;

	/**
	 * SRC_OVER at 0x7f090027 is followed by TL_BR at 0x7f090029, so 0x7f090028 is another unused
	 * slot in this listing.
	 */
	public static final int SRC_OVER = 0x7f090027;

	public static final int TL_BR = 0x7f090029;

	/**
	 * TOP is 0x7f09002a, while the lowercase top is 0x7f090619, so the two differ by far more than
	 * their place in the listing suggests.
	 */
	public static final int TOP = 0x7f09002a;

	/**
	 * TOP_BOTTOM (0x7f09002b) and top_to_bottom (0x7f09061e) use the same words in the same order
	 * but are different constants. The same goes for BOTTOM_TOP (0x7f090005) and bottom_to_top
	 * (0x7f090103).
	 */
	public static final int TOP_BOTTOM = 0x7f09002b;

	public static final int TOP_END = 0x7f09002c;

	public static final int TOP_START = 0x7f09002d;

	public static final int TR_BL = 0x7f09002e;

	public static final int XOR = 0x7f09002f;

	/**
	 * A worked case of the ordering: '_' is character 0x5F, above 'X' (0x58) and below 'a' (0x61),
	 * so this name lands after XOR and before accelerate. Its value 0x7f090030 is XOR's 0x7f09002f
	 * plus one, while accelerate jumps ahead to 0x7f090034.
	 */
	public static final int _bridge_view_tag_ = 0x7f090030;

	public static final int accelerate = 0x7f090034;

	public static final int accessibility_action_clickable_span = 0x7f090035;

	/**
	 * The custom action constants cover suffixes 0 to 31, thirty-two in all, but they are sorted
	 * as text: _1 is followed by _10 to _19 and only then by _2. The value for suffix n is
	 * therefore not the value for suffix 0 plus n. For n = 2 that sum gives 0x7f090038, which
	 * belongs to _10, while _2 is actually 0x7f090042.
	 */
	public static final int accessibility_custom_action_0 = 0x7f090036;

	public static final int accessibility_custom_action_1 = 0x7f090037;

	public static final int accessibility_custom_action_10 = 0x7f090038;

	public static final int accessibility_custom_action_11 = 0x7f090039;

	public static final int accessibility_custom_action_12 = 0x7f09003a;

	public static final int accessibility_custom_action_13 = 0x7f09003b;

	public static final int accessibility_custom_action_14 = 0x7f09003c;

	public static final int accessibility_custom_action_15 = 0x7f09003d;

	public static final int accessibility_custom_action_16 = 0x7f09003e;

	public static final int accessibility_custom_action_17 = 0x7f09003f;

	public static final int accessibility_custom_action_18 = 0x7f090040;

	public static final int accessibility_custom_action_19 = 0x7f090041;

	/**
	 * This is where the text order returns to single digits: _19 sits at 0x7f090041, and _2
	 * follows at 0x7f090042, ahead of _20 at 0x7f090043.
	 */
	public static final int accessibility_custom_action_2 = 0x7f090042;

	public static final int accessibility_custom_action_20 = 0x7f090043;

	public static final int accessibility_custom_action_21 = 0x7f090044;

	public static final int accessibility_custom_action_22 = 0x7f090045;

	public static final int accessibility_custom_action_23 = 0x7f090046;

	public static final int accessibility_custom_action_24 = 0x7f090047;

	public static final int accessibility_custom_action_25 = 0x7f090048;

	public static final int accessibility_custom_action_26 = 0x7f090049;

	public static final int accessibility_custom_action_27 = 0x7f09004a;

	public static final int accessibility_custom_action_28 = 0x7f09004b;

	public static final int accessibility_custom_action_29 = 0x7f09004c;

	public static final int accessibility_custom_action_3 = 0x7f09004d;

	public static final int accessibility_custom_action_30 = 0x7f09004e;

	public static final int accessibility_custom_action_31 = 0x7f09004f;

	public static final int accessibility_custom_action_4 = 0x7f090050;

	public static final int accessibility_custom_action_5 = 0x7f090051;

	public static final int accessibility_custom_action_6 = 0x7f090052;

	public static final int accessibility_custom_action_7 = 0x7f090053;

	public static final int accessibility_custom_action_8 = 0x7f090054;

	public static final int accessibility_custom_action_9 = 0x7f090055;

	/**
	 * The digit '0' is character 0x30, below '_' (0x5F), so action0 (0x7f090056) sorts ahead of
	 * every action_ name. It is a single constant, not the first entry of a numbered series.
	 */
	public static final int action0 = 0x7f090056;

	public static final int action_bar = 0x7f090057;

	public static final int action_bar_activity_content = 0x7f090058;

	public static final int action_bar_container = 0x7f090059;

	public static final int action_bar_root = 0x7f09005a;

	public static final int action_bar_spinner = 0x7f09005b;

	public static final int action_bar_subtitle = 0x7f09005c;

	public static final int action_bar_title = 0x7f09005d;

	public static final int action_container = 0x7f09005e;

	public static final int action_context_bar = 0x7f09005f;

	public static final int action_divider = 0x7f090060;

	public static final int action_image = 0x7f090061;

	public static final int action_menu_divider = 0x7f090062;

	public static final int action_menu_presenter = 0x7f090063;

	public static final int action_mode_bar = 0x7f090064;

	public static final int action_mode_bar_stub = 0x7f090065;

	public static final int action_mode_close_button = 0x7f090066;

	public static final int action_text = 0x7f090067;

	/**
	 * The letter 's' is above '_', so actions (0x7f090068) comes after the whole action_ group
	 * that ends with action_text at 0x7f090067.
	 */
	public static final int actions = 0x7f090068;

	public static final int activity_chooser_view_content = 0x7f090069;

	public static final int activity_container = 0x7f09006a;

	public static final int activity_finder_content = 0x7f09006b;

	public static final int activity_preview_content = 0x7f09006c;

	/**
	 * From activity_preview_content at 0x7f09006c to add at 0x7f090074, seven values are skipped,
	 * 0x6d through 0x73.
	 */
	public static final int add = 0x7f090074;

	public static final int adjust_height = 0x7f090076;

	public static final int adjust_width = 0x7f090078;

	public static final int alertTitle = 0x7f09007c;

	public static final int align = 0x7f09007d;

	public static final int aligned = 0x7f09007e;

	public static final int all = 0x7f09007f;

	public static final int animateToEnd = 0x7f090083;

	public static final int animateToStart = 0x7f090084;

	public static final int animation_view = 0x7f090085;

	public static final int appbar_adaptive_margin = 0x7f090087;

	public static final int arc = 0x7f090089;

	public static final int arrow_back = 0x7f09008a;

	public static final int asConfigured = 0x7f09008b;

	public static final int async = 0x7f09008c;

	/**
	 * A name that is a prefix of another sorts first: auto (0x7f090090), then autoComplete
	 * (0x7f090091), then autoCompleteToEnd (0x7f090092) and autoCompleteToStart (0x7f090093).
	 */
	public static final int auto = 0x7f090090;

	public static final int autoComplete = 0x7f090091;

	public static final int autoCompleteToEnd = 0x7f090092;

	public static final int autoCompleteToStart = 0x7f090093;

	public static final int automatic = 0x7f090094;

	public static final int back = 0x7f090096;

	public static final int banner_iv = 0x7f09009f;

	public static final int barrier = 0x7f0900a1;

	public static final int baseline = 0x7f0900a2;

	public static final int bdturing_webview = 0x7f0900a5;

	public static final int blocking = 0x7f0900ab;

	public static final int body_container = 0x7f0900ac;

	public static final int book_guess_follow_tag = 0x7f0900c2;

	/**
	 * This lowercase bottom, 0x7f0900f6, is the counterpart of the uppercase BOTTOM at 0x7f090002.
	 * Code comparing ids must use whichever of the two the other side used.
	 */
	public static final int bottom = 0x7f0900f6;

	public static final int bottom_separator = 0x7f090102;

	public static final int bottom_to_top = 0x7f090103;

	public static final int bottom_toolbar = 0x7f090104;

	public static final int bounce = 0x7f090105;

	public static final int box_count = 0x7f090106;

	public static final int browser_actions_header_text = 0x7f090107;

	public static final int browser_actions_menu_item_icon = 0x7f090108;

	public static final int browser_actions_menu_item_text = 0x7f090109;

	public static final int browser_actions_menu_items = 0x7f09010a;

	public static final int browser_actions_menu_view = 0x7f09010b;

	public static final int btn_feedback = 0x7f090114;

	public static final int btn_feedback_close = 0x7f090115;

	public static final int btn_nav = 0x7f09011a;

	public static final int button = 0x7f090120;

	public static final int buttonPanel = 0x7f090121;

	public static final int button_album = 0x7f090122;

	public static final int button_back = 0x7f090123;

	public static final int button_cancel = 0x7f090124;

	public static final int button_finish = 0x7f090125;

	public static final int call_to_action_view = 0x7f09012c;

	public static final int cancel_action = 0x7f09012d;

	public static final int cancel_btn = 0x7f09012e;

	public static final int cancel_button = 0x7f09012f;

	public static final int card_view = 0x7f09013c;

	/**
	 * The lowercase center, 0x7f090146, differs from the uppercase CENTER, 0x7f090007. The
	 * camelCase entries centerCrop and centerInside follow it because 'C' and 'I' sort below '_'.
	 */
	public static final int center = 0x7f090146;

	public static final int centerCrop = 0x7f090147;

	public static final int centerInside = 0x7f090148;

	public static final int center_horizontal = 0x7f090149;

	public static final int center_vertical = 0x7f09014a;

	public static final int chain = 0x7f09014b;

	public static final int check_view = 0x7f090158;

	public static final int check_view_album = 0x7f090159;

	public static final int check_view_preview = 0x7f09015a;

	public static final int checkbox = 0x7f09015b;

	public static final int checked = 0x7f09015c;

	public static final int chip = 0x7f09015d;

	/**
	 * chip1 to chip3 take consecutive values 0x7f09015e to 0x7f090160, right after chip at
	 * 0x7f09015d. Here the suffix happens to equal the offset from chip, but the custom action
	 * series shows this does not hold in general.
	 */
	public static final int chip1 = 0x7f09015e;

	public static final int chip2 = 0x7f09015f;

	public static final int chip3 = 0x7f090160;

	public static final int chip_group = 0x7f090161;

	public static final int chronometer = 0x7f090162;

	public static final int circle_center = 0x7f090163;

	public static final int clear_text = 0x7f090172;

	public static final int clip_horizontal = 0x7f090174;

	public static final int clip_vertical = 0x7f090175;

	public static final int clockwise = 0x7f090176;

	public static final int close_icon = 0x7f090179;

	/**
	 * The ten names sharing this long prefix take the unbroken run 0x7f09017e to 0x7f090187,
	 * because no other name sorts between them and none of their slots is skipped.
	 */
	public static final int com_facebook_body_frame = 0x7f09017e;

	public static final int com_facebook_button_xout = 0x7f09017f;

	public static final int com_facebook_device_auth_instructions = 0x7f090180;

	public static final int com_facebook_fragment_container = 0x7f090181;

	public static final int com_facebook_login_fragment_progress_bar = 0x7f090182;

	public static final int com_facebook_smart_instructions_0 = 0x7f090183;

	public static final int com_facebook_smart_instructions_or = 0x7f090184;

	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f090185;

	public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f090186;

	public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f090187;

	public static final int confirm_button = 0x7f090194;

	public static final int confirmation_code = 0x7f090195;

	public static final int container = 0x7f090198;

	public static final int content = 0x7f09019c;

	public static final int contentPanel = 0x7f09019e;

	public static final int content_bg = 0x7f09019f;

	public static final int content_layout = 0x7f0901a3;

	public static final int contiguous = 0x7f0901a9;

	public static final int continue_btn = 0x7f0901aa;

	public static final int coordinator = 0x7f0901ac;

	public static final int cos = 0x7f0901ae;

	public static final int counterclockwise = 0x7f0901af;

	public static final int cover_img = 0x7f0901b3;

	public static final int cover_img_play_btn = 0x7f0901b4;

	public static final int custom = 0x7f0901bb;

	public static final int customPanel = 0x7f0901bc;

	public static final int cut = 0x7f0901bd;

	public static final int dark = 0x7f0901be;

	public static final int dark_view = 0x7f0901bf;

	public static final int dataBinding = 0x7f0901c0;

	public static final int date_picker_actions = 0x7f0901c1;

	public static final int debug_info_tag = 0x7f0901c3;

	public static final int decelerate = 0x7f0901c4;

	public static final int decelerateAndComplete = 0x7f0901c5;

	public static final int decor_content_parent = 0x7f0901c6;

	public static final int default_activity_button = 0x7f0901c7;

	public static final int deltaRelative = 0x7f0901cb;

	public static final int design_bottom_sheet = 0x7f0901ce;

	public static final int design_menu_item_action_area = 0x7f0901cf;

	public static final int design_menu_item_action_area_stub = 0x7f0901d0;

	public static final int design_menu_item_text = 0x7f0901d1;

	public static final int design_navigation_view = 0x7f0901d2;

	public static final int dialog_button = 0x7f0901d7;

	public static final int dialog_confirm = 0x7f0901d8;

	public static final int dialog_container = 0x7f0901d9;

	public static final int dialog_framelayout = 0x7f0901da;

	/**
	 * dialog_message, dialog_message2 and dialog_message3 are consecutive (0x7f0901db to
	 * 0x7f0901dd). There is no dialog_message1, so the unsuffixed name fills the first position.
	 */
	public static final int dialog_message = 0x7f0901db;

	public static final int dialog_message2 = 0x7f0901dc;

	public static final int dialog_message3 = 0x7f0901dd;

	public static final int dialog_negative = 0x7f0901de;

	public static final int dialog_root = 0x7f0901df;

	public static final int dialog_title = 0x7f0901e0;

	public static final int dialog_title_fl = 0x7f0901e1;

	public static final int disjoint = 0x7f0901e9;

	public static final int display_always = 0x7f0901ed;

	/**
	 * The six drag constants are consecutive, from 0x7f0901f3 to 0x7f0901f8, and follow character
	 * order: Down, End, Left, Right, Start, Up. One added to dragDown gives dragEnd, not dragUp,
	 * so the numbers carry no geometric meaning.
	 */
	public static final int dragDown = 0x7f0901f3;

	public static final int dragEnd = 0x7f0901f4;

	public static final int dragLeft = 0x7f0901f5;

	public static final int dragRight = 0x7f0901f6;

	public static final int dragStart = 0x7f0901f7;

	public static final int dragUp = 0x7f0901f8;

	public static final int drawable_call_back_register = 0x7f0901fb;

	public static final int dropdown_menu = 0x7f0901fd;

	public static final int easeIn = 0x7f090203;

	public static final int easeInOut = 0x7f090204;

	public static final int easeOut = 0x7f090205;

	public static final int edit_query = 0x7f090206;

	public static final int elastic = 0x7f090207;

	public static final int empty_view = 0x7f09020a;

	public static final int empty_view_content = 0x7f09020b;

	/**
	 * end (0x7f09020c), endToStart (0x7f09020d) and end_padder (0x7f09020f) show capital letters
	 * sorting below '_'. The slot 0x7f09020e between them is unused.
	 */
	public static final int end = 0x7f09020c;

	public static final int endToStart = 0x7f09020d;

	public static final int end_padder = 0x7f09020f;

	public static final int engine_container = 0x7f090210;

	public static final int error = 0x7f090214;

	public static final int error_image_lottie = 0x7f090216;

	public static final int error_layout = 0x7f090217;

	public static final int error_text = 0x7f090218;

	public static final int error_text_center = 0x7f09021b;

	public static final int expand_activities_button = 0x7f09021e;

	public static final int expanded_menu = 0x7f090220;

	public static final int fade = 0x7f090222;

	public static final int fake_status_bar = 0x7f090223;

	public static final int fill = 0x7f09022d;

	public static final int fill_horizontal = 0x7f09022e;

	public static final int fill_vertical = 0x7f090230;

	public static final int filled = 0x7f090231;

	/**
	 * The fit constants run from fitBottomStart at 0x7f090242 to fitXY at 0x7f090247. 0x7f090246
	 * is skipped between fitStart and fitXY, so the run is not fully contiguous.
	 */
	public static final int fitBottomStart = 0x7f090242;

	public static final int fitCenter = 0x7f090243;

	public static final int fitEnd = 0x7f090244;

	public static final int fitStart = 0x7f090245;

	public static final int fitXY = 0x7f090247;

	public static final int fixed = 0x7f090248;

	public static final int fl_container = 0x7f09024c;

	public static final int flip = 0x7f090254;

	public static final int floating = 0x7f090258;

	public static final int focusCrop = 0x7f090259;

	public static final int forever = 0x7f09025a;

	public static final int fragment_container_view_tag = 0x7f09025e;

	public static final int ghost_view = 0x7f090269;

	public static final int ghost_view_holder = 0x7f09026a;

	public static final int gone = 0x7f09026d;

	public static final int group_divider = 0x7f090275;

	public static final int guideline = 0x7f090278;

	public static final int hardware = 0x7f09027b;

	public static final int header_title = 0x7f09027c;

	public static final int heart_off = 0x7f09027e;

	public static final int heart_on = 0x7f09027f;

	public static final int height = 0x7f090280;

	public static final int home = 0x7f090286;

	public static final int honorRequest = 0x7f090288;

	public static final int hybrid_key_js_object_global_props = 0x7f09028d;

	public static final int hybrid_performance_is_precreate = 0x7f09028e;

	public static final int icon = 0x7f09028f;

	public static final int icon_group = 0x7f090296;

	public static final int icon_only = 0x7f090297;

	public static final int ignore = 0x7f09029d;

	public static final int ignoreRequest = 0x7f09029e;

	public static final int image = 0x7f09029f;

	public static final int image_media_view = 0x7f0902a3;

	public static final int immersion_navigation_bar_view = 0x7f0902a7;

	public static final int immersion_status_bar_view = 0x7f0902a8;

	public static final int indicator = 0x7f0902b3;

	public static final int info = 0x7f0902b6;

	public static final int inline = 0x7f0902b7;

	public static final int inner_layout = 0x7f0902b8;

	public static final int invisible = 0x7f0902b9;

	public static final int inward = 0x7f0902ba;

	public static final int italic = 0x7f0902bb;

	/**
	 * item1 to item4 are consecutive, 0x7f0902bc to 0x7f0902bf, and unlike chip there is no
	 * unsuffixed item constant in front of them.
	 */
	public static final int item1 = 0x7f0902bc;

	public static final int item2 = 0x7f0902bd;

	public static final int item3 = 0x7f0902be;

	public static final int item4 = 0x7f0902bf;

	public static final int item_touch_helper_previous_elevation = 0x7f0902c6;

	public static final int iv_album_arrow = 0x7f0902d5;

	public static final int iv_back = 0x7f0902db;

	public static final int iv_close_all = 0x7f0902eb;

	public static final int iv_close_icon = 0x7f0902ec;

	public static final int iv_cover = 0x7f0902f6;

	public static final int iv_hot_icon = 0x7f09030b;

	public static final int iv_media_thumb = 0x7f090314;

	public static final int iv_red_dot = 0x7f09031d;

	public static final int iv_tab_icon = 0x7f090329;

	public static final int jumpToEnd = 0x7f090337;

	public static final int jumpToStart = 0x7f090338;

	public static final int key = 0x7f090339;

	/**
	 * Uppercase 'L' (0x4C) sorts below 'a' (0x61), so lLayout_content comes right after key at
	 * 0x7f090339 and before labeled at 0x7f09033b, taking 0x7f09033a.
	 */
	public static final int lLayout_content = 0x7f09033a;

	public static final int labeled = 0x7f09033b;

	public static final int large = 0x7f09033c;

	public static final int layout = 0x7f09033d;

	public static final int layout_album = 0x7f090348;

	public static final int layout_btn = 0x7f090353;

	public static final int layout_check = 0x7f090357;

	public static final int layout_check_preview = 0x7f090358;

	public static final int layout_default_cover = 0x7f090360;

	public static final int layout_text = 0x7f09039b;

	/**
	 * left (0x7f0903a2), leftToRight (0x7f0903a3) and left_to_right (0x7f0903a6) are three
	 * distinct constants. The two spellings of the same phrase are three values apart.
	 */
	public static final int left = 0x7f0903a2;

	public static final int leftToRight = 0x7f0903a3;

	public static final int left_to_right = 0x7f0903a6;

	public static final int light = 0x7f0903a7;

	public static final int line = 0x7f0903a8;

	/**
	 * line1 (0x7f0903a9) and line3 (0x7f0903aa) are adjacent, and there is no line2. The
	 * difference in suffixes is two while the difference in values is one.
	 */
	public static final int line1 = 0x7f0903a9;

	public static final int line3 = 0x7f0903aa;

	public static final int line_button = 0x7f0903af;

	public static final int linear = 0x7f0903b0;

	public static final int listMode = 0x7f0903b2;

	public static final int list_item = 0x7f0903b4;

	public static final int ll_tap = 0x7f0903c8;

	public static final int load_text = 0x7f0903cc;

	public static final int loading = 0x7f0903cd;

	public static final int loading_error_text = 0x7f0903d0;

	public static final int loading_frame_layout = 0x7f0903d2;

	public static final int loading_icon = 0x7f0903d4;

	public static final int loading_image_layout = 0x7f0903d5;

	public static final int loading_layout = 0x7f0903d6;

	public static final int log_switcher = 0x7f0903d8;

	public static final int long_image_container = 0x7f0903ff;

	public static final int long_image_layout = 0x7f090400;

	public static final int long_image_view = 0x7f090401;

	public static final int look_share_user = 0x7f090402;

	public static final int lottie_layer_name = 0x7f090405;

	public static final int market_feedback_bottom_layout = 0x7f09040d;

	public static final int market_feedback_dialog_center = 0x7f09040e;

	public static final int market_feedback_dialog_close = 0x7f09040f;

	public static final int market_feedback_dialog_tips = 0x7f090410;

	public static final int market_feedback_dialog_title = 0x7f090411;

	public static final int market_feedback_divider = 0x7f090412;

	public static final int masked = 0x7f090417;

	public static final int masking = 0x7f090418;

	public static final int material_clock_display = 0x7f09041a;

	public static final int material_clock_face = 0x7f09041b;

	public static final int material_clock_hand = 0x7f09041c;

	public static final int material_clock_period_am_button = 0x7f09041d;

	public static final int material_clock_period_pm_button = 0x7f09041e;

	public static final int material_clock_period_toggle = 0x7f09041f;

	public static final int material_hour_text_input = 0x7f090420;

	public static final int material_hour_tv = 0x7f090421;

	public static final int material_label = 0x7f090422;

	public static final int material_minute_text_input = 0x7f090423;

	public static final int material_minute_tv = 0x7f090424;

	public static final int material_textinput_timepicker = 0x7f090425;

	public static final int material_timepicker_cancel_button = 0x7f090426;

	public static final int material_timepicker_container = 0x7f090427;

	public static final int material_timepicker_edit_text = 0x7f090428;

	public static final int material_timepicker_mode_button = 0x7f090429;

	public static final int material_timepicker_ok_button = 0x7f09042a;

	public static final int material_timepicker_view = 0x7f09042b;

	public static final int material_value_index = 0x7f09042c;

	public static final int media_actions = 0x7f09042d;

	public static final int media_controller_compat_view_tag = 0x7f09042e;

	public static final int media_thumbnail = 0x7f09042f;

	public static final int message = 0x7f090430;

	public static final int message_tv = 0x7f090431;

	public static final int middle = 0x7f090432;

	public static final int middle_layout = 0x7f090433;

	public static final int mini = 0x7f090437;

	public static final int month_grid = 0x7f090439;

	public static final int month_navigation_bar = 0x7f09043a;

	public static final int month_navigation_fragment_toggle = 0x7f09043b;

	public static final int month_navigation_next = 0x7f09043c;

	public static final int month_navigation_previous = 0x7f09043d;

	public static final int month_title = 0x7f09043e;

	public static final int motion_base = 0x7f090441;

	public static final int mtrl_anchor_parent = 0x7f090444;

	public static final int mtrl_calendar_day_selector_frame = 0x7f090445;

	public static final int mtrl_calendar_days_of_week = 0x7f090446;

	public static final int mtrl_calendar_frame = 0x7f090447;

	public static final int mtrl_calendar_main_pane = 0x7f090448;

	public static final int mtrl_calendar_months = 0x7f090449;

	public static final int mtrl_calendar_selection_frame = 0x7f09044a;

	public static final int mtrl_calendar_text_input_frame = 0x7f09044b;

	public static final int mtrl_calendar_year_selector_frame = 0x7f09044c;

	public static final int mtrl_card_checked_layer_id = 0x7f09044d;

	public static final int mtrl_child_content_container = 0x7f09044e;

	public static final int mtrl_internal_children_alpha_tag = 0x7f09044f;

	public static final int mtrl_motion_snapshot_view = 0x7f090450;

	public static final int mtrl_picker_fullscreen = 0x7f090451;

	public static final int mtrl_picker_header = 0x7f090452;

	public static final int mtrl_picker_header_selection_text = 0x7f090453;

	public static final int mtrl_picker_header_title_and_selection = 0x7f090454;

	public static final int mtrl_picker_header_toggle = 0x7f090455;

	public static final int mtrl_picker_text_input_date = 0x7f090456;

	public static final int mtrl_picker_text_input_range_end = 0x7f090457;

	public static final int mtrl_picker_text_input_range_start = 0x7f090458;

	public static final int mtrl_picker_title_text = 0x7f090459;

	public static final int mtrl_view_tag_bottom_padding = 0x7f09045a;

	public static final int multiply = 0x7f09045b;

	public static final int navigation_bar_item_icon_view = 0x7f09045d;

	public static final int navigation_bar_item_labels_group = 0x7f09045e;

	public static final int navigation_bar_item_large_label_view = 0x7f09045f;

	public static final int navigation_bar_item_small_label_view = 0x7f090460;

	public static final int navigation_header_container = 0x7f090461;

	public static final int never_display = 0x7f090464;

	/**
	 * Even a constant named none holds a nonzero number, 0x7f09046e. The smallest value in the
	 * class is 0x7f090001, so zero matches none of these constants.
	 */
	public static final int none = 0x7f09046e;

	public static final int normal = 0x7f09046f;

	public static final int notification_background = 0x7f090470;

	public static final int notification_background_img = 0x7f090471;

	public static final int notification_main_column = 0x7f090472;

	public static final int notification_main_column_container = 0x7f090473;

	/**
	 * off (0x7f090477) and on (0x7f090478) are adjacent but fully separate values. Neither is
	 * zero, and neither is derived from the other.
	 */
	public static final int off = 0x7f090477;

	public static final int on = 0x7f090478;

	public static final int onAttachStateChangeListener = 0x7f090479;

	public static final int onDateChanged = 0x7f09047a;

	public static final int open_graph = 0x7f09047e;

	public static final int outline = 0x7f090489;

	public static final int outward = 0x7f09048a;

	public static final int oval = 0x7f09048b;

	public static final int packed = 0x7f09048c;

	public static final int page = 0x7f09048d;

	public static final int page_layout_index = 0x7f090492;

	public static final int page_view_tag_id = 0x7f090493;

	public static final int panel_rows = 0x7f090494;

	public static final int parallax = 0x7f090495;

	public static final int parent = 0x7f090496;

	public static final int parentPanel = 0x7f090497;

	public static final int parentRelative = 0x7f090498;

	public static final int parent_matrix = 0x7f090499;

	public static final int password_toggle = 0x7f09049a;

	public static final int path = 0x7f09049b;

	public static final int pathRelative = 0x7f09049c;

	public static final int percent = 0x7f0904a0;

	public static final int photo_view = 0x7f0904a3;

	public static final int pin = 0x7f0904a4;

	public static final int popup_bg = 0x7f0904ad;

	public static final int popup_container = 0x7f0904ae;

	public static final int popup_coordinator = 0x7f0904af;

	public static final int popup_inner_container = 0x7f0904b0;

	public static final int popup_root = 0x7f0904b1;

	public static final int popup_top_container = 0x7f0904b2;

	public static final int position = 0x7f0904b3;

	public static final int postLayout = 0x7f0904b4;

	/**
	 * progress (0x7f0904bd), progressBar (0x7f0904be) and progress_bar (0x7f0904c3) are all
	 * distinct. The camelCase and snake_case spellings sit five values apart.
	 */
	public static final int progress = 0x7f0904bd;

	public static final int progressBar = 0x7f0904be;

	public static final int progress_bar = 0x7f0904c3;

	public static final int progress_bar_container = 0x7f0904c4;

	public static final int progress_circular = 0x7f0904c5;

	public static final int progress_horizontal = 0x7f0904c8;

	public static final int push_banner_root = 0x7f0904ca;

	public static final int push_inner_layout = 0x7f0904cb;

	public static final int push_notification_app_name = 0x7f0904cc;

	public static final int push_notification_content = 0x7f0904cd;

	public static final int push_notification_logo_and_name_layout = 0x7f0904ce;

	public static final int push_notification_small_icon = 0x7f0904cf;

	public static final int push_notification_small_picture = 0x7f0904d0;

	public static final int push_notification_style_root_layout = 0x7f0904d1;

	public static final int push_notification_title = 0x7f0904d2;

	public static final int push_parent_layout = 0x7f0904d3;

	public static final int quote_tweet_holder = 0x7f0904d4;

	public static final int radial = 0x7f0904d5;

	public static final int radio = 0x7f0904d6;

	public static final int reader_lib_error_layout = 0x7f0904e3;

	public static final int reader_lib_more_settings = 0x7f0904e4;

	public static final int reader_lib_pageview = 0x7f0904e5;

	public static final int reader_lib_progress_layout = 0x7f0904e6;

	public static final int reader_lib_tag_bitmap = 0x7f0904e7;

	public static final int reader_lib_tag_bitmap_from_view = 0x7f0904e8;

	public static final int rectangle = 0x7f0904ef;

	public static final int rectangles = 0x7f0904f0;

	public static final int recycler_view = 0x7f0904f3;

	public static final int restart = 0x7f0904f7;

	public static final int reverse = 0x7f0904f8;

	public static final int reverseSawtooth = 0x7f0904f9;

	/**
	 * The lowercase right, 0x7f0904fc, is separate from the uppercase RIGHT at 0x7f09001c.
	 */
	public static final int right = 0x7f0904fc;

	/**
	 * rightToLeft (0x7f0904fd) and right_to_left (0x7f090504) name the same words differently and
	 * hold different numbers, just like the left pair.
	 */
	public static final int rightToLeft = 0x7f0904fd;

	public static final int right_icon = 0x7f090501;

	public static final int right_side = 0x7f090503;

	public static final int right_to_left = 0x7f090504;

	public static final int ring = 0x7f090505;

	public static final int rl_normal_tab = 0x7f09050b;

	public static final int root_layout = 0x7f090510;

	public static final int rounded = 0x7f090511;

	public static final int row_index_key = 0x7f090512;

	public static final int rtv_msg_tip = 0x7f090513;

	public static final int rv_album = 0x7f090514;

	/**
	 * From rv_album at 0x7f090514 to this entry at 0x7f090525, sixteen values, 0x515 through
	 * 0x524, are skipped. This is one of the wider gaps in the listing.
	 */
	public static final int rv_monitor_node_has_record_data = 0x7f090525;

	public static final int rv_selection = 0x7f090526;

	/**
	 * 's' followed by uppercase 'L' sorts below 's' followed by 'a'. So sLayout_content
	 * (0x7f090529) falls between rv_selection at 0x7f090526 and save_non_transition_alpha at
	 * 0x7f09052a.
	 */
	public static final int sLayout_content = 0x7f090529;

	public static final int save_non_transition_alpha = 0x7f09052a;

	public static final int save_overlay_view = 0x7f09052b;

	public static final int sawtooth = 0x7f09052d;

	public static final int scale = 0x7f09052e;

	/**
	 * The lowercase screen, 0x7f09052f, is separate from the uppercase SCREEN at 0x7f09001e.
	 */
	public static final int screen = 0x7f09052f;

	public static final int scrollIndicatorDown = 0x7f090531;

	public static final int scrollIndicatorUp = 0x7f090532;

	public static final int scrollView = 0x7f090533;

	public static final int scrollable = 0x7f090537;

	public static final int search_badge = 0x7f09053c;

	public static final int search_bar = 0x7f09053d;

	public static final int search_button = 0x7f09053e;

	public static final int search_close_btn = 0x7f09053f;

	public static final int search_edit_frame = 0x7f090541;

	public static final int search_go_btn = 0x7f090542;

	public static final int search_mag_icon = 0x7f090546;

	public static final int search_plate = 0x7f090547;

	public static final int search_src_text = 0x7f090549;

	public static final int search_voice_btn = 0x7f09054b;

	public static final int select_dialog_listview = 0x7f09054e;

	public static final int selected = 0x7f090551;

	public static final int selection_type = 0x7f090552;

	public static final int share_close_iv = 0x7f09055b;

	public static final int share_content_tv = 0x7f09055c;

	public static final int share_download_progress_view_text = 0x7f09055d;

	public static final int share_download_pv = 0x7f09055e;

	public static final int share_download_tv = 0x7f09055f;

	public static final int share_title_tv = 0x7f090560;

	public static final int share_user_info = 0x7f090561;

	public static final int share_user_info_layout = 0x7f090562;

	public static final int sheet_handle = 0x7f090563;

	public static final int sheet_handle_vector = 0x7f090564;

	public static final int shortcut = 0x7f090565;

	public static final int sin = 0x7f09056d;

	public static final int skeleton = 0x7f09056f;

	public static final int slide = 0x7f090571;

	public static final int small = 0x7f090577;

	public static final int snackbar_action = 0x7f090578;

	public static final int snackbar_text = 0x7f090579;

	public static final int software = 0x7f09057c;

	public static final int spacer = 0x7f09057f;

	public static final int spark_fullscreen_video_container = 0x7f090580;

	public static final int special_effects_controller_view_tag = 0x7f090581;

	public static final int spline = 0x7f090586;

	public static final int split_action_bar = 0x7f090587;

	public static final int spread = 0x7f090588;

	public static final int spread_inside = 0x7f090589;

	public static final int square = 0x7f09058a;

	/**
	 * src_atop (0x7f09058b), src_in and src_over are the lowercase counterparts of the uppercase
	 * SRC_ names near the top. Their values are more than 1300 higher, so case alone selects a
	 * very different number.
	 */
	public static final int src_atop = 0x7f09058b;

	public static final int src_in = 0x7f09058c;

	public static final int src_over = 0x7f09058d;

	public static final int standard = 0x7f09058e;

	/**
	 * Within one prefix, the capital letters that follow decide the order: start (0x7f090590),
	 * then startHorizontal, startToEnd and startVertical, because H < T < V.
	 */
	public static final int start = 0x7f090590;

	public static final int startHorizontal = 0x7f090591;

	public static final int startToEnd = 0x7f090592;

	public static final int startVertical = 0x7f090593;

	public static final int staticLayout = 0x7f090595;

	public static final int staticPostLayout = 0x7f090596;

	public static final int statusLayout = 0x7f090597;

	public static final int status_bar_latest_event_content = 0x7f090598;

	public static final int stop = 0x7f090599;

	public static final int stretch = 0x7f09059a;

	public static final int stroke = 0x7f09059b;

	public static final int stub_tab_icon = 0x7f09059d;

	public static final int submenuarrow = 0x7f0905a0;

	public static final int submit_area = 0x7f0905a1;

	public static final int swipe_back_layout_auto = 0x7f0905ae;

	public static final int tabMode = 0x7f0905af;

	public static final int tag_accessibility_actions = 0x7f0905ba;

	public static final int tag_accessibility_clickable_spans = 0x7f0905bb;

	public static final int tag_accessibility_heading = 0x7f0905bc;

	public static final int tag_accessibility_pane_title = 0x7f0905bd;

	public static final int tag_holder = 0x7f0905c0;

	public static final int tag_on_apply_window_listener = 0x7f0905c1;

	public static final int tag_on_receive_content_listener = 0x7f0905c2;

	public static final int tag_on_receive_content_mime_types = 0x7f0905c3;

	public static final int tag_screen_reader_focusable = 0x7f0905c4;

	public static final int tag_state_description = 0x7f0905c5;

	public static final int tag_transition_group = 0x7f0905c6;

	public static final int tag_unhandled_key_event_manager = 0x7f0905c7;

	public static final int tag_unhandled_key_listeners = 0x7f0905c8;

	public static final int tag_window_insets_animation_callback = 0x7f0905c9;

	public static final int test_checkbox_android_button_tint = 0x7f0905cb;

	public static final int test_checkbox_app_button_tint = 0x7f0905cc;

	public static final int test_radiobutton_android_button_tint = 0x7f0905cd;

	public static final int test_radiobutton_app_button_tint = 0x7f0905ce;

	/**
	 * text (0x7f0905d0), text2 (0x7f0905d1) and textSpacerNoButtons (0x7f0905d4) show digits
	 * sorting below capitals. textWatcher (0x7f0905db) comes before text_feedback_content
	 * (0x7f0905dc), and textinput_counter follows at 0x7f0905e5 because lowercase letters sort
	 * above '_'.
	 */
	public static final int text = 0x7f0905d0;

	public static final int text2 = 0x7f0905d1;

	public static final int textSpacerNoButtons = 0x7f0905d4;

	public static final int textSpacerNoTitle = 0x7f0905d5;

	public static final int textWatcher = 0x7f0905db;

	public static final int text_feedback_content = 0x7f0905dc;

	public static final int text_input_end_icon = 0x7f0905de;

	public static final int text_input_error_icon = 0x7f0905df;

	public static final int text_input_start_icon = 0x7f0905e0;

	public static final int text_point1 = 0x7f0905e1;

	public static final int text_point2 = 0x7f0905e2;

	public static final int text_point3 = 0x7f0905e3;

	public static final int textinput_counter = 0x7f0905e5;

	public static final int textinput_error = 0x7f0905e6;

	public static final int textinput_helper_text = 0x7f0905e7;

	public static final int textinput_placeholder = 0x7f0905e8;

	public static final int textinput_prefix_text = 0x7f0905e9;

	public static final int textinput_suffix_text = 0x7f0905ea;

	public static final int time = 0x7f0905ee;

	public static final int tipTextView = 0x7f0905f0;

	public static final int tips = 0x7f0905f1;

	public static final int tips_layout = 0x7f0905f2;

	/**
	 * title (0x7f0905f3) is directly followed by titleDividerNoCustom (0x7f0905f4). The title_bar_
	 * entries start later, at 0x7f0905f6, after one skipped slot.
	 */
	public static final int title = 0x7f0905f3;

	public static final int titleDividerNoCustom = 0x7f0905f4;

	public static final int title_bar_container = 0x7f0905f6;

	public static final int title_bar_left = 0x7f0905f7;

	public static final int title_bar_right = 0x7f0905f8;

	public static final int title_bar_right_layout = 0x7f0905f9;

	public static final int title_bar_shadow = 0x7f0905fa;

	public static final int title_bar_title = 0x7f0905fb;

	public static final int title_template = 0x7f09060b;

	public static final int titlebar_root_view = 0x7f09060e;

	public static final int to_copy_btn = 0x7f090610;

	public static final int to_save_and_share_btn = 0x7f090611;

	public static final int tob_bg_view = 0x7f090612;

	public static final int token_btn = 0x7f090614;

	public static final int token_content = 0x7f090615;

	public static final int token_image = 0x7f090616;

	public static final int token_long_image_container = 0x7f090617;

	public static final int token_long_imageview = 0x7f090618;

	/**
	 * The lowercase top, 0x7f090619, is separate from the uppercase TOP at 0x7f09002a.
	 */
	public static final int top = 0x7f090619;

	public static final int topPanel = 0x7f09061b;

	/**
	 * topPanel (0x7f09061b) sorts ahead of top_to_bottom (0x7f09061e) because 'P' is below '_'.
	 */
	public static final int top_to_bottom = 0x7f09061e;

	public static final int top_toolbar = 0x7f09061f;

	public static final int touch_outside = 0x7f090621;

	public static final int transition_current_scene = 0x7f090624;

	public static final int transition_layout_save = 0x7f090625;

	public static final int transition_position = 0x7f090626;

	public static final int transition_scene_layoutid_cache = 0x7f090627;

	public static final int transition_transform = 0x7f090628;

	public static final int triangle = 0x7f09062a;

	/**
	 * From triangle at 0x7f09062a to tv_count at 0x7f090679, seventy-eight values are skipped.
	 * This is the widest gap among neighbouring constants in the listing.
	 */
	public static final int tv_count = 0x7f090679;

	public static final int tv_index = 0x7f09069d;

	public static final int tv_market_feedback_dialog_complaint = 0x7f0906ac;

	public static final int tv_market_feedback_dialog_praise = 0x7f0906ad;

	public static final int tv_name = 0x7f0906b3;

	public static final int tv_sub_title = 0x7f0906dc;

	public static final int tv_tab_title = 0x7f0906e8;

	public static final int tv_title = 0x7f0906ef;

	public static final int tv_toast_message = 0x7f0906f3;

	/**
	 * Names with the double-underscore prefix sort after every tv_ name, since 'w' is above 'v'.
	 * They take the unbroken run 0x7f090704 to 0x7f090726, thirty-five constants, and
	 * tweet_media_view follows at 0x7f090727 because 'e' is above '_'.
	 */
	public static final int tw__aspect_ratio_media_container = 0x7f090704;

	public static final int tw__author_attribution = 0x7f090705;

	public static final int tw__author_avatar = 0x7f090706;

	public static final int tw__char_count = 0x7f090707;

	public static final int tw__composer_close = 0x7f090708;

	public static final int tw__composer_header = 0x7f090709;

	public static final int tw__composer_profile_divider = 0x7f09070a;

	public static final int tw__composer_scroll_view = 0x7f09070b;

	public static final int tw__composer_toolbar = 0x7f09070c;

	public static final int tw__composer_toolbar_divider = 0x7f09070d;

	public static final int tw__composer_view = 0x7f09070e;

	public static final int tw__current_time = 0x7f09070f;

	public static final int tw__duration = 0x7f090710;

	public static final int tw__edit_tweet = 0x7f090711;

	public static final int tw__entity_index = 0x7f090712;

	public static final int tw__gif_badge = 0x7f090713;

	public static final int tw__image_view = 0x7f090714;

	public static final int tw__post_tweet = 0x7f090715;

	public static final int tw__progress = 0x7f090716;

	public static final int tw__spinner = 0x7f090717;

	public static final int tw__state_control = 0x7f090718;

	public static final int tw__tweet_action_bar = 0x7f090719;

	public static final int tw__tweet_author_avatar = 0x7f09071a;

	public static final int tw__tweet_author_full_name = 0x7f09071b;

	public static final int tw__tweet_author_screen_name = 0x7f09071c;

	public static final int tw__tweet_like_button = 0x7f09071d;

	public static final int tw__tweet_media_badge = 0x7f09071e;

	public static final int tw__tweet_retweeted_by = 0x7f09071f;

	public static final int tw__tweet_share_button = 0x7f090720;

	public static final int tw__tweet_text = 0x7f090721;

	public static final int tw__tweet_timestamp = 0x7f090722;

	public static final int tw__twitter_logo = 0x7f090723;

	public static final int tw__video_duration = 0x7f090724;

	public static final int tw__view_pager = 0x7f090725;

	public static final int tw__web_view = 0x7f090726;

	public static final int tweet_media_view = 0x7f090727;

	/**
	 * two_balls takes 0x7f09072a, two above tweet_media_view, because 'o' sorts above 'e'.
	 * 0x7f090728 and 0x7f090729 are unused.
	 */
	public static final int two_balls = 0x7f09072a;

	public static final int txt_cancel = 0x7f09072e;

	public static final int txt_title = 0x7f09072f;

	public static final int unchecked = 0x7f090730;

	public static final int uniform = 0x7f090732;

	/**
	 * unknown is an ordinary constant with the value 0x7f090733, not a marker kept apart from the
	 * others.
	 */
	public static final int unknown = 0x7f090733;

	public static final int unlabeled = 0x7f090734;

	public static final int up = 0x7f090735;

	public static final int verify_webview = 0x7f09073e;

	public static final int video_control_view = 0x7f090741;

	public static final int video_progress_view = 0x7f090744;

	public static final int video_view = 0x7f090746;

	public static final int view_feedback = 0x7f090753;

	public static final int view_offset_helper = 0x7f090758;

	public static final int view_pager = 0x7f09075b;

	public static final int view_tree_lifecycle_owner = 0x7f090763;

	public static final int view_tree_saved_state_registry_owner = 0x7f090764;

	public static final int view_tree_view_model_store_owner = 0x7f090765;

	/**
	 * visible (0x7f090768) and visible_removing_fragment_view_tag (0x7f090769) are adjacent,
	 * following the usual rule that a prefix sorts ahead of its extensions.
	 */
	public static final int visible = 0x7f090768;

	public static final int visible_removing_fragment_view_tag = 0x7f090769;

	public static final int web_activity_group_container = 0x7f090771;

	public static final int wide = 0x7f090778;

	public static final int width = 0x7f090782;

	public static final int withinBounds = 0x7f090784;

	public static final int wrap = 0x7f090785;

	public static final int wrap_content = 0x7f090786;

	/**
	 * Digits are allowed in a Java name after its first character, so x86_support is a valid
	 * identifier. Its value is 0x7f090787.
	 */
	public static final int x86_support = 0x7f090787;

	/**
	 * This is the largest value in the class: 0x7f09078c, or 2131298188 in decimal. All values lie
	 * between 2131296257 and 2131298188 and are positive as ints. Their low 16 bits span 1932
	 * possible slots, of which the 717 constants use fewer than half.
	 */
	public static final int zero_corner_chip = 0x7f09078c;
}
