/*
 * Declares the setting stored under series_bottom_adjust_v452; getModel returns it parsed as an
 * EnableConfig by the implementing class.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "series_bottom_adjust_v452")
public interface ISeriesBottomAdjustV452Config extends ISettings {
    EnableConfig getModel();
}
