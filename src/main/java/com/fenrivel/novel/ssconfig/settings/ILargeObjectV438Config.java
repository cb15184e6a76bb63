/*
 * Declares the large_object_v438 setting, read through getModel as an EnableSwitchConfig, which
 * the implementation returns null when absent.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.EnableSwitchConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "large_object_v438")
public interface ILargeObjectV438Config extends ISettings {
    EnableSwitchConfig getModel();
}
