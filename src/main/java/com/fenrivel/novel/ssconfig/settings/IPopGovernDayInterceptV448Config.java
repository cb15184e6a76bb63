package com.fenrivel.novel.ssconfig.settings;

import common.platform.base.framework.settings.api.annotation.SettingsAnnotation;
import common.app.core.config.model.DayLimitV448Config;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Must equal the key string the implementation uses for storage, cache and JSON lookup.
 */
@SettingsAnnotation(
        storageKey = "pop_govern_day_intercept_v448"
)
public interface IPopGovernDayInterceptV448Config extends ISettings {
    DayLimitV448Config getModel();
}
