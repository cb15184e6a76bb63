/*
 * Maps dimension resource names to int identifiers, in one unbroken run from 1896087552 to
 * 1896087567.
 */
package com.belnevio.read.component.seriessdk.proxy;

public final class R$dimen {
  public static final int ad_comment_bottom_height = 1896087552;

  public static final int book_info_bottom_height = 1896087553;

  /**
   * The number in names such as dp_22 or sp_14 belongs only to the name; this identifier is
   * 1896087554, and the actual size comes from the resource it points to.
   */
  public static final int dp_22 = 1896087554;

  public static final int follow_tips_group_height = 1896087555;

  public static final int mannor_native_button_bottom_margin = 1896087556;

  public static final int short_series_info_bottom_height = 1896087557;

  public static final int sp_09 = 1896087558;

  public static final int sp_10 = 1896087559;

  public static final int sp_12 = 1896087560;

  public static final int sp_13 = 1896087561;

  public static final int sp_14 = 1896087562;

  public static final int sp_15 = 1896087563;

  public static final int sp_16 = 1896087564;

  public static final int sp_17 = 1896087565;

  public static final int sp_18 = 1896087566;

  public static final int touch_view_margin_bottom_height = 1896087567;

  private R$dimen() {
  }
}
