/*
 * Declares the settings contract whose getModel returns the ExtendedBaseConfig stored under the
 * annotation's storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ExtendedBaseConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "search_filter_v440")
public interface ISearchFilterV440Config extends ISettings {
    ExtendedBaseConfig getModel();
}
