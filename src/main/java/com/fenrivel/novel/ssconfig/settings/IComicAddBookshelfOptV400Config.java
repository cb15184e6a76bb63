/*
 * Declares the setting stored under comic_add_bookshelf_opt_v400, whose getModel yields the parsed
 * ConfigSubtypeB, or null when absent.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ConfigSubtypeB;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "comic_add_bookshelf_opt_v400")
public interface IComicAddBookshelfOptV400Config extends ISettings {
    ConfigSubtypeB getModel();
}
