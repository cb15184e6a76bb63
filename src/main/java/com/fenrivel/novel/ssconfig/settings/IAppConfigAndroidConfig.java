/*
 * Declares the setting under storage key "app_config_android", which getModel returns as an
 * AppFeatureConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AppFeatureConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "app_config_android")
public interface IAppConfigAndroidConfig extends ISettings {
    AppFeatureConfig getModel();
}
