/*
 * Declares the typed accessor for tts_sdk_audio_play_config; ITtsSdkAudioPlayConfigConfig$$Impl
 * implements it and returns null when nothing valid is stored.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AudioPlayConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Setting key: tts_sdk_audio_play_config
 */
@SettingsAnnotation(storageKey = "tts_sdk_audio_play_config")
public interface ITtsSdkAudioPlayConfigConfig extends ISettings {
    AudioPlayConfig getModel();
}
