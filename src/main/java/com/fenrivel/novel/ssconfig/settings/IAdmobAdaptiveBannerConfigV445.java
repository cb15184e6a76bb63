/*
 * Declares the settings contract whose annotation names the storage key; getModel returns the
 * parsed banner model, or null when unavailable.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AdmobAdaptiveBannerConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "bottom_banner_admob_adaptive_test")
public interface IAdmobAdaptiveBannerConfigV445 extends ISettings {
    AdmobAdaptiveBannerConfig getModel();
}
