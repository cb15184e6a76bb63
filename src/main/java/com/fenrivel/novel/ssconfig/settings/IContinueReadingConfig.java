/*
 * Declares one accessor for the ReadGuideConfig and binds the interface to the
 * continue_reading_v195 storage key through its annotation.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.ReadGuideConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "continue_reading_v195")
public interface IContinueReadingConfig extends ISettings {

  ReadGuideConfig getConfigModel();
}
