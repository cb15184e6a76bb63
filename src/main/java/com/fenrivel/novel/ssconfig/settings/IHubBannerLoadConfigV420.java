/*
 * Declares the hub_banner_load_config_v420 setting, whose getModel returns a HubBannerLoadConfig
 * read from the storage key given in the annotation.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.HubBannerLoadConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "hub_banner_load_config_v420")
public interface IHubBannerLoadConfigV420 extends ISettings {

     HubBannerLoadConfig getModel();
}
