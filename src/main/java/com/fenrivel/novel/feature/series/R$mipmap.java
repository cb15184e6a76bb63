/*
 * Holds a single mipmap resource ID, 1896349696, for Android resource lookup.
 */
package com.fenrivel.novel.feature.series;

public final class R$mipmap {
 public static final int icon_splash = 1896349696;
 
 private R$mipmap() {
 }
}
