/*
 * Contract shared by the facade and the manager: register an entry, release a view, set a target
 * size.
 */
package app.cache.kit.precreate;

import app.hybrid.kit.core.view.KitView;

public interface PreCreatePool {
  PreCreatePool registerPool(String poolKey, PoolEntry poolEntry);

  boolean releaseView(String poolKey, KitView kitView, boolean canDestroy);

  void setPoolSize(String poolKey, int size);
}
