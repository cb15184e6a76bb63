/*
 * Declares the setting kept under id_number_format, exposed by getModel as a NewFormatConfig or
 * null when missing.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.NewFormatConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "id_number_format")
public interface ILanguageIdV415Config extends ISettings {
    NewFormatConfig getModel();
}
