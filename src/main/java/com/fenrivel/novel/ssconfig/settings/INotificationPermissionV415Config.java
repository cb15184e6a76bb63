/*
 * Declares the notification permission setting, stored under notification_permission_v415, whose
 * getModel yields a parsed DefaultOnEnableConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DefaultOnEnableConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "notification_permission_v415")
public interface INotificationPermissionV415Config extends ISettings {
    DefaultOnEnableConfig getModel();
}
