/*
 * Declares the setting stored under comic_preload_36516 and exposes its value as a
 * ContinueReadConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ContinueReadConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "comic_preload_36516"
)
public interface IComicPreload36516Config extends ISettings {
    ContinueReadConfig getModel();
}
