/*
 * Declares a settings contract with storageKey book_download_config_v190 whose getConfig yields a
 * ReaderConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.ReaderConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "book_download_config_v190"
)
public interface IBookDownloadSettingConfig extends ISettings {

    ReaderConfig getConfig();
}
