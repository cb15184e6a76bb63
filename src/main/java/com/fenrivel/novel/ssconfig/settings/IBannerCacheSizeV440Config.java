/*
 * Declares the accessor for the setting stored under banner_cache_size_v440, which
 * IBannerCacheSizeV440Config$$Impl answers by parsing the stored JSON.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.CacheSizeConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "banner_cache_size_v440"
)
public interface IBannerCacheSizeV440Config extends ISettings {
   CacheSizeConfig getModel();
}
