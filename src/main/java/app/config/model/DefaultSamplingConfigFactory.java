/*
 * Zero-argument function that builds the effective event sampling setup from a fixed set of
 * default rules and the rules fetched from remote settings. When the remote settings exist and
 * carry a non-empty rule set, the defaults are added into that remote set and the remote object is
 * returned. Otherwise a new object wrapping only the defaults is returned. One shared INSTANCE
 * serves as the factory.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.fenrivel.novel.ssconfig.settings.IAppReportTeaConfigConfig;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultSamplingConfigFactory extends Lambda<SamplingConfig> implements Function0<SamplingConfig> {
   public static final DefaultSamplingConfigFactory INSTANCE = new DefaultSamplingConfigFactory();

   public DefaultSamplingConfigFactory() {
      super(0);
   }

   public final SamplingConfig invoke() {
      // Each default rule passes mask 4, so its result flag is false, and each rate is the float
      // given beside its event name.
      SamplingConfig.SamplingRule[] defaultRules = new SamplingConfig.SamplingRule[]{new SamplingConfig.SamplingRule("mall_page_fluency_monitor", 1.0F, false, 4), new SamplingConfig.SamplingRule("qua_scene_event", 5.0F, false, 4), new SamplingConfig.SamplingRule("mall_first_page_scroll_waiting_status", 10.0F, false, 4), new SamplingConfig.SamplingRule("fizzo_book_mall_fps", 5.0F, false, 4), new SamplingConfig.SamplingRule("last_mall_load_init_data_time", 5.0F, false, 4), new SamplingConfig.SamplingRule("bookdetail_monitor", 1.0F, false, 4), new SamplingConfig.SamplingRule("storage_size_overall", 100.0F, false, 4), new SamplingConfig.SamplingRule("async_app_launch_event", 20.0F, false, 4), new SamplingConfig.SamplingRule("mall_skeleton_event", 10.0F, false, 4), new SamplingConfig.SamplingRule("fizzo_image_monitor", 1.0F, false, 4), new SamplingConfig.SamplingRule("sc_url_event", 5.0F, false, 4)};
      // Rules compare by event name alone, so any repeated name in this array would collapse into
      // one entry of the set.
      Set<SamplingConfig.SamplingRule> defaultRuleSet = ArraysKt.toSet(defaultRules);
      // Wrapping the defaults in a copy-on-write set lets readers iterate without locking while
      // rules are added later.
      SamplingConfig config = new SamplingConfig(new CopyOnWriteArraySet<>(defaultRuleSet));
      SamplingConfig remoteConfig = (SamplingConfig)SsConfigManager.getSettings(IAppReportTeaConfigConfig.class);
      if (remoteConfig != null) {
         Collection remoteRules = SamplingConfig.access$getSamplingRules$p(remoteConfig);
         if (remoteRules != null && !remoteRules.isEmpty()) {
            // Remote rules keep precedence; defaults only add events the remote set lacks.
            CopyOnWriteArraySet defaultSet = SamplingConfig.access$getSamplingRules$p(config);
            if (defaultSet != null) {
               CopyOnWriteArraySet remoteSet = SamplingConfig.access$getSamplingRules$p(remoteConfig);
               if (remoteSet != null) {
                  // Worked example: if the remote set already rates one event at 50.0, addAll
                  // leaves that rule and skips the default for the same name, because SamplingRule
                  // equality uses the name. This call changes the remote object's own set in
                  // place.
                  remoteSet.addAll(defaultSet);
               }
            }

            config = remoteConfig;
         }
      }

      // The result is the remote object only when its rule set was non-null and non-empty; a null
      // or empty remote list keeps the defaults-only config.
      return config;
   }
}
