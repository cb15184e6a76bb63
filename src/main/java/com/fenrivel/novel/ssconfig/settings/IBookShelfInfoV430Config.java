/*
 * Declares the typed accessor for the EnableToggleConfig setting kept under the
 * book_shelf_info_v430 storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.EnableToggleConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "book_shelf_info_v430"
)
public interface IBookShelfInfoV430Config extends ISettings {
    EnableToggleConfig getModel();
}
