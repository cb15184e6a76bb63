/*
 * Declares the settings contract whose one MemoryMonitorConfig lives under storage key
 * "comic_native_bitmap_config_v280", the key its implementation reads.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.MemoryMonitorConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "comic_native_bitmap_config_v280")
public interface INativeBitmapConfig extends ISettings {
    MemoryMonitorConfig getConfig();
}
