/*
 * Declares the setting stored under "pop_govern_day_intercept_v448"; getModel returns its
 * DayLimitConfig2, or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.DayLimitConfig2;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
        storageKey = "pop_govern_day_intercept_v448"
)
public interface IPopGovernDayInterceptV448Config extends ISettings {
    DayLimitConfig2 getModel();
}
