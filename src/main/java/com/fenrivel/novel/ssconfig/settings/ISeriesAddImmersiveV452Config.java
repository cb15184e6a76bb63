/*
 * Declares the series_add_immersive_v452 setting, whose getModel returns a ConfigType parsed from
 * stored JSON.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ConfigType;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "series_add_immersive_v452")
public interface ISeriesAddImmersiveV452Config extends ISettings {
    ConfigType getModel();
}
