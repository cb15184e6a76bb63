/*
 * Declares the search_result_page_opt_v430 setting, whose getModel yields an AppReportOptConfig
 * parsed from stored JSON.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AppReportOptConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "search_result_page_opt_v430")
public interface ISearchResultPageOptV430Config extends ISettings {
    AppReportOptConfig getModel();
}
