/*
 * Declares the comic_book_end_opt_v350 setting, whose getModel returns an OptTypeConfig or null
 * when nothing usable is stored.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.OptTypeConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "comic_book_end_opt_v350")
public interface IComicBookEndOptV350Config extends ISettings {
    OptTypeConfig getModel();
}
