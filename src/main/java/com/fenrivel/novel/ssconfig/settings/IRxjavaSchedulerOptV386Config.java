/*
 * Declares the rxjava_scheduler_opt_v386 setting; its storage key comes from the annotation, and
 * getModel yields a ThreadMonitorConfig or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ThreadMonitorConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "rxjava_scheduler_opt_v386")
public interface IRxjavaSchedulerOptV386Config extends ISettings {
    ThreadMonitorConfig getModel();
}
