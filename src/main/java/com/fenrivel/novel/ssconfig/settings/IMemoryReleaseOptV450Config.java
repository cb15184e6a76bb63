/*
 * Declares the settings contract stored under memory_release_opt_v450, exposing its value as a
 * MemoryOptConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.MemoryOptConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "memory_release_opt_v450")
public interface IMemoryReleaseOptV450Config extends ISettings {

    MemoryOptConfig getModel();

}
