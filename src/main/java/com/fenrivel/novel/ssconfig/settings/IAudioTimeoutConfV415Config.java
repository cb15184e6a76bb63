/*
 * Declares the setting under storage key "audio_timeout_conf_v415", returned by getModel as a
 * PlayerTimeoutConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.PlayerTimeoutConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "audio_timeout_conf_v415")
public interface IAudioTimeoutConfV415Config extends ISettings {
    public PlayerTimeoutConfig getModel();
}
