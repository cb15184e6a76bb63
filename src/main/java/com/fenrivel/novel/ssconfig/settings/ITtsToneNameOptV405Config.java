/*
 * Declares the settings read from storage key tts_tone_name_opt_v405, exposing them as a
 * ConfigItemC model.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ConfigItemC;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey =  "tts_tone_name_opt_v405"
)
public interface ITtsToneNameOptV405Config extends ISettings {
   ConfigItemC getModel();
}
