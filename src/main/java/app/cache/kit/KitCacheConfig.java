package app.cache.kit;

public class KitCacheConfig extends CacheConfig {

  public final int initialCount = 1;
  public boolean reusable = true;
  public int maxCount = Integer.MAX_VALUE;
  public int currentIndex = -1;
  /** Seconds a preloaded view stays usable; -1 for no limit. */
  public int expireSeconds = -1;

  @Override
  public int cacheType() {
    return 1;
  }

  /**
   * Always returns initialCount, which is 1, whatever maxCount or currentIndex hold.
   */
  @Override
  public final int getCapacity() {
    return initialCount;
  }
}
