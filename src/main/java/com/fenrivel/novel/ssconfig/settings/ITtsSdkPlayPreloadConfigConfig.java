/*
 * Declares the typed accessor for tts_sdk_play_preload_config;
 * ITtsSdkPlayPreloadConfigConfig$$Impl implements it and returns null when no valid value is
 * stored.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.NativeMdlPreloadConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Setting key: tts_sdk_play_preload_config
 */
@SettingsAnnotation(storageKey = "tts_sdk_play_preload_config")
public interface ITtsSdkPlayPreloadConfigConfig extends ISettings {
    NativeMdlPreloadConfig getModel();
}
