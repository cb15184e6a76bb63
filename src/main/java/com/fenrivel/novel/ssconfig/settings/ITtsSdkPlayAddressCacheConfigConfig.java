/*
 * Declares the typed accessor for tts_sdk_play_address_cache_config;
 * ITtsSdkPlayAddressCacheConfigConfig$$Impl implements it, returning null when no valid stored
 * value exists.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AddressCacheConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Setting key: tts_sdk_play_address_cache_config
 */
@SettingsAnnotation(storageKey = "tts_sdk_play_address_cache_config")
public interface ITtsSdkPlayAddressCacheConfigConfig extends ISettings {
    AddressCacheConfig getModel();
}
