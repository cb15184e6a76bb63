/*
 * Integer colour resource IDs used by the component package's views; the class only holds
 * constants and cannot be instantiated.
 */
package com.ss.android.mannor.component;

public final class R$color {
    /**
     * Values rise by one in declaration order, from this first entry to the last border-colour
     * entry, so each name maps to a distinct ID.
     */
    public static final int Mannor_BGInput = 1896022016;
    public static final int Mannor_BGInverse3 = 1896022017;
    public static final int Mannor_BGPrimary = 1896022018;
    public static final int Mannor_ConstTextInverse = 1896022019;
    public static final int Mannor_ConstTextInverse2 = 1896022020;
    public static final int Mannor_ConstTextInverse4 = 1896022021;
    public static final int Mannor_Legacy_4c3a3a3a = 1896022022;
    public static final int Mannor_Link4 = 1896022023;
    public static final int Mannor_Primary = 1896022024;
    public static final int Mannor_SDPrimary = 1896022025;
    public static final int Mannor_TextPrimary = 1896022026;
    public static final int Mannor_TextReverse = 1896022027;
    public static final int Mannor_TextReverse3 = 1896022028;
    public static final int Mannor_TextTertiary = 1896022029;
    public static final int Mannor_ff0497ff = 1896022030;
    public static final int Mannor_white_alpha_22 = 1896022031;
    public static final int Mannor_widget_comment_ad_avatar_border_color = 1896022032;

    /**
     * Private constructor blocks instances; only the static fields are meant to be read.
     */
    private R$color() {
    }
}
