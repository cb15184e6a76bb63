/*
 * Declares the setting stored under "reader_night_mode_test_v452", read as a VersionConfig through
 * getModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.VersionConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_night_mode_test_v452")
public interface IReaderNightModeTestV452Config extends ISettings {
    VersionConfig getModel();
}
