/*
 * Declares the setting stored under "page_turning_mode_v100", read as a ModeConfig through
 * getConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.ModeConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "page_turning_mode_v100")
public interface IReaderModeConfigSettings extends ISettings {
    ModeConfig getConfig();
}
