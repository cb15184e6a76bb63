/*
 * Declares the search_result_expand_v430 setting, whose getModel returns an AppReportBaseConfig
 * parsed from stored JSON.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AppReportBaseConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "search_result_expand_v430")
public interface ISearchResultExpandV430Config extends ISettings {
    AppReportBaseConfig getModel();
}
