/*
 * Declares the praise_dialog_es_pt_v315 setting, keyed by the annotation's storage key, and reads
 * it as an AppRateConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.AppRateConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "praise_dialog_es_pt_v315")
public interface IPraiseDialogEsPtV315Config extends ISettings {


    AppRateConfig getModel();

}
