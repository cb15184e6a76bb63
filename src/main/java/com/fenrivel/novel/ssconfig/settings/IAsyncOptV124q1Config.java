/*
 * Settings group with one CookieCacheScheduleConfig, kept as JSON under the annotated key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.CookieCacheScheduleConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "async_opt_v1_24q1")
public interface IAsyncOptV124q1Config extends ISettings {
      /**
       * Each call marks the key as exposed, even when the result is null.
       */
      CookieCacheScheduleConfig getModel();
}
