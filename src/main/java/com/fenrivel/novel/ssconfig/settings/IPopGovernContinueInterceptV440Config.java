/*
 * Declares the setting stored under "pop_govern_continue_intercept_v440"; getModel returns its
 * parsed ConfigItemA, or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ConfigItemA;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "pop_govern_continue_intercept_v440"
)
public interface IPopGovernContinueInterceptV440Config extends ISettings {
    ConfigItemA getModel();
}
