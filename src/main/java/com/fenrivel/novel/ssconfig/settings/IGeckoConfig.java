/*
 * Declares the accessor for the setting stored under reading_gecko_packages, returning its parsed
 * GeckoConfigModel or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.GeckoConfigModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reading_gecko_packages")
public interface IGeckoConfig extends ISettings {
    GeckoConfigModel getGeckoConfig();
}
