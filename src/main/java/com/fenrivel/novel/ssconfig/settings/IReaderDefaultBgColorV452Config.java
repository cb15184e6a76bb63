/*
 * Declares the setting stored under reader_default_bg_color_v452, returned by getModel as a
 * ColorConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ColorConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_default_bg_color_v452")
public interface IReaderDefaultBgColorV452Config extends ISettings {
    ColorConfig getModel();
}
