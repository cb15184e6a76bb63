/*
 * Declares the settings contract whose getModel returns the OptEnableConfig-free ReloadConfig
 * stored under "aab_config".
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReloadConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "aab_config")
public interface IAabConfigConfig extends ISettings {
    ReloadConfig getModel();
}
