/*
 * Declares the getter for the cold boot path model and the storage key its implementation uses.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import vendor.app.base.settings.model.UgColdBootPathConfigModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

/**
 * The same key is hard-coded in the implementation for storage, caching, exposure and version
 * records.
 */
@SettingsAnnotation(
    storageKey = "ug_cold_boot_path_v130"
)
public interface IUgColdBootPathSettings extends ISettings {
    UgColdBootPathConfigModel getConfig();
}
