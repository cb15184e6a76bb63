/*
 * Declares the setting under storage key "spark_settings", whose getModel returns it parsed as a
 * CellChannelConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.CellChannelConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "spark_settings")
public interface ISparkSettingsConfig extends ISettings {
    CellChannelConfig getModel();
}
