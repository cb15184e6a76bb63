/*
 * Declares the comic_catalog_v370 setting; getModel yields its ClickBackConfig, or null when
 * missing or unparsable.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ClickBackConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "comic_catalog_v370")
public interface IComicCatalogV370Config extends ISettings {
    ClickBackConfig getModel();
}
