/*
 * Declares the settings contract for storage key "audio_history_preload_v436", whose getModel
 * yields a parsed SharedInstanceConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.SharedInstanceConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "audio_history_preload_v436")
public interface IAudioHistoryPreloadV436Config extends ISettings {
    SharedInstanceConfig getModel();
}
