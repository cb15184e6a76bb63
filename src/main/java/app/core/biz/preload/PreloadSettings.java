package app.core.biz.preload;

import app.config.model.ReaderFeatureSwitch;

/**
 * Whether chapters are preloaded ahead of reading: on unless the dynamic-opt switch
 * (dynamic_opt_v418, preload_enable) closes preloading.
 */
public final class PreloadSettings {
    private static final PreloadSettings INSTANCE = new PreloadSettings();

    private PreloadSettings() {
    }

    public static PreloadSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return !ReaderFeatureSwitch.companion.getConfig().getPreloadEnable();
    }
}
