/*
 * Declares the comic_bitmap_v380 setting; getModel returns its AndroidCacheConfig, or null when
 * not stored or unparsable.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AndroidCacheConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "comic_bitmap_v380")
public interface IComicBitmapV380Config extends ISettings {
    AndroidCacheConfig getModel();
}
