/*
 * Declares a settings accessor bound by annotation to the profile_content_settings storage key,
 * exposing its value as a ProfileContentSettingsConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ProfileContentSettingsConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "profile_content_settings")
public interface IProfileContentSettingsConfig extends ISettings {
    ProfileContentSettingsConfig getModel();
}
