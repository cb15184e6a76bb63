package com.fenrivel.novel.ssconfig.settings;

import app.config4.DownloadCallback;
import app.settings.api.annotation.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Storage key under which the config's JSON string is stored and read back.
 */
@SettingsAnnotation(storageKey = "comic_native_bitmap_config_v280")
public interface INativeBitmapConfig extends ISettings {
    DownloadCallback getConfig();
}
