/*
 * Declares the setting stored under "pop_govern_new_user_continue_intercept_v440"; getModel
 * returns its SecondaryReaderConfig, or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.SecondaryReaderConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "pop_govern_new_user_continue_intercept_v440"
)
public interface IPopGovernNewUserContinueInterceptV440Config extends ISettings {
    SecondaryReaderConfig getModel();
}
