/*
 * Declares the settings contract whose getModel returns the LoginCountryConfig under storage key
 * user_login_config.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.LoginCountryConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "user_login_config")
public interface IPhoneLoginConfig extends ISettings {

    LoginCountryConfig getModel();
}
