/*
 * Declares the settings bound to storage key ug_elberia_fallback_delay_v385, read back as a
 * FallbackDelayConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.FallbackDelayConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey =  "ug_elberia_fallback_delay_v385"
)
public interface IUgElberiaFallbackDelayV385Config extends ISettings {
   FallbackDelayConfig getModel();
}
