/*
 * Declares the getter for the setting under user_config_v170, returned as a TtsFeedbackConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.TtsFeedbackConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "user_config_v170")
public interface IUserModelConstConfig extends ISettings {
    TtsFeedbackConfig getConfig();
}
