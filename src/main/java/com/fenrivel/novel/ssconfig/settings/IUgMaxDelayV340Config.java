/*
 * Declares the settings for storage key ug_max_delay_v340, read as a DelayConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DelayConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey =  "ug_max_delay_v340"
)
public interface IUgMaxDelayV340Config extends ISettings {
   DelayConfig getModel();
}
