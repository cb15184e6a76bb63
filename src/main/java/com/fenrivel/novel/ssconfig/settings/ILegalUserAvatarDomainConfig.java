/*
 * Declares the setting stored under "legal_user_avatar_domain"; getModel yields its parsed
 * AvatarDomainConfig, or null when absent.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AvatarDomainConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "legal_user_avatar_domain")
public interface ILegalUserAvatarDomainConfig extends ISettings {

    AvatarDomainConfig getModel();
}
