/*
 * Declares the settings contract linked to the notification_permission_guide_v430 storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.FrequencyAdConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "notification_permission_guide_v430"
)
public interface INotificationPermissionGuideV430Config extends ISettings {
    /**
     * The shown implementation returns null when the stored value is missing or cannot be parsed.
     */
    FrequencyAdConfig getModel();
}
