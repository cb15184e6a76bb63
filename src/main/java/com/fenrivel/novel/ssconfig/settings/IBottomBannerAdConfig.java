/*
 * Declares one setting, read from storage key "banner_ad_verify_test_v2" as a BottomBannerAdModel
 * and implemented by IBottomBannerAdConfig$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.BottomBannerAdModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "banner_ad_verify_test_v2")
public interface IBottomBannerAdConfig extends ISettings {
    BottomBannerAdModel getModel();
}
