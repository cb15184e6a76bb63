/*
 * Holds the event sampling rules parsed from the "sampling_list" JSON key, plus static lazy
 * holders built from the factory classes. Four Lazy values wrap, in order, the preferences file,
 * the config restored from it, the merged default-and-remote config, and a string-to-boolean map.
 * getInstance returns the restored config. access$getRateMap turns the rule set into an
 * event-name-to-rate map on its first call and keeps that map in a transient field.
 */
package app.config.model;

import android.content.SharedPreferences;
import app.settings.ssconfig.AppUtilsKt;
import com.google.gson.annotations.SerializedName;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SamplingConfig {
   public static final SamplingConfig.Companion companion = new SamplingConfig.Companion((DefaultConstructorMarker)null);
   /**
    * Each Lazy runs its factory on the first getValue. storedConfigLazy reads through
    * sharedPrefsLazy, so reading it also opens the preferences.
    */
   public static final Lazy<SharedPreferences> sharedPrefsLazy = AppUtilsKt.lazyUnsafe(SharedPrefsFactory.INSTANCE);
   public static final Lazy<SamplingConfig> storedConfigLazy = AppUtilsKt.lazyUnsafe(SamplingConfigFactory.INSTANCE);
   public static final Lazy<SamplingConfig> configLazy = AppUtilsKt.lazyUnsafe(DefaultSamplingConfigFactory.INSTANCE);
   public static final Lazy<ConcurrentHashMap<String, Boolean>> cacheMapLazy = AppUtilsKt.lazyUnsafe(RateMapFactory.INSTANCE);
   /**
    * Because the field is transient, Gson leaves this cache out of JSON. It stays null until
    * access$getRateMap fills it.
    */
   public transient ConcurrentHashMap<String, Float> floatCache;
   @SerializedName("sampling_list")
   private CopyOnWriteArraySet<SamplingConfig.SamplingRule> samplingRules;

   public SamplingConfig(CopyOnWriteArraySet<SamplingConfig.SamplingRule> samplingRules) {
      this.samplingRules = samplingRules;
   }

   /**
    * This constructor lets Gson create an instance; the rules stay null when the JSON has no
    * "sampling_list" key.
    */
   public SamplingConfig() {
      this.samplingRules = null;
   }

   public static final CopyOnWriteArraySet access$getSamplingRules$p(SamplingConfig config) {
      return config.samplingRules;
   }

   // Builds the event name to sampling rate lookup once and caches it on the instance.
   public static final ConcurrentHashMap access$getRateMap(SamplingConfig config) {
      ConcurrentHashMap<String, Float> rateMap = config.floatCache;
      if (rateMap == null) {
         rateMap = new ConcurrentHashMap<>();
         // Null rules still produce an empty map, and that empty map is cached the same way.
         CopyOnWriteArraySet<SamplingConfig.SamplingRule> rules = config.samplingRules;
         if (rules != null) {
            for (SamplingConfig.SamplingRule rule : rules) {
               // The set holds at most one rule per event name, so each key is written once. For
               // example, rules for two events at 1.0 and 5.0 give a two-entry map.
               rateMap.put(rule.getEventName(), rule.getSamplingRate());
            }
         }

         config.floatCache = rateMap;
      }

      return rateMap;
   }

   /**
    * Only the rule set is replaced; a rate map cached earlier in floatCache stays as it was.
    */
   public static final void access$setSamplingRules$p(SamplingConfig config, CopyOnWriteArraySet samplingRules) {
      config.samplingRules = samplingRules;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      public final SamplingConfig getInstance() {
         // This returns the config restored from preferences, not the merged default-and-remote
         // one held by configLazy.
         return SamplingConfig.storedConfigLazy.getValue();
      }
   }

   public static final class SamplingRule {
      @SerializedName("event_name")
      private final String eventName;
      @SerializedName("sampling_rate")
      private final float samplingRate;
      @SerializedName("result")
      private final boolean result;

      // Bit 4 of mask selects the default for result.
      public SamplingRule(String eventName, float samplingRate, boolean result, int mask) {
         // Worked example: ("evt", 5.0, true, 4) stores false for result, while mask 0 would keep
         // true.
         if ((mask & 4) != 0) {
            result = false;
         }

         this.eventName = eventName;
         this.samplingRate = samplingRate;
         this.result = result;
      }

      public SamplingRule(String eventName, float samplingRate, boolean result) {
         this.eventName = eventName;
         this.samplingRate = samplingRate;
         this.result = result;
      }

      public final String getEventName() {
         return this.eventName;
      }

      public final boolean getResult() {
         return this.result;
      }

      public final float getSamplingRate() {
         return this.samplingRate;
      }

      // Rules are identified by event name only.
      public boolean equals(Object other) {
         if (!(other instanceof SamplingConfig.SamplingRule)) {
            return false;
         } else {
            SamplingConfig.SamplingRule rule = (SamplingConfig.SamplingRule)other;
            return Intrinsics.areEqual(rule.eventName, this.eventName);
         }
      }

      /**
       * hashCode matches equals by using only the event name. Hash sets therefore treat two rules
       * with one name as the same element even when their rates differ.
       */
      public int hashCode() {
         return this.eventName.hashCode();
      }
   }
}
