/*
 * Declares the setting bound to storage key audio_history_preload_size, whose getModel yields a
 * PreloadSizeConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.PreloadSizeConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "audio_history_preload_size")
public interface IAudioHistoryPreloadSizeConfig extends ISettings {
    PreloadSizeConfig getModel();
}
