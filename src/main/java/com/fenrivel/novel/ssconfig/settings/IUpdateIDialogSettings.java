/*
 * Declares the getter for the setting held under update_dialog_frequncy_config_v315, returned as
 * an AppMarketConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.AppMarketConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "update_dialog_frequncy_config_v315")
public interface IUpdateIDialogSettings extends ISettings {
     AppMarketConfig getUpdateDialogConfig();
}
