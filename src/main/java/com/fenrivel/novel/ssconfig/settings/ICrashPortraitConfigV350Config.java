/*
 * Declares one accessor for the CrashFilterConfig and binds the interface to the
 * crash_portrait_config_v350 storage key through its annotation.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.CrashFilterConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "crash_portrait_config_v350")
public interface ICrashPortraitConfigV350Config extends ISettings {

  CrashFilterConfig getModel();
}
