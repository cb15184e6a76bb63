/*
 * Declares the reader_long_press_time_v310 setting, read through getModel as a PressTimeConfig;
 * the annotation names its storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.PressTimeConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_long_press_time_v310")
public interface IReaderLongPressTimeV310Config extends ISettings {
    PressTimeConfig getModel();
}
