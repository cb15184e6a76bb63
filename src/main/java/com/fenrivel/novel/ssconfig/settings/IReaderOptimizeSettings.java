/*
 * Declares the setting stored under "reader_optimize_config", read as a ReaderSwitchConfig through
 * getConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.ReaderSwitchConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_optimize_config")
public interface IReaderOptimizeSettings extends ISettings {
    ReaderSwitchConfig getConfig();
}
