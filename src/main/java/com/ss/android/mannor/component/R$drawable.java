/*
 * Drawable resource IDs for the component package's ad labels, buttons, download bar and close
 * icon, kept as static constants only.
 */
package com.ss.android.mannor.component;

public final class R$drawable {
    /**
     * Each following value is one above the previous, so no two drawables share an ID.
     */
    public static final int mannor_ad_bottom_label_mask = 1896153143;
    public static final int mannor_bg_ad_bottom_label = 1896153144;
    public static final int mannor_bg_blue_normal = 1896153145;
    public static final int mannor_bg_comment_ad_button = 1896153146;
    public static final int mannor_bg_native_download_bar_gradient = 1896153147;
    public static final int mannor_bg_native_download_bar_tag_item = 1896153148;
    public static final int mannor_bling_light = 1896153149;
    public static final int mannor_desc_light = 1896153150;
    public static final int mannor_ic_close_comment_ad_new = 1896153151;
    public static final int mannor_label_detail = 1896153152;

    private R$drawable() {
    }
}
