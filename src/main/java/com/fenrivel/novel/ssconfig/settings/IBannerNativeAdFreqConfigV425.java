/*
 * Declares the accessor for the setting stored under ad_ahead_schedule_adjust, which
 * IBannerNativeAdFreqConfigV425$$Impl answers by parsing its stored JSON.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.BannerNativeAdFreq;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "ad_ahead_schedule_adjust"
)
public interface IBannerNativeAdFreqConfigV425 extends ISettings {
   BannerNativeAdFreq getModel();
}
