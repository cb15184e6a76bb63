/*
 * Declares one setting, read from storage key "banner_hub_ad_verify_test" as a BottomBannerHubAd;
 * IBottomBannerHubAdConfigV380$$Impl implements it.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.BottomBannerHubAd;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "banner_hub_ad_verify_test")
public interface IBottomBannerHubAdConfigV380 extends ISettings {
    BottomBannerHubAd getModel();
}
