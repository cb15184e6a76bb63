/*
 * Declares the read side of the launch_event_report_v400 setting, bound to that storage key by
 * annotation, returning an EnabledConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnabledConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "launch_event_report_v400")
public interface ILaunchEventReportV400Config extends ISettings {

    EnabledConfig getModel();
}
