/*
 * Declares the typed accessor for the TypeConfig3 setting kept under the
 * book_sequel_module_click_type storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.TypeConfig3;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "book_sequel_module_click_type"
)
public interface IBookSequelModuleClickTypeConfig extends ISettings {
    TypeConfig3 getModel();
}
