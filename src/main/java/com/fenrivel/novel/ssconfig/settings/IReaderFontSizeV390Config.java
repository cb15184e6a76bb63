/*
 * Declares the reader_font_size_v390 setting, read through getModel as a ReservedAbConfigSeven;
 * the annotation names its storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ReservedAbConfigSeven;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_font_size_v390")
public interface IReaderFontSizeV390Config extends ISettings {
    ReservedAbConfigSeven getModel();
}
