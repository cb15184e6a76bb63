/*
 * Declares the settings for storage key unlimited_click_opt_v335, whose model is a
 * QuaternaryReaderConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.QuaternaryReaderConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey =  "unlimited_click_opt_v335"
)
public interface IUnlimitedClickOptV335Config extends ISettings {
   QuaternaryReaderConfig getModel();
}
