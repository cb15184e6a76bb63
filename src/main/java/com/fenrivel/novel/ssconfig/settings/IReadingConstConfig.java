/*
 * Declares the typed accessor for the reading_const_config setting, which
 * IReadingConstConfig$$Impl stores and parses.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.ReadingConstConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reading_const_config")
public interface IReadingConstConfig extends ISettings {

    ReadingConstConfig getReadingConstConfig();
}
