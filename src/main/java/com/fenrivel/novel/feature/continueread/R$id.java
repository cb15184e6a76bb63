/*
 * Holds int ids for the views of the continue-read window and sheet layouts, one constant per view
 * name. The class only carries constants and cannot be instantiated.
 */
package com.fenrivel.novel.feature.continueread;

public final class R$id {
    /**
     * Values run in sequence in the order of the names, so a new id must not reuse a value already
     * in the list.
     */
    public static final int avatar_container = 0x78020000;
    public static final int body_container = 0x78020001;
    public static final int book_cover = 0x78020002;
    public static final int book_cover_bg = 0x78020003;
    public static final int btn_read = 0x78020004;
    public static final int btn_sheet_shrink = 0x78020005;
    public static final int continue_reading_tv = 0x78020006;
    public static final int cover_mask_container = 0x78020007;
    public static final int end_container = 0x78020008;
    public static final int expand_content_layout = 0x78020009;
    public static final int item_layout = 0x7802000a;
    public static final int iv_avatar = 0x7802000b;
    public static final int iv_back = 0x7802000c;
    public static final int iv_close = 0x7802000d;
    public static final int iv_update_tag = 0x7802000e;
    public static final int iv_updated_sign = 0x7802000f;
    public static final int ll_content = 0x78020010;
    public static final int ll_content_shrink = 0x78020011;
    public static final int ll_title = 0x78020012;
    public static final int progress_bar = 0x78020013;
    /**
     * rv_book_history, body_container and iv_back share their names with the views the sheet
     * dialog looks up.
     */
    public static final int rv_book_history = 0x78020014;
    public static final int shrink_content_layout = 0x78020015;
    public static final int sub_read_progress = 0x78020016;
    public static final int tv_book_name = 0x78020017;
    public static final int tv_book_name_shrink = 0x78020018;
    public static final int tv_chapter = 0x78020019;
    public static final int tv_chapter_name = 0x7802001a;
    public static final int tv_continue_txt = 0x7802001b;
    public static final int tv_title = 0x7802001c;

    /**
     * Private, so no instance can be created.
     */
    private R$id() {
    }
}
