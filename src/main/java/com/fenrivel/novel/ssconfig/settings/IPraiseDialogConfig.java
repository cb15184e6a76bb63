/*
 * Declares the praise_dialog_v225 setting, keyed by the annotation's storage key, and reads it
 * through getConfig as an AppRateConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.AppRateConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "praise_dialog_v225")
public interface IPraiseDialogConfig extends ISettings {


    AppRateConfig getConfig();

}
