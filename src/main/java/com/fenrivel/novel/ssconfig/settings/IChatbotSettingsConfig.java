/*
 * Settings contract bound to storage key chatbot_settings, whose getModel yields that value as a
 * PrivacyPopupConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.PrivacyPopupConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chatbot_settings")
public interface IChatbotSettingsConfig extends ISettings {
    PrivacyPopupConfig getModel();
}
