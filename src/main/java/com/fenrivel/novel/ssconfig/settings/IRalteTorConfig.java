/*
 * Settings interface giving the RalteTorConfigModel kept under storage key
 * "reading_storage_bridge_config", read and updated by its implementation.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.RalteTorConfigModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey =  "reading_storage_bridge_config")
public interface IRalteTorConfig extends ISettings {
    RalteTorConfigModel getConfig();
    
}
