package app.cache.kit;

import android.util.LruCache;

import app.hybrid.kit.core.view.HybridView;

import java.lang.ref.SoftReference;
import java.util.LinkedList;

import kotlin.jvm.functions.Function2;

public class CacheConfig {

  public String cacheKeyPrefix = "";
  public boolean autoRelease;
  public boolean forceCreate;
  public int cacheSize = 8;
  public int maxPerKey = 3;
  /**
   * By default, keys match only when they are equal.
   */
  public Function2<? super String, ? super String, Boolean> keyMatcher = CacheKeyMatcher.INSTANCE;

  /**
   * Fields initialize in order, so the pool is sized with cacheSize 8; changing cacheSize later
   * does not resize it.
   */
  public final LruCache<String, LinkedList<SoftReference<HybridView>>> pool =
      new LruCache<>(cacheSize);
  public String defaultKey = "";
  /** Whether a view stays in the pool when a container takes it. */
  public boolean keepAliveWhenUsed;

  /** 0 for a plain pool, 1 for a kit pool (KitCacheConfig). */
  public int cacheType() {
    return 0;
  }

  public LruCache<String, LinkedList<SoftReference<HybridView>>> getCachedInstances() {
    return pool;
  }

  public boolean matcher(String cacheKey, String originKey) {
    return keyMatcher.invoke(cacheKey, originKey);
  }

  public int getCapacity() {
    return 0;
  }
}
