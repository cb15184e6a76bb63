/*
 * Declares the bad_phone_opt_v325 setting, which its implementation reads and writes as a
 * GsonOptConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GsonOptConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "bad_phone_opt_v325")
public interface IBadPhoneOptV325Config extends ISettings {
    GsonOptConfig getModel();
}
