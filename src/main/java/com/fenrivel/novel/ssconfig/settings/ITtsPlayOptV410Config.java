/*
 * Declares the tts_play_opt_v410 setting, bound to that storage key, returned by getModel as an
 * AppReportVariantConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AppReportVariantConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "tts_play_opt_v410")
public interface ITtsPlayOptV410Config extends ISettings {
  AppReportVariantConfig getModel();
}
