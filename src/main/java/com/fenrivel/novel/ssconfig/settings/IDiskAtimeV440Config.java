/*
 * Declares the settings type bound to storage key "disk_atime_v440", whose single accessor yields
 * an AdEnableConfig model.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AdEnableConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "disk_atime_v440")
public interface IDiskAtimeV440Config extends ISettings {
    public AdEnableConfig getModel();
}
