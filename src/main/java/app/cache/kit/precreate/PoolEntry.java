/*
 * Carries one pool's configuration and its soft-referenced views. A builder collects the factory,
 * target size, keep-alive flag, kit type and preload flag, and the constructor copies them next to
 * a fresh, empty view list.
 */
package app.cache.kit.precreate;

import app.hybrid.kit.core.view.KitView;

import dorveza.plugin.type.ViewType;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class PoolEntry {

  /**
   * Guarded by PreCreateManager.lock; soft references let idle views be reclaimed under memory
   * pressure, and cleared slots still count toward the size.
   */
  public final List<SoftReference<KitView>> views;
  public KitFactory factory;
  public int poolSize;
  public boolean keepAlive;
  public ViewType kitType;
  public boolean preload;

  public PoolEntry(PoolEntryBuilder builder, AccessTag tag) {
    this.views = new ArrayList<>();
    this.factory = builder.factory;
    this.poolSize = builder.poolSize;
    this.keepAlive = builder.keepAlive;
    this.kitType = builder.kitType;
    this.preload = builder.preload;
  }

  public static class PoolEntryBuilder {

    public KitFactory factory;
    public int poolSize;
    public boolean keepAlive;
    public ViewType kitType;
    public boolean preload;
  }
}
