/*
 * Declares the setting bound to storage key async_scheduler_opt_high_core_24q2, whose getModel
 * yields a SchedulerConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SchedulerConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "async_scheduler_opt_high_core_24q2")
public interface IAsyncSchedulerOptHighCore24q2Config extends ISettings {
    SchedulerConfig getModel();
}
