/*
 * Stores performance flags from remote settings in SharedPreferences and reads them back into a
 * static cache. saveConfig takes the settings, forces two flags on and stores them as JSON.
 * loadConfig parses that JSON on its first call and afterwards serves the cached object.
 */
package app.quality.experiment;

import app.config.model.PerformanceFlagsConfig;
import app.settings.ssconfig.SsConfigManager;

import com.google.gson.Gson;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.ssconfig.settings.IQualityOptConfigConfig;

public final class QualityOptConfigCache {
    public static boolean loaded;
    public static final QualityOptConfigCache INSTANCE = new QualityOptConfigCache();
    /**
     * Holds defaults until loadConfig runs; loadConfig replaces it unless parsing throws.
     */
    public static PerformanceFlagsConfig config = new PerformanceFlagsConfig(false, false, false, false, 15);

    public static final void saveConfig(QualityOptConfigCache config) {
        try {
            Gson gson = new Gson();
            PerformanceFlagsConfig flags = (PerformanceFlagsConfig) SsConfigManager.getSettings(IQualityOptConfigConfig.class);
            if (flags == null) {
                flags = new PerformanceFlagsConfig(false, false, false, false, 15);
            }
            // Both refresh flags are forced on before the remote config is persisted.
            flags.setPthreadCreateSizeV330(true);
            flags.setVmShrinkOptV330(true);
            String ret = gson.toJson(flags);
            // Mode 0 is private mode, and apply writes to disk in the background. Any failure in
            // this method is swallowed.
            BaseApplication.getInstance().getSharedPreferences("sp_quality_opt_config", 0).edit().putString("key_quality_opt_config", ret).apply();
        } catch (Throwable e) {
        }
    }

    public final synchronized PerformanceFlagsConfig loadConfig() {
        if (loaded) {
            return config;
        } else {
            try {
                String json = BaseApplication.getInstance().getSharedPreferences("sp_quality_opt_config", 0).getString("key_quality_opt_config", "");
                // Gson returns null for the empty-string default, and the next line turns that
                // into default flags.
                PerformanceFlagsConfig parsed = new Gson().fromJson(json, PerformanceFlagsConfig.class);
                config = parsed == null ? new PerformanceFlagsConfig(false, false, false, false, 15) : parsed;
            } catch (Throwable e) {
            }

            // Set even after a failure, so later calls never retry. A saveConfig made afterwards
            // is not seen until loaded is reset.
            loaded = true;
            return config;
        }
    }
}
