/*
 * Loads the Fresco optimization settings once, during class initialization.
 * Companion.isOptimizeEnabled reports whether automatic cache cleaning is on. When no remote
 * settings exist, the shared CacheConfig.DEFAULT is used and is created first if absent, so model
 * is never null.
 */
package app.image.monitor.memory;

import app.config4.CacheConfig;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.novel.ssconfig.settings.IFrescoOptimizeConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FrescoOptimizeConfigHolder {

    public static final Companion Companion = new Companion(null);
    public static final CacheConfig model;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final boolean isOptimizeEnabled() {
            return FrescoOptimizeConfigHolder.model.isAutoCleanCache();
        }
    }
    static {
        CacheConfig config = (CacheConfig) SsConfigManager.getSettings(
                IFrescoOptimizeConfig.class
        );
        if (config == null) {
            if (CacheConfig.DEFAULT == null) {
                CacheConfig.DEFAULT = new CacheConfig();
            }
            config = CacheConfig.DEFAULT;
        }
        model = config;
    }

}
