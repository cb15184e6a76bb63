/*
 * Declares a settings interface stored under the annotated key, whose getModel yields a
 * SplashAdLandingSecConfig, or null when nothing parses.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.SplashAdLandingSecConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "splash_ad_landing_sec_config_v370"
)
public interface ISplashAdLandingSecConfigV370 extends ISettings {
   SplashAdLandingSecConfig getModel();
}
