/*
 * Declares the settings contract whose getModel returns the DeviceStateConfig stored under
 * annotated key dynamic_opt_settings_v415.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DeviceStateConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "dynamic_opt_settings_v415")
public interface IDynamicOptV415Config extends ISettings {
    DeviceStateConfig getModel();
}
