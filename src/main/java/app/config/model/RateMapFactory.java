/*
 * Zero-argument function whose shared INSTANCE creates a new, empty concurrent map from strings to
 * booleans each time it is invoked.
 */
package app.config.model;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RateMapFactory extends Lambda<ConcurrentHashMap<String, Boolean>> implements Function0<ConcurrentHashMap<String, Boolean>> {
   public static final RateMapFactory INSTANCE = new RateMapFactory();

   public RateMapFactory() {
      super(0);
   }

   public final ConcurrentHashMap<String, Boolean> invoke() {
      // Each call returns a separate map, so callers sharing one map must hold on to the first
      // result.
      return new ConcurrentHashMap();
   }
}
