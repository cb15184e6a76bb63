/*
 * Declares the safe_mode_config setting; the annotation gives its storage key, and getModel yields
 * a SafeModeConfig or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SafeModeConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "safe_mode_config")
public interface ISafeModeConfigConfig extends ISettings {
    SafeModeConfig getModel();
}
