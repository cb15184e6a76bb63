/*
 * Declares the settings contract bound to storage key comic_old_load_v360, whose getModel gives
 * that value as a ShelfEnableConfig3.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ShelfEnableConfig3;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "comic_old_load_v360")
public interface IComicOldLoadV360Config extends ISettings {

        ShelfEnableConfig3 getModel();
}
