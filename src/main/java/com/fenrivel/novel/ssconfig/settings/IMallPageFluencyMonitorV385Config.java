/*
 * Declares the settings entry under key mall_page_fluency_monitor_v385, returned by getModel as
 * AppReportExtraConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AppReportExtraConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "mall_page_fluency_monitor_v385"
)
public interface IMallPageFluencyMonitorV385Config extends ISettings {
    AppReportExtraConfig getModel();
}
