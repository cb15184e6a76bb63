/*
 * Settings contract for the "splash_ad_v340" storage key; ISplashAdV340Config$$Impl returns its
 * JSON parsed as SplashAdV340Config, or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SplashAdV340Config;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "splash_ad_v340")
public interface ISplashAdV340Config extends ISettings {
    SplashAdV340Config getConfig();
}
