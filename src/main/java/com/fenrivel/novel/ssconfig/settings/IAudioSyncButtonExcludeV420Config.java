/*
 * Declares the setting stored under "audio_sync_button_exclude_v420", whose getModel returns it
 * parsed as an AdBannerBaseConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AdBannerBaseConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "audio_sync_button_exclude_v420")
public interface IAudioSyncButtonExcludeV420Config extends ISettings {
    public AdBannerBaseConfig getModel();
}
