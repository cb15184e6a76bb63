/*
 * Declares the half_login_in_social_v380 setting, read through getModel as an OneTapConfig from
 * the annotation's storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.OneTapConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "half_login_in_social_v380")
public interface IHalfLoginInSocialV380Config extends ISettings {

     OneTapConfig getModel();
}
