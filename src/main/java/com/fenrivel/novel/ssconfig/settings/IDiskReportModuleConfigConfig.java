/*
 * Declares the settings interface stored under disk_report_module_config, whose getModel yields
 * the parsed DiskReportConfig or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DiskReportConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "disk_report_module_config")
public interface IDiskReportModuleConfigConfig extends ISettings {
   DiskReportConfig getModel();
}
