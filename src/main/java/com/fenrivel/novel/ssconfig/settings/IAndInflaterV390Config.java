/*
 * Declares the settings contract for storage key and_inflater_v390, whose getModel yields an
 * InflaterConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.InflaterConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "and_inflater_v390"
)
public interface IAndInflaterV390Config extends ISettings {
   InflaterConfig getModel();
}
