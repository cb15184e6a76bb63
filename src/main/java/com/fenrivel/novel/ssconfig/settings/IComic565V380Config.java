/*
 * Declares the bitmap_565_v380 setting; getModel returns the stored EnableComic565Config, or null
 * when missing or unparsable.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.EnableComic565Config;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "bitmap_565_v380")
public interface IComic565V380Config extends ISettings {
  EnableComic565Config getModel();
}
