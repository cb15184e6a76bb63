/*
 * Settings interface giving the JsbAuthConfigModel kept under storage key "jsb_auth_config", read
 * and updated by its implementation.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.JsbAuthConfigModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "jsb_auth_config")
public interface IJsbAuthConfig extends ISettings {
    JsbAuthConfigModel getJsbAuthConfig();
}
