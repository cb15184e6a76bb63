/*
 * Declares the settings interface stored under disk_scan_v435, whose getModel yields the parsed
 * ReaderEnableConfig or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReaderEnableConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "disk_scan_v435")
public interface IDiskScanV435Config extends ISettings {
   ReaderEnableConfig getModel();
}
