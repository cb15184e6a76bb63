/*
 * Layout resource IDs for the component package's bottom style view, comment area, converse card
 * and its item, and mask screens.
 */
package com.ss.android.mannor.component;

public final class R$layout {
    public static final int mannor_ad_bottom_style_view = 1896284206;
    public static final int mannor_comment_area = 1896284207;
    public static final int mannor_landpage_converse_card = 1896284208;
    public static final int mannor_landpage_converse_card_item = 1896284209;
    public static final int mannor_mask_landing = 1896284210;
    public static final int mannor_mask_layout = 1896284211;

    private R$layout() {
    }
}
