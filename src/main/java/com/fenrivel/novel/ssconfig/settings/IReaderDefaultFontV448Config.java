/*
 * Declares the reader_default_font_v448 setting, whose getModel returns the parsed ReaderFontCache
 * or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReaderFontCache;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_default_font_v448")
public interface IReaderDefaultFontV448Config extends ISettings {
  public ReaderFontCache getModel();
}
