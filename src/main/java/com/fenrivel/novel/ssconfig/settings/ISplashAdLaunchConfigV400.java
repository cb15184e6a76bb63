/*
 * Declares a settings interface stored under the annotated key, whose getModel yields a
 * SplashAdLaunchConfigModel, or null when nothing parses.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.SplashAdLaunchConfigModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "splash_ad_launch_config_v400"
)
public interface ISplashAdLaunchConfigV400 extends ISettings {
   SplashAdLaunchConfigModel getModel();
}
