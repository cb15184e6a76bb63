/*
 * Declares the setting stored under series_watching_task_config; getModel returns it parsed as a
 * SaveCacheConfig by the implementing class.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SaveCacheConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "series_watching_task_config")
public interface ISeriesWatchingTaskConfigConfig extends ISettings {
    SaveCacheConfig getModel();
}
