/*
 * Declares the settings contract for storage key "audio_play_info_cache_v430", whose getModel
 * returns a parsed PreloadDefaultConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.PreloadDefaultConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "audio_play_info_cache_v430")
public interface IAudioPlayInfoCacheV430Config extends ISettings {
    PreloadDefaultConfig getModel();
}
