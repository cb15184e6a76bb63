/*
 * Declares a settings interface stored under the annotated key, whose getModel yields a
 * SplashAdLeakConfigModel, or null when nothing parses.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.SplashAdLeakConfigModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "splash_ad_leak_config_v400"
)
public interface ISplashAdLeakConfigV400 extends ISettings {
   SplashAdLeakConfigModel getModel();
}
