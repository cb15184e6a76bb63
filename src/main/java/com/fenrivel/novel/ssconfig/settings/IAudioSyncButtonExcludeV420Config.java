package com.fenrivel.novel.ssconfig.settings;

import com.framework.config.common.settings.core.annotation.SettingsAnnotation;
import app.config.model.AdBannerBaseConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Parsed value of this storage key, or null when it is unstored or unparseable.
 */
@SettingsAnnotation(storageKey = "audio_sync_button_exclude_v420")
public interface IAudioSyncButtonExcludeV420Config extends ISettings {
    public AdBannerBaseConfig getModel();
}
