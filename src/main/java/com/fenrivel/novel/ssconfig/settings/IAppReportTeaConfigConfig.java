/*
 * Settings group with one SamplingConfig, kept as JSON under the annotated key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SamplingConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "app_report_tea_config")
public interface IAppReportTeaConfigConfig extends ISettings {
      /**
       * Null when the key is unset or its JSON fails to parse.
       */
      SamplingConfig getModel();
}
