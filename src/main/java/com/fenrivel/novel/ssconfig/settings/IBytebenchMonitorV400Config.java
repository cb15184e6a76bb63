/*
 * Declares the settings contract read through getModel, which yields the EnableFlagConfig5 stored
 * under bytebench_monitor_v400.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.EnableFlagConfig5;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "bytebench_monitor_v400")
public interface IBytebenchMonitorV400Config extends ISettings {
    EnableFlagConfig5 getModel();
}
