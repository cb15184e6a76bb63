/*
 * Declares the typed accessor for tts_sdk_play_prepare_config;
 * ITtsSdkPlayPrepareConfigConfig$$Impl implements it and returns null when nothing valid is
 * stored.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AudioPrepareConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Setting key: tts_sdk_play_prepare_config
 */
@SettingsAnnotation(storageKey = "tts_sdk_play_prepare_config")
public interface ITtsSdkPlayPrepareConfigConfig extends ISettings {
    AudioPrepareConfig getModel();
}
