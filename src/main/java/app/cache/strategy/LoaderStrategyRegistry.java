/*
 * Maps each resource-loader class to a default cache strategy. The four built-in loaders are
 * registered in a static block, and getStrategy reads the map.
 */
package app.cache.strategy;

import app.cache.loader.AssetResourceLoader;
import app.cache.loader.BuiltinResourceLoader;
import app.cache.loader.CdnResourceLoader;
import app.cache.loader.FileResourceLoader;
import app.cache.model.CacheStrategy;

import com.bytedance.lynx.hybrid.resource.config.IHybridResourceLoader;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LoaderStrategyRegistry {

  public static final LoaderStrategyRegistry INSTANCE = null;

  /**  注册Loader的默认缓存策略 */
  public static final Map<Class<? extends IHybridResourceLoader>, CacheStrategy> strategies = new LinkedHashMap<>();

  static {
    strategies.put(AssetResourceLoader.class, CacheStrategy.DEFAULT);
    strategies.put(FileResourceLoader.class, CacheStrategy.DEFAULT);
    strategies.put(BuiltinResourceLoader.class, CacheStrategy.DEFAULT);
    strategies.put(CdnResourceLoader.class, CacheStrategy.DEFAULT);
  }

  /**
   * Returns the registered strategy, or DEFAULT for a class that is not in the map. All four
   * entries are DEFAULT, so every class currently gets DEFAULT.
   */
  public static final CacheStrategy getStrategy(Class<? extends IHybridResourceLoader> clazz) {
    Intrinsics.checkParameterIsNotNull(clazz,  "clazz");
    return strategies.containsKey(clazz) ? strategies.get(clazz) : CacheStrategy.DEFAULT;
  }
}
