/*
 * Declares the setting stored under reader_bg_mode_v130; getConfig returns it as a
 * LegacyModeConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.LegacyModeConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_bg_mode_v130")
public interface IReaderColorConfig extends ISettings {
    LegacyModeConfig getConfig();
}
