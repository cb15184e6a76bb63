/*
 * Offers a load entry taking a URL, cache key, context and container key.
 */
package app.cache.kit;

import app.hybrid.kit.core.context.BaseContext;

public class KitLoader {

  public void load(String url, String cacheKey, BaseContext context, ContainerKey containerKey) {
    // 始终抛出 NullPointerException
    throw null;
  }
}
