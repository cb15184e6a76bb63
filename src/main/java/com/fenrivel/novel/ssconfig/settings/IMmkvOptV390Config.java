/*
 * Declares the settings contract bound to storage key "mmkv_opt_v390", exposing its value as
 * MmkvOptions through getModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.mmkv.option.MmkvOptions;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "mmkv_opt_v390"
)
public interface IMmkvOptV390Config extends ISettings {
  MmkvOptions getModel();
}
