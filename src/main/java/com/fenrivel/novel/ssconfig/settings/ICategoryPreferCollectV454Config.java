/*
 * Settings contract; getModel gives the ItemTypeConfig stored under category_prefer_collect_v454.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ItemTypeConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "category_prefer_collect_v454")
public interface ICategoryPreferCollectV454Config extends ISettings {
    ItemTypeConfig getModel();
}
