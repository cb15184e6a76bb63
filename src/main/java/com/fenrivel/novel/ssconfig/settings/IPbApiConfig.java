/*
 * Declares the settings contract returning the TalvetixTabConfig kept under storage key pb_api.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.TalvetixTabConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "pb_api")
public interface IPbApiConfig extends ISettings {

    TalvetixTabConfig getModel();
}
