/*
 * Declares the settings contract whose one NativeAdTouchOpt model lives under storage key
 * "native_ad_touch_opt_v450", the key its implementation reads.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.NativeAdTouchOpt;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "native_ad_touch_opt_v450")
public interface INativeAdTouchOptConfigV450 extends ISettings {
    NativeAdTouchOpt getModel();
}
