/*
 * Static entry point that forwards each pool call to a replaceable delegate and does nothing when
 * none is set: registerPool returns the facade itself, releaseView returns false and setPoolSize
 * is skipped.
 */
package app.cache.kit.precreate;

import app.hybrid.kit.core.view.KitView;

public final class PreCreateFacade implements PreCreatePool {

  public static final PreCreateFacade INSTANCE = new PreCreateFacade();
  public static PreCreatePool delegate = null;

  @Override
  public PreCreatePool registerPool(String poolKey, PoolEntry poolEntry) {
    if (delegate != null) {
      delegate.registerPool(poolKey, poolEntry);
    }
    return this;
  }

  @Override
  public boolean releaseView(String poolKey, KitView kitView, boolean canDestroy) {
    return delegate != null && delegate.releaseView(poolKey, kitView, canDestroy);
  }

  @Override
  public void setPoolSize(String poolKey, int size) {
    if (delegate != null) {
      delegate.setPoolSize(poolKey, size);
    }
  }
}
