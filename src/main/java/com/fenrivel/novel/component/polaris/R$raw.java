/*
 * Constant IDs for two raw resources, looked up by ID through Android's Resources.
 */
package com.fenrivel.novel.component.polaris;

public final class R$raw {
  private R$raw() {
  }

  public static final int keep = 2131755008;

  public static final int pia_worker_polyfill = 2131755009;
}
