/*
 * Supplies the default key matcher for CacheConfig: a shared two-argument Kotlin lambda that tells
 * whether a cache key equals the original key.
 */
package app.cache.kit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheKeyMatcher extends Lambda<Boolean> implements Function2<String, String, Boolean> {

  public static final CacheKeyMatcher INSTANCE = new CacheKeyMatcher();

  @Override
  public Boolean invoke(String cacheKey, String originKey) {
    // Intrinsics.areEqual is null-safe, so two null keys match.
    return Intrinsics.areEqual(cacheKey, originKey);
  }

  public CacheKeyMatcher() {
    super(2);
  }
}
