/*
 * Zero-argument function that restores the sampling config from the shared preferences file. It
 * reads a JSON string stored under a fixed key and parses it into a SamplingConfig.
 */
package app.config.model;

import android.content.SharedPreferences;
import app.image.JsonUtils;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SamplingConfigFactory extends Lambda<SamplingConfig> implements Function0<SamplingConfig> {
   public static final SamplingConfigFactory INSTANCE = new SamplingConfigFactory();

   public SamplingConfigFactory() {
      super(0);
   }

   public final SamplingConfig invoke() {
      SharedPreferences sp = SamplingConfig.sharedPrefsLazy.getValue();
      // Passing null as the default means a missing key gives a null string to the parser.
      String json = sp.getString("key_event_sampling_rate_hit_result", (String)null);
      SamplingConfig storedConfig = (SamplingConfig)JsonUtils.fromJsonSafeOptimized(json, SamplingConfig.class);
      // When parsing gives null, the result is a config with an empty, non-null rule set, so
      // callers get an object back in that case.
      return storedConfig == null ? new SamplingConfig(new CopyOnWriteArraySet<>()) : storedConfig;
   }
}
