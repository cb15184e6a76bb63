/*
 * Two dimension resource IDs for ad comment and native button spacing.
 */
package com.ss.android.mannor.component;

public final class R$dimen {
    public static final int ad_comment_bottom_height = 1896087552;
    public static final int mannor_native_button_bottom_margin = 1896087556;

    private R$dimen() {
    }
}
