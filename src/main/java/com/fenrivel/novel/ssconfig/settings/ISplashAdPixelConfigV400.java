/*
 * Declares a settings interface stored under the annotated key, whose getModel yields a
 * SplashAdPixelConfig, or null when nothing parses.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.SplashAdPixelConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "splash_ad_pixel_config_v400"
)
public interface ISplashAdPixelConfigV400 extends ISettings {
   SplashAdPixelConfig getModel();
}
