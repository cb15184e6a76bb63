package app.cache.kit;

public class KitCacheConfig extends CacheConfig {

  public final int initialCount = 1;
  public boolean reusable = true;
  public int maxCount = Integer.MAX_VALUE;
  public int currentIndex = -1;

  /**
   * Always returns initialCount, which is 1, whatever maxCount or currentIndex hold.
   */
  @Override
  public final int getCapacity() {
    return initialCount;
  }
}
