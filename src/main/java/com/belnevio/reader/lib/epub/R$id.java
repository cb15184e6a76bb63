/*
 * Supplies integer identifiers for ids as static final constants, each beginning with 0x7f09 and
 * rising down the list. They are compile-time constants, so code that reads them gets a copy at
 * compile time and can use them as switch case labels. No two of them repeat, which such a switch
 * needs in order to compile.
 */
package com.belnevio.reader.lib.epub;

public final class R$id
{
    /**
     * The constructor is private so the class cannot be created, and it serves only as a holder
     * for constants.
     */
    private R$id() {}

    /**
     * This is the lowest value in the class, 0x7f090056. The entries after it are spaced
     * irregularly (0x7f09005e, 0x7f090060, 0x7f090061), so none can be computed from its place in
     * the list.
     */
    public static final int action0 = 0x7f090056;
    public static final int action_container = 0x7f09005e;
    public static final int action_divider = 0x7f090060;
    public static final int action_image = 0x7f090061;
    public static final int action_text = 0x7f090067;
    public static final int actions = 0x7f090068;
    public static final int async = 0x7f09008c;
    public static final int blocking = 0x7f0900ab;
    public static final int bottom = 0x7f0900f6;
    public static final int cancel_action = 0x7f09012d;
    public static final int chronometer = 0x7f090162;
    public static final int end = 0x7f09020c;
    public static final int end_padder = 0x7f09020f;
    public static final int forever = 0x7f09025a;
    public static final int gone = 0x7f09026d;
    public static final int icon = 0x7f09028f;
    public static final int icon_group = 0x7f090296;
    public static final int info = 0x7f0902b6;
    public static final int invisible = 0x7f0902b9;
    public static final int italic = 0x7f0902bb;
    public static final int left = 0x7f0903a2;
    /**
     * line1 and line3 hold the adjacent values 0x7f0903a9 and 0x7f0903aa, so the numbering follows
     * the declared entries rather than the digits in their names.
     */
    public static final int line1 = 0x7f0903a9;
    public static final int line3 = 0x7f0903aa;
    public static final int media_actions = 0x7f09042d;
    public static final int none = 0x7f09046e;
    public static final int normal = 0x7f09046f;
    public static final int notification_background = 0x7f090470;
    public static final int notification_main_column = 0x7f090472;
    public static final int notification_main_column_container = 0x7f090473;
    public static final int packed = 0x7f09048c;
    public static final int page_layout_index = 0x7f090492;
    public static final int page_view_tag_id = 0x7f090493;
    public static final int parent = 0x7f090496;
    public static final int percent = 0x7f0904a0;
    /**
     * The six reader_lib entries take the consecutive values 0x7f0904e3 through 0x7f0904e8.
     */
    public static final int reader_lib_error_layout = 0x7f0904e3;
    public static final int reader_lib_more_settings = 0x7f0904e4;
    public static final int reader_lib_pageview = 0x7f0904e5;
    public static final int reader_lib_progress_layout = 0x7f0904e6;
    public static final int reader_lib_tag_bitmap = 0x7f0904e7;
    public static final int reader_lib_tag_bitmap_from_view = 0x7f0904e8;
    public static final int right = 0x7f0904fc;
    public static final int right_icon = 0x7f090501;
    public static final int right_side = 0x7f090503;
    public static final int spread = 0x7f090588;
    public static final int spread_inside = 0x7f090589;
    public static final int start = 0x7f090590;
    public static final int status_bar_latest_event_content = 0x7f090598;
    public static final int tag_transition_group = 0x7f0905c6;
    public static final int tag_unhandled_key_event_manager = 0x7f0905c7;
    public static final int tag_unhandled_key_listeners = 0x7f0905c8;
    public static final int text = 0x7f0905d0;
    public static final int text2 = 0x7f0905d1;
    public static final int time = 0x7f0905ee;
    public static final int title = 0x7f0905f3;
    public static final int top = 0x7f090619;
    /**
     * This is the highest value here, 0x7f090785, and it lies far above the previous entry,
     * 0x7f090619.
     */
    public static final int wrap = 0x7f090785;
}
