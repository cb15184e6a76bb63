/*
 * Holds int IDs for XML resources in the same packed layout as the string IDs, but with type byte
 * 0x14. It has seven constants whose values rise in name order, and it cannot be instantiated.
 */
package com.bytedance.commonquality.diskquality;

public final class R$xml {
  public static final int push_provider_paths = 0x7f140004;

  public static final int standalone_badge = 0x7f140007;

  public static final int standalone_badge_gravity_bottom_end = 0x7f140008;

  public static final int standalone_badge_gravity_bottom_start = 0x7f140009;

  public static final int standalone_badge_gravity_top_start = 0x7f14000a;

  public static final int standalone_badge_offset = 0x7f14000b;

  public static final int ug_sdk_share_filepaths = 0x7f14000c;

  private R$xml() {
  }
}
