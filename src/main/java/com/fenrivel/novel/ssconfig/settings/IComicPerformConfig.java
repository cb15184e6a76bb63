/*
 * Declares the setting stored under comic_cpu_monitor_switch and exposes its value as a
 * SwitchConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.SwitchConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "comic_cpu_monitor_switch"
)
public interface IComicPerformConfig extends ISettings {
    SwitchConfig getConfig();
}
