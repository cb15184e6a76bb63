/*
 * Declares the author_config setting, which its implementation reads and writes as a
 * GeckoWriterConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.GeckoWriterConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "author_config")
public interface IAuthorSettingConfig extends ISettings {
    GeckoWriterConfig getConfig();
}
