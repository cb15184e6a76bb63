/*
 * Declares the settings contract annotated with storage key "model_enable_config", exposing its
 * value as an EnableConfigModel through getConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.EnableConfigModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "model_enable_config"
)
public interface IModuleEnableConfig extends ISettings {
  EnableConfigModel getConfig();
}
