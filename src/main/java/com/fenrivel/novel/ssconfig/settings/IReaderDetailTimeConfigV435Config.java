/*
 * Declares the reader_detail_time_config_v435 setting, whose getModel returns the parsed
 * IntervalConfig or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.IntervalConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "reader_detail_time_config_v435")
public interface IReaderDetailTimeConfigV435Config extends ISettings {
  public IntervalConfig getModel();
}
