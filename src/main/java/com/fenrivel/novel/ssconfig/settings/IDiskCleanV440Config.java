/*
 * Declares the settings type bound to storage key "disk_clean_v440", whose single accessor yields
 * a ToggleConfigAlt model.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ToggleConfigAlt;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "disk_clean_v440")
public interface IDiskCleanV440Config extends ISettings {
    public ToggleConfigAlt getModel();
}
