/*
 * Declares the setting stored under "pop_govern_day_intercept_v440"; getModel returns its
 * DayLimitConfig, or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.DayLimitConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "pop_govern_day_intercept_v440"
)
public interface IPopGovernDayInterceptV440Config extends ISettings {
    DayLimitConfig getModel();
}
