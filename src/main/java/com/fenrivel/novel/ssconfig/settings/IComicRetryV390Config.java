/*
 * Declares the setting stored under comic_retry_v390 and exposes its value as a ForceCloseConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ForceCloseConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "comic_retry_v390"
)
public interface IComicRetryV390Config extends ISettings {
    ForceCloseConfig getModel();
}
