/*
 * Holds the single mipmap identifier, icon_splash, as a static int.
 */
package com.belnevio.read.component.seriessdk.proxy;

public final class R$mipmap {
  public static final int icon_splash = 1896349696;

  private R$mipmap() {
  }
}
