/*
 * Declares the settings contract for storage key "audio_notification_v425", whose getModel returns
 * a parsed GroupOnlyConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.GroupOnlyConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "audio_notification_v425")
public interface IAudioNotificationV425Config extends ISettings {
    GroupOnlyConfig getModel();
}
