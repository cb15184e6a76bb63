/*
 * String resource IDs for the component package's labels, button texts and accessibility
 * descriptions, including the app name.
 */
package com.ss.android.mannor.component;

public final class R$string {
    public static final int app_name = 1896415233;
    public static final int mannor_ad_label = 1896415243;
    public static final int mannor_avatar_description = 1896415244;
    public static final int mannor_avatar_of_author_description = 1896415245;
    public static final int mannor_click_to_install = 1896415246;
    public static final int mannor_comment_close_description = 1896415247;
    public static final int mannor_mask_button = 1896415248;
    public static final int mannor_open = 1896415249;
    public static final int mannor_replay = 1896415250;
    /**
     * Last constant; the values between app_name and mannor_ad_label are not consecutive, while
     * the rest rise by one.
     */
    public static final int mannor_stop_download_tip_description = 1896415251;

    private R$string() {
    }
}
