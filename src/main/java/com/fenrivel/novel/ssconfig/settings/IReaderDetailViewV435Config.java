/*
 * Declares the reader_detail_view_v435 setting, whose getModel returns the parsed EnableOffConfig
 * or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableOffConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_detail_view_v435")
public interface IReaderDetailViewV435Config extends ISettings {
  public EnableOffConfig getModel();
}
