/*
 * Declares layout resource ids as static final int constants in a final class with a private
 * constructor. The 32 values rise by one in name order, from activity_comic to
 * reader_page_loading_layout.
 */
package com.fenrivel.novel.feature.comic;

public final class R$layout {
    /**
     * Values are consecutive, so activity_comic plus 31 gives reader_page_loading_layout.
     */
    public static final int activity_comic = 2030305280;
    public static final int activity_comic_book_end_recommend = 2030305281;
    public static final int comic_chapter_info = 2030305282;
    public static final int comic_chapter_recommend = 2030305283;
    public static final int comic_guide_view_scroll = 2030305284;
    public static final int comic_guide_view_swipe = 2030305285;
    public static final int comic_item_single_bookend_recommend_v3 = 2030305286;
    public static final int comic_layout_single_bookend_recommend_v2 = 2030305287;
    public static final int comic_reader_menu_nav_bottom = 2030305288;
    public static final int comic_reader_menu_nav_top = 2030305289;
    public static final int dialog_resolution = 2030305290;
    /**
     * Under data binding's rule that turns a layout file name into a binding class name,
     * fragment_comic, layout_comic_dowload_fragmet and layout_comic_download_parent_fragment match
     * FragmentComicBinding, LayoutComicDowloadFragmetBinding and
     * LayoutComicDownloadParentFragmentBinding.
     */
    public static final int fragment_comic = 2030305291;
    public static final int fragment_comic_bookend_recommend = 2030305292;
    public static final int item_comc_resolution = 2030305293;
    public static final int item_comic_download = 2030305294;
    public static final int item_comic_recommend_singlebook = 2030305295;
    public static final int layout_comic_bookend_double_recommend = 2030305296;
    public static final int layout_comic_bookend_single_recommend_v2 = 2030305297;
    /**
     * These two download layouts sit next to each other only because of the name sort, not because
     * their values are linked in any other way.
     */
    public static final int layout_comic_dowload_fragmet = 2030305298;
    public static final int layout_comic_download_parent_fragment = 2030305299;
    public static final int layout_comic_drawer_title = 2030305300;
    public static final int layout_comic_first_last_scroll_tip = 2030305301;
    public static final int layout_comic_item = 2030305302;
    public static final int layout_comic_item_fresco = 2030305303;
    public static final int layout_comic_item_large_view = 2030305304;
    public static final int layout_comic_page_layout_top_view = 2030305305;
    public static final int layout_comic_view = 2030305306;
    public static final int layout_error_item = 2030305307;
    public static final int layout_loading_item = 2030305308;
    public static final int reader_page_error_layout = 2030305309;
    public static final int reader_page_invalid_layout = 2030305310;
    public static final int reader_page_loading_layout = 2030305311;

    /**
     * No instance can be made from outside the class; the constants are read as static fields.
     */
    private R$layout() {
    }
}
