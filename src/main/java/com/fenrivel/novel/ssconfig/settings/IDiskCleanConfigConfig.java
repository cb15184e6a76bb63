/*
 * Declares the settings type bound to storage key "disk_clean_config", whose single accessor
 * yields a ClearDiskConfig model.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ClearDiskConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "disk_clean_config")
public interface IDiskCleanConfigConfig extends ISettings {
    public ClearDiskConfig getModel();
}
