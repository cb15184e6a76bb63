/*
 * Declares the settings contract for storage key android_client_abtest_v365, whose getModel yields
 * an EnableModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.EnableModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "android_client_abtest_v365"
)
public interface IAndroidClientAbtestV365Config extends ISettings {
   EnableModel getModel();
}
