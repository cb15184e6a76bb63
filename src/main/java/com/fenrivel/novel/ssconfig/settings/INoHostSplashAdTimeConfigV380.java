/*
 * Declares the settings contract bound to the no_hot_splash_ad_time_config_v380 storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.NoHotSplashAdTimeConfigModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
    storageKey = "no_hot_splash_ad_time_config_v380"
)
public interface INoHostSplashAdTimeConfigV380 extends ISettings {
    /**
     * The shown implementation yields null if no stored value parses to a model.
     */
    NoHotSplashAdTimeConfigModel getModel();
}
