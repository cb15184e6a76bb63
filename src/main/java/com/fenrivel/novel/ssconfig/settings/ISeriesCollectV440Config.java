/*
 * Declares the setting stored under series_collect_v440; getModel returns it parsed as a
 * CollectCardConfig by the implementing class.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.CollectCardConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "series_collect_v440")
public interface ISeriesCollectV440Config extends ISettings {
    CollectCardConfig getModel();
}
