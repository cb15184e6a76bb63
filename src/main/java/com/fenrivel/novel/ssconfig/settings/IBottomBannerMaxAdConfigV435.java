/*
 * Declares one setting, read from storage key "bottom_banner_max_test" as a
 * BottomBannerMaxAdConfig; IBottomBannerMaxAdConfigV435$$Impl implements it.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.BottomBannerMaxAdConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "bottom_banner_max_test")
public interface IBottomBannerMaxAdConfigV435 extends ISettings {
    BottomBannerMaxAdConfig getModel();
}
