/*
 * Declares the settings type bound to storage key "device_config", whose single accessor yields a
 * FloatScoreConfig model.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.FloatScoreConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "device_config")
public interface IDeviceConfigConfig extends ISettings {
    public FloatScoreConfig getModel();
}
